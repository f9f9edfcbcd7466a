/*
 * Printer that never connects: connect and isConnected return false, and disconnect does nothing.
 */
package com.android.thailand.print;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class EmptyPrinter implements Printer {
    private Context context;

    EmptyPrinter(Context context) {
        this.context = context;
    }

    @Override
    public boolean connect(String name, String address) {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void disconnect() {

    }

    /**
     * Shows the Bluetooth connect error toast and posts the data back unchanged, so observers
     * still receive one value.
     */
    @Override
    public <T> LiveData<PrinterData<T>> print(PrinterData<T> data) {
        MutableLiveData<PrinterData<T>> liveData = new MutableLiveData<>();
        Bluetooth.getKit().toast().show(context, R.string.bluetooh_connect_exception);
        liveData.postValue(data);
        return liveData;
    }
}
