/*
 * Shows and edits the signed-in user's profile: nickname, email, phone, avatar and password, plus
 * closing the account and logging out. The screen is driven by UserManager's shared profile
 * LiveData, which initView observes, calling applyData on each non-null value. Each successful
 * edit either writes the changed profile back or refetches it through loadUserInfo, which
 * republishes it. The shared click handlers are registered once through hasSet, while the email
 * row's listener is replaced on every applyData call to match the email's state.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.UserInfoViewBinding;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.UserIndividual;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.main.MainFragment;
import com.ixvoro.android.teddyuser.view.widget.DialogUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 描述：个人资料
 */
public class UserInfoFragment extends ViewFragment<UserInfoViewBinding> implements View.OnClickListener {
    /**
     * Keeps the shared click listener from being registered more than once, since applyData runs
     * on every profile change.
     */
    private boolean hasSet = false;
    /**
     * Holds the inflated bind-email layout so the dialog's button handler can read its email
     * field; it is replaced each time the dialog opens.
     */
    private View view;
    /**
     * The password label text from the layout, shown again once a password exists.
     */
    private CharSequence passwordManageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_view);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.user_info);

        // A null profile still wires the exit button, so the user can log out even though the
        // other handlers, set only in applyData, are not registered.
        UserManager.getUserInfoUpDate().observe(this, individual -> {
            if (individual != null) {
                applyData(individual);
            } else {
                setOnClickListener(this, mBinding.btExit);
            }
        });
        // While the nickname field has focus, the save/cancel row replaces the exit button;
        // clearFocus moves focus away to bring the exit button back.
        mBinding.nickNameEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                mBinding.alertNickNameLL.setVisibility(View.VISIBLE);
                mBinding.btExit.setVisibility(View.GONE);
            } else {
                mBinding.alertNickNameLL.setVisibility(View.GONE);
                mBinding.btExit.setVisibility(View.VISIBLE);
            }
        });
        // Fetch only when nothing is cached; otherwise paint at once from the cached value.
        if (UserManager.getUserInfoUpDate().getValue() == null) {
            loadUserInfo();
        } else {
            applyData(UserManager.getUserInfoUpDate().getValue());
        }
    }

    /**
     * A failure here only shows the server message and leaves the cached profile as it is. Success
     * republishes the profile, which reaches applyData through the observer in initView.
     */
    private void loadUserInfo() {
        showLoadingDialog(R.string.text_loading);
        HttpApi.getIndividualInfo().asyncResult().observe(this, httpResult -> {
            dismissLoadingDialog();
            if (!httpResult.success) {
                toast(httpResult.message);
                return;
            }
            UserManager.getUserInfoUpDate().setValue(httpResult.data);
        });
    }


    private void applyData(UserIndividual individual) {
        // Missing fields become empty text, so values from an earlier profile do not linger.
        mBinding.nickNameEt.setText(individual.encryptedUsername != null ? individual.encryptedUsername : "");
        mBinding.tvMail.setText(individual.email != null ? individual.email : "");
        mBinding.tvPhone.setText(individual.phone != null ? individual.phone : "");
        // The layout's original label is captured once, before it can be overwritten with the
        // set-password text, so it can be restored when hasSetPassword later becomes true.
        if (passwordManageText == null) {
            passwordManageText = mBinding.tvPasswordManage.getText();
        }
        if (!individual.hasSetPassword) {
            mBinding.tvPasswordManage.setText(getString(R.string.setting_pwd));
        } else {
            mBinding.tvPasswordManage.setText(passwordManageText);
        }
        if (!hasSet) {
            hasSet = true;
            setOnClickListener(this, mBinding.tvPasswordManage, mBinding.btExit, mBinding.userHeadLl, mBinding.btCancel,
                    mBinding.btSave, mBinding.phoneLl, mBinding.tvCloseAccount);
        }

        if (individual.portraitUrl == null) {
            mBinding.headIv.setImageResource(R.drawable.ic_head_default);
        } else {
            ViewUtil.loadImage(individual.portraitUrl,
                    new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .circleCrop()
                            .placeholder(R.drawable.head_placeholder),
                    mBinding.headIv);
        }

        // The email row has three states: with no email it opens a bind dialog, with an email that
        // is not activated it sends an activation mail, and with an activated email the row is
        // disabled.
        if (individual.email == null || individual.email.isEmpty()) {
            mBinding.emailIv.setVisibility(View.VISIBLE);
            mBinding.emailLL.setOnClickListener(view -> {
                this.view = LayoutInflater.from(getActivity()).inflate(R.layout.bind_email, null);
                Dialog dialog = DialogUtils.showDialogNormal(getActivity(), this.view);
                // The address is validated locally first. After a successful bind, the dialog
                // closes and the profile is refetched so the row reflects the server's new email
                // state.
                this.view.findViewById(R.id.bind_btn).setOnClickListener(view1 -> {
                    EditText emailEt = this.view.findViewById(R.id.email_et);
                    String email = emailEt.getText().toString();
                    if (!ViewUtil.checkEmail(email)) {
                        toast(R.string.input_vaild_email);
                        return;
                    }
                    showLoadingDialog(R.string.text_loading);
                    HttpApi.bindEmail(email).asyncResult().observe(getFragment(), result -> {
                        dismissLoadingDialog();
                        if (result != null && result.success) {
                            toast(R.string.bind_success);
                            dialog.dismiss();
                            loadUserInfo();
                        }
                    });
                });
            });
        } else {
            if (!individual.activated) {
                mBinding.emailIv.setVisibility(View.VISIBLE);
                mBinding.emailLL.setOnClickListener(view -> activateEmail());
            } else {
                mBinding.emailIv.setVisibility(View.INVISIBLE);
                mBinding.emailLL.setOnClickListener(null);
                mBinding.emailIv.setColorFilter(getColor(R.color.c_DBD5D5));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The password row chooses by hasSetPassword: an existing password opens password
        // management, otherwise the set-password screen opens. Nothing happens while no profile is
        // cached.
        if (v == mBinding.tvPasswordManage) {
            if (UserManager.getUserInfoUpDate().getValue() != null) {
                if (UserManager.getUserInfoUpDate().getValue().hasSetPassword) {// 已经设置过密码
                    new PasswordManageFragment().show(getActivity());
                } else {
                    new SettingPwdFragment().show(getActivity());
                }
            }
        } else if (v == mBinding.btExit) {
            loginOut();
        }
        // Passes the current number with mode 1 when a phone exists and 0 when it is empty; the
        // callback refetches the profile after a change.
        if (v == mBinding.phoneLl) {
            new BindOrChangePhoneFragment()
                    .setParam(UserManager.getUserInfoUpDate().getValue().phone, !TextUtils.isEmpty(UserManager.getUserInfoUpDate().getValue().phone) ? 1 : 0)
                    .setCallback(new ViewCallback<String>() {
                        @Override
                        public void onViewCallback(String s) {
                            loadUserInfo();
                        }
                    })
                    .show(getActivity());
        } else if (v == mBinding.userHeadLl) {
            new HeadImgSetFragment().show(getActivity());
        } else if (v == mBinding.btCancel) {
            // Cancel restores the cached nickname and drops focus, which hides the save/cancel
            // row.
            mBinding.nickNameEt.setText(UserManager.getUserInfoUpDate().getValue().encryptedUsername);
            clearFocus();
        } else if (v == mBinding.btSave) {
            if (mBinding.nickNameEt.getText().toString().isEmpty()) {
                toast(R.string.input_vaild_name);
                return;
            }
            clearFocus();
            showLoadingDialog(R.string.text_loading);
            // On success, the cached profile is changed in place with the field's text as read
            // when the response arrives, then republished. Observers such as the account tab
            // header see the new name without a refetch.
            HttpApi.updateName(mBinding.nickNameEt.getText().toString()).asyncResult().observe(this, result -> {
                dismissLoadingDialog();
                if (result.success) {
                    UserIndividual userIndividual = UserManager.getUserInfoUpDate().getValue();
                    userIndividual.encryptedUsername = mBinding.nickNameEt.getText().toString();
                    UserManager.getUserInfoUpDate().setValue(userIndividual);
                }
            });

        } else if (v == mBinding.tvCloseAccount) {
            new CloseAccountFragment().show(getActivity());
        }
    }

    /**
     * Hides the keyboard and moves focus to the row container, which fires the nickname focus
     * listener and shows the exit button again.
     */
    private void clearFocus() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.nickNameEt.getWindowToken(), 0);
        mBinding.NickNameLL.requestFocus();
    }

    private void activateEmail() {
        // The stored email is checked before the server is asked to send the activation mail. When
        // the activation screen reports back, the profile is refetched to pick up the activated
        // flag.
        if (ViewUtil.checkEmail(UserManager.getUserEmail())) {
            showLoadingDialog(R.string.text_loading);
            HttpApi.sendActivationEmail().asyncResult().observe(this, response -> {
                dismissLoadingDialog();
                if (response != null) {
                    if (!response.success) {
                        toast(response.message);
                    } else {
                        new EmailActivateFragment()
                                .setOnRefreshCallback(aBoolean -> loadUserInfo())
                                .show(getActivity());
                    }
                }
            });
        } else {
            toast(R.string.invalid_email);
        }
    }

    private void loginOut() {
        showLoadingDialog(R.string.text_loading);
        // Cleanup runs whatever the server response is: updateFlag is reset, FCM is unsubscribed
        // using the user id read before the profile is cleared, and then the profile is cleared.
        // Only a successful clear resets the main screen.
        HttpApi.loginOut().asyncResult().observe(this, httpResult -> {
            dismissLoadingDialog();
            UserManager.updateFlag = false;
            AppManager.get().unSubscribeFcm(UserManager.getUserId()); //FCM 解绑
            if (UserManager.clearUserIndividual()) {
                MainFragment.reset();
            } else {
                toast(R.string.login_out_failed);
            }
        });
    }
}
