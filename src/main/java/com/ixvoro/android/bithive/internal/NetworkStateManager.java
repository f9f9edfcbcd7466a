/*
 * Connects network changes to the upload core: it registers a listener with BestNetState and, on
 * each change, opens or closes the core's submit gate. The decision depends on whether a
 * connection is available and on the config's network policy. BitHiveCore makes a new instance for
 * each config, and each instance registers its own listener.
 */
package com.ixvoro.android.bithive.internal;

import android.content.Context;

import com.ixvoro.android.bithive.BitHiveConfig;
import com.ixvoro.android.netstate.BestNetState;
import com.ixvoro.android.netstate.NetChangeListener;

/**
 * 网络状态管理类
 */
class NetworkStateManager {
    private boolean mInitialed = false;

    private BitHiveCore mBitHiveCore;
    private BitHiveConfig mBitHiveConfig;

    NetworkStateManager(BitHiveCore bitHiveCore, BitHiveConfig config) {
        mBitHiveCore = bitHiveCore;
        mBitHiveConfig = config;
    }

    private NetChangeListener mListener = new NetChangeListener() {
        @Override
        public void onNetChanged(String s) {
            onNetworkStateChanged();
        }
    };

    boolean isInitialed() {
        return mInitialed;
    }

    /**
     * Double-checked so that registration happens at most once per instance.
     */
    void init(Context context) {
        if (!mInitialed) {
            synchronized (this) {
                if (!mInitialed) {
                    mInitialed = true;
                    BestNetState.init(context, mListener);
                }

            }
        }
    }

    /**
     * ONLY_WIFI requires Wi-Fi; any other policy accepts any available connection, so mobile data
     * passes unless the policy is ONLY_WIFI.
     */
    boolean shouldUpload() {
        return isConnected() &&
                (mBitHiveConfig.getNetworkPolicy() != BitHiveConfig.NetworkPolicy.ONLY_WIFI ||
                        isWiFi());
    }

    private void onNetworkStateChanged() {
        if (shouldUpload()) {
            mBitHiveCore.startSubmitUploadRequest();
        } else {
            mBitHiveCore.stopSubmitUpload();
        }
    }

    private boolean isConnected() {
        return BestNetState.available();

    }

    private boolean isWiFi() {
        return BestNetState.isWIFI();
    }

    enum NetworkType {
        NONE, MOBILE_NETWORK, WIFI, UNKNOWN
    }
}
