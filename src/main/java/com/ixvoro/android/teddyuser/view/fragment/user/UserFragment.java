/*
 * Builds the account tab: it shows the signed-in user's name and avatar, hides owner-only entries
 * for sub-accounts, and routes each entry tap to its screen. Two shared LiveData values from
 * UserManager drive it. The login-data observer seeds getUserInfoUpDate() from the login result
 * when no profile is cached, and the profile observer in initView repaints the header and entry
 * visibility on each change. loadUserInfo() fetches the profile from the server when the user is
 * logged in and nothing is cached. hasLogin() gates most entries behind a login screen and runs
 * the requested action only after login completes.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvoro.android.appupdate.AppUpdate;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.UserBinding;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.Language;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.UserIndividual;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.address.MyAddressFragment;
import com.ixvoro.android.teddyuser.view.fragment.bubble.FloatFragment;
import com.ixvoro.android.teddyuser.view.fragment.cod.CodAccountManageFragment;
import com.ixvoro.android.teddyuser.view.fragment.cod.CodContainFragment;
import com.ixvoro.android.teddyuser.view.fragment.complaints.FeedbackRecordFragment;
import com.ixvoro.android.teddyuser.view.fragment.coupon.MyCouponFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.MyExpressFragment;
import com.ixvoro.android.teddyuser.view.fragment.login.LoginFragment;
import com.ixvoro.android.teddyuser.view.fragment.subaccount.SubAccountFragment;
import com.ixvoro.android.teddyuser.view.web.WebviewFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class UserFragment extends ViewFragment<UserBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user);
    }

    @Override
    protected void initView() {
        // Visibility is set from the current account type first, so the entries are right before
        // any profile update arrives; the observer below applies it again on each change.
        refreshAccountLevel(UserManager.isSubAccount());
        setUserInfo();
        addViewClicks();
        // Observes the shared profile with this fragment as lifecycle owner. A null value, from a
        // failed fetch or logout, skips the header update but still re-evaluates sub-account
        // visibility. The header text is then left to the login-data observer in setUserInfo.
        UserManager.getUserInfoUpDate().observe(
                this, new Observer<UserIndividual>() {
                    @Override
                    public void onChanged(UserIndividual individual) {
                        if (individual != null) {
                            setUserIndividual(individual);
                        }
                        refreshAccountLevel(UserManager.isSubAccount());
                    }
                }
        );
    }

    private void setUserInfo() {
        // When login data arrives and no profile is cached, a profile is built from the login
        // result's fields and published; that setValue reaches the observer from initView, which
        // fills the header. An existing profile is never overwritten here, so a server-fetched
        // profile takes precedence over login data.
        UserManager.getUserData().observe(this, new Observer<UserResult>() {
            @Override
            public void onChanged(UserResult user) {
                if (user != null) {
                    if (UserManager.getUserInfoUpDate().getValue() == null) {
                        UserIndividual userIndividual = new UserIndividual();
                        userIndividual.portraitUrl = user.portraitUrl;
                        userIndividual.phone = user.phone;
                        userIndividual.encryptedUsername = user.username;
                        userIndividual.email = user.email;
                        userIndividual.activated = user.activated;
                        UserManager.getUserInfoUpDate().setValue(userIndividual);
                    }
                } else {
                    // Null login data means signed out, so the header goes back to the grey
                    // login-prompt style.
                    mBinding.tvSignInOrRegister.setText(R.string.login_or_register);
                    mBinding.tvSignInOrRegister.setBackgroundResource(R.drawable.c_dbdbdb_rectangle_bg);
                    mBinding.tvSignInOrRegister.setTextColor(Color.parseColor("#4a4a4a"));
                }
            }
        });

        // The language label is computed from the current locale each time setUserInfo runs; it is
        // not observed, so it changes only when initView runs again.
        mBinding.tvLanguage.setText(Language.get().getLanguageText(Language.get().getLocale()));
        // This styling runs synchronously from the current login state, independent of when the
        // observer above delivers.
        if (!UserManager.isLogin()) {
            mBinding.tvSignInOrRegister.setText(R.string.login_or_register);
            mBinding.tvSignInOrRegister.setBackgroundResource(R.drawable.c_dbdbdb_rectangle_bg);
            mBinding.tvSignInOrRegister.setTextColor(Color.parseColor("#4a4a4a"));
        } else {
            mBinding.tvSignInOrRegister.setBackground(null);
            mBinding.tvSignInOrRegister.setTextColor(Color.WHITE);
            // A fetch happens only when the user is logged in and no profile is cached, so
            // rerunning initView after login does not refetch a profile that is already held.
            if (UserManager.getUserInfoUpDate().getValue() == null) {
                loadUserInfo();
            }
        }
    }

    /**
     * Sub-accounts lose the address, coupon, sub-account, account manager and COD credit entries
     * plus four divider lines. Both branches list the same views and must stay in step when an
     * entry is added.
     */
    private void refreshAccountLevel(boolean isSubAccount) {
        if (isSubAccount) {
            mBinding.tvMyAddress.setVisibility(View.GONE);
            mBinding.tvMyCoupon.setVisibility(View.GONE);
            mBinding.tvSubAccount.setVisibility(View.GONE);
            mBinding.tvAccountManager.setVisibility(View.GONE);
            mBinding.tvCodCredit.setVisibility(View.GONE);
            mBinding.lineMyAddress.setVisibility(View.GONE);
            mBinding.lineSubAccount.setVisibility(View.GONE);
            mBinding.lineAccountManager.setVisibility(View.GONE);
            mBinding.lineCodCredit.setVisibility(View.GONE);
        } else {
            mBinding.tvMyAddress.setVisibility(View.VISIBLE);
            mBinding.tvMyCoupon.setVisibility(View.VISIBLE);
            mBinding.tvSubAccount.setVisibility(View.VISIBLE);
            mBinding.tvAccountManager.setVisibility(View.VISIBLE);
            mBinding.tvCodCredit.setVisibility(View.VISIBLE);
            mBinding.lineMyAddress.setVisibility(View.VISIBLE);
            mBinding.lineSubAccount.setVisibility(View.VISIBLE);
            mBinding.lineAccountManager.setVisibility(View.VISIBLE);
            mBinding.lineCodCredit.setVisibility(View.VISIBLE);
        }
    }

    private void addViewClicks() {
        // Every view here shares the one listener below. A view left out of this array never
        // reaches onClick, and a view added here needs its own branch.
        View[] views = new View[]{
                mBinding.llTop,
                mBinding.tvMyExpress,
                mBinding.tvMyAddress,
                mBinding.tvMyCoupon,
                mBinding.tvAccountManager,
                mBinding.rlLanguage,
                mBinding.tvAbout,
                mBinding.tvUpdate,
                mBinding.tvHelpCenter,
                mBinding.tvContract,
                mBinding.tvCodCredit,
                mBinding.tvFloat,
                mBinding.tvSignInOrRegister,
                mBinding.tvSubAccount,
                mBinding.tvOnlineService,
                mBinding.tvFeedback
        };
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == mBinding.llTop) {
                    // Most entries go through hasLogin: a signed-out tap opens the login screen,
                    // and the target screen opens only after a successful login.
                    hasLogin(new ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean finished) {
                            new UserInfoFragment().show(getActivity());
                        }
                    });
                } else if (view == mBinding.tvMyExpress) {
                    hasLogin(new ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean finished) {
                            new MyExpressFragment().show(getActivity());
                        }
                    });
                } else if (view == mBinding.tvMyAddress) {
                    hasLogin(new ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean finished) {
                            new MyAddressFragment().show(getActivity());
                        }
                    });
                } else if (view == mBinding.tvMyCoupon) {
                    hasLogin(new ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean finished) {
                            new MyCouponFragment().show(getActivity());
                        }
                    });
                } else if (view == mBinding.tvAccountManager) {
                    hasLogin(new ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean finished) {
                            new CodAccountManageFragment().show(getActivity());
                        }
                    });
                } else if (view == mBinding.tvCodCredit) {
                    hasLogin(new ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean finished) {
                            new CodContainFragment().show(getActivity());
                        }
                    });
                } else if (view == mBinding.rlLanguage) {
                    // Language, about, update, agreement, help center and online service open
                    // without any login check.
                    new LanguageSettingFragment().show(getActivity());
                } else if (view == mBinding.tvAbout) {
                    new AboutFragment().show(getActivity());
                } else if (view == mBinding.tvUpdate) {
                    checkUpdate();
                } else if (view == mBinding.tvContract) {
                    new WebviewFragment().setWebView(getString(R.string.deliver_agreement), HttpApi.getUserAgreementUrl()).show(getActivity());
                } else if (view == mBinding.tvHelpCenter) {
                    new HelpCenterFragment().setWebView(ViewUtil.getString(R.string.help_center), HttpApi.getFAQUrl()).show(getActivity());
                } else if (view == mBinding.tvFloat) {
                    hasLogin(new ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean finished) {
                            new FloatFragment().show(getActivity());
                        }
                    });
                } else if (view == mBinding.tvSignInOrRegister) {
                    // The header only serves as a login prompt. When the user is already logged
                    // in, the callback is empty, so the tap has no visible effect.
                    hasLogin(new ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean finished) {

                        }
                    });

                } else if (view == mBinding.tvSubAccount) {
                    hasLogin(new ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean finished) {
                            // The account type is checked inside the callback because a login may
                            // have just happened and only then is it known whether this is a
                            // sub-account.
                            if (UserManager.isSubAccount()) {
                                return;
                            }
                            new SubAccountFragment().show(getActivity());
                        }
                    });

                } else if (view == mBinding.tvOnlineService) {
                    new WebviewFragment().setWebView(getString(R.string.online_service), Config.getOnlineServiceUrl()).show(getActivity());
                } else if (view == mBinding.tvFeedback) {
                    hasLogin(new ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean finished) {
                            new FeedbackRecordFragment().show(getActivity());
                        }
                    });
                }
            }
        }, views);
    }

    /**
     * The loading dialog is dismissed on every response. Success publishes the server profile,
     * while a failure or a null result publishes null. The initView observer treats null as no
     * header update, and setUserInfo's check treats it as nothing cached.
     */
    private void loadUserInfo() {
        // 拉取最新的用户信息
        showLoadingDialog(R.string.text_loading);
        // Observed with getFragment() as lifecycle owner, so LiveData does not deliver the result
        // once that owner is destroyed.
        HttpApi.getIndividualInfo().asyncResult().observe(getFragment(), new Observer<HttpResult<UserIndividual>>() {
            @Override
            public void onChanged(HttpResult<UserIndividual> httpResult) {
                dismissLoadingDialog();
                if (httpResult != null) {
                    if (!httpResult.success) {
                        toast(httpResult.message);
                        UserManager.getUserInfoUpDate().setValue(null);
                    } else {
                        UserManager.getUserInfoUpDate().setValue(httpResult.data);
                    }
                } else {
                    UserManager.getUserInfoUpDate().setValue(null);
                }
            }
        });
    }

    /**
     * The header name is set before the avatar check, so an empty or null portrait URL returns
     * early and leaves whatever avatar is already shown.
     */
    private void setUserIndividual(UserIndividual individual) {
        if (individual != null) {
            mBinding.tvSignInOrRegister.setText(individual.encryptedUsername);
            if (TextUtils.isEmpty(individual.portraitUrl)) {
                return;
            }
            if (individual.portraitUrl == null) {
                mBinding.ivAvatar.setImageResource(R.drawable.ic_head_default);
            } else {
                // The Glide options cache both the source and the transformed image on disk, crop
                // the avatar to a circle, and show a placeholder while loading.
                ViewUtil.loadImage(individual.portraitUrl,
                        new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .circleCrop()
                                .placeholder(R.drawable.head_placeholder),
                        mBinding.ivAvatar);
            }
        }
    }

    /**
     * Runs callback at once when logged in. Otherwise it opens the login screen and, only when
     * that screen reports Boolean.TRUE, reruns initView before running callback. A cancelled or
     * failed login never calls callback.
     */
    private void hasLogin(final ViewCallback<Boolean> callback) {
        if (!UserManager.isLogin()) {
            new LoginFragment().setLoginFinishCallback(new ViewCallback<Boolean>() {
                @Override
                public void onViewCallback(Boolean finished) {
                    if (finished == Boolean.TRUE) {
                        // Rerunning initView reapplies sub-account visibility and header styling
                        // for the account that just signed in.
                        initView();
                        callback.onViewCallback(Boolean.TRUE);
                    }
                }
            }).show(getActivity());
        } else {
            callback.onViewCallback(Boolean.TRUE);
        }
    }

    /**
     * The network check comes first, so without a connection only a toast appears and the update
     * screen does not open.
     */
    private void checkUpdate() {
        if (!kit().phone().isNetConnected(getContext())) {
            toast(R.string.tip_none_network);
        } else {
            update();
        }
    }

    private void update() {
        // When a check or download is already running, the user is told so; the update screen
        // below opens either way.
        if (AppUpdate.get().isUpdateChecking() || AppUpdate.get().isDownloading()) {
            toast(R.string.about_checking_update);
        }
        new UpdateFragment().setBackground(false).showAsDialog(getActivity());
    }
}
