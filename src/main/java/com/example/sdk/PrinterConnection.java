/*
 * Keeps one Bluetooth serial (RFCOMM) socket to the printer: open connects and starts a daemon
 * receive thread once, write and read move bytes over the socket's streams, and close drops the
 * socket and clears both streams. The connected flag gates write and read, so after close or a
 * failed open they return false or null without touching a stream. Messages posted to the
 * main-looper handler reach onStatus on the main thread, while read, write and drain run on the
 * caller's thread.
 */
package com.example.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The serial (SPP) link to the printer and the state its ReceiveThread reads. read waits up to
 * the given milliseconds for a reply.
 */
public abstract class PrinterConnection {
    /**
     * The standard serial port profile UUID; the printer must offer this service for the connect
     * to succeed.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private volatile boolean receiving = true;
    private volatile byte[] receivedData;
    private int readLength = 1000;
    private BluetoothSocket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    volatile boolean connected;
    private Thread receiveThread;
    /**
     * A message whose obj is a byte array hands that array on; any other message hands on the last
     * value stored in receivedData. In both cases what becomes the status code.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onStatus(msg.what, msg.obj instanceof byte[] ? (byte[]) msg.obj : receivedData);
        }
    };

    /**
     * Static package-level accessors to the private state, each taking the connection as its first
     * argument.
     */
    static boolean isReceiving(PrinterConnection c) {
        return c.receiving;
    }

    static void setReceiving(PrinterConnection c, boolean receiving) {
        c.receiving = receiving;
    }

    static void setReceivedData(PrinterConnection c, byte[] data) {
        c.receivedData = data;
    }

    static byte[] getReceivedData(PrinterConnection c) {
        return c.receivedData;
    }

    static int getReadLength(PrinterConnection c) {
        return c.readLength;
    }

    static Handler getHandler(PrinterConnection c) {
        return c.handler;
    }

    /**
     * Formats each byte as two upper-case hex digits and a space, so {0x0A, 0xFF} becomes "0A FF "
     * with a trailing space; an empty array gives "".
     */
    static String toHexString(PrinterConnection c, byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02X ", b));
        }
        return builder.toString();
    }

    /** Code 0 is a plain reply in data; 1 to 5 are the printer's status reports. */
    abstract void onStatus(int what, byte[] data);

    boolean open(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            // A running scan slows the RFCOMM connect, so discovery is stopped first.
            adapter.cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
        } catch (Exception e) {
            Log.e("PrinterConnection", "connect " + address + " failed", e);
            // Resets the partly opened socket and streams so a later open starts clean.
            close();
            return false;
        }
        connected = true;
        receiving = true;
        // The receive thread outlives close, so reopening the same object keeps the thread from
        // the first open instead of starting a second.
        if (receiveThread == null) {
            receiveThread = new Thread(new ReceiveThread(this), "PPReceive");
            receiveThread.setDaemon(true);
            receiveThread.start();
        }
        return true;
    }

    void close() {
        connected = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            Log.e("PrinterConnection", "close failed", e);
        }
        socket = null;
        inputStream = null;
        outputStream = null;
    }

    boolean write(byte[] data) {
        OutputStream out = outputStream;
        // The stream is copied to a local first so a concurrent close that nulls the field can't
        // leave it null between the check and the write.
        if (!connected || out == null || data == null) {
            return false;
        }
        try {
            out.write(data);
            out.flush();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public byte[] read(int timeout) {
        // Polls every 10 ms until the deadline; a timeout of zero or below skips the loop and
        // returns null. Example: 500 gives about 50 polls.
        long end = System.currentTimeMillis() + timeout;
        try {
            while (System.currentTimeMillis() < end) {
                InputStream in = inputStream;
                if (connected && in != null && in.available() > 0) {
                    // Once the first bytes arrive, wait 20 ms so more of the reply can land, then
                    // take everything available in one read.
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
            Log.e("PrinterConnection", "read failed", e);
        }
        return null;
    }

    /**
     * Discards the bytes already waiting so the next read starts with a fresh reply; failures are
     * only logged.
     */
    void drain() {
        try {
            InputStream in = inputStream;
            while (in != null && in.available() > 0) {
                in.read(new byte[in.available()]);
            }
        } catch (Exception e) {
            Log.e("PrinterConnection", "flush failed", e);
        }
    }
}
