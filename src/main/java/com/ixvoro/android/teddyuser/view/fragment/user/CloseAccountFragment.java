/*
 * Closes the user's account after a confirmation dialog. Confirming sends the close request; a
 * failure is shown in its own alert with the server message. Success calls unSubscribeFcm for the
 * user id and clears the stored user, resetting the main screen only when that clearing reports
 * true.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CloseAccountViewBinding;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.main.MainFragment;

public class CloseAccountFragment extends ViewFragment<CloseAccountViewBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.close_account_view);
    }

    @Override
    protected void initView() {
        // Each tap builds a fresh confirmation dialog on the hosting activity.
        mBinding.btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button is the one labelled cancel and only dismisses; the
                // confirming action sits on the negative button labelled OK.
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.close_account_check)
                        .setMessage(getString(R.string.close_account_check_info))
                        .setPositiveButton(getString(R.string.dialog_btn_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(getString(R.string.dialog_btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoadingDialog(R.string.text_loading);
                                // Failures are reported through the alert built below, which shows
                                // the server's message.
                                HttpApi.closeAccount().asyncResultNoToast().observe(CloseAccountFragment.this, result -> {
                                    dismissLoadingDialog();
                                    // A null result only closes the loading dialog and leaves the
                                    // account screen as it is.
                                    if (result != null) {
                                        if (!result.success) {
                                            new AlertDialog.Builder(getActivity())
                                                    .setTitle(R.string.close_account_fail)
                                                    .setMessage(result.message)
                                                    .setPositiveButton(getString(R.string.dialog_btn_ok), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .show();
                                            return;
                                        }
                                        // The user id is read here, before clearUserIndividual
                                        // runs.
                                        AppManager.get().unSubscribeFcm(UserManager.getUserId());
                                        // MainFragment.reset is skipped if clearing returns false.
                                        if (UserManager.clearUserIndividual()) {
                                            MainFragment.reset();
                                        }
                                    }
                                });
                                // Dismisses the confirmation right away; the request's result
                                // arrives later in the observer above.
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

}
