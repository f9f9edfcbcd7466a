package com.ixvoro.android.kit.core;

import android.content.Context;
import android.os.Process;

import com.ixvoro.android.kit.R;
import com.ixvoro.android.kit.view.develop.LogView;

import java.util.Locale;

/**
 * <string name="en">
 * 捕获crash
 * </string>
 *
 * <string name="zh">
 * 捕获crash
 * </string>
 *
 */
public class CrashKit extends BestKit {
    CrashKit() {
    }

    /**
     * <string name="en">
     * 崩溃下的提示
     * </string>
     *
     * <string name="zh">
     * 崩溃下的提示
     * </string>
     *
     * @param text the text
     */
    public CrashKit setCrashToast(String text) {
        mToastText = text;
        return this;
    }

    /**
     * <string name="en">
     * 设置uncaughtException
     * </string>
     *
     * <string name="zh">
     *  设置uncaughtException
     * </string>
     *
     * @param callbacks 你也可以在Application的onCreate内初始化
     */
    public void setCrashCallback(CrashCallback... callbacks) {
        setCrashCallback(getContext(), callbacks);
    }

    /**
     * <string name="en">
     * 设置uncaughtException
     * </string>
     *
     * <string name="zh">
     * 设置uncaughtException
     * </string>
     *
     * @param context   the context
     * @param callbacks the callbacks
     */
    public void setCrashCallback(final Context context, final CrashCallback... callbacks) {

        final Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                try {

                    // Display toast
                    toast().show(isEmpty(mToastText) ? view().getString(R.string.tip_app_exception) : mToastText);
                    log(ex, String.format(Locale.US, "Android: %s-%s", phone().getVersion(), phone().getModel()));
                    if (logger().isLoggable()) {
                        LogView.show(ex);
                    }

                    // Sleep to prevent from finishing the activity immediately. Otherwise, the toast won't be display.
                    Thread.sleep(1500);

                    CrashCallback callback = isEmpty(callbacks) ? null : callbacks[0];

                    // If it has been terminated?
                    if (callback != null && callback.uncaughtException(context, ex)) {
                        return;
                    }

                    if (mDefaultHandler != null) {
                        mDefaultHandler.uncaughtException(thread, ex);
                    } else {
                        System.exit(10);
                        // Remove the process to make sure it will be restarted when it crashes.
                        Process.killProcess(Process.myPid());
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    if (mDefaultHandler != null) {
                        mDefaultHandler.uncaughtException(thread, ex);
                    }
                }
            }
        };

        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    public interface CrashCallback {

        /**
         * 崩溃下一处理方式
         *
         * @param context 当前上下文
         * @param ex      当前异常
         * @return 是否拦截，true 不交给默认的 {@link Thread.UncaughtExceptionHandler} 处理，false 交给默认的 {@link Thread.UncaughtExceptionHandler} 处理
         */
        boolean uncaughtException(Context context, Throwable ex);
    }

    /**
     * 崩溃下的提示
     */
    private String mToastText;


}
