/*
 * Keeps the logged-in user in static state: the UserResult is cached in memory, persisted through
 * Config and published through LiveData. A user counts as logged in when one exists and its token
 * is not flagged bad. On a token error, tryLoginTokenError flags it, retries a login with the
 * saved password, and if the flag remains it opens the login dialog and posts a null user.
 * loadUserInfo and autoLogin read the HTTP result right after execute().
 */
package com.ixvoro.android.teddyuser.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.model.DeleteInfo;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.UserIndividual;
import com.ixvoro.android.teddyuser.model.login.LoginRequest;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.teddyuser.view.fragment.activation.PhoneActivationFragment;
import com.ixvoro.android.teddyuser.view.fragment.login.LoginFragment;

import io.reactivex.functions.Predicate;

public class UserManager {
    public static final MutableLiveData<DeleteInfo> deleteLiveData = new MutableLiveData<>();

    /**
     * Loaded lazily from Config by getUser. Null means logged out. saveUser keeps this copy and
     * Config in step.
     */
    private static UserResult mUserInfo;
    private static final MutableLiveData<UserResult> userData = new MutableLiveData<>();

    /**
     * userinfo刷新事件
     */

    private static final MutableLiveData<UserIndividual> userInfoUpDate = new MutableLiveData<>();

    /**
     * versioninfo刷新事件
     */

    private static final MutableLiveData<Boolean> versionUpDate = new MutableLiveData<>();

    public static boolean updateFlag = false;

    public static MutableLiveData<UserIndividual> getUserInfoUpDate() {
        return userInfoUpDate;
    }

    public static MutableLiveData<UserResult> getUserData() {
        return userData;
    }

    public static MutableLiveData<Boolean> getVersionUpDate() {
        return versionUpDate;
    }

    /**
     * A null result is not remembered, so every call retries Config.getUser while no user is
     * stored.
     */
    public static UserResult getUser() {
        if (mUserInfo == null) {
            mUserInfo = Config.getUser();
        }
        return mUserInfo;
    }

    /**
     * Passing null logs out: memory, LiveData and Config all become null. The refresh time is set
     * on the same object that was posted, and the return value is Config's save result.
     */
    public static boolean saveUser(UserResult mUserInfo) {

        UserManager.mUserInfo = mUserInfo;
        userData.postValue(mUserInfo);
        if (mUserInfo != null) {
            mUserInfo.tokenRefreshTime = System.currentTimeMillis();
        }
        return Config.saveUser(mUserInfo);
    }


    private static UserIndividual userResult2UserIndividual(UserResult result) {
        UserIndividual current = new UserIndividual();
        current.portraitUrl = result.portraitUrl;
        current.phone = result.phone;
        current.encryptedUsername = result.username;
        current.email = result.email;
        current.activated = result.activated;
        return current;

    }

    public static boolean isLogin() {
        // With no user, isTokenError is false, so the user check is what makes this false.
        return (!isTokenError()) && getUser() != null;
    }

    /**
     * Opens LoginFragment when logged out and still returns false, so callers can use the result
     * as a guard. The optional callback is attached to the dialog.
     */
    public static boolean isLogin(Activity activity, BestFragment.ViewCallback<Boolean> loginFinishCallback) {

        boolean isLogin = isLogin();
        if (!isLogin) {
            if (loginFinishCallback == null) {
                new LoginFragment().show(activity);

            } else {
                new LoginFragment().setLoginFinishCallback(loginFinishCallback).show(activity);
            }
        }
        return isLogin;
    }

