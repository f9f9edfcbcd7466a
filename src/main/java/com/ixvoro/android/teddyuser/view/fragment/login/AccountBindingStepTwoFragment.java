/*
 * Second step of phone binding: takes the verification code and a password, then submits them
 * together with the phone and UUID handed over by step one. A 60-second countdown starts as soon
 * as the view is built, and tapping the counter resends the code and restarts the countdown if the
 * resend succeeds. Submission is throttled and gated on a code of at least six characters and a
 * passing password check. On a successful response with data, the UserResult goes to the
 * BIND_SUCCESS callback added by setBindCallBack and the fragment finishes. Otherwise, an error
 * dialog shows the server message or "Bind Error".
 */
package com.ixvoro.android.teddyuser.view.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.AccountBindTwoBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.DialogUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class AccountBindingStepTwoFragment extends ViewFragment<AccountBindTwoBinding> {

    /**
     * Set through setPhone and used for both resending the code and the final submit; it is not
     * re-read from any input here.
     */
    String mPhone;
    public String mUUID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_bind_two);
        setTitle(R.string.bind_phone);
    }

    public AccountBindingStepTwoFragment setPhone(String phone) {
        this.mPhone = phone;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setTheme(R.style.MyEditText);
        // A pivot at (0, 0) anchors any scaling or rotation of the code layout at its top-left
        // corner.
        mBinding.VerifyCodeLayout.setPivotX(0);
        mBinding.VerifyCodeLayout.setPivotY(0);
        mBinding.VerifyCodeLayout.postDelayed(() -> mBinding.VerifyCodeLayout.requestSelfFocus(), 100);
        // The countdown starts immediately because step one has already sent a code before opening
        // this screen.
        ViewUtil.startCountDown(mBinding.counterTv, 60);
        RxView.clicks(mBinding.counterTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLoadingDialog(R.string.text_loading);
                // The resend uses the same type argument, 2, as step one. The countdown restarts
                // only on success, so a failed resend leaves the counter as it is.
                HttpApi.sendRegisterVerifyCode(mPhone, 2).asyncResult().observe(AccountBindingStepTwoFragment.this, result -> {
                    dismissLoadingView();
                    if (result.success) {
                        ViewUtil.startCountDown(mBinding.counterTv, 60);
                    }
                });
            }
        });
        mBinding.VerifyCodeLayout.setFocusListener(hasFocus -> {

        });
        RxView.clicks(mBinding.registerBtn).throttleFirst(500, TimeUnit.MILLISECONDS).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                // Codes shorter than six characters are rejected with a toast. Otherwise,
                // checkPasswordEt decides, and a false result drops the click.
                if (mBinding.VerifyCodeLayout.getVerifyCode().length() < 6) {
                    toast(R.string.input_vaild_verifycode);
                    return false;
                }
                return ViewUtil.checkPasswordEt(mBinding.passwordEt, mBinding.passwordTil);
            }
        }).subscribe(o -> {
            showLoadingView(R.string.text_loading);
            HttpApi.completeInfo(mPhone, mBinding.VerifyCodeLayout.getVerifyCode(), mBinding.passwordEt.getText().toString(), mUUID).asyncHttp().observe(this, api -> {
                HttpResult result = api.getResult();
                dismissLoadingDialog();
                // Both the success flag and non-null data are required; the data is cast to
                // UserResult before being passed on.
                if (result.success && result.data != null) {
                    onViewCallback(AccountBindingStepOneFragment.BIND_SUCCESS, (UserResult) result.data);
                    finish();
                } else {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.bind_error_dialog, null);
                    ((TextView) view.findViewById(R.id.messageTv)).setText(result.message != null ? result.message : "Bind Error");
                    DialogUtils.showDialogNormal(getActivity(), view);
                }
            });
        });
    }

    /**
     * Uses step one's BIND_SUCCESS key, which is the key step one's own callback is registered
     * under, so the result flows back through it.
     */
    public AccountBindingStepTwoFragment setBindCallBack(BestFragment.ViewCallback<UserResult> callback) {
        addViewCallback(AccountBindingStepOneFragment.BIND_SUCCESS, callback);
        return this;
    }

    public AccountBindingStepTwoFragment setUUID(String UUID) {
        this.mUUID = UUID;
        return this;
    }
}
