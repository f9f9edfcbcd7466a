/*
 * Base dialog holding the instance id, error count, HTTP helper, config and result callback shared
 * by every puzzle subclass. changeVerifyDialog fills config and callback on a fresh subclass
 * before showing it, and onCreate closes any dialog lacking them. onStart sizes the window, and a
 * server-chosen type switch replaces this dialog with the matching subclass.
 */
package com.ixvoro.android.verify;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixvoro.android.kit.view.BestFragment;

/**
 * 验证dialog方法
 */
public class VerifyDialog extends BestFragment {
    String instanceId;
    int errorTimes = 0;
    VerifyHttp verifyHttp;
    VerifyConfig verifyConfig;
    ViewCallback<VerifyRes> verifyCallback;

    void setVerifyCallback(ViewCallback<VerifyRes> verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    void onVerifyCallback(VerifyRes res) {
        if (null != verifyCallback) {
            verifyCallback.onViewCallback(res);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are package fields assigned before showing, so a dialog created without them closes
        // at once and never builds verifyHttp.
        if (null == verifyConfig || null == verifyCallback) {
            finish();
        } else {
            kit().logger().setLoggable(verifyConfig.isLoggable());
            this.verifyHttp = new VerifyHttp(this.verifyConfig);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().setCanceledOnTouchOutside(false);
            final Window win = getDialog().getWindow();
            // Set the width of the dialog proportional to 90% of the screen width
            WindowManager.LayoutParams attributes = win.getAttributes();
            // Example: a 1440 px wide screen gives 1296, capped to 1080; a 720 px screen gives
            // 648.
            attributes.width = Math.min((int) (getResources().getDisplayMetrics().widthPixels * 0.90), 1080);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(attributes);
            // Keep the dialog no wider than it is tall

            win.getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    if (win.getDecorView().getWidth() > win.getDecorView().getHeight()) {
                        win.getAttributes().width = win.getDecorView().getHeight();
                        win.setAttributes(win.getAttributes());
                    }
                }
            });
        }
    }

    boolean onVerifyTypeChanged(InstanceRes res) {
        // True means this dialog has been replaced and finished, so callers must stop handling the
        // response.
        return null != changeVerifyDialog(res);
    }

    private VerifyDialog changeVerifyDialog(InstanceRes res) {
        VerifyDialog dialog = null;
        if (kit().isNull(res) || kit().isEmpty(res.type) || kit().isEmpty(res.instanceId)) {
            log("服务异常，返回数据错误");
        } else {
            // A subclass is created only when the type differs from this dialog's own class; a
            // matching or unknown type returns null and this dialog stays.
            if ("rotate_pic".equals(res.type) && VerifyRotateView.class != getClass()) {
                dialog = new VerifyRotateView();
            } else if ("slide_pic".equals(res.type) && VerifySlideView.class != getClass()) {
                dialog = new VerifySlideView();
            } else if ("textSel_pic".equals(res.type) && VerifyTextView.class != getClass()) {
                dialog = new VerifyTextView();
            } else if ("inference_pic".equals(res.type) && VerifyInferenceView.class != getClass()) {
                dialog = new VerifyInferenceView();
            }
        }
        if (null != dialog) {
            // The new dialog builds its own verifyHttp in onCreate, so only the id, config and
            // callback are copied before it is shown and this one finished.
            verifyConfig.setVerifyType(res.type);
            dialog.instanceId = res.instanceId;
            dialog.verifyConfig = verifyConfig;
            dialog.verifyCallback = verifyCallback;
            dialog.showAsDialog(getFragmentManager());
            finish();
        }
        return dialog;
    }

}
