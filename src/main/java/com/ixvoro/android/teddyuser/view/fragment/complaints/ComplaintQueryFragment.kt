/*
 * Asks for a phone number and order number, checks in that order that each is non-blank, and opens
 * ComplaintQueryResultFragment, which does the lookup from those two values. Validation errors are
 * reported only by toast, and the fields keep their text.
 */
package com.ixvoro.android.teddyuser.view.fragment.complaints

import android.os.Bundle
import android.view.View
import com.ixvoro.android.kit.view.BestFragment
import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.databinding.ComplaintQueryBinding
import com.ixvoro.android.teddyuser.view.base.ViewFragment
import com.ixvoro.android.teddyuser.view.base.click

/**
 * 我要投诉-查询历史记录
 */
class ComplaintQueryFragment : ViewFragment<ComplaintQueryBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.complaint_query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnNext.click {
            checkAndNext()
        }
    }

    private fun checkAndNext() {
        val phone = mBinding.etPhone.text.toString()
        val orderNumber = mBinding.etOrderNumber.text.toString()
        when {
            // when takes the first true branch, so a blank phone hides any problem with the order
            // number; with both empty, only phone_invalid shows.
            phone.isBlank() -> toast(R.string.phone_invalid)
            orderNumber.isBlank() -> toast(R.string.order_invalid)
            else -> ComplaintQueryResultFragment.newInstance(phone, orderNumber).show(activity)
        }

    }

    /**
     * Registers through addViewCallback and returns this for chaining.
     */
    fun setCallBack(callBack: BestFragment.ViewCallback<Boolean>): ComplaintQueryFragment {
        addViewCallback(callBack)
        return this
    }

}
