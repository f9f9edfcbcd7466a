package com.ixvoro.android.teddyuser;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.android.thailand.print.Bluetooth;
import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.core.ExecutorKit;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.HttpApiConfig;
import com.ixvoro.android.teddyuser.manager.MapLocation;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.DefaultSenderModel;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.login.LoginRequest;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.home.HomeFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;

import okhttp3.OkHttpClient;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

import backend.Account;
import backend.BackendServer;

/**
 * Points the app at the backend stand-in (stubs/backend) the way a tester would: the preference
 * {@code api_server_release = UAT} and the JVM's HTTP proxy set to the stand-in's loopback port.
 * One server per test sandbox; {@link #start()} clears its state for each test.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the stand-in (once), sets the preference and the proxy, and resets its state. */
    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = new BackendServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("http.proxyHost", server.host());
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        resetStatics();
        AppManager.get().init(RuntimeEnvironment.getApplication());
        PreferenceManager.getDefaultSharedPreferences(AppManager.get().getContext())
                .edit().putString("api_server_release", "UAT").commit();
        // The chosen server is read from the preference once and then kept: read it again.
        HttpApiConfig.INSTANCE.setCurrentApiServer(null);
        server.reset();
        return server;
    }

    /**
     * Robolectric makes a new Application for each test but keeps the app's static state in the JVM: the kit's
     * context and open screens, the stored user, the default sender, singletons holding the last application,
     * and HTTP calls the last test's screens still have in flight (a late 401 would log this test out).
     */
    private static void resetStatics() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            // Let the last test's background work end first (its calls cancelled), while the kit still holds
            // that test's application, so nothing it does lands in this test's preferences.
            Field httpClient = HttpApi.class.getDeclaredField("httpClient");
            httpClient.setAccessible(true);
            OkHttpClient client = (OkHttpClient) httpClient.get(null);
            Field pool = ExecutorKit.class.getDeclaredField("mExecutor");
            pool.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) pool.get(BestKit.get().executor());
            long end = System.currentTimeMillis() + 5_000;
            do {
                client.dispatcher().cancelAll();
                if (executor.getActiveCount() == 0) break;
                Thread.sleep(5);
            } while (System.currentTimeMillis() < end);
            client.connectionPool().evictAll();
            Shadows.shadowOf(Looper.getMainLooper()).idle(); // their answers, against the last test's state
            Method setContext = BestKit.class.getDeclaredMethod("setContext", Context.class);
            setContext.setAccessible(true);
            setContext.invoke(BestKit.get(), app);
            clear(Class.forName("com.ixvoro.android.kit.view.BestDelegate"), "BEST_FRAGMENTS", null);
            set(Bluetooth.class, "bluetooth", null, null);
            set(MapLocation.class, "mFusedLocationClient", MapLocation.instance(), null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        UserManager.saveUser(null);
        UserManager.updateFlag = false;
        HomeFragment.defaultSenderLiveData.setValue(new DefaultSenderModel(DefaultSenderModel.NOT_REQUEST));
        AppManager.get().mCurrentSender = null;
        AppManager.get().mCurrentReceiver = null;
        DeliveryViewFragment.setLastCheckCountryId(-1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(Class<?> type, String name, Object owner, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    private static void clear(Class<?> type, String name, Object owner) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        ((java.util.Map<?, ?>) f.get(owner)).clear();
    }

    public static BackendServer server() {
        return server;
    }

    /** An account on the server with this phone and password (as sign-up would leave it). */
    public static Account addAccount(String phone, String password) {
        return server.addAccount(phone, null, AppManager.getCipher().md5(password).toLowerCase());
    }

    /** Makes the account if needed and logs in as the login screen does; the user is stored. */
    public static UserResult loginAs(String phone, String password) {
        if (server.findAccount(phone) == null) addAccount(phone, password);
        LoginRequest request = new LoginRequest();
        request.account = phone;
        request.password = AppManager.getCipher().md5(password);
        HttpApi<HttpResult<UserResult>> api = HttpApi.login(request).execute();
        if (!api.isSuccess()) throw new AssertionError("login failed: " + api.getMessage());
        if (!Boolean.TRUE.equals(await(AppManager.loginInInit(api.getResult().data)))) {
            throw new AssertionError("user not stored");
        }
        return api.getResult().data;
    }

    /** Runs the main looper until the LiveData has a value (at most 10 s) and returns it. */
    public static <T> T await(LiveData<T> data) {
        final Object[] value = new Object[1];
        final boolean[] set = new boolean[1];
        Observer<T> observer = v -> {
            value[0] = v;
            set[0] = true;
        };
        data.observeForever(observer);
        long end = System.currentTimeMillis() + 10_000;
        while (!set[0] && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        data.removeObserver(observer);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        if (!set[0]) throw new AssertionError("no value within 10 s");
        @SuppressWarnings("unchecked") T t = (T) value[0];
        return t;
    }
}
