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
 * 文字点选验证方法：按提示顺序点选图中的文字，选满后提交各点位置(百分比)
 */
public class VerifyTextView extends VerifyDialog {

    private VerifyImageView verifyIv;
    private TextView statusTv;
    private TextView tvImageText;
    private FrameLayout progressFl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_text, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.errorTimes = 0;
        verifyIv = (VerifyImageView) findViewById(R.id.verifyIv);
        tvImageText = (TextView) findViewById(R.id.tvImageText);
        statusTv = (TextView) findViewById(R.id.statusTv);
        progressFl = (FrameLayout) findViewById(R.id.progressFl);
        findViewById(R.id.refreshBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVerifyBitmap();
            }
        });
        verifyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选满后才会回调
                if (!isWaitForTask()) {
                    firstVerify(kit().json().toJson(verifyIv.getPoints()));
                }
            }
        });
        loadVerifyBitmap();
    }

    private void getInstanceId() {
        verifyHttp.getInstanceId().enqueue().observe(this, new Observer<Http<BaseResponse<InstanceRes>>>() {
            @Override
            public void onChanged(Http<BaseResponse<InstanceRes>> http) {
                BaseResponse<InstanceRes> result = http.getResult();
                if (null != result) {
                    progressFl.setVisibility(View.GONE);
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
                    if (null != result && result.data instanceof TextImage && !((TextImage) result.data).isInvalid()) {
                        TextImage data = (TextImage) result.data;
                        verifyIv.reset();
                        verifyIv.setPointSize(data.textList.size());
                        verifyIv.setImageBitmap(data.imageBitmap);
                        tvImageText.setText(getString(R.string.verify_dialog_text_image_tip, TextUtils.join(" ", data.textList)));
                    } else if (null == result || !result.success || TextUtils.equals("5001", result.code) || TextUtils.equals("5008", result.code)) {
                        getInstanceId();
                    }
                }
            });
        }
    }

    private void firstVerify(String data) {
        setWaitForTask(true);
        verifyHttp.firstVerify(instanceId, data).enqueue().observe(this, new Observer<Http<BaseResponse<FirstVerifyRes>>>() {
            @Override
            public void onChanged(Http<BaseResponse<FirstVerifyRes>> http) {
                setWaitForTask(false);
                BaseResponse<FirstVerifyRes> result = http.getResult();
                if (null != result && result.success && null != result.data) {
                    onVerifyCallback(VerifyRes.success(instanceId, result.data.code, result.data.validate));
                    toast(getString(R.string.verify_success));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    errorTimes += 1;
                    if (errorTimes >= verifyConfig.getVerifyErrorTimes()) {
                        onVerifyCallback(VerifyRes.limit());
                    } else {
                        onVerifyCallback(VerifyRes.failure(result));
                        loadVerifyBitmap();
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setText(R.string.verify_failed_retry);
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
