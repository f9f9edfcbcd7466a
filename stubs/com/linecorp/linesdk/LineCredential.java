// Stand-in for the LINE SDK's com.linecorp.linesdk.LineCredential: the access token and the scopes granted.
package com.linecorp.linesdk;

import java.util.List;

public class LineCredential {
    private final LineAccessToken accessToken;
    private final List<Scope> scopes;

    public LineCredential(LineAccessToken accessToken, List<Scope> scopes) {
        this.accessToken = accessToken;
        this.scopes = scopes;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
