/*
 * First registration step: the user enters a 10-digit phone number, and a verification code is
 * requested for it. The next button is enabled only when the number has exactly 10 characters. A
 * throttled click validates the number, sends the code request and, on success, opens step two
 * with the number. Success in step two reaches whoever called setRegisterCallback through the
 * FUN_REGISTER_SUCCESS key, and this fragment then finishes. If the server rejects the request
 * with data true, a dialog offers to log in with that number; any other failure shows a toast.
 */
package com.ixvoro.android.teddyuser.view.fragment.register;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.RegisterNewViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.util.ClearTextUtil;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.login.LoginFragment;
import com.ixvoro.android.teddyuser.view.widget.DialogUtils;
import com.ixvoro.android.teddyuser.view.widget.TextChangedListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * 注册 步骤1
 * 手机号
 */
public class NewRegisterStepOneFragment extends ViewFragment<RegisterNewViewBinding> {


    /**
     * Key that setRegisterCallback stores the caller's callback under. Success is reported under
     * the same key.
     */
    public static final int FUN_REGISTER_SUCCESS = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_new_view);
        setTitle(R.string.register_title);
    }
    @Override
    protected void initView() {
        super.initView();

        mBinding.registerPhoneEt.setFocusable(true);
        mBinding.registerPhoneEt.setFocusableInTouchMode(true);
        // The length cap matches the exact-length check in onTextChanged, so the field can never
        // exceed the enabling length.
        mBinding.registerPhoneEt.setMaxInputLength(10);

        // The focus request is posted to the field's message queue with a 100 ms delay instead of
        // being made at once.
        mBinding.registerPhoneEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtil.requestFocus(mBinding.registerPhoneEt);
            }
        },100L);
        ClearTextUtil.setClearable(mBinding.registerPhoneEt);
        mBinding.registerPhoneEt.addTextChangedListener(new TextChangedListener(){
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.beforeTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                // The check uses getTrueText, not the raw text. Example: the 9th character leaves
                // the button disabled; the 10th enables it and hides the keyboard; deleting one
                // character disables it again.
                if (mBinding.registerPhoneEt.getTrueText().length()==10 ){
                    mBinding.registerNextBtn.setEnabled(true);
                    ViewUtil.hideSoftKeyboard(getContext(),mBinding.registerPhoneEt);
                }else {
                    mBinding.registerNextBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
            }
        });

        //下一步按钮
        RxView.clicks(mBinding.registerNextBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // An invalid number shows a toast and stops the click here, so no request
                        // is sent.
                        if(!ViewUtil.checkMobilePhone(mBinding.registerPhoneEt.getTrueText()) ){
                            toast(R.string.phone_number_invaild);
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoadingDialog(R.string.text_loading);
                        // The loading dialog opened just above is dismissed as soon as a response
                        // arrives, before the result is checked.
                        HttpApi.sendRegisterVerifyCode(mBinding.registerPhoneEt.getTrueText(),1).asyncHttp().observe(NewRegisterStepOneFragment.this, new Observer<HttpApi<HttpResult<Boolean>>>() {
                            @Override
                            public void onChanged(@Nullable HttpApi<HttpResult<Boolean>> response) {
                                HttpResult<Boolean> result = response.getResult();
                                dismissLoadingView();
                                if (result.success) {//验证码发送成功下一页面
                                    // Step two receives the same number. When it reports success,
                                    // this fragment forwards true under FUN_REGISTER_SUCCESS and
                                    // then closes itself.
                                    new NewRegisterStepTwoFragment().setRegisterCallback(new BestFragment.ViewCallback<Boolean>() {
                                        @Override
                                        public void onViewCallback(Boolean b) {
                                            NewRegisterStepOneFragment.this.onViewCallback(FUN_REGISTER_SUCCESS,true);
                                            finish();
                                        }
                                    }).setPhone(mBinding.registerPhoneEt.getTrueText()).show(getActivity());
                                }else {
                                    // A failed result whose data is true shows the dialog. Its
                                    // retrieve-password button only closes the dialog; its login
                                    // button opens the login screen with the entered number and
                                    // then closes the dialog.
                                    if(result.data!=null&&result.data){
                                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.registered_mailbox, null);
                                        Dialog dialog = DialogUtils.showDialogNormal(getActivity(), view);

                                        view.findViewById(R.id.retrieve_pw_btn).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        view.findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                LoginFragment.showSingleTask(mBinding.registerPhoneEt.getTrueText());
                                                dialog.dismiss();
                                            }
                                        });
                                    }else{
                                        // Any other failure shows the server's message, or a
                                        // generic data-error text when the message is null.
                                        if(result.message!=null){
                                            toast(result.message);
                                        }else {
                                            toast(ViewUtil.getString(R.string.http_data_error));
                                        }
                                    }

                                }
                            }
                        });
                    }
                });


    }

    /**
     * Returns this so the callback can be set in a chain before the fragment is shown.
     */
    public NewRegisterStepOneFragment setRegisterCallback(BestFragment.ViewCallback<Boolean> viewCallback){
        addViewCallback(FUN_REGISTER_SUCCESS, viewCallback);
        return this;
    }
}
