// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfUrlConnection: hands the connection back unchanged
// and records its URL (RecordedRequests) instead of tracing it.
package com.google.firebase.perf.network;

import java.net.HttpURLConnection;
import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        if (connection instanceof URLConnection) {
            URLConnection c = (URLConnection) connection;
            String method = c instanceof HttpURLConnection ? ((HttpURLConnection) c).getRequestMethod() : "GET";
            RecordedRequests.add(method, c.getURL().toString(), 0, 0);
        }
        return connection;
    }
}
