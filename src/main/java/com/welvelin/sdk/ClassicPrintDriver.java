/*
 * Talks to a printer over an RFCOMM socket. Each PrintDriver call becomes bytes written through
 * PrintCore.write, which returns false while not connected, so every command before connect or
 * after disconnect sends nothing. A ReceiveLoop thread started on the first connect passes replies
 * into handleData, which hands each one to BYPrintPort.onBYReceive. A pending getLabelHeight
 * request can also take a two-byte reply, or it ends through a timeout on the main thread. The
 * socket streams are stored in PrintCore's fields and are shared by write, readData and flush.
 */
package com.welvelin.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Drives a BY label printer over a classic Bluetooth serial (SPP) link. Commands are the printer's
 * 10 FF control codes, ESC J for feeding and GS v 0 for raster images.
 */
class ClassicPrintDriver extends PrintCore implements PrintDriver {
    private static final String TAG = "ClassicPrintDriver";
    /**
     * The standard Serial Port Profile UUID; the socket is opened against this service record.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BYPrintPort port;
    private final Context context;
    private BluetoothSocket socket;
    /**
     * volatile because write and readData check isConnected on other threads, outside the
     * synchronized connect and disconnect.
     */
    private volatile boolean connected;
    /**
     * Created only once, on the first successful connect, and never cleared, so later reconnects
     * reuse the same loop.
     */
    private Thread receiveThread;
    private OnBYGetHeightListener heightListener;
    /**
     * Bound to the main looper, so heightTimeout runs on the main thread whichever thread called
     * getLabelHeight.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private final Runnable heightTimeout = new Runnable() {
        @Override
        public void run() {
            // The field is copied and cleared before the call, so a reply that arrives afterwards
            // finds no listener to report to.
            OnBYGetHeightListener l = heightListener;
            heightListener = null;
            if (l != null) {
                l.onBYGetLabelFail();
            }
        }
    };

    /**
     * listener goes to PrintCore, which builds its StatusHandler with it; port receives connection
     * events and replies.
     */
    ClassicPrintDriver(BYPrintPort port, Context context, OnBYPrinterStatusListener listener) {
        super(listener);
        this.port = port;
        this.context = context;
    }

    @Override
    public boolean sendStringCommand(String cmd) {
        // A null command gives false; the text goes out as US-ASCII, so characters outside that
        // set become '?'.
        return cmd != null && write(cmd.getBytes(StandardCharsets.US_ASCII));
    }

    @Override
    public boolean sendCommand(byte[] cmd) {
        return write(cmd);
    }

    @Override
    public byte[] readData(int timeout) {
        // Returns null when nothing arrives within timeout ms, including the whole time the link
        // is down.
        return super.readData(timeout);
    }

