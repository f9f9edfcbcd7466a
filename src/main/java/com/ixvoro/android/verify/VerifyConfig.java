/*
 * Holds one verification run's settings and starts it: show() picks the dialog class from
 * verifyType, gives it this config and the callback, and displays it. Setters return this so they
 * chain before show().
 */
package com.ixvoro.android.verify;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.ixvoro.android.kit.view.BestFragment;

/**
 * 验证配置：验证服务地址、验证类型、最大错误次数、是否输出日志
 */
public class VerifyConfig {
    private final String baseUrl;
    /**
     * Defaults: the inference puzzle type, and three failed checks before the limit result is
     * reported.
     */
    private String verifyType = "inference_pic";
    private int verifyErrorTimes = 3;
    private boolean loggable;

    public VerifyConfig(@NonNull String baseUrl) {
        // Appends one slash when missing, so request paths such as verify/instance can be appended
        // directly.
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public VerifyConfig setVerifyType(String verifyType) {
        this.verifyType = verifyType;
        return this;
    }

    public int getVerifyErrorTimes() {
        return verifyErrorTimes;
    }

    public boolean isLoggable() {
        return loggable;
    }

    public VerifyConfig setLoggable(boolean loggable) {
        this.loggable = loggable;
        return this;
    }

    /**
     * 显示当前验证类型的弹窗；验证成功、失败、超过次数都通过callback回调
     */
    public VerifyDialog show(@NonNull FragmentManager fragmentManager, @NonNull BestFragment.ViewCallback<VerifyRes> callback) {
        VerifyDialog dialog;
        // Any unrecognised type string falls back to the inference dialog.
        if ("rotate_pic".equals(verifyType)) {
            dialog = new VerifyRotateView();
        } else if ("slide_pic".equals(verifyType)) {
            dialog = new VerifySlideView();
        } else if ("textSel_pic".equals(verifyType)) {
            dialog = new VerifyTextView();
        } else {
            dialog = new VerifyInferenceView();
        }
        dialog.verifyConfig = this;
        dialog.setVerifyCallback(callback);
        dialog.showAsDialog(fragmentManager);
        return dialog;
    }
}
