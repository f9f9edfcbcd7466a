/*
 * Implements the DAO on a RoomDatabase with three statement adapters built once in the
 * constructor, each supplying its SQL and binding one DataSource's fields in column order. Every
 * write wraps the adapter call in begin, setTransactionSuccessful and end, so an exception on any
 * row rolls back the whole batch. query() runs caller-supplied SQL and converts each cursor row
 * with a converter that tolerates missing columns.
 */
package com.ixvoro.android.kit.tool.sqlite;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * In the shape Room's compiler generates for DataSourceDao. Each write runs inside its own
 * transaction; an id of 0 is bound as NULL so SQLite assigns the next one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataSourceDao_Impl implements DataSourceDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DataSource> insertionAdapterOfDataSource;

  private final EntityDeletionOrUpdateAdapter<DataSource> deletionAdapterOfDataSource;

  private final EntityDeletionOrUpdateAdapter<DataSource> updateAdapterOfDataSource;

  public DataSourceDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfDataSource = new EntityInsertionAdapter<DataSource>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes and rewrites a row whose id already exists, matching the DAO's
        // REPLACE conflict rule.
        return "INSERT OR REPLACE INTO `DataSource` (`id`,`column_type`,`column_time`,`column_text_01`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataSource value) {
        stmt.bindLong(1, value.id);
        // Nullable text fields need bindNull; the primitive id and time are always bound as longs.
        if (value.column_type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.column_type);
        }
        stmt.bindLong(3, value.column_time);
        if (value.column_text_01 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.column_text_01);
        }
      }
    };
    this.deletionAdapterOfDataSource = new EntityDeletionOrUpdateAdapter<DataSource>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DataSource` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataSource value) {
        // Only the id is bound, so the other field values have no say in which row is deleted.
        stmt.bindLong(1, value.id);
      }
    };
    this.updateAdapterOfDataSource = new EntityDeletionOrUpdateAdapter<DataSource>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: slot 1 sets it and slot 5 finds the row, so an update keeps each
        // row's id. OR ABORT makes a constraint failure raise an error instead of skipping the
        // row.
        return "UPDATE OR ABORT `DataSource` SET `id` = ?,`column_type` = ?,`column_time` = ?,`column_text_01` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataSource value) {
        stmt.bindLong(1, value.id);
        if (value.column_type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.column_type);
        }
        stmt.bindLong(3, value.column_time);
        if (value.column_text_01 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.column_text_01);
        }
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insert(final Collection<DataSource> sources) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfDataSource.insert(sources);
      // Marked successful only after every row is written; if insert throws, endTransaction in
      // finally rolls the batch back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(final Collection<DataSource> sources) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handleMultiple sums the rows affected per entity, e.g. deleting three objects of which one
      // no longer exists gives 2.
      _total +=deletionAdapterOfDataSource.handleMultiple(sources);
      db.setTransactionSuccessful();
      // Returning inside try still runs finally, so the transaction ends after success is marked.
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final Collection<DataSource> sources) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // Counted the same way as delete: only rows whose id matched add to the total.
      _total +=updateAdapterOfDataSource.handleMultiple(sources);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<DataSource> query(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
    try {
      // Presized from the cursor count; an empty result gives an empty list, not null.
      final List<DataSource> _result = new ArrayList<DataSource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataSource _item;
        _item = __entityCursorConverter_comIxvoroAndroidKitToolSqliteDataSource(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so a converter exception does not leave the cursor open.
      _cursor.close();
    }
  }

  private DataSource __entityCursorConverter_comIxvoroAndroidKitToolSqliteDataSource(Cursor cursor) {
    final DataSource _entity;
    // Indexes are looked up by name because a raw query may return any subset or order of columns;
    // -1 means the column is absent and the field keeps its default of 0 or null.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfColumnType = CursorUtil.getColumnIndex(cursor, "column_type");
    final int _cursorIndexOfColumnTime = CursorUtil.getColumnIndex(cursor, "column_time");
    final int _cursorIndexOfColumnText01 = CursorUtil.getColumnIndex(cursor, "column_text_01");
    _entity = new DataSource();
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getLong(_cursorIndexOfId);
    }
    if (_cursorIndexOfColumnType != -1) {
      _entity.column_type = cursor.getString(_cursorIndexOfColumnType);
    }
    if (_cursorIndexOfColumnTime != -1) {
      _entity.column_time = cursor.getLong(_cursorIndexOfColumnTime);
    }
    if (_cursorIndexOfColumnText01 != -1) {
      _entity.column_text_01 = cursor.getString(_cursorIndexOfColumnText01);
    }
    return _entity;
  }
}
