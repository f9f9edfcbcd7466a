/*
 * Acts as the root of a family of helper kits: one root instance, reached through get(), stores
 * the application context registered by init, and accessor methods hand out one lazily created
 * instance per kit class from a shared registry. Kits such as ApkKit and CacheKit extend this
 * class, so they inherit the null and empty checks, number conversions, logging and the same
 * accessors, and getContext reads the root's context whichever kit calls it. Executor, logger,
 * cache and database kits come from their own static accessors instead of the registry. Until init
 * runs, getContext returns null, so context-free calls depend on it.
 */
package com.ixvoro.android.kit.core;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.tool.sqlite.DatabaseKit;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * <pre>
 *     desc  : 工具类集合
 * </pre>
 */
public class BestKit {

    /**
     * UTF-8
     */
    static final String UTF_8 = "UTF-8";
    /**
     * Registry of lazily created kits, one per class; every access is synchronized on the map
     * itself.
     */
    private static final HashMap<Class<? extends BestKit>, BestKit> MAP = new HashMap<>();

    /**
     * application
     */
    private Context mContext = null;
    /**
     * Activity主题id
     */
    private int mThemeId = -1;

    BestKit() {
    }

    /**
     * 注册Application，第一次注册有效
     *
     * @param application Application
     */
    public static void init(Context application) {
        // Only the first non-null registration sticks; a null argument leaves the slot empty so a
        // later call can still register.
        if (get().getContext() == null) {
            get().setContext(application);
        }
    }

    /**
     * 获取Activity主题id
     */
    public int getThemeId() {
        // Stored per instance, unlike the context, so a theme set on one kit is not seen by
        // another; it starts at -1.
        return mThemeId;
    }

    /**
     * 设置Activity主题id
     */
    public BestKit setThemeId(int themeId) {
        mThemeId = themeId;
        return this;
    }

    /**
     * 设置Context
     */
    final void setContext(Context context) {
        // Writes this instance's field; the field is only ever read on the root, through
        // getContext.
        mContext = context;
    }

    /**
     * 获取Context
     */
    public final Context getContext() {
        // Reads the root instance's field, so every kit shares the one context set by init.
        return get().mContext;
    }

    final Context requireContext(Context context) {
        // Lets Context overloads accept null and fall back to the registered context.
        return isNull(context) ? getContext() : context;
    }

    /**
     * 获取BestKit对象
     *
     * @return BestKit
     */
    public static BestKit get() {
        // The holder class is initialised on the first call, which the JVM does once and
        // thread-safely, so the root is created lazily.
        return BestKits.KIT;
    }

