/*
 * Room DAO that declares batch insert, delete and update over DataSource rows, plus a raw query
 * that maps any result set back to DataSource objects.
 */
package com.ixvoro.android.kit.tool.sqlite;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Collection;
import java.util.List;

/**
 * 数据源表的操作
 */
@Dao
public interface DataSourceDao {

    /**
     * 同 id 的记录被替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Collection<DataSource> sources);

    /**
     * Rows are matched by primary key; the returned count is the number of rows removed.
     */
    @Delete
    int delete(Collection<DataSource> sources);

    @Update
    int update(Collection<DataSource> sources);

    @RawQuery
    List<DataSource> query(SupportSQLiteQuery query);
}
