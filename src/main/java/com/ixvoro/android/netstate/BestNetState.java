/*
 * Static facade over a single CheckNetState that init creates; calling init again replaces it.
 * Every query first checks checkNetState and throws NullPointerException with "BestNetState not
 * init" if init never ran. A state of -1 means no network and 1 means Wi-Fi. Any other value
 * counts as mobile data.
 */
package com.ixvoro.android.netstate;

import android.content.Context;

import com.ixvoro.android.netstate.state.CheckNetState;

import java.util.Objects;

public class BestNetState {

    private static final String TAG = "BestNetState";
    public static CheckNetState checkNetState;

    public static void init(Context context, NetChangeListener netChangeListener) {
        checkNetState = new CheckNetState(context, netChangeListener);
    }

    public static boolean available() {
        Objects.requireNonNull(checkNetState, "BestNetState not init");
        return checkNetState.getNetState() != -1;
    }

    public static boolean isWIFI() {
        Objects.requireNonNull(checkNetState, "BestNetState not init");
        return checkNetState.getNetState() == 1;
    }

    public static boolean isMobileData() {
        Objects.requireNonNull(checkNetState, "BestNetState not init");
        int state = checkNetState.getNetState();
        return state != -1 && state != 1;
    }

    public static String getNetStateStr() {
        Objects.requireNonNull(checkNetState, "BestNetState not init");
        int state = checkNetState.getNetState();
        return checkNetState.getNetStateStr(state);
    }

}
