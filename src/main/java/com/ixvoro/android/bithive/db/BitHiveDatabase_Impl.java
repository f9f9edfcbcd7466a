/*
 * Room implementation of BitHiveDatabase. It creates and drops the three tables, registers them
 * with the invalidation tracker, empties them on request and hands out one lazily built DAO of
 * each kind. Opening goes through RoomOpenHelper, whose delegate builds the schema on first
 * creation. On each open it also stores the open database and starts invalidation tracking before
 * the registered callbacks run.
 */
package com.ixvoro.android.bithive.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixvoro.android.bithive.db.dao.FileTargetDao;
import com.ixvoro.android.bithive.db.dao.FileTargetDao_Impl;
import com.ixvoro.android.bithive.db.dao.JobRecordDao;
import com.ixvoro.android.bithive.db.dao.JobRecordDao_Impl;
import com.ixvoro.android.bithive.db.dao.PushMessageDao;
import com.ixvoro.android.bithive.db.dao.PushMessageDao_Impl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BitHiveDatabase_Impl extends BitHiveDatabase {
  // DAO caches. They are volatile so that the unlocked read in each getter sees a fully built
  // instance published by another thread.
  private volatile JobRecordDao _jobRecordDao;

  private volatile FileTargetDao _fileTargetDao;

  private volatile PushMessageDao _pushMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. A different stored version leads to the
    // destructive fallback set in BitHiveDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // JobRecord ids are supplied by the caller, not generated. auto_merge holds 0 or 1, and
        // both times are epoch milliseconds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobRecord` (`id` INTEGER NOT NULL, `dir` TEXT, `auto_merge` INTEGER NOT NULL, `state` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`id`))");
        // FileTarget rows link to JobRecord only through record_id, with no foreign key, so
        // deleting a job leaves its files and callers such as CleanOldData must delete both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileTarget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `record_id` INTEGER NOT NULL)");
        // PushMessage ids come from the server, and handled is stored as 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PushMessage` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `content` TEXT, `handled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1d3a6f0c2e94c5a8e7f1d2c3b4a5968')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the database is rebuilt destructively, and all rows are lost.
        _db.execSQL("DROP TABLE IF EXISTS `JobRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `FileTarget`");
        _db.execSQL("DROP TABLE IF EXISTS `PushMessage`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is set up on it and before
        // callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1d3a6f0c2e94c5a8e7f1d2c3b4a5968", "5c0a1e2f3d4b5a6978c8d9e0f1a2b3c4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any of the three tables notify observers of that table. There are no shadow or
    // view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JobRecord","FileTarget","PushMessage");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `JobRecord`");
      _db.execSQL("DELETE FROM `FileTarget`");
      _db.execSQL("DELETE FROM `PushMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM reclaim file space after the transaction ends. VACUUM cannot
      // run inside a transaction, so it is skipped while an enclosing one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public JobRecordDao getJobRecordDao() {
    // Fast path without a lock. The synchronized block checks again, so two threads never build
    // two DAOs.
    if (_jobRecordDao != null) {
      return _jobRecordDao;
    } else {
      synchronized(this) {
        if(_jobRecordDao == null) {
          _jobRecordDao = new JobRecordDao_Impl(this);
        }
        return _jobRecordDao;
      }
    }
  }

  @Override
  public FileTargetDao getFileTargetDao() {
    if (_fileTargetDao != null) {
      return _fileTargetDao;
    } else {
      synchronized(this) {
        if(_fileTargetDao == null) {
          _fileTargetDao = new FileTargetDao_Impl(this);
        }
        return _fileTargetDao;
      }
    }
  }

  @Override
  public PushMessageDao getPushMessageDao() {
    if (_pushMessageDao != null) {
      return _pushMessageDao;
    } else {
      synchronized(this) {
        if(_pushMessageDao == null) {
          _pushMessageDao = new PushMessageDao_Impl(this);
        }
        return _pushMessageDao;
      }
    }
  }
}
