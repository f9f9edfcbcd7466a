/*
 * Room implementation of JobRecordDao over the JobRecord table. Inserts, updates and deletes each
 * run in their own transaction, and the update reuses one shared prepared statement. Queries map
 * cursor columns back to JobRecord fields by name. Every method releases its statement or cursor
 * in a finally block, so a failing call leaks neither.
 */
package com.ixvoro.android.bithive.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvoro.android.bithive.db.JobRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class JobRecordDao_Impl implements JobRecordDao {
  private final RoomDatabase db;

  /**
   * Binds a JobRecord to the INSERT statement. It is built once and reused for every insert.
   */
  private final EntityInsertionAdapter insertionAdapterOfJobRecord;

  private final SharedSQLiteStatement preparedStmtOfUpdateState;

  public JobRecordDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfJobRecord = new EntityInsertionAdapter<JobRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means an id that already exists fails with a constraint error and the stored
        // record is not replaced.
        return "INSERT OR ABORT INTO `JobRecord`(`id`,`dir`,`auto_merge`,`state`,`create_time`,`finish_time`,`result`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobRecord value) {
        stmt.bindLong(1, value.id);
        // A null string must be bound with bindNull, because bindString does not accept null.
        if (value.dir == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dir);
        }
        // Booleans are stored as 1 or 0, and queryByState reads any non-zero value back as true.
        stmt.bindLong(3, value.autoMerge ? 1 : 0);
        stmt.bindLong(4, value.state);
        stmt.bindLong(5, value.createTime);
        stmt.bindLong(6, value.finishTime);
        if (value.result == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.result);
        }
      }
    };
    this.preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE JobRecord SET state = ?, finish_time = ?, result = ? WHERE id = ?";
      }
    };
  }

  @Override
  public long insert(JobRecord record) {
    db.beginTransaction();
    try {
      // Returns the row id. Because id is the INTEGER PRIMARY KEY, this equals record.id.
      long _result = insertionAdapterOfJobRecord.insertAndReturnId(record);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateState(long id, int state, long finishTime, String result) {
    // acquire gives this call a statement to bind, and the release in finally returns it for reuse
    // even when the update throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdateState.acquire();
    // Binding follows the SQL order: state, finish_time and result, then the id of the WHERE
    // clause.
    _stmt.bindLong(1, state);
    _stmt.bindLong(2, finishTime);
    if (result == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, result);
    }
    _stmt.bindLong(4, id);
    db.beginTransaction();
    try {
      // Number of rows changed: 0 when no record has this id, 1 otherwise.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public List<JobRecord> queryByState(int state) {
    final String _sql = "SELECT * FROM JobRecord WHERE state = ? ORDER BY create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, state);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow fails outright
      // when a column is absent instead of reading the wrong one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDir = _cursor.getColumnIndexOrThrow("dir");
      final int _cursorIndexOfAutoMerge = _cursor.getColumnIndexOrThrow("auto_merge");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfFinishTime = _cursor.getColumnIndexOrThrow("finish_time");
      final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
      // An empty result gives an empty list, never null.
      final List<JobRecord> _result = new ArrayList<JobRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobRecord _item = new JobRecord();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.dir = _cursor.getString(_cursorIndexOfDir);
        _item.autoMerge = _cursor.getInt(_cursorIndexOfAutoMerge) != 0;
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.finishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _item.result = _cursor.getString(_cursorIndexOfResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> queryFinishedIdsBefore(int pendingState, long time) {
    final String _sql = "SELECT id FROM JobRecord WHERE state != ? AND finish_time < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, pendingState);
    _statement.bindLong(2, time);
    final Cursor _cursor = db.query(_statement);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(_cursor.getLong(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteByIds(List<Long> ids) {
    // One placeholder per id, so two ids give "DELETE FROM JobRecord WHERE id in (?,?)". The
    // statement is compiled on each call because its text depends on the list size. CleanOldData
    // never passes an empty list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM JobRecord WHERE id in (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as NULL, which matches no row because id is NOT NULL.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }
}
