/*
 * Collects a phone number as the first step of binding a phone to an account, asks the server to
 * send a verification code to it, then hands off to AccountBindingStepTwoFragment. The next button
 * is enabled only while the field holds at least nine characters. Clicks are throttled and checked
 * against a phone format before the code request is sent. On success, step two opens with the
 * stored UUID and the phone number, and its bind result is passed to callers registered through
 * setCompleteCallback before this fragment finishes. On failure, a Boolean true in the result data
 * opens a dialog offering password retrieval or login for that number; any other failure shows the
 * server message or a generic error.
 */
package com.ixvoro.android.teddyuser.view.fragment.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.AccountBindingFmBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.util.ClearTextUtil;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.retrieve.NewRetrieveFragment;
import com.ixvoro.android.teddyuser.view.widget.DialogUtils;
import com.ixvoro.android.teddyuser.view.widget.TextChangedListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class AccountBindingStepOneFragment extends ViewFragment<AccountBindingFmBinding> {

    /**
     * Keys for addViewCallback. BIND_SUCCESS is also used by step two, so both fragments deliver
     * the bound UserResult under the same key.
     */
    public static final int FUN_REGISTER_SUCCESS = 101;
    public static final int BIND_SUCCESS = 102;

    /**
     * Passed unchanged to step two and from there to completeInfo; it stays null if setUUID was
     * never called.
     */
    private String mUUID;

    /**
     * Registers the callback under FUN_REGISTER_SUCCESS and returns this so setup calls can be
     * chained.
     */
    public AccountBindingStepOneFragment setRegisterCallback(BestFragment.ViewCallback<Boolean> callback) {
        addViewCallback(FUN_REGISTER_SUCCESS, callback);
        return this;
    }

    /**
     * The callback receives the UserResult that step two reports after a successful bind.
     */
    public AccountBindingStepOneFragment setCompleteCallback(BestFragment.ViewCallback<UserResult> callback) {
        addViewCallback(BIND_SUCCESS, callback);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_binding_fm);
        setTitle(R.string.bind_phone);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.registerPhoneEt.setFocusable(true);
        mBinding.registerPhoneEt.setFocusableInTouchMode(true);
        // Focus is requested 100 ms later, after the field has been made focusable in touch mode,
        // rather than in the same pass.
        mBinding.registerPhoneEt.postDelayed(() -> ViewUtil.requestFocus(mBinding.registerPhoneEt), 100);
        ClearTextUtil.setClearable(mBinding.registerPhoneEt);
        mBinding.registerPhoneEt.addTextChangedListener(new TextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // This is only a length gate: eight characters keep the button disabled and nine
                // enable it. Whether the number is valid is checked later, at click time, by
                // checkMobilePhone.
                if (s.length() >= 9) {
                    mBinding.registerNextBtn.setEnabled(true);
                } else {
                    mBinding.registerNextBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });
        // throttleFirst lets the first click in each 500 ms window through and drops the rest, so
        // a double tap sends only one code request.
        RxView.clicks(mBinding.registerNextBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Returning false drops the click after the toast, so no request is made
                        // for a number that fails the check.
                        if (!ViewUtil.checkMobilePhone(mBinding.registerPhoneEt.getText().toString())) {
                            toast(R.string.phone_number_invaild);
                            return false;
                        }
                        return true;
                    }
                }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLoadingDialog(R.string.text_loading);
                // The response is observed with this fragment as the lifecycle owner. The loading
                // dialog is dismissed before branching, so it closes on both success and failure.
                HttpApi.sendRegisterVerifyCode(mBinding.registerPhoneEt.getText().toString(), 2).asyncHttp().observe(AccountBindingStepOneFragment.this, api -> {
                    HttpResult result = api.getResult();
                    dismissLoadingView();
                    if (result.success) {
                        new AccountBindingStepTwoFragment().setUUID(mUUID).setPhone(mBinding.registerPhoneEt.getText().toString()).setBindCallBack(new BestFragment.ViewCallback<UserResult>() {
                            @Override
                            public void onViewCallback(UserResult data) {
                                // A null result is ignored and this fragment stays open. A
                                // non-null result is relayed under BIND_SUCCESS, and then this
                                // fragment closes.
                                if (data != null) {
                                    AccountBindingStepOneFragment.this.onViewCallback(BIND_SUCCESS, data);
                                    finish();
                                }
                            }
                        }).show(getActivity());
                    } else {
                        // A failed response whose data is Boolean true switches to a dialog with
                        // retrieve-password and login actions for the typed number. Null or false
                        // data falls through to the toast below.
                        if (result.data != null && (Boolean) result.data) {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.registered_mailbox, null);
                            Dialog dialog = DialogUtils.showDialogNormal(getActivity(), view);
                            view.findViewById(R.id.retrieve_pw_btn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new NewRetrieveFragment().setAccount(mBinding.registerPhoneEt.getText().toString()).show(getActivity());
                                    dialog.dismiss();
                                }
                            });
                            view.findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This fragment finishes only when the login screen reports
                                    // true; a false result leaves the binding screen in place.
                                    new LoginFragment().setLoginFinishCallback(new BestFragment.ViewCallback<Boolean>() {
                                        @Override
                                        public void onViewCallback(Boolean data) {
                                            if (data) {
                                                finish();
                                            }
                                        }
                                    }).setAccount(mBinding.registerPhoneEt.getText().toString()).show(getActivity());
                                    dialog.dismiss();

                                }
                            });
                        } else {
                            // Prefers the server message and falls back to the generic HTTP data
                            // error string when it is null.
                            toast(result.message != null ? result.message : ViewUtil.getString(R.string.http_data_error));
                        }
                    }
                });
            }
        });
    }

    /**
     * Should be set before the user taps next, because mUUID is read only when the code request
     * succeeds.
     */
    public AccountBindingStepOneFragment setUUID(String UUID) {
        this.mUUID = UUID;
        return this;
    }
}
