/*
 * Binds a phone number to the account, or changes it in two steps, depending on whether an old
 * number is passed in. With no old number, the user enters a new number, requests an activation
 * code and submits both. With an old number, the field shows it read-only, the code request and
 * submit go to the unbinding endpoints, and a successful check opens a second instance in bind
 * mode. Results travel back through view callbacks: the bind step reports the new number, and in
 * change mode the outer instance forwards that value and closes itself. setParam must be called
 * before the view is built, since initView reads oldPhone.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PhoneActivateViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.ActivatePhoneReq;
import com.ixvoro.android.teddyuser.model.ActivatePhoneResponse;
import com.ixvoro.android.teddyuser.model.UserIndividual;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.activation.AccountActivationSuccessFragment;

public class BindOrChangePhoneFragment extends ViewFragment<PhoneActivateViewBinding> {

    /**
     * Empty or null selects bind mode; any other value selects change mode, where this number is
     * only displayed and is not passed to any request.
     */
    private String oldPhone;
    /**
     * Sent with both the code request and the bind request; the change flow opens its second step
     * with 1.
     */
    private int activationType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_activate_view);
    }

    /**
     * Returns this so the call can be chained with setCallback and show.
     */
    public BindOrChangePhoneFragment setParam(String oldPhone, int activationType) {
        this.oldPhone = oldPhone;
        this.activationType = activationType;
        return this;
    }

    public BindOrChangePhoneFragment setCallback(BestFragment.ViewCallback<String> callback) {
        addViewCallback(callback);
        return this;
    }

    @Override
    protected void initView() {
        if (TextUtils.isEmpty(oldPhone)) {
            setTitle(R.string.bind_phone);
            mBinding.tvPhoneTitle.setText(R.string.new_phone);
            mBinding.btSubmit.setText(R.string.submit);
        } else {
            setTitle(R.string.change_phone);
            mBinding.tvPhoneTitle.setText(R.string.old_phone);
            mBinding.etPhone.setEnabled(false);
            mBinding.etPhone.setText(oldPhone);
            mBinding.btSubmit.setText(R.string.next);
        }

        // In change mode the code goes to the existing number through the unbinding request, so
        // the input is not checked; in bind mode the number must pass checkMobilePhone first.
        mBinding.tvGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(oldPhone)) {
                    sendUnbindingVerifyCode();
                    return;
                }
                if (!ViewUtil.checkMobilePhone(mBinding.etPhone.getText().toString())) {
                    toast(R.string.phone_number_invaild);
                    return;
                }
                String phoneNumber = mBinding.etPhone.getText().toString().trim();
                showLoadingDialog(R.string.text_loading);
                sendActivationVerifyCode(phoneNumber);
            }
        });

        mBinding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(oldPhone)) {
                    unbindPhone();
                } else {
                    bindPhone();
                }
            }
        });
    }

    /**
     * On success starts a 60-second countdown on the code button; on failure shows the server
     * message. A null result only dismisses the loading dialog.
     */
    private void sendActivationVerifyCode(String phoneNumber) {
        showLoadingDialog(R.string.text_loading);
        HttpApi.sendActivationMessage(phoneNumber, activationType, "BindOrChange")
                .asyncResult()
                .observe(this, result -> {
                    dismissLoadingDialog();
                    if (result != null) {
                        if (!result.success) {
                            toast(result.message);
                            return;
                        }
                        toast(R.string.verify_code_send_success);
                        ViewUtil.startCountDown(mBinding.tvGetVerifyCode, 60);
                    }
                });
    }

    /**
     * Works like sendActivationVerifyCode but for the current number; a failed result closes the
     * loading dialog without a toast.
     */
    private void sendUnbindingVerifyCode() {
        showLoadingDialog(R.string.text_loading);
        HttpApi.sendUnbindingMessage()
                .asyncResult()
                .observe(this, result -> {
                    dismissLoadingDialog();
                    if (result != null) {
                        if (!result.success) {
                            return;
                        }
                        toast(R.string.verify_code_send_success);
                        ViewUtil.startCountDown(mBinding.tvGetVerifyCode, 60);
                    }
                });
    }

    /**
     * Checks the code for the old number; on success opens the bind step with an empty old number
     * and activation type 1. Its callback passes the new number up to this fragment's own
     * callbacks and then finishes this fragment, so both screens close once the bind step is done.
     */
    private void unbindPhone() {
        // Only emptiness is checked here; whether the code is correct is decided by the server.
        if (TextUtils.isEmpty(mBinding.etVerifyCode.getText())) {
            toast(R.string.verify_code_invaild);
            return;
        }
        showLoadingDialog(R.string.text_loading);
        HttpApi.unbindPhoneValidation(mBinding.etVerifyCode.getText().toString())
                .asyncResult()
                .observe(
                        this, (result) -> {
                            dismissLoadingDialog();
                            if (result != null) {
                                if (!result.success) {
                                    toast(result.message);
                                    return;
                                }
                                toast(R.string.verify_old_phone_success);
                                //绑定新手机号
                                new BindOrChangePhoneFragment().setParam("", 1)
                                        .setCallback(new BestFragment.ViewCallback<String>() {
                                            @Override
                                            public void onViewCallback(String value) {
                                                BindOrChangePhoneFragment.this.onViewCallback(value);
                                                BindOrChangePhoneFragment.this.finish();
                                            }
                                        }).show(getActivity());
                            }
                        }
                );
    }

    /**
     * Validates input, then sends number, code and activation type. The reply decides the path:
     * originalphoneunbound true shows an alert and closes without touching the cache; otherwise
     * the cached login user and the live user-info value get the new number and the success page
     * opens.
     */
    private void bindPhone() {
        if (!ViewUtil.checkMobilePhone(mBinding.etPhone.getText().toString())) {
            toast(R.string.phone_number_invaild);
            return;
        }

        if (TextUtils.isEmpty(mBinding.etVerifyCode.getText())) {
            toast(R.string.verify_code_invaild);
            return;
        }

        showLoadingDialog(R.string.text_loading);
        ActivatePhoneReq activatePhoneReq = new ActivatePhoneReq();
        activatePhoneReq.activationtype = activationType;
        activatePhoneReq.phonenumber = mBinding.etPhone.getText().toString();
        activatePhoneReq.verifycode = mBinding.etVerifyCode.getText().toString();

        HttpApi.activatePhone(activatePhoneReq)
                .asyncResult()
                .observe(this, result -> {
                    dismissLoadingDialog();
                    // A null result ends the flow silently after the loading dialog closes.
                    if (result == null) {
                        return;
                    }
                    if (!result.success) {
                        toast(result.message);
                        return;
                    }
                    // data may be null; it is then treated like originalphoneunbound being false,
                    // and the update proceeds.
                    ActivatePhoneResponse activatePhoneResponse = result.data;

                    if (activatePhoneResponse != null && activatePhoneResponse.originalphoneunbound) {
                        newDialogBuilder()
                                .setIcon(R.drawable.ic_alert_36dp)
                                .setMessage(R.string.tip_phone_activation_failure)
                                .setPositiveButton(R.string.dialog_btn_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        BindOrChangePhoneFragment.this.finish();
                                    }
                                })
                                .show();
                        return;
                    }

                    // The cached user's phone is saved only after originalphoneunbound is checked.
                    UserResult user = UserManager.getUser();
                    user.phone = activatePhoneReq.phonenumber;
                    UserManager.saveUser(user);

                    // The user-info value is only updated when one is already cached.
                    UserIndividual userIndividual = UserManager.getUserInfoUpDate().getValue();
                    if (userIndividual != null) {
                        userIndividual.phone = mBinding.etPhone.getText().toString();
                        UserManager.getUserInfoUpDate().setValue(userIndividual);
                    }

                    //激活成功跳转成功页面
                    new AccountActivationSuccessFragment().setParam(
                                    ViewUtil.getString(R.string.bind_phone),
                                    ViewUtil.format(R.string.bind_phone_success, mBinding.etPhone.getText().toString())
                            ).setFinishCallback(object -> {
                                // Reports the bound number to the callers registered through
                                // setCallback, then closes this screen after the success page
                                // finishes.
                                onViewCallback(mBinding.etPhone.getText().toString());
                                finish();
                            })
                            .show(getActivity());
                });
    }
}
