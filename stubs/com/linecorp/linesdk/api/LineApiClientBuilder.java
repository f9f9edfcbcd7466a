// Stand-in for the LINE SDK's com.linecorp.linesdk.api.LineApiClientBuilder: a client answering from the token the stand-in login stored
// for its channel.
package com.linecorp.linesdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.internal.AccessTokenCache;

public class LineApiClientBuilder {
    private final String channelId;

    /**
     * The context is ignored: tokens live only in this process's memory, whereas the SDK keeps
     * them in the app's storage.
     */
    public LineApiClientBuilder(Context context, String channelId) {
        if (TextUtils.isEmpty(channelId)) throw new IllegalArgumentException("channel id is empty.");
        this.channelId = channelId;
    }

    public LineApiClient build() {
        final String channel = channelId;
        return new LineApiClient() {
            private AccessTokenCache.Entry valid() {
                AccessTokenCache.Entry e = AccessTokenCache.get(channel);
                // Expiry is judged here from the device clock alone; there is no server check or
                // token refresh as in the SDK.
                if (e == null || e.token.getEstimatedExpirationTimeMillis() <= System.currentTimeMillis()) return null;
                return e;
            }

            private <T> LineApiResponse<T> noToken() {
                return LineApiResponse.createAsError(LineApiResponseCode.INTERNAL_ERROR, new LineApiError("access token is null"));
            }

            @Override
            public LineApiResponse<?> logout() {
                // Only the in-memory entry is dropped, whereas the SDK also revokes the token with
                // LINE's server.
                if (AccessTokenCache.get(channel) == null) return noToken();
                AccessTokenCache.clear(channel);
                return LineApiResponse.createAsSuccess(Boolean.TRUE);
            }

            @Override
            public LineApiResponse<LineCredential> verifyToken() {
                AccessTokenCache.Entry e = valid();
                return e == null ? noToken() : LineApiResponse.createAsSuccess(new LineCredential(e.token, e.scopes));
            }

            @Override
            public LineApiResponse<LineProfile> getProfile() {
                AccessTokenCache.Entry e = valid();
                return e == null ? noToken() : LineApiResponse.createAsSuccess(e.profile);
            }

            @Override
            public LineApiResponse<LineAccessToken> getCurrentAccessToken() {
                AccessTokenCache.Entry e = AccessTokenCache.get(channel);
                return e == null ? noToken() : LineApiResponse.createAsSuccess(e.token);
            }
        };
    }
}
