/*
 * Room access to PushMessage rows: upsert by id, delete every row, and read the highest stored
 * version.
 */
package com.ixvoro.android.bithive.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvoro.android.bithive.db.PushMessage;

@Dao
public interface PushMessageDao {
    /**
     * REPLACE: a message whose id is already stored overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PushMessage pushMessage);

    @Query("delete from `PushMessage`")
    void clearOld();

    /**
     * Returns null when the table is empty.
     */
    @Query("select `version` from `PushMessage` order by `version` desc limit 1")
    Integer getLatestVersion();
}
