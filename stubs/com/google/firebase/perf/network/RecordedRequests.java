// Stand-in helper for Firebase Performance: the network requests the stand-ins recorded (the last 100).
package com.google.firebase.perf.network;

import java.util.LinkedList;

public final class RecordedRequests {
    private static final int MAX = 100;
    private static final LinkedList<String> RECORDS = new LinkedList<>();

    private RecordedRequests() {
    }

    static synchronized void add(String method, String url, int code, long millis) {
        RECORDS.add(method + " " + url + " -> " + code + " in " + millis + " ms");
        while (RECORDS.size() > MAX) RECORDS.removeFirst();
    }
}
