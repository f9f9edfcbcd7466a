/*
 * Reports whether the device is online and publishes connectivity changes through a LiveData. On
 * Android N and later, start registers a default-network callback; before that it registers a
 * CONNECTIVITY_ACTION receiver. start then posts the current state and returns the same LiveData
 * until stop unregisters and drops it. Both listeners recompute the state through phone() rather
 * than reading their arguments, and post only when it differs from the current value.
 */
package com.ixvoro.android.kit.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 判断网络状况, 通过LiveData通知网络连接变化
 */
@SuppressWarnings("WeakerAccess")
public class NetWorkKit extends BestKit {
    /**
     * Non-null exactly while listening, and start and stop use it as the registration flag.
     */
    private MutableLiveData<Boolean> networkLiveData;

    NetWorkKit() {
    }

    public LiveData<Boolean> start() {
        if (networkLiveData == null) {
            networkLiveData = new MutableLiveData<>();
            if (phone().isAndroidN()) {
                phone().getConnectivityManager(getContext()).registerDefaultNetworkCallback(networkCallback);
            } else {
                getContext().registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
            // postValue delivers on the main thread later, so getValue can still be null when the
            // first change arrives, and that change is then posted.
            networkLiveData.postValue(isConnected());
        }
        return networkLiveData;
    }

    public void stop() {
        if (networkLiveData == null) return;
        try {
            if (phone().isAndroidN()) {
                phone().getConnectivityManager(getContext()).unregisterNetworkCallback(networkCallback);
            } else {
                getContext().unregisterReceiver(broadcastReceiver);
            }
        } catch (Throwable e) {
            log(e);
        }
        // Cleared even if unregistering threw, so a later start registers again and returns a new
        // LiveData.
        networkLiveData = null;
    }

    /**
     * 是否网络接通
     */
    public boolean isConnected() {
        return phone().isNetConnected();
    }

    /**
     * wifi
     */
    public boolean isWifi() {
        return phone().isWifi();
    }

    /**
     * 移动网络
     */
    public boolean isMobile() {
        return phone().isMobile();
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Boolean isConnected = isConnected();
            // != compares Boolean references. Autoboxing yields the cached TRUE and FALSE, so this
            // acts as a value comparison, and a null current value always counts as different.
            if (networkLiveData.getValue() != isConnected) {
                networkLiveData.postValue(isConnected);
            }
        }
    };

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            Boolean isConnected = isConnected();
            if (networkLiveData.getValue() != isConnected) {
                networkLiveData.postValue(isConnected);
            }
        }

        @Override
        public void onLost(Network network) {
            Boolean isConnected = isConnected();
            if (networkLiveData.getValue() != isConnected) {
                networkLiveData.postValue(isConnected);
            }
        }
    };
}
