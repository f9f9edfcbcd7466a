package com.ixvoro.android.netstate;

/**
 * Told of each change of the network state; the argument is the new state's name (see
 * BestNetState.getNetStateStr).
 */
public interface NetChangeListener {
    void onNetChanged(String netState);
}
