/*
 * Shows a form for adding a sub-account by phone, verification code, nickname and password. Each
 * input is paired with a clear icon that appears only while its field holds text. The code button
 * checks the phone and requests a code, and on success it starts a 60-second countdown on that
 * button. The add button runs the field checks in a fixed order, hashes the password, and posts
 * the sign-up request. On success it reports true to whoever opened the screen and then closes.
 */
package com.ixvoro.android.teddyuser.view.fragment.subaccount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.databinding.SubAccountAddBinding
import com.ixvoro.android.teddyuser.manager.HttpApi
import com.ixvoro.android.teddyuser.model.subaccount.SignUpSubAccountRequest
import com.ixvoro.android.teddyuser.view.base.ViewFragment
import com.ixvoro.android.teddyuser.view.base.ViewUtil

class SubAccountAddFragment : ViewFragment<SubAccountAddBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sub_account_add)
        setTitle(R.string.add_sub_account)
    }


    override fun initView() {
        super.initView()

        // The icons keep the visibility set in the layout until the first edit, because
        // afterTextChanged only runs when the text changes.
        setInput(mBinding.editPhone, mBinding.imagePhoneClear)
        setInput(mBinding.editVerifyCode, mBinding.imageVerifyCodeClear)
        setInput(mBinding.editNickname, mBinding.imageUsernameClear)
        setInput(mBinding.editPassword, mBinding.imagePasswordClear)
        setInput(mBinding.editConfirmPassword,mBinding.imageConfirmPasswordClear)

        mBinding.tvGetVerifyCode.setOnClickListener { sendVerifyCode() }
        mBinding.btnAdd.setOnClickListener { submit() }


    }

    /**
     * Clearing the field through the icon changes the text, so afterTextChanged runs again and
     * hides the icon.
     */
    private fun setInput(editText: EditText, clear: ImageView) {
        clear.setOnClickListener {
            editText.setText("")
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only empty text hides the icon, so a field holding just spaces still shows it.
                clear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * An empty phone and a badly formed phone each get their own toast, and neither sends a
     * request.
     */
    private fun sendVerifyCode() {
        val phoneNumber = mBinding.editPhone.trueText
        if (phoneNumber.isEmpty()) {
            toast(R.string.phone_number)
            return
        }
        if (!ViewUtil.checkMobilePhone(phoneNumber)) {
            toast(R.string.phone_number_invaild)
            return
        }

        showLoadingDialog(R.string.text_loading)
        HttpApi.sendRegisterVerifyCode(phoneNumber, 1).asyncResult().observe(this) {
            // The dialog is dismissed whatever the outcome. On failure the countdown is not
            // started, so the button can be tapped again.
            dismissLoadingDialog()
            if (it.success) {
                toast(R.string.verify_code_send_success)
                ViewUtil.startCountDown(mBinding.tvGetVerifyCode, 60)
            }
        }
    }

    /**
     * The checks stop at the first failure. The mismatch check comes before the strength check, so
     * two different weak passwords get the mismatch message.
     */
    private fun submit() {
        val phone = mBinding.editPhone.trueText
        // The code is sent as typed. Whitespace-only input is rejected by isBlank below, but
        // surrounding spaces are kept.
        val verifyCode = mBinding.editVerifyCode.text.toString()
        val userName = mBinding.editNickname.text.toString()
        val password  = mBinding.editPassword.text.toString()
        val confirmPassword = mBinding.editConfirmPassword.text.toString()

        if (phone.isEmpty()) {
            toast(R.string.phone_number)
            return
        }
        if (!ViewUtil.checkMobilePhone(phone)) {
            toast(R.string.phone_number_invaild)
            return
        }
        if (verifyCode.isBlank()) {
            toast(R.string.verify_code_invaild)
            return
        }

        if (!ViewUtil.checkUserName(userName)) {
            toast(R.string.msg_nickname_input)
            return
        }

        if (confirmPassword != password) {
            toast(R.string.two_pass_inconsistent)
            return
        }

        if (!ViewUtil.checkPassword(password)) {
            toast(R.string.password_invalid)
            return
        }

        showLoadingView(R.string.text_loading)
        // The server expects the lowercase MD5 hex of the password
        val encryptedPassword  = kit().cipher().md5(password).lowercase()
        // The request carries the hashed password, never the plain one.
        HttpApi.signUpSubAccount(SignUpSubAccountRequest(phone,verifyCode,userName,encryptedPassword)).asyncResult().observe(this) {
            dismissLoadingView()
            if (it.success) {
                // SubAccountFragment reloads its list when it receives true. On failure the screen
                // stays open and the inputs are kept.
                onFragmentResult(true)
               finish()

            }
        }

    }

}
