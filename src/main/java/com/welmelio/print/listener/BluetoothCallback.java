/*
 * Receives the connect, discovery, device-info, disconnect and print-progress events that
 * MPrintPP2 relays; bleChange and bleDisConnect have empty defaults, so implementers may leave
 * them out.
 */
package com.welmelio.print.listener;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.welmelio.print.model.DevInfo;
import com.welmelio.print.model.PrintPorgress;

/**
 * 蓝牙连接与打印过程回调
 */
public interface BluetoothCallback {
    void onConnectResult(boolean result, DevInfo data);

    void onPrintOver();

    void onDisConnect();

    void onDevInfoCallBack(Context mContext, DevInfo data);

    void onFindDevice(DevInfo devInfo);

    void onCancelDiscovery();

    void onPrintProgress(PrintPorgress porgress);

    /* 蓝牙开关状态变化 */
    default void bleChange(int what) {
    }

    /* 蓝牙设备断开 */
    default void bleDisConnect(BluetoothDevice bluetoothDevice) {
    }
}
