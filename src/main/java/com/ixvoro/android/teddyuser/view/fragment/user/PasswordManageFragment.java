/*
 * Changes the signed-in user's password, proving identity either with the old password or with a
 * verification code, which requires a bound phone number. initView wires a submit button, a
 * throttled send-code button, an eye icon that shows or hides all three password fields, and an
 * underlined link that switches mode. The link and submit both read and depend on the mode kept in
 * modifyType. submit validates the fields for that mode, hashes the passwords with md5, sends the
 * request and closes the screen on success.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PasswordManageViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.changePassword.ChangePwdRequest;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class PasswordManageFragment extends ViewFragment<PasswordManageViewBinding> {
    /**
     * Whether the passwords are currently shown as plain text; it flips after every toggle, so the
     * next click does the opposite.
     */
    private boolean isVisible = false;
    private final int OLDPW = 0;
    private final int VERFICODE = 1;
    /**
     * This value is also copied into request.mode, so 0 or 1 is what the change request carries.
     */
    private int modifyType = OLDPW; //0代表用旧密码，1代表用验证码
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_manage_view);
    }

    @Override
    protected void initView() {
        mBinding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        if (UserManager.getUser()!=null){
            // Shows the phone number when one exists, otherwise the email.
            mBinding.tvAccount.setText(UserManager.getPhone()!=null?UserManager.getPhone():UserManager.getUserEmail());
        }
        // The filter runs before throttleFirst. A click with no user data is dropped silently, and
        // a click from a user with no phone shows a prompt each time instead of requesting a code.
        // Only clicks that pass are then limited to one per 500 ms.
        RxView.clicks(mBinding.verifyCounterTv).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                if (UserManager.getUserInfoUpDate().getValue()==null) {
                    return false;
                }
                if (UserManager.getUserInfoUpDate().getValue().phone==null||UserManager.getUserInfoUpDate().getValue().phone.isEmpty()) {
                    toast(R.string.bind_phone_first);
                    return false;
                } else
                    return true;
            }
        }).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                HttpApi.sendChangePwVerifyCode().asyncResult().observe(PasswordManageFragment.this, new Observer<HttpResult<Object>>() {
                    @Override
                    public void onChanged(HttpResult<Object> result) {
                        // On success, ViewUtil.startCountDown turns the button into a 60-second
                        // countdown.
                        if (result.success) {
                            ViewUtil.startCountDown(mBinding.verifyCounterTv, 60);
                        }
                    }
                });
            }
        });
        // throttleFirst lets the first click through and drops any others within 500 ms, so a
        // double tap does not flip visibility twice.
        RxView.clicks(mBinding.pwChangeVisibleIV).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isVisible) {
                    mBinding.pwChangeVisibleIV.setImageResource(R.drawable.pw_unseeable);
                    mBinding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etOriginalPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mBinding.pwChangeVisibleIV.setImageResource(R.drawable.pw_seeable);
                    mBinding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etOriginalPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                isVisible = !isVisible;
            }
        });

        // setFlags replaces every paint flag with just underline and anti-alias, which gives the
        // mode switch its link look.
        mBinding.changeModifyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        RxView.clicks(mBinding.changeModifyTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Each switch swaps which input group is visible and relabels the link with the
                // other mode, so the label always offers the alternative.
                if (modifyType==OLDPW){
                    mBinding.oldPwTl.setVisibility(View.GONE);
                    mBinding.verifyLL.setVisibility(View.VISIBLE);
                    modifyType=VERFICODE;
                    mBinding.changeModifyTv.setText(R.string.modify_by_oldpw);
                }else {
                    mBinding.oldPwTl.setVisibility(View.VISIBLE);
                    mBinding.verifyLL.setVisibility(View.GONE);
                    modifyType=OLDPW;
                    mBinding.changeModifyTv.setText(R.string.modify_by_verifycode);
                }
            }
        });
    }

    private void submit() {
        // The mode-specific check comes first: the old password must be non-empty, or the code
        // must have at least 6 characters. After that, the new password must pass
        // ViewUtil.checkPassword and must equal the confirmation.
        if (modifyType==OLDPW) {
            if (TextUtils.isEmpty(mBinding.etOriginalPassword.getText())) {
                toast(R.string.old_pass_invalid);
                return;
            }
        }else {
            if (mBinding.pwVerifyCodeEt.getText().length()<6) {
                toast(getString(R.string.input_vaild_verifycode));
                return;
            }
        }

        if (!ViewUtil.checkPassword(mBinding.etNewPassword.getText().toString())) {
            toast(R.string.password_invalid);
            return;
        }
        if (!TextUtils.equals(mBinding.etNewPassword.getText(), mBinding.etConfirmPassword.getText())) {
            toast(R.string.two_pass_inconsistent);
            return;
        }

        ChangePwdRequest request = new ChangePwdRequest();
        // Passwords are md5-hashed before sending, while the verification code goes as typed; only
        // the field for the current mode is filled.
        request.newPassword = md5(mBinding.etNewPassword.getText().toString());
        request.mode = modifyType;
        if (modifyType==OLDPW) {
            request.originalPassword = md5(mBinding.etOriginalPassword.getText().toString());
        }else {
            request.verifyCode = mBinding.pwVerifyCodeEt.getText().toString();
        }
        showLoadingDialog(R.string.submitting);
        // The loading dialog is dismissed for every result, including null, but the screen closes
        // only when the result reports success.
        HttpApi.changePassword(request).asyncResult().observe(getFragment(), new Observer<HttpResult<String>>() {
            @Override
            public void onChanged(HttpResult<String> result) {
                dismissLoadingDialog();
                if (result != null && result.success) {
                    toast(R.string.modify_pass_success);
                    finish();
                }
            }
        });
    }
}
