// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions: which client id the sign-in asks a token for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);

    /**
     * Only the server client id is kept; the real options also carry scopes and account settings.
     */
    private final String serverClientId;

    private GoogleSignInOptions(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
        }

        public Builder requestIdToken(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            if (this.serverClientId != null && !this.serverClientId.equals(serverClientId)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId);
        }
    }
}
