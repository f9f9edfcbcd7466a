// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfUrlConnection: hands the connection back unchanged
// instead of tracing it.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
