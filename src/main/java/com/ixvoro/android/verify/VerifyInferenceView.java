/*
 * Inference puzzle dialog that fetches an instance id, loads its image set and submits the user's
 * choice. loadVerifyBitmap asks for an id when none is held, and getInstanceId calls
 * loadVerifyBitmap again once one arrives, so the two alternate until images load or the id
 * request fails. Choices from verifyView go as a JSON array to firstVerify, which finishes on
 * success and otherwise counts the error and reloads until the configured limit.
 */
package com.ixvoro.android.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.http.Http;

/**
 * 文字推理视图方法
 */
public class VerifyInferenceView extends VerifyDialog {

    private VerifyRecyclerView verifyView;
    private TextView statusTv;
    private TextView tvImageText;
    private FrameLayout progressFl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_inference, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Counted per view creation; each failed submission adds one until getVerifyErrorTimes is
        // reached.
        this.errorTimes = 0;
        verifyView = (VerifyRecyclerView) findViewById(R.id.verifyIv);
        statusTv = (TextView) findViewById(R.id.statusTv);
        tvImageText = (TextView) findViewById(R.id.tvImageText);
        progressFl = (FrameLayout) findViewById(R.id.progressFl);
        // Refresh keeps the current instance id, so it reloads images without asking for a new id.
        findViewById(R.id.refreshBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVerifyBitmap();
            }
        });
        loadVerifyBitmap();
    }

    private void getInstanceId() {
        verifyHttp.getInstanceId().enqueue().observe(this, new Observer<Http<BaseResponse<InstanceRes>>>() {
            @Override
            public void onChanged(Http<BaseResponse<InstanceRes>> http) {
                BaseResponse<InstanceRes> result = http.getResult();
                // A null result leaves the progress overlay shown and does nothing else.
                if (null != result) {
                    progressFl.setVisibility(View.GONE);
                    // Checked before success, so a response naming another puzzle type hands the
                    // id to a new dialog and this one stops here.
                    if (onVerifyTypeChanged(result.data)) {
                        // 已切换到其他验证类型的弹窗
                        return;
                    }
                    if (result.success) {
                        log("获取实例成功");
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

    private void loadVerifyBitmap() {
        if (null == instanceId) {
            getInstanceId();
        } else {
            progressFl.setVisibility(View.VISIBLE);
            verifyHttp.getVerifyImage(instanceId).enqueue().observe(this, new Observer<Http<BaseResponse<Object>>>() {
                @Override
                public void onChanged(Http<BaseResponse<Object>> http) {
                    BaseResponse<Object> result = http.getResult();
                    progressFl.setVisibility(View.GONE);
                    // Only a non-null result whose data is an InferenceImage with a non-empty
                    // bitmap list is shown.
                    if (null != result && result.data instanceof InferenceImage && !((InferenceImage) result.data).isInvalid()) {
                        log("获取图片成功");
                        InferenceImage data = (InferenceImage) result.data;
                        verifyView.setInferenceImage(data);
                        verifyView.setViewCallback(new ViewCallback<String[]>() {
                            @Override
                            public void onViewCallback(String[] array) {
                                // Ignored while a submission is pending, since firstVerify holds
                                // the wait flag until its response arrives.
                                if (!isWaitForTask()) {
                                    firstVerify(kit().json().toJson(array));
                                }
                            }
                        });
                        tvImageText.setText(getString(R.string.verify_dialog_inference_image_tip));
                    } else if (null == result || !result.success || TextUtils.equals("5001", result.code) || TextUtils.equals("5008", result.code)) {
                        log("实例超时,重新获取实例");
                        // 获取图片失败或者弹窗过时,需要重新获取实例
                        getInstanceId();
                    }

                }
            });
        }
    }


    private void firstVerify(String data) {
        // Set before the request and cleared on any response, which blocks duplicate submissions
        // from the image callback.
        setWaitForTask(true);
        verifyHttp.firstVerify(instanceId, data).enqueue().observe(this, new Observer<Http<BaseResponse<FirstVerifyRes>>>() {
            @Override
            public void onChanged(Http<BaseResponse<FirstVerifyRes>> http) {
                setWaitForTask(false);
                BaseResponse<FirstVerifyRes> result = http.getResult();
                if (null != result && result.success && null != result.data) {
                    onVerifyCallback(VerifyRes.success(instanceId, result.data.code, result.data.validate));
                    toast(getString(R.string.verify_success));
                    // The dialog closes after a 500 delay, following the success callback and
                    // toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();// 验证成功后取消弹窗
                        }
                    }, 500);
                } else {
                    errorTimes += 1;
                    // Example: with a limit of 3 the first two failures reload the image and the
                    // third reports the limit with no reload.
                    if (errorTimes >= verifyConfig.getVerifyErrorTimes()) {
                        onVerifyCallback(VerifyRes.limit());
                        log("超过最大次数");
                    } else {
                        onVerifyCallback(VerifyRes.failure(result));
                        log("角度验证失败");
                        // 重新加载图片
                        loadVerifyBitmap();
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setText(R.string.verify_failed_retry);
                        // The failure notice hides after 1000; isActive guards against touching
                        // the view once the dialog is gone.
                        statusTv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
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
