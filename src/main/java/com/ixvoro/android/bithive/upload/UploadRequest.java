/*
 * Bundles a job with its async flag, listener and config under a numeric id. Ids come from a
 * process-wide counter unless the caller passes one in.
 */
package com.ixvoro.android.bithive.upload;

import com.ixvoro.android.bithive.BitHiveConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 一次上传请求：任务、是否异步、回调；id 即上传记录的id，创建时分配，保存记录前就可用
 */
public class UploadRequest {
    /**
     * Last id handed out by any request in the process; starts at 0.
     */
    private static final AtomicLong sLastId = new AtomicLong();

    private final long id;
    private final UploadJob job;
    private final boolean async;
    private final OnUploadListener listener;
    private final BitHiveConfig config;

    public UploadRequest(UploadJob job, boolean async, OnUploadListener listener, BitHiveConfig config) {
        this(nextId(), job, async, listener, config);
    }

    public UploadRequest(long id, UploadJob job, boolean async, OnUploadListener listener, BitHiveConfig config) {
        this.id = id;
        this.job = job;
        this.async = async;
        this.listener = listener;
        this.config = config;
    }

    /**
     * 递增的id，以当前毫秒数起步，例如两次相继调用得到 t 与 t+1
     */
    private static long nextId() {
        long now = System.currentTimeMillis();
        while (true) {
            long last = sLastId.get();
            // Takes the clock unless it has not moved past the last id, e.g. last 1000 and now
            // 1000 give 1001, while now 1005 gives 1005, so ids keep rising even within one
            // millisecond.
            long next = Math.max(now, last + 1);
            // If another thread changed sLastId between get and set, the swap fails and the loop
            // retries against the newer value.
            if (sLastId.compareAndSet(last, next)) {
                return next;
            }
        }
    }

    public long getId() {
        return id;
    }

    public UploadJob getJob() {
        return job;
    }

    public OnUploadListener getListener() {
        return listener;
    }

    public BitHiveConfig getConfig() {
        return config;
    }

    public List<String> getTargetFilePaths() {
        return job.getFilePaths();
    }

    public boolean isAutoMergeEnabled() {
        return job.isAutoMerge();
    }
}
