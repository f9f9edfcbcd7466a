/*
 * Runs the second registration step, where the user enters the SMS code and then a password for
 * the phone number passed in through setPhone, which must be set before the view is initialised.
 * Focus moves between the code field and the password field, and each move resizes the code layout
 * and changes the heading. The register button is enabled only when the password passes the check
 * and the code has six characters. A successful register call fires callback 101 and stores the
 * account, the hashed password and the user record. It then opens the user-info screen and closes
 * this one.
 */
package com.ixvoro.android.teddyuser.view.fragment.register;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.RegisterStepTwoViewBinding;
import com.ixvoro.android.teddyuser.manager.BSLogKit;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.teddyuser.model.register.RegisterResponse;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.user.UserInfoFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class NewRegisterStepTwoFragment extends ViewFragment<RegisterStepTwoViewBinding> {
    /**
     * Phone number that receives the code. It is sent in both the resend and the register requests
     * and is saved as the account after success.
     */
    String mPhone;
    /**
     * True while the code layout is at full size and the heading shows the code prompt, and false
     * once the screen has moved to the password stage; scale uses it so that repeated focus events
     * cause only one transition.
     */
    private boolean isNormal = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_step_two_view);
        setTitle(R.string.register_title);
    }

    public NewRegisterStepTwoFragment setPhone(String phone) {
        this.mPhone = phone;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setTheme(R.style.MyEditText);
        // A pivot at the top-left corner makes the 0.8 scale shrink the layout toward that corner
        // instead of toward its centre.
        mBinding.VerifyCodeLayout.setPivotX(0f);
        mBinding.VerifyCodeLayout.setPivotY(0f);
        // Posted on the view's queue so that focus is requested 100 ms after initView returns, not
        // during it.
        mBinding.VerifyCodeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.VerifyCodeLayout.requestSelfFocus();
            }
        }, 100);
        // The countdown starts as soon as the screen opens and starts again only after a
        // successful resend.
        ViewUtil.startCountDown(mBinding.counterTv, 60);
        // throttleFirst keeps the first tap and drops any others within 500 ms, so a quick double
        // tap sends one resend request.
        RxView.clicks(mBinding.counterTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoadingDialog(R.string.text_loading);
                        HttpApi.sendRegisterVerifyCode(mPhone, 1).asyncResult().observe(NewRegisterStepTwoFragment.this, new Observer<HttpResult<Boolean>>() {
                            @Override
                            public void onChanged(HttpResult<Boolean> result) {
                                dismissLoadingView();
                                // On failure the counter is left as it was and no new countdown
                                // starts.
                                if (result.success)
                                    ViewUtil.startCountDown(mBinding.counterTv, 60);
                            }
                        });

                    }
                });
        // Focus gained on the code layout restores the code stage, and focus lost switches to the
        // password stage.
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
        // The filter reruns the enable check on every tap, because the code may have changed since
        // the password was last edited, and a tap goes through only if the password check passes
        // and the button ends up enabled.
        RxView.clicks(mBinding.registerBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        checkRegisterEnable(mBinding.passwordEt.getText());
                        return ViewUtil.checkPasswordEt(mBinding.passwordEt, mBinding.passwordTil) && mBinding.registerBtn.isEnabled();
                    }
                })
                .subscribe(o -> {
                    showLoadingView(R.string.text_loading);
                    // Sends the phone, the plain password typed by the user, the entered code and
                    // an empty string as the last argument, observed with this fragment as
                    // lifecycle owner.
                    HttpApi.register(mPhone, mBinding.passwordEt.getText().toString(), mBinding.VerifyCodeLayout.getVerifyCode(), "").asyncResult().observe(NewRegisterStepTwoFragment.this, new Observer<HttpResult<RegisterResponse>>() {
                        @Override
                        public void onChanged(HttpResult<RegisterResponse> result) {
                            dismissLoadingView();
                            if (result.success) {
                                RegisterResponse response = result.data;
                                // A successful response with an empty userid does nothing: no
                                // toast, nothing saved, and the screen stays open.
                                if (!TextUtils.isEmpty(response.userid)) {
                                    toast(getString(R.string.register_success));
                                    // The registration callback fires with true before the account
                                    // and user are saved locally.
                                    onViewCallback(101, true);
                                    Config.saveUserAccout(mPhone);
                                    // Only the md5 of the password is stored, not the typed text.
                                    Config.savePassword(md5(mBinding.passwordEt.getText().toString()));
                                    UserManager.setTokenError(false);
                                    // Copies the register response field by field into a
                                    // UserResult, for example portraiturl into portraitUrl, so it
                                    // can be saved as the current user.
                                    UserResult ur = new UserResult();
                                    ur.token = response.token;
                                    ur.userId = response.userid;
                                    ur.activated = response.activated;
                                    ur.email = response.email;
                                    ur.username = response.username;
                                    ur.phone = response.phone;
                                    ur.portraitUrl = response.portraiturl;
                                    UserManager.saveUser(ur);
                                    BSLogKit.uploadRegisterInfo(response.email);
                                    new UserInfoFragment().show(getActivity());
                                    finish();
                                }
                            }
                        }
                    });
                });
    }

    /**
     * When hasFocus is true, returns to the code stage at scale 1; when false, switches to the
     * password stage at 0.8, focuses the password field and shows the keyboard, both over 500 ms.
     * Example: the code layout loses focus with isNormal true, so it shrinks and sets isNormal to
     * false; the later password focus calls scale(false) again, which returns at once.
     */
    private void scale(boolean hasFocus) {
        if (hasFocus) {
            if (isNormal) return;
            mBinding.registerStepTipTv.setText(R.string.verification_code);
            mBinding.registerStepTitleTv.setText(R.string.put_verifycode);
            isNormal = true;
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mBinding.VerifyCodeLayout, "scaleX", 1f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(mBinding.VerifyCodeLayout, "scaleY", 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            animatorSet.setDuration(500);
            animatorSet.start();
        } else {
            if (!isNormal) return;
            mBinding.registerStepTipTv.setText(R.string.password);
            mBinding.registerStepTitleTv.setText(R.string.set_pwd);
            mBinding.passwordEt.requestFocus();
            InputMethodManager inputMethodManager =
                    (InputMethodManager) mBinding.passwordEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mBinding.passwordEt, 0);
            // Rechecks the button on entering the password stage, since the code may have just
            // reached six characters.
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

    /**
     * Uses key 101, the same key that onViewCallback fires after a successful registration.
     */
    public NewRegisterStepTwoFragment setRegisterCallback(BestFragment.ViewCallback<Boolean> registerCallback) {
        this.addViewCallback(101, registerCallback);
        return this;
    }

    /**
     * Both conditions must hold: a valid password with a five-character code leaves the button
     * disabled.
     */
    private void checkRegisterEnable(CharSequence charSequence) {
        if (ViewUtil.checkPassword(charSequence.toString()) && mBinding.VerifyCodeLayout.getVerifyCode().length() == 6)
            mBinding.registerBtn.setEnabled(true);
        else
            mBinding.registerBtn.setEnabled(false);
    }
}
