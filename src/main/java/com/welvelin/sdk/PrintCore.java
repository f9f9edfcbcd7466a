package com.welvelin.sdk;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The link state shared by the driver, its ReceiveLoop and its StatusHandler. readData waits up to
 * the given milliseconds for a reply and returns what arrived, or null.
 */
abstract class PrintCore {
    final OnBYPrinterStatusListener listener;
    final StatusHandler handler;
    volatile boolean receiving = true;
    volatile byte[] receivedData;
    /** How long one receive-loop read waits, in milliseconds. */
    int readLength = 1000;
    InputStream inputStream;
    OutputStream outputStream;

    /** Built on a thread with a looper (the UI thread): the status handler runs there. */
    PrintCore(OnBYPrinterStatusListener listener) {
        this.listener = listener;
        this.handler = new StatusHandler(this);
    }

    public abstract boolean isConnected();

    /** Gets a reply the receive loop did not recognise as a status report. */
    abstract void handleData(byte[] data);

    byte[] readData(int timeout) {
        long end = System.currentTimeMillis() + timeout;
        try {
            while (System.currentTimeMillis() < end) {
                InputStream in = inputStream;
                if (isConnected() && in != null && in.available() > 0) {
                    // Give the rest of the reply a moment to arrive before reading it as one.
                    Thread.sleep(20);
                    byte[] buffer = new byte[in.available()];
                    int n = in.read(buffer);
                    if (n <= 0) {
                        return null;
                    }
                    byte[] data = new byte[n];
                    System.arraycopy(buffer, 0, data, 0, n);
                    return data;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            Log.e("PrintCore", "read failed", e);
        }
        return null;
    }

    boolean write(byte[] data) {
        OutputStream out = outputStream;
        if (!isConnected() || out == null || data == null) {
            return false;
        }
        try {
            out.write(data);
            out.flush();
            return true;
        } catch (Exception e) {
            Log.e("PrintCore", "write failed", e);
            return false;
        }
    }

    /** Two uppercase hex digits and a space per byte. */
    String bytesToHex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02X ", b));
        }
        return builder.toString();
    }
}
