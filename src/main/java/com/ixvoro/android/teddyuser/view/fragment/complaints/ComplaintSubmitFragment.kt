/*
 * Runs a two-level complaint form. On creation it loads the top-level complaint types from HttpApi
 * into the first list. Picking a type fills the second list with that type's sub-reasons, and a
 * counter tracks the length of the description. On submit it checks the form and builds a
 * FeedBackCreateReq from the picks and from the name, phone and order passed to newInstance. It
 * sends the request to the logged-in or the anonymous endpoint. On success a dialog closes the
 * fragment, reports true to the registered callbacks and, for users who are not logged in, opens
 * the registration step.
 */
package com.ixvoro.android.teddyuser.view.fragment.complaints

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.kit.view.BestFragment
import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.databinding.ComplaintSubmitBinding
import com.ixvoro.android.teddyuser.databinding.DialogComplaintSuccessBinding
import com.ixvoro.android.teddyuser.manager.HttpApi
import com.ixvoro.android.teddyuser.manager.UserManager
import com.ixvoro.android.teddyuser.model.feedback.FeedBackCreateReq
import com.ixvoro.android.teddyuser.model.feedback.FeedBackStatus
import com.ixvoro.android.teddyuser.model.feedback.FeedBackTypeResp
import com.ixvoro.android.teddyuser.view.base.ViewFragment
import com.ixvoro.android.teddyuser.view.base.click
import com.ixvoro.android.teddyuser.view.fragment.register.NewRegisterStepOneFragment
import com.ixvoro.android.teddyuser.view.widget.DialogUtils

class ComplaintSubmitFragment : ViewFragment<ComplaintSubmitBinding>() {


    /**
     * Holds the top-level types; its selection decides what mSupTypeAdapter shows.
     */
    private val mTypeAdapter = ComplaintTypeAdapter<FeedBackTypeResp>()
    private val mSupTypeAdapter = ComplaintTypeAdapter<FeedBackStatus>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.complaint_submit)
        setTitle(R.string.to_complaints)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.listComplaintType.layoutManager = LinearLayoutManager(activity)
        mBinding.listComplaintType.adapter = mTypeAdapter

        mBinding.listSubComplaintType.layoutManager = LinearLayoutManager(activity)
        mBinding.listSubComplaintType.adapter = mSupTypeAdapter

        // item.item is the chosen type's sub-reason list, and setDataList resets the sub-selection
        // to -1, so a sub-reason picked earlier is cleared and must be chosen again.
        mTypeAdapter.onItemClick { position, item ->
            mSupTypeAdapter.setDataList(item.item)
        }

        mBinding.etDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Shows the current length only, so 12 characters display as "12/255"; a null Editable
            // shows "0/255".
            override fun afterTextChanged(s: Editable?) {
                val count = s?.length ?: 0
                mBinding.tvCount.text = "$count/255"
            }
        })

        // Called after both adapters are attached, so the result has a list to fill.
        loadComplaintTypeList()

        mBinding.btnSubmit.click {
            checkAndSubmit()
        }
    }

    private fun loadComplaintTypeList() {
        showDefaultLoadingView()
        // The observer is tied to the fragment's lifecycle. A null result is ignored silently, a
        // failure toasts the server message, and success replaces the list, which also clears any
        // selection.
        HttpApi.feedBackType().asyncResult().observe(this) {
            dismissLoadingDialog()
            when {
                it == null -> {}
                !it.success -> toast(it.message)
                else -> mTypeAdapter.setDataList(it.data)
            }
        }
    }

    private fun checkAndSubmit() {
        val type = mTypeAdapter.getSelectedType()
        val subType = mSupTypeAdapter.getSelectedType()
        val desc = mBinding.etDetail.text.toString().trim()

        // The checks run in order: type, then sub-type, then description. The first missing value
        // shows its hint and aborts, so only one hint appears per tap.
        when {
            type == null -> {
                toast(R.string.hint_select_complaint_type)
                return
            }
            subType == null -> {
                toast(R.string.hint_select_sub_complaint_type)
                return
            }
            desc.isBlank() -> {
                toast(R.string.hint_input_complaint_desc)
                return
            }
            else -> {}
        }

        val request = FeedBackCreateReq()
        // These values come from the arguments set by newInstance; if the fragment was built
        // another way, they stay null.
        request.name = arguments?.getString(KEY_NAME)
        request.phone = arguments?.getString(KEY_PHONE_NUMBER)
        request.wayBill = arguments?.getString(KEY_ORDER)
        request.type = type.code
        request.typeName = type.name
        request.reason = subType.code
        request.reasonName = subType.name
        request.detailDesc = desc

        showLoadingView(R.string.text_loading)
        // The endpoint is chosen by the login state at the moment of submission.
        val createLiveData = if (UserManager.isLogin()) {
            HttpApi.createFeedBack(request).asyncResult()
        } else {
            HttpApi.createFeedBackNoLogin(request).asyncResult()
        }

        // A null result or a failed result only removes the loader and shows no message.
        createLiveData.observe(this) {
            dismissLoadingView()
            when {
                it == null -> {}
                !it.success -> {}
                else -> {
                    val dialogBinding = DialogComplaintSuccessBinding.inflate(layoutInflater)
                    val dialog = DialogUtils.showDialogNormal(requireActivity(), dialogBinding.root)
                    dialog.show()

                    // The dialog is dismissed first, then the fragment closes and the callbacks
                    // receive true. Registration opens only if the user is still not logged in.
                    dialogBinding.btnSubmit.click {
                        dialog.dismiss()
                        finish()
                        onViewCallback(true)
                        if (!UserManager.isLogin()) {
                            NewRegisterStepOneFragment().show()
                        }
                    }
                }
            }

        }
    }

    companion object {

        private const val KEY_NAME = "name"
        private const val KEY_PHONE_NUMBER = "phoneNumber"
        private const val KEY_ORDER = "order"

        /**
         * Use this factory so the arguments read in checkAndSubmit are present.
         */
        fun newInstance(name: String, phoneNumber: String, order: String): ComplaintSubmitFragment {
            return ComplaintSubmitFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_NAME, name)
                    putString(KEY_PHONE_NUMBER, phoneNumber)
                    putString(KEY_ORDER, order)
                }
            }
        }
    }

    /**
     * Returns this so the registration can be chained after newInstance.
     */
    fun setCallBack(callBack: BestFragment.ViewCallback<Boolean>): ComplaintSubmitFragment {
        addViewCallback(callBack)
        return this
    }

}
