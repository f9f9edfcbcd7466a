/*
 * Keeps the net monitor's clean settings in a private SharedPreferences file behind one shared
 * instance. init builds that instance, and getInstance returns it but throws IllegalStateException
 * until init has run. The setters write with apply, so readers of the same preferences see the new
 * value in memory at once while the disk write finishes in the background.
 */
package com.ixvoro.android.netmonitor.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The net monitor's settings: after how many days records are cleaned, and whether they are
 * cleaned automatically.
 */
public class SPConfig {
    private static final String NAME = "net_monitor_config";
    private static final String KEY_CLEAN_TIME = "clean_time";
    private static final String KEY_AUTO_CLEAN = "auto_clean";
    /**
     * Set by init, and each call to init replaces it.
     */
    private static SPConfig instance;

    private final SharedPreferences preferences;

    private SPConfig(Context context) {
        // Uses the application context so that the long-lived instance does not keep an Activity
        // alive.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Must run before getInstance.
     */
    public static synchronized void init(Context context) {
        instance = new SPConfig(context);
    }

    public static SPConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SPConfig not init");
        }
        return instance;
    }

    /**
     * Stores the value as given, with no range check; a value of zero or less is kept as is.
     */
    public void setCleanTime(long day) {
        preferences.edit().putLong(KEY_CLEAN_TIME, day).apply();
    }

    /**
     * Overwrites any earlier setting.
     */
    public void setIsAutoClean(boolean autoClean) {
        preferences.edit().putBoolean(KEY_AUTO_CLEAN, autoClean).apply();
    }
}
