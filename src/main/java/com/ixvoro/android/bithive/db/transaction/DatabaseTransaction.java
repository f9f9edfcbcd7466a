/*
 * Base for database operations packaged as Callables. Each holds the database it works on and
 * returns a typed result from call.
 */
package com.ixvoro.android.bithive.db.transaction;

import com.ixvoro.android.bithive.db.BitHiveDatabase;

import java.util.concurrent.Callable;

/**
 * 在BitHive数据库线程上按顺序执行的一次数据库操作
 */
public abstract class DatabaseTransaction<T> implements Callable<T> {
    protected final BitHiveDatabase mDatabase;

    protected DatabaseTransaction(BitHiveDatabase database) {
        mDatabase = database;
    }
}
