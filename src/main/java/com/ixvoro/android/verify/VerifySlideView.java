package com.ixvoro.android.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.http.Http;

/**
 * 滑动拼图验证方法：拖动滑块把缺块移到缺口处，提交滑块进度(0..100)
 */
public class VerifySlideView extends VerifyDialog {

    private ImageView verifyIv;
    private ImageView cropIv;
    private VerifySlideImageView slideIv;
    private TextView statusTv;
    private FrameLayout progressFl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_slide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.errorTimes = 0;
        verifyIv = (ImageView) findViewById(R.id.verifyIv);
        cropIv = (ImageView) findViewById(R.id.cropIv);
        slideIv = (VerifySlideImageView) findViewById(R.id.slideIv);
        statusTv = (TextView) findViewById(R.id.statusTv);
        progressFl = (FrameLayout) findViewById(R.id.progressFl);
        ((TextView) findViewById(R.id.tvImageText)).setText(R.string.verify_dialog_slide_image_tip);
        findViewById(R.id.refreshBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVerifyBitmap();
            }
        });
        slideIv.setProgressListener(new VerifySlideImageView.SlideProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                // 缺块可移动的距离为背景宽度减去缺块宽度
                cropIv.setTranslationX((verifyIv.getWidth() - cropIv.getWidth()) * progress / 100f);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                if (!isWaitForTask() && null != verifyIv.getDrawable()) {
                    firstVerify(String.valueOf(progress));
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
                    if (null != result && result.data instanceof SlideImage && !((SlideImage) result.data).isInvalid()) {
                        SlideImage data = (SlideImage) result.data;
                        verifyIv.setImageBitmap(data.imageBitmap);
                        cropIv.setImageBitmap(data.cropImageBitmap);
                        cropIv.setTranslationX(0);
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
