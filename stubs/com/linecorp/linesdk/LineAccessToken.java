// Stand-in for the LINE SDK's com.linecorp.linesdk.LineAccessToken: a token string with its lifetime.
package com.linecorp.linesdk;

public class LineAccessToken {
    private final String tokenString;
    private final long expiresInMillis;
    private final long issuedClientTimeMillis;

    public LineAccessToken(String tokenString, long expiresInMillis, long issuedClientTimeMillis) {
        this.tokenString = tokenString;
        this.expiresInMillis = expiresInMillis;
        this.issuedClientTimeMillis = issuedClientTimeMillis;
    }

    public String getTokenString() {
        return tokenString;
    }

    public long getEstimatedExpirationTimeMillis() {
        return issuedClientTimeMillis + expiresInMillis;
    }
}
