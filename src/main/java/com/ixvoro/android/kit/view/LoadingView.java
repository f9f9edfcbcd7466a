/*
 * Shows a small loading dialog with a message and tracks the current one through a static field.
 * show hides the previous instance and then opens a new one as a dialog, while hide finishes and
 * clears it. A finished flag covers a hide that comes before the dialog has started: initView and
 * onStart finish the fragment again when the flag is set.
 */
package com.ixvoro.android.kit.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.R;

/**
 * Loading UI
 */
public class LoadingView extends BestFragment {

    private static LoadingView loadingView;
    private boolean finished = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.best_kit_loading);
    }

    @Override
    protected void initView() {
        if (finished) {
            this.finish();
        } else {
            TextView tvMessage = this.findViewById(R.id.tvMessage);
            if (tvMessage != null) {
                this.getData().observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object content) {
                        // Only String data updates the text; other values are ignored.
                        if (content instanceof String) {
                            tvMessage.setText((String) content);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (finished) {
            this.finish();
        } else if (getDialog() != null && getDialog().getWindow() != null) {
            this.getDialog().setCanceledOnTouchOutside(false);
            Window window = this.getDialog().getWindow();

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;

            // The dialog is a square at 36% of the screen width; a 1080 px wide screen gives (int)
            // 388.8 = 388 px on each side.
            int height = (int) (getResources().getDisplayMetrics().widthPixels * 0.36);
            params.width = params.height = height;
            params.dimAmount = 0.2f;
            window.setAttributes(params);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so later initView or onStart calls still close the fragment.
        this.finished = true;
    }

    /**
     * 显示LoadingView
     */
    public static LoadingView show(Activity activity, String message, boolean cancelable) {
        // Closing the previous instance first means a new show replaces it rather than stacking a
        // second loading dialog.
        hide();
        loadingView = new LoadingView();
        loadingView.setData(message);
        loadingView.setCancelable(cancelable);
        loadingView.finished = false;
        loadingView.showAsDialog(activity);
        return loadingView;
    }

    /**
     * 隐藏LoadingView
     */
    public static void hide() {
        if (loadingView != null) {
            loadingView.finish();
            loadingView = null;
        }
    }
}
