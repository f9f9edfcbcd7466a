// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient: signOut forgets the account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.options = options;
    }

    public Task<Void> signOut() {
        // Only clears the stub's stored device account.
        GoogleSignIn.setDeviceAccount(null, null);
        return Tasks.forResult(null);
    }
}
