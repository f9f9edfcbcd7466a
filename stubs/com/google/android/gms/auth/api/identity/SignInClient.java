// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.SignInClient. The sign-in intent carries the server
// client id and the device account (GoogleSignIn.setDeviceAccount); the credential read back from the result holds an unsigned
// JWT id token made from them.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.identity.SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "display_name";

    private final Context context;

    SignInClient(Context context) {
        this.context = context;
    }

    public Task<PendingIntent> getSignInIntent(GetSignInIntentRequest request) {
        String clientId = request.getServerClientId();
        if (clientId == null || clientId.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "server client id missing")));
        }
        // Unlike Play services, whose intent opens Google's account picker, this one targets the
        // app's own package and carries only the client id and the stored device account.
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName())
                .putExtra(EXTRA_SERVER_CLIENT_ID, clientId);
        if (GoogleSignIn.getDeviceAccountEmail() != null) {
            intent.putExtra(EXTRA_EMAIL, GoogleSignIn.getDeviceAccountEmail())
                    .putExtra(EXTRA_DISPLAY_NAME, GoogleSignIn.getDeviceAccountName());
        }
        return Tasks.forResult(PendingIntent.getActivity(context, clientId.hashCode(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        if (data == null) throw new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, "no result intent"));
        String email = data.getStringExtra(EXTRA_EMAIL);
        String name = data.getStringExtra(EXTRA_DISPLAY_NAME);
        if (email == null) {
            email = GoogleSignIn.getDeviceAccountEmail();
            name = GoogleSignIn.getDeviceAccountName();
        }
        String clientId = data.getStringExtra(EXTRA_SERVER_CLIENT_ID);
        if (email == null || clientId == null) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED, "no account was chosen"));
        }
        String subject = subject(email);
        long now = System.currentTimeMillis() / 1000;
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            // Play services returns a Google-signed id token; this stub builds one locally with
            // alg none and an empty signature part, expiring an hour after issue.
            JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("aud", clientId)
                    .put("sub", subject).put("email", email).put("name", name == null ? email : name)
                    .put("iat", now).put("exp", now + 3600);
            String token = b64(header.toString()) + "." + b64(claims.toString()) + ".";
            // Also stores the chosen account as the device account, which Play services does not
            // do.
            GoogleSignIn.setDeviceAccount(email, name);
            return new SignInCredential(email, name, token);
        } catch (JSONException e) {
            throw new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage()));
        }
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** A stable numeric subject id derived from the e-mail. */
    private static String subject(String email) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("1");
            for (int i = 0; sb.length() < 21; i++) sb.append((d[i] & 0xff) % 10);
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
