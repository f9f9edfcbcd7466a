// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. A login starts an activity for result (request code 64206)
// whose intent carries the asked permissions and the account set with setAccount (by a test or the user); the result, routed
// through the CallbackManager, makes the AccessToken and Profile from that account, and logOut clears them.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_NAME = "name";

    private static final LoginManager INSTANCE = new LoginManager();
    private static volatile String accountUserId;
    private static volatile String accountName;

    private Set<String> requestedPermissions = Collections.emptySet();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: the Facebook account a login signs in as (null user id: none). */
    public static void setAccount(String userId, String name) {
        accountUserId = userId;
        accountName = name;
    }

    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        fragment.startActivityForResult(loginIntent(fragment.requireActivity(), permissions), LOGIN_REQUEST_CODE);
    }

    private Intent loginIntent(Activity activity, Collection<String> permissions) {
        requestedPermissions = new HashSet<>(permissions == null ? Collections.<String>emptySet() : permissions);
        Intent intent = new Intent(ACTION_LOGIN).setPackage(activity.getPackageName())
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(requestedPermissions));
        if (accountUserId != null) intent.putExtra(EXTRA_USER_ID, accountUserId).putExtra(EXTRA_NAME, accountName);
        return intent;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
                return true;
            }
            if (resultCode != Activity.RESULT_OK) {
                callback.onError(new FacebookException("Unexpected call to LoginManager.onActivityResult"));
                return true;
            }
            String userId = data != null ? data.getStringExtra(EXTRA_USER_ID) : null;
            String name = data != null ? data.getStringExtra(EXTRA_NAME) : null;
            if (userId == null) {
                userId = accountUserId;
                name = accountName;
            }
            if (userId == null) {
                callback.onError(new FacebookException("no Facebook account to log in with"));
                return true;
            }
            // Every requested permission is granted and none is denied, whereas the SDK reports
            // what the user actually granted or declined.
            Set<String> granted = new HashSet<>(requestedPermissions);
            long now = System.currentTimeMillis();
            // The token string is computed locally from user, permissions and time, with a fixed
            // 60-day expiry and no application id; the SDK's token is issued by Facebook's
            // servers.
            AccessToken token = new AccessToken(tokenFor(userId, granted, now), null, userId, granted,
                    new Date(now + TimeUnit.DAYS.toMillis(60)));
            AccessToken.setCurrentAccessToken(token);
            Profile.setCurrentProfile(new Profile(userId, name));
            callback.onSuccess(new LoginResult(token, granted, Collections.<String>emptySet()));
            return true;
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private static String tokenFor(String userId, Set<String> permissions, long time) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update((userId + "|" + new java.util.TreeSet<>(permissions) + "|" + time).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("EAA");
            for (byte b : md.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
