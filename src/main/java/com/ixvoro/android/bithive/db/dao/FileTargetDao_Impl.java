/*
 * Maps FileTarget rows (id, path, record_id) to and from a Room-backed SQLite table for
 * FileTargetDao. The constructor builds three reusable statements on the given database: insert,
 * delete by id, and delete all. Each write method runs its statement inside its own transaction
 * and marks it successful before ending it, so an exception rolls the change back. Reads run a
 * parameterized query and copy each cursor row into a new FileTarget. deleteByRecordIds builds its
 * SQL on every call because the number of placeholders depends on the list size.
 */
package com.ixvoro.android.bithive.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvoro.android.bithive.db.FileTarget;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class FileTargetDao_Impl implements FileTargetDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfFileTarget;

  private final EntityDeletionOrUpdateAdapter deletionAdapterOfFileTarget;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public FileTargetDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfFileTarget = new EntityInsertionAdapter<FileTarget>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid, while a
        // nonzero id is inserted as given; OR ABORT makes a clashing id fail the statement.
        return "INSERT OR ABORT INTO `FileTarget`(`id`,`path`,`record_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileTarget value) {
        stmt.bindLong(1, value.id);
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        // recordId is a primitive long, so it is always bound as a number, unlike path.
        stmt.bindLong(3, value.recordId);
      }
    };
    this.deletionAdapterOfFileTarget = new EntityDeletionOrUpdateAdapter<FileTarget>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FileTarget` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileTarget value) {
        // Only the id is bound, so a row is matched by primary key alone; an id that matches no
        // row deletes nothing.
        stmt.bindLong(1, value.id);
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FileTarget";
        return _query;
      }
    };
  }

  @Override
  public long insert(FileTarget FileTarget) {
    db.beginTransaction();
    try {
      // Returns the new row's rowid, e.g. whatever id SQLite picked when an id of 0 was turned
      // into NULL.
      long _result = insertionAdapterOfFileTarget.insertAndReturnId(FileTarget);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(FileTarget... FileTargets) {
    db.beginTransaction();
    try {
      // All targets share one transaction, so a failure on any of them undoes the earlier inserts
      // too.
      insertionAdapterOfFileTarget.insert(FileTargets);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(FileTarget FileTarget) {
    db.beginTransaction();
    try {
      deletionAdapterOfFileTarget.handle(FileTarget);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FileTarget> queryAllByRecordId(long _id) {
    final String _sql = "SELECT * FROM FileTarget WHERE FileTarget.record_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      // The list is sized from the cursor's row count; an unmatched record id yields an empty
      // list, not null.
      final List<FileTarget> _result = new ArrayList<FileTarget>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileTarget _item;
        _item = new FileTarget();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // getString yields null for a NULL path column.
        _item.path = _cursor.getString(_cursorIndexOfPath);
        _item.recordId = _cursor.getLong(_cursorIndexOfRecordId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteByRecordIds(List<Long> recordIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM FileTarget WHERE record_id in (");
    final int _inputSize = recordIds.size();
    // Writes one comma-separated "?" per element, e.g. three ids give "in (?,?,?)"; an empty list
    // gives "in ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled per call rather than shared, since its SQL text changes with the
    // list size.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : recordIds) {
      // A null element binds SQL NULL, which never equals any record_id, so it matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.beginTransaction();
    try {
      // Returns the number of rows removed.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }
}
