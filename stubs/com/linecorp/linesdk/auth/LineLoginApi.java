// Stand-in for the LINE SDK's com.linecorp.linesdk.auth.LineLoginApi. The login intent carries the channel, the scopes and the LINE
// account set with setAccount (by a test or the user); reading the result back issues a token for that account, stores it for the
// channel (LineApiClient then answers from it) and returns SUCCESS, or CANCEL when no account came back.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.internal.AccessTokenCache;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LineLoginApi {
    public static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    private static final long TOKEN_LIFETIME = TimeUnit.DAYS.toMillis(30);

    private static volatile String accountUserId;
    private static volatile String accountName;

    private LineLoginApi() {
    }

    /** Stand-in only: the LINE account a login signs in as (null user id: the user cancels). */
    public static void setAccount(String userId, String displayName) {
        accountUserId = userId;
        accountName = displayName;
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        if (TextUtils.isEmpty(channelId)) throw new IllegalArgumentException("channel id is empty.");
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope s : params.getScopes()) scopes.add(s.getCode());
        // Unlike the SDK, whose intent opens its own login screen that signs in through LINE, this
        // intent targets the app's own package and only carries the channel, the scope codes and
        // the account preset with setAccount, so no real sign-in happens.
        Intent intent = new Intent(ACTION_LOGIN).setPackage(context.getPackageName())
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putStringArrayListExtra(EXTRA_SCOPES, scopes);
        if (accountUserId != null) intent.putExtra(EXTRA_USER_ID, accountUserId).putExtra(EXTRA_DISPLAY_NAME, accountName);
        return intent;
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null, new LineApiError("Callback intent is null"));
        }
        String channelId = intent.getStringExtra(EXTRA_CHANNEL_ID);
        String userId = intent.getStringExtra(EXTRA_USER_ID);
        if (channelId == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null, new LineApiError("no channel id in result"));
        }
        if (userId == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, LineApiError.DEFAULT);
        }
        String name = intent.getStringExtra(EXTRA_DISPLAY_NAME);
        List<Scope> scopes = new ArrayList<>();
        ArrayList<String> codes = intent.getStringArrayListExtra(EXTRA_SCOPES);
        if (codes != null) {
            for (String c : codes) {
                if (Scope.PROFILE.getCode().equals(c)) scopes.add(Scope.PROFILE);
                else if (Scope.OPENID_CONNECT.getCode().equals(c)) scopes.add(Scope.OPENID_CONNECT);
            }
        }
        long now = System.currentTimeMillis();
        // The token is made locally as the SHA-256 hex of channel, user id and issue time, with a
        // fixed 30-day lifetime, whereas the SDK gets the token and its lifetime from LINE's
        // server.
        LineAccessToken token = new LineAccessToken(token(channelId, userId, now), TOKEN_LIFETIME, now);
        LineProfile profile = new LineProfile(userId, name);
        // Saved in memory per channel, replacing any earlier login for that channel, where the SDK
        // stores it in the app's storage.
        AccessTokenCache.save(channelId, token, profile, scopes);
        return new LineLoginResult(LineApiResponseCode.SUCCESS, profile, new LineCredential(token, scopes), LineApiError.DEFAULT);
    }

    private static String token(String channelId, String userId, long time) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((channelId + ":" + userId + ":" + time).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
