/*
 * Room database that holds upload job records, their file paths and push messages, reached through
 * one process-wide instance.
 */
package com.ixvoro.android.bithive.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixvoro.android.bithive.db.dao.FileTargetDao;
import com.ixvoro.android.bithive.db.dao.JobRecordDao;
import com.ixvoro.android.bithive.db.dao.PushMessageDao;

/**
 * BitHive数据库：上传任务记录、任务的文件、推送消息
 */
@Database(entities = {JobRecord.class, FileTarget.class, PushMessage.class}, version = 1, exportSchema = false)
public abstract class BitHiveDatabase extends RoomDatabase {
    private static final String DB_NAME = "bithive.db";
    private static volatile BitHiveDatabase sInstance;

    public static BitHiveDatabase getInstance(Context context) {
        // Double-checked locking on the volatile field: the first caller builds the database, and
        // later callers skip the lock. The application context is used so the instance never keeps
        // the caller's context.
        if (sInstance == null) {
            synchronized (BitHiveDatabase.class) {
                if (sInstance == null) {
                    // No migrations are given, so a schema version change drops all tables, and
                    // pending and finished records are lost.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), BitHiveDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract JobRecordDao getJobRecordDao();

    public abstract FileTargetDao getFileTargetDao();

    public abstract PushMessageDao getPushMessageDao();
}
