/*
 * Turns the active network into a small integer state and reports changes through
 * NetChangeListener. The constructor records the current state, then registers a receiver for
 * connectivity broadcasts on the application context. Each broadcast re-reads the state with
 * getNetState and calls the listener with the name from getNetStateStr, but only when the state
 * differs from lastState. Because of that comparison, repeated broadcasts for the same state give
 * one callback, not many.
 */
package com.ixvoro.android.netstate.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ixvoro.android.netstate.NetChangeListener;

/**
 * Reads the active network and tells the listener when its state changes.
 * States: -1 none, 0 unknown mobile, 1 WIFI, 2 2G, 3 3G, 4 4G, 5 5G.
 */
public class CheckNetState {
    private final ConnectivityManager connectivityManager;
    private final NetChangeListener listener;
    /**
     * The last state seen, written by the constructor and by the receiver. It is the only state
     * the receiver keeps between broadcasts.
     */
    private int lastState;

    public CheckNetState(Context context, NetChangeListener listener) {
        Context app = context.getApplicationContext();
        // getSystemService may return null, which is why getNetState checks the manager before
        // using it.
        this.connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.listener = listener;
        // Must be read before registering. Otherwise lastState would start at 0, and on Wi-Fi the
        // first broadcast would report "WIFI" as a change.
        this.lastState = getNetState();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = getNetState();
                // The sticky broadcast delivered on registering repeats the current state: skipped.
                if (state != lastState) {
                    lastState = state;
                    // A null listener is allowed: lastState is still tracked, but nothing is
                    // reported.
                    if (null != CheckNetState.this.listener) {
                        CheckNetState.this.listener.onNetChanged(getNetStateStr(state));
                    }
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public int getNetState() {
        NetworkInfo info = null == connectivityManager ? null : connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, both count as -1, which is named
        // "NONE".
        if (null == info || !info.isConnected()) {
            return -1;
        }
        // Wi-Fi is decided by type alone. Any other connected type falls through to the subtype
        // switch below.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Groups mobile subtypes by generation. For example, HSPAP gives 3 and LTE gives 4.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            // Any subtype not listed, including the unknown subtype, gives 0, which getNetStateStr
            // names "UNKNOWN".
            default:
                return 0;
        }
    }

    /**
     * Uses no instance state. Any value outside -1 and 1 to 5, including 0, maps to "UNKNOWN".
     */
    public String getNetStateStr(int state) {
        switch (state) {
            case -1:
                return "NONE";
            case 1:
                return "WIFI";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            case 5:
                return "5G";
            default:
                return "UNKNOWN";
        }
    }
}
