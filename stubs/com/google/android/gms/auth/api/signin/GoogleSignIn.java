// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn (no Play services here). It also holds the
// Google account on this device: a test or the user puts one in with setDeviceAccount; sign-in reads it and signOut clears it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {
    private static volatile String accountEmail;
    private static volatile String accountName;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** Stand-in only: the account the sign-in screen offers (null email: no account). */
    public static synchronized void setDeviceAccount(String email, String displayName) {
        accountEmail = email;
        accountName = displayName;
    }

    /** Stand-in only: the signed-in account's e-mail, or null. */
    public static String getDeviceAccountEmail() {
        return accountEmail;
    }

    /** Stand-in only: the signed-in account's display name, or null. */
    public static String getDeviceAccountName() {
        return accountName;
    }
}
