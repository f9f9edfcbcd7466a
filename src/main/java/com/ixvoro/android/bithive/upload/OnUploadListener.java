/*
 * Callback with separate methods for success and failure, each given the job and its result.
 */
package com.ixvoro.android.bithive.upload;

/**
 * 异步上传结果，在主线程回调
 */
public interface OnUploadListener {
    void onUploadSuccess(UploadJob job, UploadResult result);

    void onUploadFailure(UploadJob job, UploadResult result);
}
