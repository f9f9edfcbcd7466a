/*
 * Rebuilds UploadRequests from every JobRecord still pending, oldest first, collecting each
 * record's file paths from its FileTarget rows. Each request keeps its record's id, dir and
 * auto-merge flag, so later state updates reach the same row.
 */
package com.ixvoro.android.bithive.db.transaction;

import com.ixvoro.android.bithive.BitHiveConfig;
import com.ixvoro.android.bithive.common.Constants;
import com.ixvoro.android.bithive.db.BitHiveDatabase;
import com.ixvoro.android.bithive.db.FileTarget;
import com.ixvoro.android.bithive.db.JobRecord;
import com.ixvoro.android.bithive.upload.UploadJob;
import com.ixvoro.android.bithive.upload.UploadRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载未完成的上传记录，重建为无回调的异步上传请求
 */
public class LoadPendingRequest extends DatabaseTransaction<List<UploadRequest>> {
    private final BitHiveConfig mConfig;

    public LoadPendingRequest(BitHiveDatabase database, BitHiveConfig config) {
        super(database);
        mConfig = config;
    }

    @Override
    public List<UploadRequest> call() {
        List<UploadRequest> requests = new ArrayList<>();
        for (JobRecord record : mDatabase.getJobRecordDao().queryByState(Constants.STATE_PENDING)) {
            List<String> paths = new ArrayList<>();
            // One query per record. A record with no file rows yields a job with an empty path
            // list.
            for (FileTarget target : mDatabase.getFileTargetDao().queryAllByRecordId(record.id)) {
                paths.add(target.path);
            }
            UploadJob job = new UploadJob(record.dir, paths).setAutoMerge(record.autoMerge);
            // Reusing record.id ties the rebuilt request to its existing row instead of creating a
            // new one.
            requests.add(new UploadRequest(record.id, job, true, null, mConfig));
        }
        return requests;
    }
}
