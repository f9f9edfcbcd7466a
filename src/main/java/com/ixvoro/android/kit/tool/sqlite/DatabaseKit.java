/*
 * Stores and reads DataSource rows in a Room database, keeping one instance per database file name
 * in a static cache. The typed methods turn each DataConverter into a row with toDataSource before
 * calling the DAO, and turn query results back with fromDataSource. The raw-string methods build
 * SQL against the DataSource table from a caller's WHERE or SET fragment, with ? placeholders
 * bound from selectionArgs. Failures are logged through BestKit and returned as empty maps or
 * lists, false, 0 or a pair of nulls instead of being thrown.
 */
package com.ixvoro.android.kit.tool.sqlite;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.room.Room;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvoro.android.kit.core.BestKit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * <p>支持用自定义的translater做数据源转换</p>
 * <p>数据库层</p>
 */
public final class DatabaseKit {

    /**
     * Every SQL string built here targets this one table name.
     */
    private static final String TABLE_NAME = "DataSource";
    private static final String DEFAULT_NAME = "DataSourceLite.db";
    /**
     * Keyed by database file name and guarded by synchronizing on the map itself in get(context,
     * name), so each name maps to a single instance.
     */
    private static final HashMap<String, DatabaseKit> DB_MAP = new HashMap<>();
    private final DataSourceLite dataSourceLite;
    /**
     * Only rawQuery takes this lock, so it serializes reads only; DAO writes and compiled
     * statements do not take it.
     */
    private final Object sourceLock = new Object();

    private DatabaseKit(Context context, String name) {
        // The application context keeps the cached instance from holding an Activity, and
        // allowMainThreadQueries lets every method here run synchronously on the calling thread.
        dataSourceLite = Room.databaseBuilder(context.getApplicationContext(),
                DataSourceLite.class, name).allowMainThreadQueries().build();
    }

    /**
     * 获取一个数据库操作类
     */
    public static DatabaseKit get() {
        return get(BestKit.get().getContext(), DEFAULT_NAME);
    }

    /**
     * 获取一个数据库操作类
     */
    public static DatabaseKit get(Context context, String name) {
        synchronized (DB_MAP) {
            // 内存缓存，Room为空时重新创建
            DatabaseKit be = DB_MAP.get(name);
            // The context is used only when an entry is created; a later call with another context
            // for a cached name gets the existing instance.
            if (be == null || be.dataSourceLite == null) {
                DB_MAP.put(name, be = new DatabaseKit(context, name));
            }
            return be;
        }
    }

    private BestKit kit() {
        return BestKit.get();
    }

    private DataSourceLite getDatabase() {
        return dataSourceLite;
    }

    public <T> Map<DataSource, T> save(DataConverter<T>... source) {
        return save(Arrays.asList(source));
    }

    /**
     * Returns each stored row mapped to the converter that made it, in input order. Converters
     * whose toDataSource returns null are skipped, and rows that are equal collapse into one
     * entry, the last one winning. For example, three converters with one null give two rows and a
     * map of two.
     */
    public <T> Map<DataSource, T> save(Collection<? extends DataConverter<T>> source) {
        Map<DataSource, T> map = new LinkedHashMap<>();
        if (kit().isEmpty(source)) {
            return map;
        }
        try {
            for (DataConverter<T> s : source) {
                // 容错，DataConverter做toDataSource时的错误
                DataSource data = s.toDataSource();
                if (data != null) {
                    map.put(data, (T) s);
                }
            }
            // 入库，空数据不会入库
            if (insertSource(map.keySet())) {
                // 批量入库成功，用批量DataConverter进行转换
                return map;
            }
        } catch (Throwable e) {
            kit().log(e);
        }
        // Reached when nothing was inserted or a step threw, so a partly filled map is never
        // returned.
        map.clear();
        return map;
    }

    public <T> boolean delete(DataConverter<T>... source) {
        return delete(Arrays.asList(source));
    }

