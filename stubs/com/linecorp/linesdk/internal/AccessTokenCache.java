// Stand-in for the LINE SDK's token store (com.linecorp.linesdk.internal.AccessTokenCache): per channel, the signed-in user and token,
// kept in memory for the process; it also answers for LINE's platform whom a token was issued to (profileOf, asked by the backend).
package com.linecorp.linesdk.internal;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AccessTokenCache {
    public static final class Entry {
        public final LineAccessToken token;
        public final LineProfile profile;
        public final List<Scope> scopes;

        Entry(LineAccessToken token, LineProfile profile, List<Scope> scopes) {
            this.token = token;
            this.profile = profile;
            this.scopes = scopes;
        }
    }

    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    private AccessTokenCache() {
    }

    public static void save(String channelId, LineAccessToken token, LineProfile profile, List<Scope> scopes) {
        ENTRIES.put(channelId, new Entry(token, profile, scopes));
    }

    public static Entry get(String channelId) {
        return channelId == null ? null : ENTRIES.get(channelId);
    }

    /** LINE's side of a token (its profile API): the profile the token was issued to, or null. */
    public static LineProfile profileOf(String token) {
        for (Entry e : ENTRIES.values()) if (e.token.getTokenString().equals(token)) return e.profile;
        return null;
    }

    public static void clear(String channelId) {
        if (channelId != null) ENTRIES.remove(channelId);
    }
}
