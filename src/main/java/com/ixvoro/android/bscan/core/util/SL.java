/*
 * Static helpers that pass warnings and errors straight to Android's Log with no loggable check;
 * the private constructor blocks instances.
 */
package com.ixvoro.android.bscan.core.util;

import android.util.Log;

/**
 * Scanner log: always written.
 */
public class SL {
    private SL() {
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
