// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfOkHttpClient: runs the call and records its method,
// URL, status and time (RecordedRequests) instead of uploading a trace.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        long start = System.nanoTime();
        String method = call.request().method();
        String url = call.request().url().toString();
        try {
            Response response = call.execute();
            RecordedRequests.add(method, url, response.code(), (System.nanoTime() - start) / 1_000_000);
            return response;
        } catch (IOException e) {
            RecordedRequests.add(method, url, -1, (System.nanoTime() - start) / 1_000_000);
            throw e;
        }
    }
}
