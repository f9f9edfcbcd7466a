/*
 * Lets a user with no password set one. The submit button is enabled only while the input has at
 * least 6 characters. Clicks are throttled, then checked with ViewUtil.checkPassword, which sets
 * or clears the error text. A passing password is md5-hashed and sent. On success the cached user
 * is marked as having a password and posted again so that observers update, then the screen
 * closes.
 */
package com.ixvoro.android.teddyuser.view.fragment.user;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.SettingPwdFmBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.UserIndividual;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class SettingPwdFragment extends ViewFragment<SettingPwdFmBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_pwd_fm);
    }

    @Override
    protected void initView() {
        super.initView();
        RxTextView.textChanges(mBinding.pwdEt).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence o) throws Exception {
                // A length of 6 or more enables submit, so 5 characters keep it disabled; the full
                // rule is checked only on click.
                mBinding.submitBtn.setEnabled(o.length() >= 6);
            }
        });
        // Throttling comes before the filter, so a click that fails validation still starts the
        // 500 ms window.
        RxView.clicks(mBinding.submitBtn).throttleFirst(500, TimeUnit.MILLISECONDS).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                if (!ViewUtil.checkPassword(mBinding.pwdEt.getText().toString())) {
                    mBinding.errorTv.setText(getString(R.string.password_invalid));
                    return false;
                } else {
                    // Clears any earlier error once the password passes.
                    mBinding.errorTv.setText("");
                    return true;
                }
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                HttpApi.setPwd(md5(mBinding.pwdEt.getText().toString())).asyncResult().observe(SettingPwdFragment.this.getFragment(), new Observer<HttpResult<String>>() {
                    @Override
                    public void onChanged(HttpResult<String> result) {
                        if (result.success){
                            // Posts the same user object back with hasSetPassword set, so every
                            // observer of user info sees the change.
                            UserIndividual user = UserManager.getUserInfoUpDate().getValue();
                            if (user != null) {
                                user.hasSetPassword = true;
                                UserManager.getUserInfoUpDate().setValue(user);
                            }
                            toast(R.string.set_success);
                            finish();
                        }
                    }
                });
            }
        });
    }
}