    /**
     * Returns true only when the DAO reports at least one deleted row; converters yielding null
     * are skipped and any exception gives false.
     */
    public <T> boolean delete(Collection<? extends DataConverter<T>> source) {
        if (kit().isNotEmpty(source)) {
            try {
                List<DataSource> sourceTemp = new ArrayList<>();
                for (DataConverter<T> s : source) {
                    // 容错，DataConverter做toDataSource时的错误
                    DataSource data = s.toDataSource();
                    if (data != null) {
                        sourceTemp.add(data);
                    }
                }
                return getDatabase().dataSourceDao().delete(sourceTemp) > 0;
            } catch (Throwable e) {
                kit().log(e);
            }
        }
        return false;
    }

    public <T> boolean update(DataConverter<T>... source) {
        return update(Arrays.asList(source));
    }

    /**
     * Same conversion as delete; true only if at least one row was updated.
     */
    public <T> boolean update(Collection<? extends DataConverter<T>> source) {
        if (kit().isNotEmpty(source)) {
            try {
                List<DataSource> sourceTemp = new ArrayList<>();
                for (DataConverter<T> s : source) {
                    // 容错，DataConverter做toDataSource时的错误
                    DataSource data = s.toDataSource();
                    if (data != null) {
                        sourceTemp.add(data);
                    }
                }
                return getDatabase().dataSourceDao().update(sourceTemp) > 0;
            } catch (Throwable e) {
                kit().log(e);
            }
        }
        return false;
    }

    public <T> T querySingle(DataConverter<T> translater, String whereCause, Object... selectionArgs) {
        // Null when no row matches or the query or conversion failed, because queryFirst then
        // returns a pair of nulls.
        return queryFirst(translater, whereCause, selectionArgs).second;
    }

    /**
     * whereCause is raw SQL placed after WHERE, e.g. "id = ?" with argument 5 gives SELECT * FROM
     * DataSource WHERE id = ? LIMIT 1 with 5 bound; with an empty whereCause the first row of the
     * table is read.
     */
    public <T> Pair<DataSource, T> queryFirst(DataConverter<T> translater, String whereCause, Object... selectionArgs) {
        String sql;
        if (!TextUtils.isEmpty(whereCause)) {
            sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + whereCause + " LIMIT 1 ";
        } else {
            sql = "SELECT * FROM " + TABLE_NAME + " LIMIT 1 ";
        }
        try {
            // 容错，因为得到结果后是用translater做的拼装
            List<DataSource> data = rawQuery(sql, selectionArgs);
            if (!data.isEmpty()) {
                return Pair.create(data.get(0), translater.fromDataSource(data.get(0)));
            }
        } catch (Throwable e) {
            // A throwing fromDataSource lands here and is logged with the query details.
            kit().log(e, translater, sql, whereCause, selectionArgs);
        }
        return Pair.create(null, null);
    }

    public <T> List<T> queryList(DataConverter<T> converter, String whereCause, Object... selectionArgs) {
        // Copies the converted values in row order.
        return new ArrayList<>(query(converter, whereCause, selectionArgs).values());
    }

    /**
     * Each row is converted through runSafely; a row whose result is null is logged and left out,
     * and equal rows share one map entry.
     */
    public <T> Map<DataSource, T> query(final DataConverter<T> converter, String whereCause, Object... selectionArgs) {
        Map<DataSource, T> map = new LinkedHashMap<>();
        try {
            List<DataSource> data = querySource(whereCause, selectionArgs);
            for (final DataSource d : data) {
                final T realData = kit().runSafely(new Callable<T>() {
                    @Override
                    public T call() {
                        return converter.fromDataSource(d);
                    }
                });
                if (realData != null) {
                    map.put(d, realData);
                } else {
                    kit().log("DataConverter fromDataSource is null", converter);
                }
            }
        } catch (Throwable e) {
            kit().log(e, converter, whereCause, selectionArgs);
        }
        return map;
    }

    // ******************************************Nomal******************************************

    public boolean insertSource(Collection<DataSource> source) {
        try {
            if (kit().isNotEmpty(source)) {
                getDatabase().dataSourceDao().insert(source);
                return true;
            }
        } catch (Throwable e) {
            kit().log(e);
        }
        return false;
    }

