/*
 * Room access to JobRecord rows: insert a job, mark it finished, list the jobs in one state oldest
 * first, and find and delete finished jobs older than a cutoff.
 */
package com.ixvoro.android.bithive.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixvoro.android.bithive.db.JobRecord;

import java.util.List;

@Dao
public interface JobRecordDao {
    @Insert
    long insert(JobRecord record);

    @Query("UPDATE JobRecord SET state = :state, finish_time = :finishTime, result = :result WHERE id = :id")
    int updateState(long id, int state, long finishTime, String result);

    @Query("SELECT * FROM JobRecord WHERE state = :state ORDER BY create_time")
    List<JobRecord> queryByState(int state);

    /**
     * Any state other than pendingState counts as finished, so success records and failure records
     * both qualify.
     */
    @Query("SELECT id FROM JobRecord WHERE state != :pendingState AND finish_time < :time")
    List<Long> queryFinishedIdsBefore(int pendingState, long time);

    @Query("DELETE FROM JobRecord WHERE id in (:ids)")
    int deleteByIds(List<Long> ids);
}
