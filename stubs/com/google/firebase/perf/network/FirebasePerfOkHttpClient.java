// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfOkHttpClient: runs the call instead of
// uploading a trace.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
