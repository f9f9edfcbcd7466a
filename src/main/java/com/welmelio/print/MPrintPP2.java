/*
 * Keeps one shared PrintSdk subclass that relays each of its seven event methods, unchanged and on
 * the calling thread, to the BluetoothCallback last passed to setBluetoothCallback. getInstance
 * builds it lazily with double-checked locking: the volatile field lets the unlocked first check
 * skip the lock once the instance exists, and the second check inside the lock stops two racing
 * threads from each building one.
 */
package com.welmelio.print;

import android.content.Context;

import com.welmelio.print.listener.BluetoothCallback;
import com.welmelio.print.model.DevInfo;
import com.welmelio.print.model.PrintPorgress;

/**
 * PeriPage 打印SDK单例：事件转给 setBluetoothCallback 设置的回调
 */
public class MPrintPP2 extends PrintSdk {
    private static volatile MPrintPP2 instance;
    /**
     * Each relay checks this for null, so events that arrive before a callback is set, or after
     * null is set, are dropped.
     */
    private BluetoothCallback callback;

    public static MPrintPP2 getInstance() {
        if (instance == null) {
            synchronized (MPrintPP2.class) {
                if (instance == null) {
                    instance = new MPrintPP2();
                }
            }
        }
        return instance;
    }

    public void setBluetoothCallback(BluetoothCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConnectResult(boolean result, DevInfo data) {
        if (callback != null) {
            callback.onConnectResult(result, data);
        }
    }

    @Override
    public void onPrintOver() {
        if (callback != null) {
            callback.onPrintOver();
        }
    }

    @Override
    public void onDisConnect() {
        if (callback != null) {
            callback.onDisConnect();
        }
    }

    @Override
    public void onDevInfoCallBack(Context mContext, DevInfo data) {
        if (callback != null) {
            callback.onDevInfoCallBack(mContext, data);
        }
    }

    @Override
    public void onFindDevice(DevInfo devInfo) {
        if (callback != null) {
            callback.onFindDevice(devInfo);
        }
    }

    @Override
    public void onCancelDiscovery() {
        if (callback != null) {
            callback.onCancelDiscovery();
        }
    }

    @Override
    public void onPrintProgress(PrintPorgress porgress) {
        if (callback != null) {
            callback.onPrintProgress(porgress);
        }
    }
}
