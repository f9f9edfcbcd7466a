/*
 * Shows short toasts from any thread, using one optional gravity setting that is kept between
 * calls. Each new toast cancels the previous one held in the field, so only one toast is visible
 * at a time.
 */
package com.ixvoro.android.kit.core;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.Callable;

/**
 * Toast fast integrated functions
 *
 */
public class ToastKit extends BestKit {

    private Toast toast;
    private int gravity;
    private int xOffset;
    private int yOffset;

    ToastKit() {
    }

    /**
     * Also resets both offsets to 0.
     */
    public ToastKit setGravity(int gravity) {
        setGravity(gravity, 0, 0);
        return this;
    }

    public ToastKit setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public void show(String text) {
        show(getContext(), text);
    }

    public void show(Context context, int id) {
        if (!isNull(context) && id != 0) {
            show(context, view().getString(context, id));
        }
    }

    public void show(final Context context, final String text) {
        if (!isNull(context) && !isEmpty(text)) {
            // Off the main thread, the toast is posted to the UI thread because toasts must be
            // created there.
            if (executor().isMainThread()) {
                makeToast(context, text);
            } else {
                executor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        makeToast(context, text);
                    }
                });
            }
        }
    }

    private Toast makeToast(final Context context, final String text) {
        return runSafely(new Callable<Toast>() {
            @Override
            public Toast call() throws Exception {
                // Cancels the toast that is still showing so that messages replace each other
                // rather than queue.
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }

                // The kit's own context is preferred, and the caller's context is used only when
                // that one is null.
                Context ctx = getContext();
                ctx = ctx == null ? context : ctx;

                toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
                // A gravity of 0 means none was set, so the system default position is kept.
                if (gravity != 0) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                toast.show();
                return toast;
            }
        });
    }
}
