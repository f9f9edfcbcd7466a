/*
 * Uploads a batch of requests off the main thread and gives the whole batch one shared result. A
 * single request without auto-merge uploads its files directly. Otherwise the files of every
 * request are zipped into one temporary archive, which is uploaded and then deleted. Each request
 * then has a success or failure record update posted through BitHiveCore, and its listener, if
 * any, is called on the UI thread unless the core has shut down.
 */
package com.ixvoro.android.bithive.internal;

import com.ixvoro.android.bithive.common.Utils;
import com.ixvoro.android.bithive.upload.OnUploadListener;
import com.ixvoro.android.bithive.upload.UploadRequest;
import com.ixvoro.android.bithive.upload.UploadResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 异步上传一批请求：单个不合并的请求逐个上传其文件；合并的一批把所有文件打包成一个临时zip上传，
 * 批内每个请求得到同一结果。结果记入数据库，并在主线程回调各请求的监听器
 */
final class AsyncUploadTask implements Callable<Void> {
    private final BitHiveCore mCore;
    private final List<UploadRequest> mRequests;

    AsyncUploadTask(BitHiveCore core, List<UploadRequest> requests) {
        mCore = core;
        mRequests = requests;
    }

    @Override
    public Void call() {
        if (mRequests.isEmpty()) return null;
        UploadResult result;
        UploadRequest first = mRequests.get(0);
        // Only the first request's merge flag and dir choose the path. A lone request with
        // auto-merge on is still zipped, and a merged batch uploads into the first request's dir.
        if (mRequests.size() == 1 && !first.isAutoMergeEnabled()) {
            result = SyncUploadTask.upload(mCore, first.getJob().getDir(), first.getTargetFilePaths());
        } else {
            result = uploadMerged(first.getJob().getDir());
        }
        for (final UploadRequest request : mRequests) {
            // Every request gets the same result object, so a failed zip or upload fails the whole
            // batch.
            if (result.isSuccess()) {
                mCore.postSaveUploadSuccessDbTransaction(request.getId(), result);
            } else {
                mCore.postSaveUploadFailedDbTransaction(request.getId(), result);
            }
            notifyListener(request, result);
        }
        return null;
    }

    private UploadResult uploadMerged(String dir) {
        List<String> paths = new ArrayList<>();
        for (UploadRequest request : mRequests) {
            paths.addAll(request.getTargetFilePaths());
        }
        String zipPath = null;
        try {
            zipPath = mCore.newTempZipPath();
            Utils.zip(paths, zipPath);
            return SyncUploadTask.upload(mCore, dir, Collections.singletonList(zipPath));
        } catch (IOException e) {
            Utils.log("merge files failed: ", e);
            return UploadResult.Failure(e.getMessage());
        } finally {
            // zipPath stays null when newTempZipPath threw, so there is nothing to delete. A
            // failed delete is only logged.
            if (zipPath != null && !new File(zipPath).delete()) {
                Utils.log("temp zip not deleted: " + zipPath);
            }
        }
    }

    private void notifyListener(final UploadRequest request, final UploadResult result) {
        final OnUploadListener listener = request.getListener();
        // After shutdown the record update is still posted, but no listener is called.
        if (listener == null || mCore.isShutdown()) return;
        mCore.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccess()) {
                    listener.onUploadSuccess(request.getJob(), result);
                } else {
                    listener.onUploadFailure(request.getJob(), result);
                }
            }
        });
    }
}
