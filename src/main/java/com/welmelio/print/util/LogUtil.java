/*
 * Writes error and debug messages to the Android log under one fixed tag.
 */
package com.welmelio.print.util;

import android.util.Log;

/**
 * SDK日志
 */
public class LogUtil {
    private static final String TAG = "PrintSdk";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
