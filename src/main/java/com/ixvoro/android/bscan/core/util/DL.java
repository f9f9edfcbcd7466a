package com.ixvoro.android.bscan.core.util;

import android.util.Log;

/**
 * Debug log: written only when the tag is loggable at DEBUG (adb shell setprop log.tag.TAG DEBUG).
 */
public class DL {
    private DL() {
    }

    public static void d(String tag, String msg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        w(tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.w(tag, msg, tr);
        }
    }
}