    /**
     * Opens the serial socket to macAddress; pair is the device's name, used only for the log.
     */
    @Override
    public synchronized boolean connect(String macAddress, String pair) {
        // A second call while linked returns true at once, even for a different address.
        if (connected) {
            return true;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing adapter, a null address or a malformed MAC fails before any socket is made.
        if (adapter == null || macAddress == null || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return false;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(macAddress);
            // Discovery is cancelled first because a running scan slows an RFCOMM connect.
            adapter.cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // Blocks until the link is up or throws; since the method is synchronized, disconnect
            // waits for it.
            socket.connect();
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
        } catch (Exception e) {
            Log.e(TAG, "connect " + pair + " " + macAddress + " failed", e);
            // Resets the socket and both streams to null, so a failed attempt leaves no half-open
            // state.
            closeSocket();
            return false;
        }
        // connected is set only after both streams are stored, so write on this path never sees
        // connected with a null stream.
        connected = true;
        // Turns the receive loop back on in case prepareFirmwareUpdate turned it off.
        receiving = true;
        if (receiveThread == null) {
            receiveThread = new Thread(new ReceiveLoop(this), "BYReceive");
            receiveThread.setDaemon(true);
            receiveThread.start();
        }
        // The port is told of the link only after the receive thread is running.
        port.onBYConnected();
        return true;
    }

    @Override
    public synchronized void disconnect() {
        // The port hears of a disconnect only if a link was up, so repeated calls stay quiet.
        boolean was = connected;
        // Cleared before the socket closes, so concurrent writes and reads stop using the streams.
        connected = false;
        closeSocket();
        // The receive loop keeps running; with no link each read waits out its time and gives null.
        receiving = true;
        if (was) {
            port.onBYdisConnected();
        }
    }

    /**
     * Nulling the stream fields makes write return false and readData wait out its timeout until
     * the next connect.
     */
    private void closeSocket() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "close failed", e);
        }
        socket = null;
        inputStream = null;
        outputStream = null;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    void handleData(byte[] data) {
        // Null input is ignored and never reaches the port.
        if (data == null) {
            return;
        }
        OnBYGetHeightListener l = heightListener;
        // The label-height reply is two bytes, high byte first.
        if (l != null && data.length == 2) {
            heightListener = null;
            timeoutHandler.removeCallbacks(heightTimeout);
            // Example: bytes 0x01, 0x90 give (1 << 8) | 0x90 = 400; the & 0xFF keeps bytes above
            // 0x7F from turning negative.
            int height = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
            // A height of zero counts as a failure.
            if (height > 0) {
                l.onBYGetLabelSuccess(height);
            } else {
                l.onBYGetLabelFail();
            }
        }
        // Every non-null reply reaches the port, including one just used as the label height.
        port.onBYReceive(data);
    }

    private boolean control(int a, int b) {
        // Control frame 10 FF a b; only the low byte of each int is sent.
        return write(new byte[]{0x10, (byte) 0xFF, (byte) a, (byte) b});
    }

    @Override
    public void enablePrinter() {
        control(0xFE, 0x01);
    }

    @Override
    public boolean checkStatus() {
        // A three-byte query, unlike the four-byte control frames; the result shows only whether
        // the bytes were written.
        return write(new byte[]{0x10, (byte) 0xFF, 0x40});
    }

    /** Drops whatever the printer sent and nobody has read yet. */
    @Override
    public void flush() {
        try {
            if (inputStream != null) {
                while (inputStream.available() > 0) {
                    // Each pass reads up to what is available at that moment and repeats until
                    // nothing is left; bytes that arrive after the last check stay for the next
                    // reader.
                    inputStream.read(new byte[inputStream.available()]);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "flush failed", e);
        }
    }

    @Override
    public void printBitmap(Bitmap bitmap, int mode) {
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Width 30 gives 4 bytes per row, and printBitmapData is then given 32 dots, which its own
        // rounding turns back into the same 4.
        int bytesPerRow = (width + 7) / 8;
        byte[] data = new byte[bytesPerRow * height];
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int p = row[x];
                // A dark, visible pixel is a printed dot, most significant bit first.
                if (Color.alpha(p) > 127 && (Color.red(p) + Color.green(p) + Color.blue(p)) / 3 < 128) {
                    // Bit 7 of each byte is the leftmost of its 8 dots: x = 9 sets 0x40 in byte 1
                    // of the row.
                    data[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        // mode becomes the GS v 0 mode byte.
        printBitmapData(data, bytesPerRow * 8, height, mode);
    }

    /** GS v 0: mode, width in bytes and height in dots, both low byte first, then the dots. */
    @Override
    public void printBitmapData(byte[] data, int labelWidth, int labelHeight, int printDirection) {
        // labelWidth is in dots and is rounded up to whole bytes.
        int bytesPerRow = (labelWidth + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        // Only the low 8 bits of printDirection are sent.
        out.write(printDirection & 0xFF);
        // Example: 48 bytes per row and 400 dots give 30 00 90 01.
        out.write(bytesPerRow & 0xFF);
        out.write((bytesPerRow >> 8) & 0xFF);
        out.write(labelHeight & 0xFF);
        out.write((labelHeight >> 8) & 0xFF);
        // At most bytesPerRow × labelHeight bytes are sent, so data past the announced size is
        // dropped.
        out.write(data, 0, Math.min(data.length, bytesPerRow * labelHeight));
        // The header and the raster go out as one write; a failed write is not reported to the
        // caller.
        write(out.toByteArray());
    }

    /** ESC J n feeds n dots; longer feeds go in steps of at most 255. */
    @Override
    public void feedLineDots(int dots) {
        // Zero or negative dots send nothing. Example: 600 dots go as 255, 255, then 90.
        while (dots > 0) {
            int n = Math.min(dots, 255);
            write(new byte[]{0x1B, 0x4A, (byte) n});
            dots -= n;
        }
    }

    @Override
    public void learnLabelGap() {
        control(0x03, 0x01);
    }

    @Override
    public void querySerialNumber() {
        control(0x20, 0xF2);
    }

    @Override
    public void queryBtVersion() {
        control(0x20, 0xF3);
    }

    @Override
    public void queryVersion() {
        control(0x20, 0xF1);
    }

    @Override
    public void queryBatteryVoltage() {
        control(0x50, 0xF1);
    }

    @Override
    public void queryBtName() {
        control(0x30, 0x11);
    }

    @Override
    public void queryMac() {
        control(0x30, 0x12);
    }

    @Override
    public void queryModel() {
        control(0x20, 0xF0);
    }

    /** The reply is handled by handleData; without one in timeout ms the listener hears a failure. */
    @Override
    public void getLabelHeight(int timeout, OnBYGetHeightListener listener) {
        // A new request replaces any pending listener, which is dropped without a result, and its
        // timeout is removed before the new one is posted.
        heightListener = listener;
        timeoutHandler.removeCallbacks(heightTimeout);
        // If the query cannot be written, the listener fails at once on the calling thread and no
        // timeout is posted.
        if (!control(0x70, 0x01)) {
            heightTimeout.run();
            return;
        }
        // timeout is in milliseconds; when it fires, heightTimeout finds a null listener if
        // handleData has already answered.
        timeoutHandler.postDelayed(heightTimeout, timeout);
    }

    /** Twelve zero bytes wake a sleeping printer. */
    @Override
    public void wakeUp() {
        write(new byte[12]);
    }

    @Override
    public void setShutTime(int minutes) {
        // minutes go high byte first: 90 gives 00 5A, and values above 65535 lose their upper
        // bits.
        write(new byte[]{0x10, (byte) 0xFF, 0x12, (byte) (minutes >> 8), (byte) minutes});
    }

    @Override
    public void setThickness(int thickness) {
        // Only the low byte of thickness is sent, after a fixed 00.
        write(new byte[]{0x10, (byte) 0xFF, 0x10, 0x00, (byte) thickness});
    }

    @Override
    public void queryPrinterInfo() {
        control(0x70, 0xF1);
    }

    @Override
    public void stopPrintJob() {
        control(0xFE, 0x45);
    }

    @Override
    public void queryPosition() {
        control(0x70, 0xF2);
    }

    /** The updater reads the replies itself, so the receive loop stops taking them. */
    @Override
    public void prepareFirmwareUpdate() {
        // connect or disconnect sets receiving back to true; flush then drops anything already
        // buffered, so the updater starts from an empty input.
        receiving = false;
        flush();
    }
}
