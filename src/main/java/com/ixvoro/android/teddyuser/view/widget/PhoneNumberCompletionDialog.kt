/*
 * A dialog fragment that shows the fixed front part of a phone number and collects the rest
 * through a PasswordView. The caller sets the front part and the listener with chained setters
 * before the view is created. onViewCreated then binds them, and when the last box is filled the
 * result goes to the listener and the dialog closes. onStart centers the window, sets it to 80% of
 * the screen width and blocks dismissal by taps outside it.
 */
package com.ixvoro.android.teddyuser.view.widget

import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.ixvoro.android.kit.view.BestFragment
import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.databinding.DialogPhoneNumberCompletionBinding

class PhoneNumberCompletionDialog() : BestFragment() {


    private lateinit var mBinding: DialogPhoneNumberCompletionBinding
    private var frontPhoneNumber: String? = null
    private var mOnPhoneNumberCompletionListener: OnPhoneNumberCompletionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_phone_number_completion)
        setTheme(R.style.translucentDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            window!!.apply {
                val attributes = attributes
                attributes.gravity = Gravity.CENTER
                // Example: a screen 1080 px wide gives a dialog 864 px wide.
                attributes.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
                this.attributes = attributes
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = DialogPhoneNumberCompletionBinding.bind(view)
        // Read only here, so calling setFrontPhoneNumber after the view exists does not update the
        // text.
        mBinding.tvFrontPhoneNumber.text = frontPhoneNumber
        mBinding.completionPhoneNumber.setOnInputResultListener(object : PasswordView.OnInputResultListener{
            override fun onInputResult(s: String) {
                mOnPhoneNumberCompletionListener?.onResult(s)
                dismiss()
            }
        })
        mBinding.imageCancel.setOnClickListener { dismiss() }
        // Focus and the keyboard are requested 500 ms after the view is created.
        mBinding.completionPhoneNumber.postDelayed({
            mBinding.completionPhoneNumber.requestSelfFocus()
        }, 500L)
    }

    fun setFrontPhoneNumber(frontPhoneNumber: String): PhoneNumberCompletionDialog{
        this.frontPhoneNumber = frontPhoneNumber
        return this
    }

    fun setPhoneNumberCompletionListener(listener:OnPhoneNumberCompletionListener):PhoneNumberCompletionDialog{
        this.mOnPhoneNumberCompletionListener = listener
        return this
    }

    interface OnPhoneNumberCompletionListener{
        fun onResult(completionPhoneNumber: String)
    }

}
