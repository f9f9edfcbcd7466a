package com.ixvoro.android.teddyuser.manager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's log of network calls and of install/register events, written through the kit's logger
 * and event bus.
 */
public class BSLogKit {

    private BSLogKit() {
    }

    /**
     * Logs each call: method, url, status and time taken.
     */
    public static Interceptor getNetInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long start = System.currentTimeMillis();
                Response response = chain.proceed(request);
                AppManager.log(request.method(), request.url(), response.code(), (System.currentTimeMillis() - start) + "ms");
                return response;
            }
        };
    }

    /**
     * Sends a failed call (an exception or a status outside 2xx) as an "http_error" event.
     */
    public static Interceptor getNetTraceInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Map<String, Object> param = new HashMap<>();
                param.put("method", request.method());
                param.put("path", request.url().encodedPath());
                try {
                    Response response = chain.proceed(request);
                    if (!response.isSuccessful()) {
                        param.put("code", response.code());
                        AppManager.kit().event().logEvent("http_error", param);
                    }
                    return response;
                } catch (IOException e) {
                    AppManager.kit().event().logEvent("http_error", e, param);
                    throw e;
                }
            }
        };
    }

    /**
     * The Play Store install referrer, as an "install" event.
     */
    public static void uploadInstallInfo(String referrer) {
        Map<String, Object> param = new HashMap<>();
        param.put("referrer", AppManager.kit().string().toNonNull(referrer));
        AppManager.kit().event().logEvent("install", param);
    }

    /**
     * A finished signup, as a "register" event.
     */
    public static void uploadRegisterInfo(String email) {
        Map<String, Object> param = new HashMap<>();
        param.put("email", AppManager.kit().string().toNonNull(email));
        AppManager.kit().event().logEvent("register", param);
    }
}
