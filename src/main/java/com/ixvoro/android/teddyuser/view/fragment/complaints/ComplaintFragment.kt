/*
 * Collects a complainant's name, phone and order number, checks that none is blank, and opens
 * ComplaintSubmitFragment with the three values. When that screen reports back, this fragment
 * calls finish on itself and then passes the result on through onViewCallback to whatever was
 * registered with setCallBack.
 */
package com.ixvoro.android.teddyuser.view.fragment.complaints

import android.os.Bundle
import android.view.View
import com.ixvoro.android.kit.view.BestFragment
import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.databinding.ComplaintBinding
import com.ixvoro.android.teddyuser.view.base.ViewFragment
import com.ixvoro.android.teddyuser.view.base.click

/**
 * 投诉
 */
class ComplaintFragment : ViewFragment<ComplaintBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.complaint)
        setTitle(R.string.to_complaints)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnNext.click {
            checkAndNext()
        }
    }

    private fun checkAndNext() {
        val userName = mBinding.etName.text.toString()
        val usePhone = mBinding.etPhone.text.toString()
        val orderCode = mBinding.etOrderNumber.text.toString()
        // The first blank field wins: with name "Li" and phone "  ", only the phone_invalid toast
        // shows and the order number is not checked.
        when {
            userName.isBlank() -> toast(R.string.name_invalid)
            usePhone.isBlank() -> toast(R.string.phone_invalid)
            orderCode.isBlank() -> toast(R.string.order_invalid)
            else -> ComplaintSubmitFragment
                .newInstance(userName, usePhone, orderCode)
                .setCallBack { result ->
                    this.finish()
                    // finish comes first, then the submit result is forwarded unchanged.
                    onViewCallback(result)
                }
                .show(activity)
        }

    }

    /**
     * Registers the callback and returns this, so it can be chained before show.
     */
    fun setCallBack(callBack: BestFragment.ViewCallback<Boolean>): ComplaintFragment {
        addViewCallback(callBack)
        return this
    }

}
