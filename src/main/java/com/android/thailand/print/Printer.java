/*
 * Printer contract: connect by MAC, print with LiveData results, disconnect, query state.
 */
package com.android.thailand.print;

import androidx.lifecycle.LiveData;

public interface Printer {
    boolean connect(String mac, String lastName);

    void disconnect();

    <T> LiveData<PrinterData<T>> print(PrinterData<T> printerData);

    boolean isConnected();
}
