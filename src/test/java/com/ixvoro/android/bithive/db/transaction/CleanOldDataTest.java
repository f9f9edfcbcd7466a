/*
 * Checks that CleanOldData deletes a finished job older than the keep time together with its file
 * row, and keeps a recently failed job and a pending job with their files. Three job records, each
 * with one file row, are inserted, and the cleanup runs on a worker thread. The rows are checked
 * there, and the number removed is returned to the test thread through the future.
 */
package com.ixvoro.android.bithive.db.transaction;

import static org.junit.Assert.assertEquals;

import com.ixvoro.android.bithive.common.Constants;
import com.ixvoro.android.bithive.db.BitHiveDatabase;
import com.ixvoro.android.bithive.db.FileTarget;
import com.ixvoro.android.bithive.db.JobRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class CleanOldDataTest {

    private static void record(BitHiveDatabase db, long id, int state, long finishTime) {
        JobRecord record = new JobRecord();
        record.id = id;
        record.state = state;
        record.finishTime = finishTime;
        db.getJobRecordDao().insert(record);
        FileTarget target = new FileTarget();
        // The path comes from the id, for example /files/101.jpg.
        target.path = "/files/" + id + ".jpg";
        target.recordId = id;
        db.getFileTargetDao().insert(target);
    }

    @Test
    public void removesOldFinishedRecordsWithTheirFiles() throws Exception {
        final BitHiveDatabase db = BitHiveDatabase.getInstance(RuntimeEnvironment.getApplication());
        final long now = System.currentTimeMillis();
        // Room refuses the main thread.
        int removed = Executors.newSingleThreadExecutor().submit(() -> {
            // Finished 1 second past the keep window: the one record expected to go.
            record(db, 101, Constants.STATE_SUCCESS, now - Constants.RECORD_KEEP_TIME - 1000);
            // Failed, but finished only 1 second ago, inside the window, so it stays.
            record(db, 102, Constants.STATE_FAILED, now - 1000);
            // Pending with finish time 0, the oldest possible, yet it must stay, so age alone does
            // not decide.
            record(db, 103, Constants.STATE_PENDING, 0);
            int count = new CleanOldData(db).call();
            // Each record's file row goes by record_id, not by its own id.
            assertEquals(0, db.getFileTargetDao().queryAllByRecordId(101).size());
            assertEquals(1, db.getFileTargetDao().queryAllByRecordId(102).size());
            assertEquals(1, db.getFileTargetDao().queryAllByRecordId(103).size());
            assertEquals(1, db.getJobRecordDao().queryByState(Constants.STATE_PENDING).size());
            return count;
        }).get();
        // call returns 1, the single record deleted.
        assertEquals(1, removed);
    }
}
