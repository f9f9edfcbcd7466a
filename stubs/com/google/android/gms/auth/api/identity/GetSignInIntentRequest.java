// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.GetSignInIntentRequest: the server client id to sign in for.
package com.google.android.gms.auth.api.identity;

public final class GetSignInIntentRequest {
    private final String serverClientId;

    private GetSignInIntentRequest(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private String serverClientId;

        public Builder setServerClientId(String serverClientId) {
            if (serverClientId == null) throw new NullPointerException("null reference");
            this.serverClientId = serverClientId;
            return this;
        }

        public GetSignInIntentRequest build() {
            return new GetSignInIntentRequest(serverClientId);
        }
    }
}
