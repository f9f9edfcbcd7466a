/*
 * Hosts a WebView inside a fragment, with a thin horizontal progress bar laid over its top edge.
 * The chained setters for hardware acceleration, debugging and cache clearing only take effect if
 * called before initView reads them. setWebView posts a title/URL pair into LiveData, and initView
 * observes it once settings and clients are installed, so the pair is shown and loaded when the
 * fragment is active. The nested WebViewClient sends every navigation back through loadUrl unless
 * shouldUrlLoading claims it, and the WebChromeClient drives the progress bar and passes download
 * URLs to startActionView. Lifecycle overrides forward resume and pause to the WebView, tear it
 * down on destroy, and let the back key walk its history.
 */
package com.ixvoro.android.kit.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.Callable;

/**
 * Web Fragment Style
 */
@SuppressWarnings("unused")
public class WebFragment extends BestFragment {
    /**
     * Holds the latest title/URL pair; it can be set before the view exists, because the observer
     * added in initView receives the current value once the lifecycle is active. setValue must run
     * on the main thread.
     */
    private final MutableLiveData<Pair<String, String>> mViewData = new MutableLiveData<>();

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private boolean mHardware = true;
    private boolean mDebugging = false;
    private boolean mClearCache = false;

    /**
     * Both overloads return true, so the WebView never navigates by itself; a URL is loaded again
     * through loadUrl only when shouldOverrideUrl returns false, and a subclass that claims a URL
     * must handle it fully.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!shouldOverrideUrl(view, url)) {
                loadUrl(url);
            }
            return true;
        }

        /**
         * The request-based overload, used on API 24 and above, takes the URL string from the
         * request and follows the same rule as the string overload.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (!shouldOverrideUrl(view, url)) {
                loadUrl(url);
            }
            return true;
        }

        /** @noinspection deprecation*/
        protected boolean shouldOverrideUrl(WebView view, String url) {
            // Delegates to the deprecated shouldUrlLoading hook, which returns false by default,
            // so unless a subclass overrides one of them every URL is reloaded in this WebView.
            return shouldUrlLoading(view, url);
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient implements DownloadListener {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden; any lower value shows it again if hidden, so a new load
            // after a finished one brings the bar back.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The WebView does not fetch the download; the URL goes to startActionView with this
            // fragment's context, which is null once the fragment is detached.
            kit().view().startActionView(getContext(), url);
        }
    }

    /**
     * Returns this for chaining; a later call replaces a pair that has not been observed yet, so
     * only the latest pair is loaded.
     */
    @NonNull
    public WebFragment setWebView(@Nullable String title, @Nullable String url) {
        mViewData.setValue(Pair.create(title, url));
        return this;
    }

    /**
     * 是否使用硬件加速，默认true
     *
     * @param isHardware true：硬件加速，false：软件加速
     */
    public WebFragment hardware(boolean isHardware) {
        // Read only in setWebViewSettings during initView, like the debugging flag, so changing it
        // after that has no effect.
        this.mHardware = isHardware;
        return this;
    }

    /**
     * 是否开启调试功能，默认false
     *
     * @param enable true：开启调试功能，false：关闭调试功能
     */
    public WebFragment debugging(boolean enable) {
        this.mDebugging = enable;
        return this;
    }

    /**
     * 是否清除缓存，默认false
     *
     * @param enable true：清除缓存，false：不清除缓存
     */
    public WebFragment clearCache(boolean enable) {
        // Checked once in initView, before any URL is loaded, so the cache is cleared only for the
        // first page of this fragment.
        this.mClearCache = enable;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(requireContext().getApplicationContext());
        ViewGroup.LayoutParams webParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(webParams);

        mProgressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // Starts at 10 of 100 so the bar shows some fill before the first progress callback
        // arrives.
        mProgressBar.setProgress(10);
        mProgressBar.setIndeterminateDrawable(new ColorDrawable(Color.RED));

        // Height is 1.5 dp converted to pixels by dppx and truncated to an int; gravity pins the
        // bar to the top edge.
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) dppx(1.5f));
        progressParams.gravity = Gravity.TOP;
        mProgressBar.setLayoutParams(progressParams);
        // The WebView is itself a ViewGroup and is the returned root view, so the progress bar is
        // added as its child instead of wrapping both in another layout.
        mWebView.addView(mProgressBar);

        return mWebView;
    }

    /**
     * Returns null before onCreateView and after onDestroy has cleared the field.
     */
    @Nullable
    protected final WebView webView() {
        return mWebView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        super.initView();
        // Settings are applied before the clients are set and before the observer can call
        // loadUrl, so the first page loads with them.
        setWebViewSettings();
        if (mClearCache) {
            mWebView.clearCache(true);
        }
        mWebView.setWebViewClient(new WebViewClient());
        WebChromeClient chromeClient = new WebChromeClient();
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setDownloadListener(chromeClient);
        // Uses this fragment as lifecycle owner; a non-null pair sets the title from its first
        // value and loads its second as the URL.
        mViewData.observe(this, new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> pair) {
                if (pair != null) {
                    setTitle(pair.first);
                    loadUrl(pair.second);
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setWebViewSettings() {
        kit().view().setWebSettings(mWebView, mHardware, mDebugging);
    }

    protected void loadUrl(String url) {
        // Does nothing if the WebView has been destroyed, and WebView exceptions are logged
        // instead of thrown, so the clients and the observer can call it freely.
        try {
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
        } catch (Exception e) {
            log(e);
        }
    }

    @Override
    public void onResume() {
        // The WebView is resumed before, and paused before, the superclass handles the lifecycle
        // event; failures are printed and do not stop the lifecycle call.
        if (mWebView != null) {
            try {
                mWebView.onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            try {
                mWebView.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Order matters: a blank page stops the current content, history is cleared, the view
            // is detached from its parent and its children (the progress bar) removed before
            // destroy, and the field is nulled so loadUrl, onResume, onPause and onKeyDown see
            // null afterwards.
            kit().runSafely(new Callable<Object>() {
                @Override
                public Object call() {
                    mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    mWebView.clearHistory();
                    if (mWebView.getParent() != null) {
                        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                    }
                    mWebView.removeAllViews();
                    mWebView.destroy();
                    mWebView = null;
                    return null;
                }
            });
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the WebView has history to go back to; otherwise it
        // falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Default false means every URL is loaded in this WebView; reached only through
     * WebViewClient.shouldOverrideUrl.
     */
    @Deprecated
    protected boolean shouldUrlLoading(WebView webView, String url) {
        return false;
    }
}
