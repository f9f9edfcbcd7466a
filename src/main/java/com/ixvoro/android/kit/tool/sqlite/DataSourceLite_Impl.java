/*
 * Concrete database behind DataSourceLite. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema; createInvalidationTracker registers the one
 * table for change tracking; dataSourceDao lazily builds the single DAO. The identity hash written
 * into room_master_table at creation is also passed to RoomOpenHelper, which compares it with the
 * stored one when the file is opened.
 */
package com.ixvoro.android.kit.tool.sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * In the shape Room's compiler generates for DataSourceLite (schema version 1, table DataSource).
 * The identity hash is the MD5 of the table's CREATE statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataSourceLite_Impl extends DataSourceLite {
  private volatile DataSourceDao _dataSourceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version, which matches the version declared on
    // DataSourceLite.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; column_time is NOT NULL
        // because it maps a primitive long.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataSource` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column_type` TEXT, `column_time` INTEGER NOT NULL, `column_text_01` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3baee8e2e9c43855f45792082ecf6f68')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table loses every row, and registered callbacks are told of the destructive
        // migration afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `DataSource`");
        // mCallbacks holds callbacks registered on the database builder and is null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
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
        // mDatabase is set before the invalidation tracker starts and before callbacks run, since
        // both may use the open database.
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
        // Removes full-text sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDataSource = new HashMap<String, TableInfo.Column>(4);
        // Arguments are name, type, not-null, primary-key position (1 for id, 0 for the rest),
        // default value and origin.
        _columnsDataSource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSource.put("column_type", new TableInfo.Column("column_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSource.put("column_time", new TableInfo.Column("column_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSource.put("column_text_01", new TableInfo.Column("column_text_01", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataSource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataSource = new TableInfo("DataSource", _columnsDataSource, _foreignKeysDataSource, _indicesDataSource);
        // Reads the table as it exists on disk; any difference in columns, types, nullability,
        // keys or indices fails validation, and the message shows both forms.
        final TableInfo _existingDataSource = TableInfo.read(_db, "DataSource");
        if (! _infoDataSource.equals(_existingDataSource)) {
          return new RoomOpenHelper.ValidationResult(false, "DataSource(com.ixvoro.android.kit.tool.sqlite.DataSource).\n"
                  + " Expected:\n" + _infoDataSource + "\n"
                  + " Found:\n" + _existingDataSource);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3baee8e2e9c43855f45792082ecf6f68", "3baee8e2e9c43855f45792082ecf6f68");
    // The helper factory from the builder's configuration opens the named file with the callback
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; DataSource is the only observed table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DataSource");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and vacuuming is blocking I/O, so calls from the main thread are refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DataSource`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint flushes the WAL so that VACUUM can reclaim space; SQLite cannot VACUUM
      // inside a transaction, so it is skipped when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DataSourceDao dataSourceDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock keeps two threads from each creating a DAO.
    if (_dataSourceDao != null) {
      return _dataSourceDao;
    } else {
      synchronized(this) {
        if(_dataSourceDao == null) {
          _dataSourceDao = new DataSourceDao_Impl(this);
        }
        return _dataSourceDao;
      }
    }
  }
}
