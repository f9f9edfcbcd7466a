/*
 * Marks one job record with a final state, a finish time and result text through
 * JobRecordDao.updateState, and returns the number of rows changed.
 */
package com.ixvoro.android.bithive.db.transaction;

import com.ixvoro.android.bithive.db.BitHiveDatabase;
import com.ixvoro.android.bithive.upload.UploadResult;

import java.util.Date;

/**
 * 更新上传记录的状态、结束时间与结果
 */
public class UpdateJobRecordState extends DatabaseTransaction<Integer> {
    private final long mId;
    private final int mState;
    private final Date mFinishTime;
    private final UploadResult mResult;

    public UpdateJobRecordState(BitHiveDatabase database, long id, int state, Date finishTime, UploadResult result) {
        super(database);
        mId = id;
        mState = state;
        mFinishTime = finishTime;
        mResult = result;
    }

    @Override
    public Integer call() {
        // The Date is stored as epoch milliseconds. A null result stores NULL, and any other
        // result stores its toString text. Returns 0 when no record has mId.
        return mDatabase.getJobRecordDao().updateState(mId, mState, mFinishTime.getTime(),
                mResult == null ? null : mResult.toString());
    }
}
