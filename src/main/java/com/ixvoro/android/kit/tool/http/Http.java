/*
 * Runs one HTTP request through OkHttp and turns the JSON response body into a result of the
 * subclass's type argument, optionally serving or storing that result in the kit's cache.
 * Subclasses fill the request and form builders through url and add, and then execute builds the
 * request and takes either the cache path (when cacheTime is above zero) or the network path.
 * Status code, result and any thrown failure stay on the instance for the caller to read after
 * execute returns. enqueue runs execute on an I/O thread and then hands control back on the UI
 * thread.
 */
package com.ixvoro.android.kit.tool.http;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.view.develop.LogView;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基本网络请求封装，支持缓存，异步执行
 * 基于okhttp
 */
public abstract class Http<T> {
    /**
     * Media type used by toJsonBody for JSON request bodies.
     */
    protected static final MediaType CONTENT_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared client built on first use, for instances that were never given their own client
     * through setHttpClient.
     */
    private static OkHttpClient mDefaultHttpClient;
    private Type type;
    private Request.Builder requestBuilder;
    private FormBody.Builder formBuilder;
    private OkHttpClient httpClient;
    private int code;
    private String message;
    private T result;
    private Throwable failureException;
    private boolean running = false;
    private boolean loggable = true;
    private long cacheTime = 0;

    protected Http() {
        // Resolved once, from getClass() and index 0. parseResult uses it to decode JSON, and
        // proceedCache uses it to read cached entries.
        type = kit().reflect().getActualType(getClass(), 0);
    }

    protected final BestKit kit() {
        return BestKit.get();
    }

    public int getCode() {
        return code;
    }

    protected void setCode(int code) {
        this.code = code;
    }

    public T getResult() {
        return result;
    }

    protected void setResult(T result) {
        this.result = result;
    }

    protected Type getType() {
        return type;
    }

    protected Class<?> getRawType() {
        return kit().reflect().getRawType(getType());
    }

    public boolean isRunning() {
        return running;
    }

    void setRunning(boolean running) {
        this.running = running;
    }


    public boolean isSuccess() {
        // Only 2xx codes count, so 204 is true and 304 is false. The code starts at 0, so the
        // result is false before any response sets it.
        return code >= 200 && code < 300;
    }

    protected Request.Builder getRequestBuilder() {
        if (requestBuilder == null) {
            requestBuilder = new Request.Builder();
        }
        return requestBuilder;
    }

    protected FormBody.Builder getFormBuilder() {
        if (formBuilder == null) {
            formBuilder = new FormBody.Builder();
        }
        return formBuilder;
    }

    private OkHttpClient httpClient() {
        OkHttpClient client = httpClient;
        if (client == null) {
            if (mDefaultHttpClient == null) {
                // The shared client comes from this instance's okHttpBuilder, so if a subclass
                // overrides that method, its version shapes the shared client for every later
                // instance that has no own client.
                mDefaultHttpClient = okHttpBuilder(30L, TimeUnit.SECONDS).build();
            }
            client = mDefaultHttpClient;
        }
        return client;
    }

