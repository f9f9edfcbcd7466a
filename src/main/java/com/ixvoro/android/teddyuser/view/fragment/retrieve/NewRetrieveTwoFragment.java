/*
 * Runs the second password-recovery step for the account and mode set through setData: the user
 * enters the received code and a new password. The title names the phone or the email address,
 * depending on whether the mode is 1. The focus-driven resize works as on the registration step,
 * and an error line explains why the submit button is disabled. A successful submit opens login
 * for the account, shows a success toast and closes this screen; a failed one shows the server
 * message.
 */
package com.ixvoro.android.teddyuser.view.fragment.retrieve;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.NewRetrieveTwoFmBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.retrievepwdrequest.RetrieveCodeReq;
import com.ixvoro.android.teddyuser.model.retrievepwdrequest.RetrievePwdRequest;
import com.ixvoro.android.teddyuser.model.retrievepwdrequest.SendRetrievalCodeResult;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.login.LoginFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class NewRetrieveTwoFragment extends ViewFragment<NewRetrieveTwoFmBinding> {
    /**
     * Account and mode from the first step; mode stays -1 until setData is called, and any value
     * other than 1 gets the email wording.
     */
    String mAccount;
    int mMode = -1;
    /**
     * True while the code layout is at full size; scale uses it to skip a transition that has
     * already happened.
     */
    private boolean isNormal = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        setContentView(R.layout.new_retrieve_two_fm);
    }

    public NewRetrieveTwoFragment setData(String account, int mode) {
        this.mAccount = account;
        this.mMode = mode;
        return this;
    }

    /**
     * Enables submit only for a valid password and a six-character code, and clears the error line
     * when both hold. Otherwise a non-empty invalid password shows the password hint, an empty one
     * leaves the error text as it was, and a valid password with a short code asks for a valid
     * code.
     */
    private void checkRegisterEnable(CharSequence charSequence) {
        if (ViewUtil.checkPassword(charSequence.toString()) && mBinding.VerifyCodeLayout.getVerifyCode().length() == 6) {
            mBinding.registerBtn.setEnabled(true);
            mBinding.errorTv.setText("");
        } else {
            mBinding.registerBtn.setEnabled(false);
            if (!ViewUtil.checkPassword(charSequence.toString())) {
                if(!mBinding.passwordEt.getText().toString().isEmpty()){
                    mBinding.errorTv.setText(R.string.password_hint_info);
                }
            }
            else
                mBinding.errorTv.setText(R.string.input_vaild_verifycode);

        }
    }

    @Override
    protected void initView() {
        super.initView();
        // has_sent_phone and has_sent_email are format strings that receive the account.
        if (this.mMode == 1)
            mBinding.TitleTv.setText(String.format(getString(R.string.has_sent_phone), mAccount));
        else
            mBinding.TitleTv.setText(String.format(getString(R.string.has_sent_email), mAccount));
        // A top-left pivot makes the shrink toward the corner.
        mBinding.VerifyCodeLayout.setPivotX(0f);
        mBinding.VerifyCodeLayout.setPivotY(0f);
        mBinding.VerifyCodeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.VerifyCodeLayout.requestSelfFocus();
            }
        }, 100);
        mBinding.VerifyCodeLayout.setFocusListener(hasFocus -> scale(hasFocus));
        mBinding.passwordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scale(false);
                }
            }
        });
        RxTextView.textChanges(mBinding.passwordEt).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                checkRegisterEnable(charSequence);
            }
        });
        // The countdown starts when the screen opens and starts again after each successful
        // resend.
        ViewUtil.startCountDown(mBinding.counterTv, 60);
        RxView.clicks(mBinding.counterTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoadingDialog(R.string.text_loading);
                        // A resend uses the same account and mode that the first step used.
                        RetrieveCodeReq retrieveCodeReq = new RetrieveCodeReq();
                        retrieveCodeReq.account = mAccount;
                        retrieveCodeReq.mode = mMode;
                        HttpApi.sendPwdRetrievalCode(retrieveCodeReq).asyncResult().observe(getFragment(), new Observer<HttpResult<SendRetrievalCodeResult>>() {
                            @Override
                            public void onChanged(HttpResult<SendRetrievalCodeResult> result) {
                                dismissLoadingView();
                                if (result.success) {
                                    ViewUtil.startCountDown(mBinding.counterTv, 60);
                                }
                            }
                        });
                    }
                });
        RxView.clicks(mBinding.registerBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(o -> {
                    checkRegisterEnable(mBinding.passwordEt.getText());
                    return mBinding.registerBtn.isEnabled();
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RetrievePwdRequest pwdRequest = new RetrievePwdRequest();
                        pwdRequest.account = mAccount;
                        // The new password is sent as its md5, lowercased, together with the code
                        // and mode.
                        pwdRequest.password = md5(mBinding.passwordEt.getText().toString()).toLowerCase();
                        pwdRequest.verificationCode = mBinding.VerifyCodeLayout.getVerifyCode();
                        pwdRequest.mode = mMode;
                        HttpApi.retrieve(pwdRequest).asyncResult().observe(getFragment(), new Observer<HttpResult<String>>() {
                            @Override
                            public void onChanged(HttpResult<String> result) {
                                // A null result is ignored; a failure shows the server's message
                                // and keeps the screen open so the user can retry.
                                if (result != null) {
                                    if(!result.success)
                                    {
                                        toast(result.message);
                                    }
                                    else
                                    {
                                        // Opens the login screen for this account before closing
                                        // the recovery screen.
                                        LoginFragment.showSingleTask(mAccount);
                                        toast(getString(R.string.find_password_success));
                                        finish();
                                    }

                                }
                            }
                        });
                    }
                });
    }

    /**
     * The same two-state resize as on registration, without changing the heading; leaving the code
     * stage also focuses the password field, shows the keyboard and rechecks submit.
     */
    private void scale(boolean hasFocus) {
        if (hasFocus) {
            if (isNormal) return;
            isNormal = true;
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mBinding.VerifyCodeLayout, "scaleX", 1f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(mBinding.VerifyCodeLayout, "scaleY", 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            animatorSet.setDuration(500);
            animatorSet.start();
        } else {
            if (!isNormal) return;
            mBinding.passwordEt.requestFocus();
            InputMethodManager inputMethodManager =
                    (InputMethodManager) mBinding.passwordEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mBinding.passwordEt, 0);
            checkRegisterEnable(mBinding.passwordEt.getText().toString());
            isNormal = false;
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mBinding.VerifyCodeLayout, "scaleX", .8f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(mBinding.VerifyCodeLayout, "scaleY", .8f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            animatorSet.setDuration(500);
            animatorSet.start();
        }
    }
}
