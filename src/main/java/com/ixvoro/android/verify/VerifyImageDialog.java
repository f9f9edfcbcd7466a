/*
 * Shared flow of the rotate, slide and text dialogs, using the inherited verifyHttp, instanceId
 * and errorTimes. loadVerifyBitmap fetches an instance first when none is held, and the instance
 * reply then loads the image, so subclasses just call it and implement showVerifyImage.
 * firstVerify submits an answer, then either reports success and closes, or counts a failure and
 * reloads until the configured limit is reached. Replies are observed against this dialog's
 * lifecycle.
 */
package com.ixvoro.android.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.http.Http;

/**
 * 旋转、滑动、文字点选验证的共同流程：获取实例、加载图片、提交验证
 */
abstract class VerifyImageDialog extends VerifyDialog {

    TextView statusTv;
    FrameLayout progressFl;

    /**
     * 显示获取到的图片数据，数据不可用时返回false
     */
    abstract boolean showVerifyImage(Object data);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every newly created view starts with a fresh failure count.
        this.errorTimes = 0;
        statusTv = (TextView) findViewById(R.id.statusTv);
        progressFl = (FrameLayout) findViewById(R.id.progressFl);
        findViewById(R.id.refreshBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVerifyBitmap();
            }
        });
    }

    void getInstanceId() {
        verifyHttp.getInstanceId().enqueue().observe(this, new Observer<Http<BaseResponse<InstanceRes>>>() {
            @Override
            public void onChanged(Http<BaseResponse<InstanceRes>> http) {
                BaseResponse<InstanceRes> result = http.getResult();
                if (null != result) {
                    progressFl.setVisibility(View.GONE);
                    // When onVerifyTypeChanged returns true it has handled this reply and nothing
                    // else runs.
                    if (onVerifyTypeChanged(result.data)) {
                        return;
                    }
                    if (result.success) {
                        instanceId = result.data.instanceId;
                        loadVerifyBitmap();
                    } else {
                        onVerifyCallback(VerifyRes.init());
                        log("获取实例失败");
                    }
                }
            }
        });
    }

    void loadVerifyBitmap() {
        if (null == instanceId) {
            getInstanceId();
        } else {
            progressFl.setVisibility(View.VISIBLE);
            verifyHttp.getVerifyImage(instanceId).enqueue().observe(this, new Observer<Http<BaseResponse<Object>>>() {
                @Override
                public void onChanged(Http<BaseResponse<Object>> http) {
                    BaseResponse<Object> result = http.getResult();
                    progressFl.setVisibility(View.GONE);
                    // A usable image ends here; anything else falls through to the recovery check.
                    if (null != result && showVerifyImage(result.data)) {
                        return;
                    }
                    // No reply, a failure, or code 5001 or 5008 fetches a new instance, which then
                    // loads a fresh image; any other reply with unusable data does nothing more.
                    if (null == result || !result.success || TextUtils.equals("5001", result.code) || TextUtils.equals("5008", result.code)) {
                        getInstanceId();
                    }
                }
            });
        }
    }

    void firstVerify(String data) {
        // Subclasses check isWaitForTask() and submit nothing while this is set.
        setWaitForTask(true);
        verifyHttp.firstVerify(instanceId, data).enqueue().observe(this, new Observer<Http<BaseResponse<FirstVerifyRes>>>() {
            @Override
            public void onChanged(Http<BaseResponse<FirstVerifyRes>> http) {
                setWaitForTask(false);
                BaseResponse<FirstVerifyRes> result = http.getResult();
                if (null != result && result.success && null != result.data) {
                    onVerifyCallback(VerifyRes.success(instanceId, result.data.code, result.data.validate));
                    toast(getString(R.string.verify_success));
                    // Closes the dialog 500 ms after reporting success.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    // A missing reply also counts: with the default limit of 3, the third failure
                    // reports the limit and loads no new image.
                    errorTimes += 1;
                    if (errorTimes >= verifyConfig.getVerifyErrorTimes()) {
                        onVerifyCallback(VerifyRes.limit());
                    } else {
                        // Below the limit the caller gets the server message, a new image is
                        // fetched for the same instance, and a hint shows for one second.
                        onVerifyCallback(VerifyRes.failure(result));
                        loadVerifyBitmap();
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setText(R.string.verify_failed_retry);
                        statusTv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Hides the hint only if the dialog is still active.
                                if (isActive()) {
                                    statusTv.setVisibility(View.GONE);
                                }
                            }
                        }, 1000);
                    }
                }
            }
        });
    }
}
