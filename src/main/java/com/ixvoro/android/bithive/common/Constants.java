/*
 * Shared constants: the log tag, the queueing mode flag, the upload record states and how long
 * finished records are kept.
 */
package com.ixvoro.android.bithive.common;

/**
 * BitHive常量
 */
public final class Constants {
    public static final String TAG = "BitHive";

    /**
     * 严格模式：入队用add/addFirst（失败时抛出异常），否则用offer/offerFirst
     */
    public static boolean sStrict = false;

    /**
     * 上传记录状态：待上传、成功、失败
     */
    public static final int STATE_PENDING = 0;
    public static final int STATE_SUCCESS = 200;
    public static final int STATE_FAILED = -1;

    /**
     * 已结束的上传记录保留时长，7天
     */
    public static final long RECORD_KEEP_TIME = 7L * 24 * 60 * 60 * 1000;

    private Constants() {
    }
}
