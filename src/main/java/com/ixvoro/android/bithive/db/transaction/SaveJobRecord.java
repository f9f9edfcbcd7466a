/*
 * Writes a new pending JobRecord for an upload request, then one FileTarget row per target path
 * pointing at it. It returns the request id, which serves as the record id.
 */
package com.ixvoro.android.bithive.db.transaction;

import com.ixvoro.android.bithive.common.Constants;
import com.ixvoro.android.bithive.db.BitHiveDatabase;
import com.ixvoro.android.bithive.db.FileTarget;
import com.ixvoro.android.bithive.db.JobRecord;
import com.ixvoro.android.bithive.upload.UploadRequest;

/**
 * 保存上传任务记录及其文件，状态为待上传
 */
public class SaveJobRecord extends DatabaseTransaction<Long> {
    private final UploadRequest mRequest;

    public SaveJobRecord(BitHiveDatabase database, UploadRequest request) {
        super(database);
        mRequest = request;
    }

    @Override
    public Long call() {
        JobRecord record = new JobRecord();
        // The request id becomes the primary key. Saving the same request twice therefore throws
        // on insert, and no file rows are written the second time.
        record.id = mRequest.getId();
        record.dir = mRequest.getJob().getDir();
        record.autoMerge = mRequest.isAutoMergeEnabled();
        record.state = Constants.STATE_PENDING;
        // finishTime stays 0 and result stays null until UpdateJobRecordState sets them.
        record.createTime = System.currentTimeMillis();
        mDatabase.getJobRecordDao().insert(record);
        FileTarget[] targets = new FileTarget[mRequest.getTargetFilePaths().size()];
        for (int i = 0; i < targets.length; i++) {
            targets[i] = new FileTarget();
            targets[i].path = mRequest.getTargetFilePaths().get(i);
            targets[i].recordId = record.id;
        }
        // Runs after the insert so that record.id is final. With an empty path list no file rows
        // are written.
        mDatabase.getFileTargetDao().insertAll(targets);
        return record.id;
    }
}
