/*
 * Room access to FileTarget rows: storing the paths of a job, reading them back by job id, and
 * deleting them by job ids or all at once.
 */
package com.ixvoro.android.bithive.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixvoro.android.bithive.db.FileTarget;

import java.util.List;

@Dao
public interface FileTargetDao {
    @Insert
    long insert(FileTarget FileTarget);

    @Insert
    void insertAll(FileTarget... FileTargets);

    @Delete
    void delete(FileTarget FileTarget);

    @Query("DELETE FROM FileTarget")
    void deleteAll();

    /**
     * Returns an empty list when the job has no file rows.
     */
    @Query("SELECT * FROM FileTarget WHERE FileTarget.record_id = :id")
    List<FileTarget> queryAllByRecordId(long id);

    @Query("DELETE FROM FileTarget WHERE record_id in (:recordIds)")
    int deleteByRecordIds(List<Long> recordIds);
}
