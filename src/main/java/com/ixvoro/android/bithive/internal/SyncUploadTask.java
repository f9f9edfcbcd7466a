/*
 * Uploads one request's files to OSS and records how it went. call() runs upload with the job's
 * directory and file paths, posts either a success or a failure save to the core under the request
 * id, and returns the result. upload() is static, so it can be reused with just a core, a
 * directory and a path list. It gets an STS result and an OSS client from the core, puts each file
 * in list order under a key from objectKey, and turns any of four exception kinds into a failure
 * result that carries the cause.
 */
package com.ixvoro.android.bithive.internal;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.ixvoro.android.bithive.BitHiveConfig;
import com.ixvoro.android.bithive.common.Utils;
import com.ixvoro.android.bithive.exception.MaxErrorRetryException;
import com.ixvoro.android.bithive.exception.StsServerException;
import com.ixvoro.android.bithive.upload.UploadRequest;
import com.ixvoro.android.bithive.upload.UploadResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 同步上传一个请求的文件，并记录结果
 */
final class SyncUploadTask implements Callable<UploadResult> {
    private final BitHiveCore mCore;
    private final UploadRequest mRequest;

    SyncUploadTask(BitHiveCore core, UploadRequest request) {
        mCore = core;
        mRequest = request;
    }

    @Override
    public UploadResult call() {
        UploadResult result = upload(mCore, mRequest.getJob().getDir(), mRequest.getTargetFilePaths());
        // Exactly one of the two save transactions is posted per call, chosen by the result's
        // success flag.
        if (result.isSuccess()) {
            mCore.postSaveUploadSuccessDbTransaction(mRequest.getId(), result);
        } else {
            mCore.postSaveUploadFailedDbTransaction(mRequest.getId(), result);
        }
        return result;
    }

    /**
     * 取得STS Token后逐个PUT到OSS，对象名为 appId/userId/dir/文件名（空的部分略去）；任一文件失败即整体失败
     */
    static UploadResult upload(BitHiveCore core, String dir, List<String> paths) {
        try {
            StsResult stsResult = core.getStsResult();
            BitHiveConfig config = core.getConfig();
            // The client is obtained with the freshly fetched STS result plus the config's timeout
            // and retry limit.
            OSS oss = core.getOssClient(stsResult, config.getTimeout(), config.getMaxErrorRetry());
            List<String> objectKeys = new ArrayList<>();
            // Files are put one at a time; an exception on any file jumps to a catch, so keys
            // gathered so far are dropped and the result is a failure even though earlier files
            // were already stored. An empty path list gives success with no keys.
            for (String path : paths) {
                // Only the file's last path segment is kept, e.g. path /sdcard/log/a.txt with dir
                // logs gives appId/userId/logs/a.txt.
                String objectKey = objectKey(config, dir, new File(path).getName());
                oss.putObject(new PutObjectRequest(config.getBucket(), objectKey, path));
                Utils.log("uploaded " + path + " to " + objectKey);
                objectKeys.add(objectKey);
            }
            return UploadResult.Success(objectKeys);
        } catch (MaxErrorRetryException | StsServerException e) {
            Utils.log("upload failed: ", e);
            return UploadResult.Failure(e.getMessage());
        } catch (ClientException e) {
            Utils.log("upload failed: ", e);
            return UploadResult.Failure(e.getMessage());
        } catch (ServiceException e) {
            Utils.log("upload failed: ", e);
            return UploadResult.Failure(e.getErrorCode() + ": " + e.getRawMessage());
        }
    }

    /**
     * TextUtils.isEmpty also skips null parts, so no doubled slashes appear: appId a, empty
     * userId, dir logs and file x.zip give a/logs/x.zip.
     */
    private static String objectKey(BitHiveConfig config, String dir, String fileName) {
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{config.getAppId(), config.getUserId(), dir, fileName}) {
            if (!TextUtils.isEmpty(part)) parts.add(part);
        }
        return TextUtils.join("/", parts);
    }
}