    protected OkHttpClient.Builder okHttpBuilder(long timeout, TimeUnit unit) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, unit)
                .readTimeout(timeout, unit)
                .writeTimeout(timeout, unit);
    }

    protected Http<T> setLoggable(boolean loggable) {
        this.loggable = loggable;
        return this;
    }

    private boolean isLoggable() {
        return loggable;
    }

    protected final Http<T> setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    protected final OkHttpClient getHttpClient() {
        return httpClient;
    }

    protected Http<T> url(String url) {
        getRequestBuilder().url(url);
        return this;
    }

    protected Http<T> add(String name, Object value) {
        // Every value goes through the JSON serializer before it becomes a form field, and
        // toNonNull stands in for a null JSON result.
        String json = kit().json().toJson(value);
        getFormBuilder().add(name, kit().string().toNonNull(json));
        return this;
    }

    /**
     * 通过Json添加RequestBody
     */
    protected RequestBody toJsonBody(Object obj) {
        String json = kit().json().toJson(obj);
        return RequestBody.create(CONTENT_JSON, kit().string().toNonNull(json));
    }

    protected Request getRequest() {
        // Always a POST with the form body, even when no field was added.
        return getRequestBuilder()
                .post(getFormBuilder().build())
                .build();
    }

    protected Http<T> cacheTime(long timeMillis) {
        cacheTime = timeMillis;
        return this;
    }

    private long getCacheTime() {
        return cacheTime;
    }

    /**
     * Runs synchronously on the calling thread. Any exception is caught, stored for getFailure and
     * logged rather than rethrown, so callers must check getFailure or isSuccess.
     */
    public Http<T> execute() {
        setRunning(true);
        long nanos = System.nanoTime();

        Request request = null;
        try {
            request = getRequest();
            // A cacheTime of 0 or below skips the cache entirely and goes straight to the network.
            if (getCacheTime() > 0) {
                proceedCache(nanos, request);
            } else {
                proceedHttp(nanos, request);
            }
        } catch (Throwable e) {
            this.failureException = e;
            // Elapsed nanoseconds divided by 1e6 gives milliseconds, so 2,500,000 ns is logged as
            // 2.5. The code shown is whatever was set last, or 0 if no response arrived.
            kit().log(e, request == null ? "getRequest error " + getCode() : getCode() + " " + request.toString(), ((double) (System.nanoTime() - nanos)) / 1e6);
        }

        setRunning(false);
        return this;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public final Throwable getFailure() {
        return failureException;
    }

    private void proceedHttp(long nanos, Request request) throws Exception {
        Response response = FirebasePerfOkHttpClient.execute(httpClient().newCall(request));
        setCode(response.code());

        if (kit().logger().isLoggable() && isLoggable()) {
            kit().log(LogView.show(nanos, response));
        }

        setResult(parseResponse(response));
    }

    private void proceedCache(long nanos, Request request) throws Exception {
        // The key is only the URL, so requests to the same URL with different form fields share
        // one cache entry.
        String cacheKey = request.url().toString();
        // The cache lookup receives the key, the target type and cacheTime together.
        T cacheData = kit().cache().get(cacheKey, getType(), getCacheTime());
        if (isCacheEnabled(cacheData)) {
            // A cache hit reports 200, so isSuccess returns true just as it would for a network
            // success.
            setCode(200);
            setResult(cacheData);

            if (kit().logger().isLoggable() && isLoggable()) {
                StringBuilder body = cacheLog(nanos, request);
                kit().log(body.toString());
            }
        } else {
            proceedHttp(nanos, request);
            // Only non-null, non-empty results of a successful HTTP code are stored; failures
            // thrown before this point are never cached.
            if (isSuccess() && isCacheEnabled(getResult())) {
                kit().cache().put(cacheKey, getResult());
            }
        }
    }

    protected boolean isCacheEnabled(T data) {
        // A null result or an empty collection counts as no data. For example, an empty list
        // forces a network call and is never stored.
        return data != null && (!(data instanceof Collection) || !((Collection) data).isEmpty());
    }

    private StringBuilder cacheLog(long nanos, Request request) {
        StringBuilder body = new StringBuilder();
        body.append("\r\n")
                .append("Request ")
                .append(request.url())
                .append(" ")
                .append(((double) (System.nanoTime() - nanos)) / 1e6)
                .append("ms")
                .append("\r\n")
                .append("Cache");

        String json = kit().json().toJson(getResult());
        // Only JSON shorter than 40000 characters is pretty-printed; longer output is logged as
        // is.
        if (kit().isNotNull(json) && json.length() < 40000) {
            json = kit().json().prettyJson(json);
        }
        body.append("\r\n").append(json);
        return body;
    }

    protected T parseResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        // A missing body gives a null result, but the status code has already been recorded.
        if (body == null) {
            return null;
        }
        return parseResult(body.string());
    }

    protected T parseResult(String string) {
        // An empty or missing body string decodes to null instead of being passed to the JSON
        // parser.
        if (kit().isNotEmpty(string)) {
            return kit().json().fromJson(string, getType());
        }
        return null;
    }

    protected void enqueue(final Runnable function) {
        BestKit.get().executor().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                // The callback is posted whether or not execute failed, so it must check
                // getFailure or isSuccess itself.
                execute();

                BestKit.get().executor().runOnUiThread(function);
            }
        });
    }

    public LiveData<Http<T>> enqueue() {
        final MutableLiveData<Http<T>> liveData = new MutableLiveData<>();
        enqueue(new Runnable() {
            @Override
            public void run() {
                // This runs on the UI thread through runOnUiThread, so setValue is allowed, and
                // the LiveData emits this instance once when the request finishes.
                liveData.setValue(Http.this);
            }
        });
        return liveData;
    }
}
