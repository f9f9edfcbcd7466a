/*
 * Waits for the user to activate their email: shows which address the activation mail went to,
 * opens a web page for that mailbox, and rechecks the account. The user info is reloaded on
 * swipe-to-refresh and whenever the web page finishes. Once the server reports the account
 * activated, a success page opens, and its finish callback reports true to the registered
 * callbacks and closes this screen.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.EmailActivateViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.UserIndividual;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.activation.AccountActivationSuccessFragment;
import com.ixvoro.android.teddyuser.view.web.WebviewFragment;

/**
 * 邮箱激活提示界面
 */
public class EmailActivateFragment extends ViewFragment<EmailActivateViewBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private UserIndividual userIndividual;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_activate_view);
        setTitle(R.string.go_activate);
    }

    public EmailActivateFragment setOnRefreshCallback(BestFragment.ViewCallback<Boolean> callback) {
        addViewCallback(callback);
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.swipeRefresh.setOnRefreshListener(this);
        // Taken from the cached user info; if none is cached, the message stays as in the layout
        // and the activate button does nothing until a reload fills it.
        userIndividual = UserManager.getUserInfoUpDate().getValue();
        if (userIndividual != null) {
            mBinding.tvMessage.setText(ViewUtil.format(R.string.send_activate_email_tip, userIndividual.email));
        }

        mBinding.tvGoActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userIndividual == null) {
                    return;
                }
                new WebviewFragment().setWebView("", ViewUtil.getEmailWebUrl(userIndividual.email))
                        .setOnFinishCallback(value -> loadUserInfo())
                        .show(getActivity());
            }
        });
    }

    @Override
    public void onRefresh() {
        loadUserInfo();
    }

    private void loadUserInfo() {
        showLoadingDialog(R.string.text_loading);
        HttpApi.getIndividualInfo()
                .asyncResult().observe(getFragment(),
                result -> {
                    // The refresh spinner and the loading dialog are both cleared for any outcome,
                    // since the same load serves both triggers.
                    mBinding.swipeRefresh.setRefreshing(false);
                    dismissLoadingDialog();
                    if (result != null) {
                        if (!result.success) {
                            return;
                        }
                        userIndividual = result.data;
                        // postValue updates the shared user info even for accounts not yet
                        // activated, so other observers see the latest state.
                        UserManager.getUserInfoUpDate().postValue(result.data);
                        // While the account is not activated, nothing more happens and the user
                        // can refresh again.
                        if (userIndividual != null && userIndividual.activated) {
                            new AccountActivationSuccessFragment().setFinishCallback(value -> {
                                        EmailActivateFragment.this.onViewCallback(true);
                                        EmailActivateFragment.this.finish();
                                    }
                            ).show(getActivity());
                        }
                    }
                });
    }

}
