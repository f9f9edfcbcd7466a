/*
 * Wraps the shared web fragment so its setup calls chain and return this subclass. After the
 * parent handles a back press, it sends true to the callbacks added through setOnFinishCallback.
 */
package com.ixvoro.android.teddyuser.view.web;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.WebFragment;

public class WebviewFragment extends WebFragment {
    @Override
    public WebviewFragment setWebView(String url, String s) {
        super.setWebView(url, s);
        return this;
    }

    /**
     * 设置关闭本界面的回调
     *
     * @param callback 回调
     */
    public WebviewFragment setOnFinishCallback(BestFragment.ViewCallback<Boolean> callback) {
        addViewCallback(callback);
        return this;
    }

    @Override
    protected boolean onBackPressed() {
        boolean isBack = super.onBackPressed();
        // The callbacks get true whether or not the parent consumed the back press, and the
        // parent's own result is still returned.
        onViewCallback(true);
        return isBack;
    }
}
