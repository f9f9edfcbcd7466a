// Stand-in for the LINE SDK's token store (com.linecorp.linesdk.internal.AccessTokenCache): per channel, the signed-in user and token,
// kept in memory for the process.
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

    public static void clear(String channelId) {
        if (channelId != null) ENTRIES.remove(channelId);
    }
}