    /**
     * For Rx filter: events pass only while logged in; otherwise they are dropped and the login
     * dialog opens.
     */
    public static Predicate<Object> getLoginFilter(final Activity activity) {
        return new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                return isLogin(activity, null);
            }
        };
    }

    public static Predicate<Object> getLoginFilter(final Activity activity, final BestFragment.ViewCallback<Boolean> loginFinishCallback) {
        return new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                return isLogin(activity, loginFinishCallback);
            }
        };
    }

    public static boolean isTokenError() {
        // The stored flag counts only while a user exists, so with no user this is false even if
        // Config still holds true.
        return getUser() != null && Config.isTokenError();
    }

    public static void setTokenError(boolean isTokenError) {
        Config.setTokenError(isTokenError);
    }

    public static String getUserId() {

        return getUser() == null ? null : getUser().userId;
    }

    public static String getUserName() {

        // Name and email come from the last posted UserIndividual, not from UserResult. Before
        // loadUserInfo posts one, the name is null and the email is "". postValue is asynchronous,
        // so getValue right after a post can still return the old value.
        return userInfoUpDate.getValue() == null ? null : userInfoUpDate.getValue().encryptedUsername;
    }

    public static String getUserEmail() {
        return userInfoUpDate.getValue() == null ? "" : userInfoUpDate.getValue().email;
    }


    public static String getToken() {

        return getUser() == null ? null : getUser().token;
    }

    public static String getPhone() {

        return getUser() == null ? null : getUser().phone;
    }


    public static void loadUserInfo() {

        if (mUserInfo != null) {
            HttpApi<HttpResult<UserIndividual>> httpApi = HttpApi.getIndividualInfo().execute();
            HttpResult<UserIndividual> result = httpApi.getResult();
            // A logout clears mUserInfo through saveUser(null) in clearUserIndividual.
            if (mUserInfo == null) {
                // 请求过程中登出
                return;
            }
            if (result.success && result.data != null) {
                userInfoUpDate.postValue(result.data);
                AppManager.getCipher().aes(AppManager.toJson(result.data), true);


                // A profile with no phone number opens the activation dialog, which can be
                // skipped.
                if (result.data.phone == null || result.data.phone.isEmpty()) {
                    new PhoneActivationFragment().setSkipEnable(true).show(AppManager.get().getContext());
                }
            }
        }
    }

    /**
     * 当用户退出登录时调用清理userindividual信息
     */
    public static boolean clearUserIndividual() {
        userInfoUpDate.postValue(null);
        // The saved password is cleared, so autoLogin cannot log back in afterwards.
        Config.setTokenError(false);
        Config.savePassword("");
        // saveUser(null) runs only when a user with an id exists; otherwise there is nothing to
        // clear and true is returned.
        if (getUser() != null && getUserId() != null) {
            return saveUser(null);
        }
        return true;
    }

    /**
     * Returns true without a network call when the stored token is valid and not flagged.
     * Otherwise it logs in with the saved account and password. It returns false when there is no
     * user, a credential is missing or the login fails.
     */
    public static boolean autoLogin() {
        if (getUser() != null) {
            if (getUser().isTokenVaild() && !Config.isTokenError()) {
                return true;
            }
            String userAccount = Config.getUserAccout();
            String passWord = Config.getPassword();
            if (!TextUtils.isEmpty(userAccount) && !TextUtils.isEmpty(passWord)) {
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.account = userAccount;
                loginRequest.password = passWord;
                HttpApi<HttpResult<UserResult>> httpApi = HttpApi.login(loginRequest).execute();
                if (httpApi.isSuccess()) {
                    saveUser(httpApi.getResult().data);
                    setTokenError(false);
                    saveAccountLevel(httpApi.getResult().data.level);
                    return true;
                }
            }
        }
        return false;
    }

    public static void tryLoginTokenError() {

        // The flag is set first, so isTokenError below stays true unless autoLogin succeeds and
        // clears it.
        setTokenError(true);
        try {
            int autoLoginCount = Config.getAutoLoginCount();

            //当用户未登录的时候则不需要去自动登录 只需弹出登录框让用户去登录
            if (getUser() != null) {
                // Counts 0, 1 and 2 allow an attempt; after three failed attempts in a row the
                // count reaches 3 and this branch is skipped. A success resets the count to 0.
                if (!Config.isAutoLoginWhenTokenError() && autoLoginCount < 3) {
                    if (autoLogin()) {
                        Config.setAutoLoginCount(0);
                    } else {
                        Config.setAutoLoginCount(++autoLoginCount);
                    }
                    Config.setAutoLoginWhenTokenError(false);
                }
            }
        } catch (Throwable e) {
            // Any error, including one from the network login, is only logged, and the token check
            // below still runs.
            AppManager.log(e);
        }

        if (isTokenError()) {


            LoginFragment.showSingleTask(null);

            // Only the LiveData is set to null; the stored user in memory and in Config stays.
            getUserData().postValue(null);

            AppManager.get().toast(R.string.http_token_error);

        }
    }

    public static boolean isSubAccount() {

        // Level 2 in the level saved at login marks a sub-account.
        return isLogin() && Config.getAccountLevel() == 2;
    }

    public static void saveAccountLevel(int level) {
        Config.saveAccountLevel(level);
    }
}
