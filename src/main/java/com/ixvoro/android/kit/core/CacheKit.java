/*
 * Caches values under string keys in two layers: an in-memory LRU holding a timestamp and the
 * object, and rows from database() storing the timestamp and the value as JSON. Keys are hashed
 * with a fixed tag before use in both layers. put writes the row, prunes old rows and then fills
 * memory; get checks memory first and falls back to a time-bounded database query, caching what it
 * finds. The async variants run the same calls through executor().asyncTask and return LiveData.
 */
package com.ixvoro.android.kit.core;

import androidx.collection.LruCache;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;

import com.ixvoro.android.kit.tool.sqlite.DataSource;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * <pre>
 *     desc  : 数据缓存工具
 * </pre>
 */
public class CacheKit extends BestKit {

    private static final String CACHE_TAG = "com.ixvoro.android.kit.cache";
    /**
     * Default LruCache sizing counts each entry as 1, so at most 16 keys stay in memory.
     */
    private final LruCache<String, Pair<Long, ?>> lruCache = new LruCache<>(16);

    CacheKit() {
    }

    /**
     * Held by its own holder class, not the BestKit registry, so BestKit.clear() keeps the memory
     * layer.
     */
    static CacheKit instance() {
        return CacheKit.CacheKits.KIT;
    }

    public LiveData<Boolean> asyncPut(String key, Object value) {
        return executor().asyncTask(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return put(key, value);
            }
        });
    }

    public boolean put(String key, Object value) {
        return this.put(key, value, System.currentTimeMillis());
    }

    private boolean put(String key, Object value, long timestamp) {
        try {
            String type = getType(key);
            List<DataSource> sources = database().querySource("column_type =? LIMIT 1", type);
            // An existing row for the key is reused and overwritten; otherwise a new DataSource is
            // built.
            DataSource source = sources.isEmpty() ? null : sources.get(0);
            if (source == null) {
                source = new DataSource();
            }
            source.column_type = type;
            source.column_time = timestamp;
            source.column_text_01 = json().toJson(value);
            database().insertSource(Collections.singleton(source));

            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.MONTH, -12);
            // On every put, deletes rows whose time is above 0 and below twelve months before now.
            database().delete(" column_time >? AND column_time <? ", 0, instance.getTimeInMillis());
            // Memory is filled only after the database steps succeed, and holds the original
            // object rather than its JSON.
            lruCache.put(type, Pair.create(timestamp, value));
        } catch (Throwable e) {
            log(e, key, value);
            return false;
        }
        // True only when the database work did not throw.
        return true;
    }

    private String getType(String key) {
        // The fixed tag is prefixed before hashing, so key "user" hashes the string
        // "com.ixvoro.android.kit.cacheuser".
        return cipher().md5(CACHE_TAG + key);
    }

    public LiveData<Boolean> asyncRemove(String... key) {
        return executor().asyncTask(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return remove(key);
            }
        });
    }

    public boolean remove(String... key) {
        try {
            // Null or empty input gives false without touching the database.
            if (isEmpty(key)) return false;
            StringBuilder builder = new StringBuilder();
            builder.append("column_type IN (");
            Object[] object = new Object[key.length];
            int length = object.length;
            for (int i = 0; i < length; i++) {
                builder.append("?");
                if (i < length - 1) builder.append(",");
                object[i] = getType(key[i]);
                // Evicts from memory first, so the entry is gone even if the delete then fails.
                lruCache.remove((String) object[i]);
            }
            builder.append(")");
            // For three keys the clause is "column_type IN (?,?,?)" with the three hashes as
            // arguments.
            return database().delete(builder.toString(), object);
        } catch (Throwable e) {
            log(e);
        }
        return false;
    }

    public <T> LiveData<T> asyncGet(String key, Type valueType) {
        // Integer.MAX_VALUE milliseconds is a window of about 24.8 days.
        return this.asyncGet(key, valueType, Integer.MAX_VALUE);
    }

    public <T> LiveData<T> asyncGet(String key, Type valueType, long time) {
        return executor().asyncTask(new Callable<T>() {
            @Override
            public T call() {
                return get(key, valueType, time);
            }
        });
    }

    public <T> LiveData<List<T>> asyncGetList(String key, Class<T> valueType) {
        return this.asyncGetList(key, valueType, Integer.MAX_VALUE);
    }

    public <T> LiveData<List<T>> asyncGetList(String key, Class<T> valueType, long time) {
        return executor().asyncTask(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return getList(key, valueType, time);
            }
        });
    }

    public <T> List<T> getList(String key, Class<T> valueType) {
        return getList(key, valueType, Integer.MAX_VALUE);
    }

    public <T> List<T> getList(String key, Class<T> valueType, long time) {
        return runSafely(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                // Builds List<valueType> so a JSON array deserializes to typed elements.
                final Type type = TypeToken.getParameterized(List.class, valueType).getType();
                return get(key, type, time);
            }
        });
    }

    public <T> T get(String key, Type valueType) {
        return get(key, valueType, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, Type valueType, long time) {
        // A zero or negative window always misses.
        if (time <= 0) return null;
        try {
            String type = getType(key);
            T value;
            Pair<Long, T> cache = (Pair<Long, T>) lruCache.get(type);
            if (cache != null && cache.first != null && cache.second != null) {
                long max = Math.max((System.currentTimeMillis() - time), 0);
                // A memory hit counts only when written strictly after now minus time; with time
                // 60000, an entry written 30000 ms ago is returned. A stale hit returns null
                // without querying the database.
                return cache.first.compareTo(max) > 0 ? cache.second : null;
            }

            long currentTimeMillis = System.currentTimeMillis();
            long min = Math.max((currentTimeMillis - time), 0);
            String queryString = "column_type =? AND column_time >=? AND column_time <=? LIMIT 1";
            List<DataSource> sources = database().querySource(queryString, type, min, currentTimeMillis);
            DataSource source = sources.isEmpty() ? null : sources.get(0);
            // Only the first matching row in the window is read; no row gives null and nothing is
            // cached.
            value = source != null ? (T) json().fromJson(source.column_text_01, valueType) : null;
            // The memory entry is stamped with the stored column_time, so its window does not
            // restart from now.
            if (value != null) lruCache.put(type, Pair.create(source.column_time, value));
            return value;
        } catch (Throwable e) {
            log(e, key);
        }
        return null;
    }

    private static class CacheKits {
        private final static CacheKit KIT = new CacheKit();
    }
}
