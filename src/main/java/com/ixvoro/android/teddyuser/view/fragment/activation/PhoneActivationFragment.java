/*
 * Collects a phone number and a verification code to activate the account by phone. The counter
 * view asks the server to text a code and starts a 60-second countdown. The submit button checks
 * both fields, sends an ActivatePhoneReq and, on success, opens AccountActivationSuccessFragment.
 * When that screen closes, the entered number goes to callbacks added with setCallback.
 * setSkipEnable must be called before the fragment is created, because onCreate, initView and
 * onKeyDown all read the flag: when it is false there is no up button, the skip link is hidden and
 * the back key is swallowed.
 */
package com.ixvoro.android.teddyuser.view.fragment.activation;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PhoneActivationViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.ActivatePhoneReq;
import com.ixvoro.android.teddyuser.model.ActivatePhoneResponse;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

import java.util.Arrays;

public class PhoneActivationFragment extends ViewFragment<PhoneActivationViewBinding> {

    /**
     * False by default, which makes activation mandatory.
     */
    private boolean isSkipEnable = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.account_activation));
        setContentView(R.layout.phone_activation_view);
        // The flag is read once here, so changing it after creation does not change the up button.
        setDisplayHomeAsUp(isSkipEnable);
    }

    public PhoneActivationFragment setSkipEnable(boolean skipEnable) {
        this.isSkipEnable = skipEnable;
        return this;
    }

    @Override
    protected boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the ACTION_DOWN of the back key is consumed, and only when skipping is off.
        // Returning true stops the default back handling, so the user cannot leave without
        // activating.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (!isSkipEnable) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.activationPhoneSkipTv.setVisibility(this.isSkipEnable ? View.VISIBLE : View.GONE);
        // setOnClickListener pairs the integer values with these views. Skip, counter and submit
        // sit at list positions 0, 1 and 2, matching the switch below.
        setOnClickListener(Arrays.asList(mBinding.activationPhoneSkipTv, mBinding.activeVerifyCounterTv, mBinding
                .phoneActivationSubmitBtn), new BestFragment.ViewCallback<Integer>() {
            @Override
            public void onViewCallback(Integer integer) {
                switch (integer) {
                    case 1:
                        activateMesage();
                        break;
                    case 2:
                        activatePhone();
                        break;
                    case 0:
                        finish();
                }
            }
        });
    }

    public PhoneActivationFragment setCallback(BestFragment.ViewCallback<String> callback) {
        addViewCallback(callback);
        return this;
    }

    private void activateMesage() {
        // The trimmed number must pass checkMobilePhone. Otherwise the user gets a toast and no
        // request is sent.
        if (!ViewUtil.checkMobilePhone(mBinding.activePhoneEt.getText().toString().trim())) {
            toast(getString(R.string.input_vaild_number));
            return;
        }
        showLoadingDialog(R.string.wait);
        // Observing with the fragment as lifecycle owner means results arriving after the view is
        // gone are not delivered.
        HttpApi.sendActivationMessage(mBinding.activePhoneEt.getText().toString().trim(), 0, "PhoneActivation")
                .asyncResult().observe(getFragment(), new Observer<HttpResult<String>>() {
            @Override
            public void onChanged(HttpResult<String> result) {
                dismissLoadingDialog();
                if (result != null) {
                    if (!result.success) {
                        toast(result.message);
                    } else {
                        toast(R.string.verify_code_send_success);
                    }
                    // The countdown starts for any non-null result, whether the send succeeded or
                    // failed. A null result only closes the loading dialog.
                    ViewUtil.startCountDown(mBinding.activeVerifyCounterTv, 60);
                }
            }
        });
    }


    private void activatePhone() {
        if (!ViewUtil.checkMobilePhone(mBinding.activePhoneEt.getText().toString().trim())) {
            toast(getString(R.string.input_vaild_number));
            return;
        }
        // Codes shorter than six characters after trimming are rejected here. Longer ones are left
        // for the server to judge.
        if (mBinding.activeVerifyCodeEt.getText().toString().trim().length() < 6) {
            toast(R.string.verify_code_invaild);
            return;
        }
        ActivatePhoneReq req = new ActivatePhoneReq();
        req.activationtype = 0;
        req.verifycode = mBinding.activeVerifyCodeEt.getText().toString();
        req.phonenumber = mBinding.activePhoneEt.getText().toString();
        HttpApi.activatePhone(req).asyncResult().observe(getFragment(), new Observer<HttpResult<ActivatePhoneResponse>>() {
            @Override
            public void onChanged(HttpResult<ActivatePhoneResponse> result) {
                // No loading dialog is shown for this request, so a null result can simply be
                // ignored.
                if (result == null) {
                    return;
                }
                if (!result.success) {
                    toast(result.message);
                    return;
                }
                // result.data.coupon may be null, in which case the success screen leaves its
                // coupon part hidden. The message is the bind-success string formatted with the
                // number the user entered.
                new AccountActivationSuccessFragment().setCouponResponse(result.data.coupon).setParam(ViewUtil
                        .getString(R.string.bind_phone), ViewUtil.format(R.string.bind_phone_success, mBinding.activePhoneEt.getText()
                        .toString())).setFinishCallback(new BestFragment.ViewCallback<Boolean>() {
                    @Override
                    public void onViewCallback(Boolean aBoolean) {
                        // The number reaches this fragment's callers only when the success screen
                        // closes, through OK or back, not when the activation response arrives.
                        PhoneActivationFragment.this.onViewCallback(mBinding.activePhoneEt.getText().toString());
                        finish();
                    }
                }).show(getActivity());
                finish();
            }
        });
    }
}
