/*
 * Shows a verification code dialog for a fragment. It inflates the verify_code layout, fills the
 * title with the current user's phone number when one is known, and sets up a six-position
 * PayPwdEditText. Both the send button and the completed code are passed to the
 * OnVerifyCodeViewActionListener; completion also hides the keyboard and dismisses the dialog.
 * Focus moves to the code field 100 ms after the dialog is shown.
 */
package com.ixvoro.android.teddyuser.view.widget

import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.manager.UserManager
import com.ixvoro.android.teddyuser.view.base.ViewUtil

object VerifyCodeViewHelper {

    @JvmStatic
    fun verifySecurity(fragment:Fragment,listener:OnVerifyCodeViewActionListener){
        // The fragment must be attached; otherwise activity is null and the !! throws.
        val activity = fragment.activity!!
        val verifyView = LayoutInflater.from(activity).inflate(R.layout.verify_code,null)
        val dialog  = DialogUtils.showDialogNormal(activity, verifyView, false)
        val sendBtn  = verifyView.findViewById(R.id.send_code_btn) as Button
        val titleTv = verifyView.findViewById(R.id.titleTv) as TextView
        val userInfo = UserManager.getUserInfoUpDate().value

        // Without a user or a phone number, the title keeps its layout text.
        if (null != userInfo && null != userInfo.phone){
            titleTv.text  = ViewUtil.format(activity.getString(R.string.please_input_verify_code),userInfo.phone)
        }

        val payPwdEditText = verifyView.findViewById(R.id.ppet) as PayPwdEditText
        payPwdEditText.run {
            //初始化时根据自己的密码位数设置初始化
            initStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.colorAccent, R.color.colorAccent, 20)

            //可以设置inputType属性
            setInputType(InputType.TYPE_CLASS_NUMBER)

            //输入完成时：首先关闭键盘，然后返回输入的验证码
            setOnTextFinishListener {
                this.hideSoftKeyboard(activity)
                dialog.dismiss()
                listener.onInputCodeResult(it)
            }
        }
        sendBtn.setOnClickListener {

            listener.onClickSendVerifyCode(sendBtn)
        }
        // Uses the calling thread's looper, so this must be called from a looper thread such as
        // the main thread.
        val handler = Handler()
        handler.postDelayed({
            payPwdEditText.setFocus()
        }, 100L)
    }

    interface OnVerifyCodeViewActionListener{

        fun onClickSendVerifyCode(sendButton:Button)

        fun onInputCodeResult(code:String)
    }

}
