package com.ixvoro.android.netmonitor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The net monitor's database: one row per request (its path, status code, time taken and when it
 * was made).
 */
public class NetMonitorDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "net_monitor.db";
    private static final String TABLE = "net_record";
    private static NetMonitorDBHelper instance;

    private NetMonitorDBHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, 1);
    }

    /**
     * Must run before getDefault.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new NetMonitorDBHelper(context);
        }
    }

    public static NetMonitorDBHelper getDefault() {
        if (instance == null) {
            throw new IllegalStateException("NetMonitorDBHelper not init");
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, path TEXT, code INTEGER, "
                + "duration INTEGER, create_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Deletes the records made before time (epoch millis); returns how many.
     */
    public int cleanDb(long time) {
        return getWritableDatabase().delete(TABLE, "create_time < ?", new String[]{String.valueOf(time)});
    }
}
