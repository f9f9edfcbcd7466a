/*
 * Runs the first password-recovery step, where the user enters a phone number or an email address.
 * The next button is enabled, with a tip saying where the code will go, only when the text is a
 * phone number by ViewUtil.checkMobilePhone or contains "@". Pressing next requests a retrieval
 * code with mode 1 for a phone and 0 otherwise. On success it opens NewRetrieveTwoFragment with
 * the account and that mode.
 */
package com.ixvoro.android.teddyuser.view.fragment.retrieve;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.NewRetrieveFmBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.util.ClearTextUtil;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.retrievepwdrequest.RetrieveCodeReq;
import com.ixvoro.android.teddyuser.model.retrievepwdrequest.SendRetrievalCodeResult;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class NewRetrieveFragment extends ViewFragment<NewRetrieveFmBinding> {
    /**
     * Optional prefill for the account field, set through setAccount before the view is
     * initialised.
     */
    private String account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_retrieve_fm);
    }

    @Override
    public int getTheme() {
        return R.style.LoginTheme;
    }

    public ViewFragment setAccount(String account) {
        this.account = account;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        // RxTextView.textChanges emits the current text when subscribed, so a prefilled account is
        // validated and can enable the button right away.
        if (this.account != null) {
            mBinding.userNameEt.setText(this.account);
        }
        ClearTextUtil.setClearable(mBinding.userNameEt);
        mBinding.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RxTextView.textChanges(mBinding.userNameEt).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // Any text containing "@" counts as an email, with no further check, so "a@"
                // enables the button.
                if (ViewUtil.checkMobilePhone(charSequence.toString()) || charSequence.toString().contains("@")) {
                    mBinding.registerNextBtn.setEnabled(true);
                    mBinding.registerTipTv.setVisibility(View.VISIBLE);
                    if (ViewUtil.checkMobilePhone(charSequence.toString())) {
                        mBinding.registerTipTv.setText(R.string.sms_receive_code);
                    } else {
                        mBinding.registerTipTv.setText(R.string.email_receive_code);
                    }
                } else {
                    mBinding.registerTipTv.setVisibility(View.INVISIBLE);
                    mBinding.registerNextBtn.setEnabled(false);
                }
            }
        });
        RxView.clicks(mBinding.registerNextBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RetrieveCodeReq codeReq = new RetrieveCodeReq();
                        codeReq.account = mBinding.userNameEt.getText().toString();
                        final int mode = codeReq.mode = ViewUtil.checkMobilePhone(mBinding.userNameEt.getText().toString()) ? 1 : 0;
                        showLoadingDialog(R.string.text_loading);
                        HttpApi.sendPwdRetrievalCode(codeReq).asyncResult()
                                .observe(getFragment(), new Observer<HttpResult<SendRetrievalCodeResult>>() {
                                    @Override
                                    public void onChanged(HttpResult<SendRetrievalCodeResult> result) {
                                        dismissLoadingDialog();
                                        if (result.success)
                                            new NewRetrieveTwoFragment()
                                                    .setData(mBinding.userNameEt.getText().toString(), mode)
                                                    .show(getActivity());
                                    }
                                });
                    }
                });
    }
}