    private <T extends BestKit> T getKit(Class<T> clazz) {
        synchronized (MAP) {
            try {
                BestKit kit = MAP.get(clazz);
                if (kit == null) {
                    // Reflective creation uses the no-argument constructor; the package-private
                    // ones in this package are reachable from here. Any failure is rethrown
                    // unchecked with the class name.
                    kit = clazz.newInstance();
                    MAP.put(clazz, kit);
                }
                return (T) kit;
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + clazz, e);
            }
        }
    }

    public void clear() {
        synchronized (MAP) {
            // Only registry kits are dropped and recreated on next access; the root and the
            // instances from their own static accessors are not held here.
            MAP.clear();
        }
    }

    /**
     * 判断CharSequence是否为空
     */
    public boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * 判断数组是否为空
     */
    public boolean isEmpty(Object[] value) {
        return value == null || value.length == 0;
    }

    /**
     * 判断集合是否为空
     */
    public boolean isEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }

    /**
     * 判断集合是否为空
     */
    public boolean isEmpty(Map<?, ?> value) {
        return value == null || value.isEmpty();
    }

    /**
     * b == null
     */
    public boolean isNull(Object b) {
        return b == null;
    }

    /**
     * b != null
     */
    public boolean isNotNull(Object b) {
        return !isNull(b);
    }

    /**
     * CharSequence.length() != 0
     */
    public boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /**
     * 数组.length() != 0
     */
    public boolean isNotEmpty(Object[] value) {
        return !isEmpty(value);
    }

    /**
     * 集合.length() != 0
     */
    public boolean isNotEmpty(Collection<?> value) {
        return !isEmpty(value);
    }

    /**
     * Map.length() != 0
     */
    public boolean isNotEmpty(Map<?, ?> value) {
        return !isEmpty(value);
    }

    /**
     * 比较两个对象是否相同
     */
    public boolean equals(Object a, Object b) {
        // Null-safe: two nulls are equal, null against non-null is not, otherwise a.equals(b)
        // decides.
        return isNull(a) ? isNull(b) : a.equals(b);
    }

    /**
     * 转换-double
     */
    public double toDouble(Object value, double defaultValue) {
        Double result = toDouble(value);
        return result != null ? result : defaultValue;
    }

    /**
     * 转换-double
     */
    public Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                // Unparseable strings are logged and give null; any other type, including null,
                // gives null.
                return Double.valueOf(((String) value));
            } catch (NumberFormatException e) {
                log(e);
            }
        }
        return null;
    }

    /**
     * 转换-long
     */
    public long toLong(Object value, long defaultValue) {
        Long result = toLong(value);
        return result != null ? result : defaultValue;
    }

    /**
     * 转换-long
     */
    public Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                // Strings are parsed as double and then truncated toward zero: "12.9" gives 12,
                // "-3.7" gives -3 and "1e3" gives 1000; out-of-range values saturate at the long
                // limits.
                return (long) Double.parseDouble(((String) value));
            } catch (NumberFormatException e) {
                log(e);
            }
        }
        return null;
    }

    /**
     * 转换-int
     */
    public int toInteger(Object value, int defaultValue) {
        Integer result = toInteger(value);
        return result != null ? result : defaultValue;
    }

    /**
     * 转换-int
     */
    public Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            // Wider numbers are narrowed by intValue, so a Long above the int range wraps rather
            // than saturates.
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                // Same double-then-cast rule: "3.99" gives 3, "1e10" saturates to
                // Integer.MAX_VALUE and "NaN" gives 0.
                return (int) Double.parseDouble(((String) value));
            } catch (NumberFormatException e) {
                log(e);
            }
        }
        return null;
    }

    public String toString(Object value) {
        return string().toString(value);
    }

    public String log(Object... args) {
        return logger().log(args);
    }

    public String log(Throwable e, Object... args) {
        return logger().log(e, args);
    }

    public <T> T runSafely(Callable<T> callable) {
        return runSafely(callable, null);
    }

    public <T> T runSafely(Callable<T> callable, T defaultValue) {
        try {
            return callable.call();
        } catch (Throwable e) {
            log(e);
        }
        return defaultValue;
    }

    public <V> LiveData<V> liveData(Callable<V> callable) {
        MutableLiveData<V> liveData = new MutableLiveData<>();
        // The callable runs synchronously on the calling thread; postValue only defers delivery of
        // the result to the main thread, so observers see it after the next main-loop turn.
        liveData.postValue(this.runSafely(callable));
        return liveData;
    }

    public ExecutorKit executor() {
        return ExecutorKit.instance();
    }

    public LogKit logger() {
        return LogKit.instance();
    }

    public ViewKit view() {
        // Registry-backed: the same ViewKit comes back until clear() is called, and the other
        // getKit accessors work the same way.
        return getKit(ViewKit.class);
    }

    public ToastKit toast() {
        return getKit(ToastKit.class);
    }

    public StringKit string() {
        return getKit(StringKit.class);
    }

    public IOKit io() {
        return getKit(IOKit.class);
    }

    public CrashKit crash() {
        return getKit(CrashKit.class);
    }

    public PhoneKit phone() {
        return getKit(PhoneKit.class);
    }

    public JsonKit json() {
        return getKit(JsonKit.class);
    }

    public CipherKit cipher() {
        return getKit(CipherKit.class);
    }

    public ImageKit image() {
        return getKit(ImageKit.class);
    }

    public TimeKit time() {
        return getKit(TimeKit.class);
    }

    public FileKit file() {
        return getKit(FileKit.class);
    }

    public ApkKit apk() {
        return getKit(ApkKit.class);
    }

    public CacheKit cache() {
        return CacheKit.instance();
    }

    public ReflectKit reflect() {
        return getKit(ReflectKit.class);
    }

    public EventKit event() {
        return getKit(EventKit.class);
    }

    public DatabaseKit database() {
        return DatabaseKit.get();
    }

    public DatabaseKit database(String databaseName) {
        return DatabaseKit.get(getContext(), databaseName);
    }

    public DatabaseKit database(Context context, String databaseName) {
        return DatabaseKit.get(context, databaseName);
    }

    public NetWorkKit netWork() {
        return getKit(NetWorkKit.class);
    }

    public <V> LiveData<V> asyncTask(Callable<V> callable) {
        // Delegates to the executor kit, which decides the threading.
        return executor().asyncTask(callable);
    }

    public <T> T syncTask(Function<SyncKit<T>, Object> task) {
        return executor().syncTask(task);
    }

    private static class BestKits {
        private static final BestKit KIT = new BestKit();
    }
}
