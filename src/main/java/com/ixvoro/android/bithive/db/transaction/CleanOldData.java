/*
 * Finds finished jobs past the retention cutoff and removes their FileTarget rows first, then the
 * JobRecord rows. It returns the JobRecord delete count, or 0 when none qualify.
 */
package com.ixvoro.android.bithive.db.transaction;

import com.ixvoro.android.bithive.common.Constants;
import com.ixvoro.android.bithive.db.BitHiveDatabase;

import java.util.List;

/**
 * 删除结束超过 Constants.RECORD_KEEP_TIME 的上传记录及其文件记录；返回删除的记录数
 */
public class CleanOldData extends DatabaseTransaction<Integer> {

    public CleanOldData(BitHiveDatabase database) {
        super(database);
    }

    @Override
    public Integer call() {
        // At now = 1,000,000,000,000 ms the cutoff is 999,395,200,000. Any success or failure
        // record whose finish_time is below that qualifies.
        List<Long> ids = mDatabase.getJobRecordDao().queryFinishedIdsBefore(Constants.STATE_PENDING,
                System.currentTimeMillis() - Constants.RECORD_KEEP_TIME);
        // Returning early means the deletes never run with an empty IN list.
        if (ids.isEmpty()) return 0;
        mDatabase.getFileTargetDao().deleteByRecordIds(ids);
        return mDatabase.getJobRecordDao().deleteByIds(ids);
    }
}