    public boolean deleteSource(Collection<DataSource> source) {
        try {
            if (kit().isNotEmpty(source)) {
                return getDatabase().dataSourceDao().delete(source) > 0;
            }
        } catch (Throwable e) {
            kit().log(e);
        }
        return false;
    }

    public boolean updateSource(Collection<DataSource> source) {
        try {
            if (kit().isNotEmpty(source)) {
                return getDatabase().dataSourceDao().update(source) > 0;
            }
        } catch (Throwable e) {
            kit().log(e);
        }
        return false;
    }

    /**
     * Unlike queryFirst there is no LIMIT, so all matching rows come back; an empty whereCause
     * reads the whole table.
     */
    public List<DataSource> querySource(String whereCause, Object... selectionArgs) {
        String sql;
        if (!TextUtils.isEmpty(whereCause)) {
            sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + whereCause;
        } else {
            sql = "SELECT * FROM " + TABLE_NAME;
        }
        return rawQuery(sql, selectionArgs);
    }

    private List<DataSource> rawQuery(String sql, Object... selectionArgs) {
        synchronized (sourceLock) {
            try {
                return getDatabase().dataSourceDao().query(new SimpleSQLiteQuery(sql, selectionArgs));
            } catch (Throwable e) {
                // An empty list instead of null lets callers iterate the result without checking.
                kit().log(e, sql, selectionArgs);
                // 返回空的列表，避免空
                return new ArrayList<>();
            }
        }
    }

    // ******************************************COUNT******************************************

    public long count(String whereCause, Object... selectionArgs) {
        String sql;
        if (!TextUtils.isEmpty(whereCause)) {
            sql = "SELECT COUNT(*) FROM " + TABLE_NAME + " WHERE " + whereCause;
        } else {
            sql = "SELECT COUNT(*) FROM " + TABLE_NAME;
        }
        try {
            SupportSQLiteStatement statement = compileStatement(sql, selectionArgs);
            try {
                return statement.simpleQueryForLong();
            } finally {
                statement.close();
            }
        } catch (Throwable e) {
            kit().log(e, sql, selectionArgs);
        }
        return 0L;
    }

    // ******************************************UPDATE******************************************

    /**
     * values为SET之后的语句
     */
    public boolean update(String values, Object... selectionArgs) {
        String sql;
        if (!TextUtils.isEmpty(values)) {
            sql = "UPDATE " + TABLE_NAME + " SET " + values;
        } else {
            sql = "UPDATE " + TABLE_NAME;
        }
        try {
            SupportSQLiteStatement statement = compileStatement(sql, selectionArgs);
            try {
                return statement.executeUpdateDelete() > 0;
            } finally {
                statement.close();
            }
        } catch (Throwable e) {
            kit().log(e, sql, selectionArgs);
        }
        return false;
    }

    // ******************************************DELETE******************************************

    public boolean delete(String whereCause, Object... selectionArgs) {
        String sql;
        if (!TextUtils.isEmpty(whereCause)) {
            sql = "DELETE FROM " + TABLE_NAME + " WHERE " + whereCause;
        } else {
            sql = "DELETE FROM " + TABLE_NAME;
        }
        try {
            SupportSQLiteStatement statement = compileStatement(sql, selectionArgs);
            try {
                return statement.executeUpdateDelete() > 0;
            } finally {
                statement.close();
            }
        } catch (Throwable e) {
            kit().log(e, sql, selectionArgs);
        }
        return false;
    }

    /**
     * Arguments are bound by position; the caller owns the returned statement and must close it,
     * as count, update and delete do.
     */
    public SupportSQLiteStatement compileStatement(String sql, Object... selectionArgs) {
        SupportSQLiteStatement support = getDatabase().compileStatement(sql);
        SimpleSQLiteQuery.bind(support, selectionArgs);
        return support;
    }

    public <V> V runInTransaction(final Callable<V> body) {
        // Room commits when call returns normally; the body runs through runSafely inside that
        // transaction.
        return getDatabase().runInTransaction(new Callable<V>() {
            @Override
            public V call() {
                return kit().runSafely(body);
            }
        });
    }
}
