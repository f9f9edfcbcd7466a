/*
 * Room implementation of the push-message DAO: it writes PushMessage rows with insert-or-replace,
 * empties the table and reads the highest stored version. The constructor builds the insertion
 * adapter and the delete statement once, and they are reused on every call. Each write runs in its
 * own database transaction, and the read releases its cursor and query in a finally block.
 */
package com.ixvoro.android.bithive.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvoro.android.bithive.db.PushMessage;

public class PushMessageDao_Impl implements PushMessageDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfPushMessage;

  /**
   * The delete has no WHERE clause, so clearOld removes every row, whatever its version or handled
   * flag.
   */
  private final SharedSQLiteStatement preparedStmtOfClearOld;

  public PushMessageDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfPushMessage = new EntityInsertionAdapter<PushMessage>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PushMessage`(`id`,`version`,`content`,`handled`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushMessage value) {
        // Positions 1 to 4 follow the column order in createQuery. A missing content is bound as
        // NULL, and handled is stored as 1 or 0.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.version);
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        final int _tmp;
        _tmp = value.handled ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.preparedStmtOfClearOld = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from `PushMessage`";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PushMessage pushMessage) {
    db.beginTransaction();
    try {
      // INSERT OR REPLACE makes a message whose id already exists overwrite that row instead of
      // failing.
      long _result = insertionAdapterOfPushMessage.insertAndReturnId(pushMessage);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearOld() {
    final SupportSQLiteStatement _stmt = preparedStmtOfClearOld.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // The shared statement is released only after the transaction ends, so it goes back even
      // when the delete throws.
      preparedStmtOfClearOld.release(_stmt);
    }
  }

  @Override
  public Integer getLatestVersion() {
    final String _sql = "select `version` from `PushMessage` order by `version` desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final Integer _result;
      // An empty table and a NULL version in the top row both give null. For example, with stored
      // versions 3 and 7 the result is 7.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
