/*
 * Turns PrinterDriver calls into byte commands on the serial link from PrinterConnection: most
 * queries are 4-byte frames 10 FF a b, paper feed uses ESC J, and an image goes out as one GS v 0
 * raster block. onStatus handles replies: a 2-byte reply completes a pending label-height request,
 * every plain reply is passed on to PrintPP, and codes 1 to 5 become OnPrinterStatusListener
 * calls. The gray and back-off flags only change later commands; toggling them sends nothing.
 */
package com.example.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The PeriPage serial driver: 10 FF control codes, ESC J to feed, GS v 0 for raster images.
 * Replies come back through ReceiveThread to onStatus.
 */
public class PrinterDriverImpl extends PrinterConnection implements PrinterDriver {
    private final PrintPP printPP;
    private final Context context;
    private final OnPrinterStatusListener statusListener;
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one height request is pending; a newer getLabelHeight replaces the listener of an
     * older one.
     */
    private OnGetHeightListener heightListener;
    private String btName = "";
    private boolean gray;
    private boolean backoffPaper;
    /**
     * Clears the listener before calling it, so a reply arriving after the timeout can't also
     * report success.
     */
    private final Runnable heightTimeout = new Runnable() {
        @Override
        public void run() {
            OnGetHeightListener l = heightListener;
            heightListener = null;
            if (l != null) {
                l.ongetLabelFail();
            }
        }
    };

    public PrinterDriverImpl(PrintPP printPP, Context context, OnPrinterStatusListener statusListener) {
        this.printPP = printPP;
        this.context = context;
        this.statusListener = statusListener;
    }

    @Override
    void onStatus(int what, byte[] data) {
        switch (what) {
            case 0:
                OnGetHeightListener l = heightListener;
                // Any 2-byte plain reply while a request is pending counts as the height, high
                // byte first: {0x01, 0x40} gives 320. The timeout is cancelled so the listener
                // gets one answer only.
                if (l != null && data != null && data.length == 2) {
                    heightListener = null;
                    timeoutHandler.removeCallbacks(heightTimeout);
                    l.ongetLabelSuccess(((data[0] & 0xFF) << 8) | (data[1] & 0xFF));
                }
                // The reply still goes to PrintPP even when it answered the height request.
                if (data != null) {
                    printPP.onReceive(data);
                }
                break;
            case 1:
                statusListener.onOutPaper();
                break;
            case 2:
                statusListener.onOpenCover();
                break;
            case 3:
                statusListener.onOverHeat();
                break;
            case 4:
                statusListener.onLowVal();
                break;
            case 5:
                statusListener.onCloseCover();
                break;
            default:
                break;
        }
    }

    /**
     * Returns write's result, so false means the frame was not sent (not connected or an I/O
     * error).
     */
    private boolean control(int a, int b) {
        return write(new byte[]{0x10, (byte) 0xFF, (byte) a, (byte) b});
    }

    @Override
    public void printerModel() {
        control(0x20, 0xF0);
    }

    @Override
    public void printerSN() {
        control(0x20, 0xF2);
    }

    /** Feeds the paper back by dots, when the back-off function is on. */
    @Override
    public void backoffPaperLinedots(int dots) {
        // Nothing is sent while back-off is off or for zero or negative dots. The count goes high
        // byte first: 300 dots gives 0x01, 0x2C.
        if (backoffPaper && dots > 0) {
            write(new byte[]{0x10, (byte) 0xFF, 0x13, (byte) (dots / 256), (byte) (dots % 256)});
        }
    }

    @Override
    public byte[] bitmap2BytesWithGray(Bitmap bitmap) {
        // Packs the bitmap at 1 bit per pixel, high bit first, each row padded to whole bytes. A
        // pixel is set when alpha is above 127 and the RGB average is below 128; all others stay
        // 0. Example: width 10 gives 2 bytes per row, and pixel x = 9 sets 0x40 in the second
        // byte.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int bytesPerRow = (w + 7) / 8;
        byte[] data = new byte[bytesPerRow * h];
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int p = row[x];
                if (Color.alpha(p) > 127 && (Color.red(p) + Color.green(p) + Color.blue(p)) / 3 < 128) {
                    data[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    @Override
    public boolean connect(String name, String address) {
        // When already connected this returns true without comparing the address, so switching
        // printers needs disconnect first.
        if (connected) {
            return true;
        }
        if (!open(address)) {
            return false;
        }
        // btName is only replaced after a successful open.
        btName = name == null ? "" : name;
        return true;
    }

    @Override
    public void disableBackoffPaperFunction() {
        backoffPaper = false;
    }

    @Override
    public void disableGrayFunction() {
        gray = false;
    }

    @Override
    public void disconnect() {
        boolean was = connected;
        close();
        // ondisConnected fires only when a live connection was closed, so repeated disconnects
        // notify once.
        if (was) {
            printPP.ondisConnected();
        }
    }

    @Override
    public void enableBackoffPaperFunction() {
        backoffPaper = true;
    }

    @Override
    public void enableGrayFunction() {
        gray = true;
    }

    @Override
    public void enablePrinter() {
        control(0xFE, 0x01);
    }

    @Override
    public void flush() {
        drain();
    }

    @Override
    public String getBtName() {
        return btName;
    }

    @Override
    public void getLabelHeight(int timeout, OnGetHeightListener listener) {
        heightListener = listener;
        // A timeout left from an earlier request is removed so it can't fail the new listener.
        timeoutHandler.removeCallbacks(heightTimeout);
        if (!control(0x70, 0x01)) {
            // When the request can't be sent, the listener fails now on the caller's thread
            // instead of waiting.
            heightTimeout.run();
            return;
        }
        // The timeout runs on the main thread after timeout milliseconds unless onStatus cancels
        // it first.
        timeoutHandler.postDelayed(heightTimeout, timeout);
    }

    @Override
    public void getShutTime() {
        control(0x13, 0x00);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void learnLabelGap() {
        control(0x03, 0x01);
    }

    @Override
    public boolean portSendCmd(String cmd) {
        return cmd != null && write(cmd.getBytes(StandardCharsets.US_ASCII));
    }

    @Override
    public boolean portSendCmd(byte[] cmd) {
        return write(cmd);
    }

    @Override
    public void printBitmap(Bitmap bitmap, int mode) {
        // The width is rounded up to a multiple of 8 so the other overload computes the same bytes
        // per row as the packing: width 10 becomes 16, which is 2 bytes.
        printBitmap(bitmap2BytesWithGray(bitmap), (bitmap.getWidth() + 7) / 8 * 8, bitmap.getHeight(), mode);
    }

    /** GS v 0: mode, width in bytes and height in dots, low byte first, then the dots. */
    @Override
    public void printBitmap(byte[] data, int width, int height, int mode) {
        // Example: width 384 and height 300 give 48 bytes per row, sent as 0x30 0x00, and the
        // height as 0x2C 0x01; data beyond 48 * 300 bytes is not sent.
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        out.write(mode & 0xFF);
        out.write(bytesPerRow & 0xFF);
        out.write((bytesPerRow >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        out.write(data, 0, Math.min(data.length, bytesPerRow * height));
        // Header and dots go out in a single write call.
        write(out.toByteArray());
    }

    @Override
    public void printBitmapWithGray(Bitmap bitmap) {
        // The gray flag only picks mode 1 instead of 0 in the GS v 0 header.
        printBitmap(bitmap, gray ? 1 : 0);
    }

    @Override
    public void printBytesWithGray(byte[] data, int width, int height) {
        printBitmap(data, width, height, gray ? 1 : 0);
    }

    @Override
    public void printLinedots(int dots) {
        // ESC J takes one count byte, so longer feeds are split: 600 dots go out as 255, 255 and
        // 90.
        while (dots > 0) {
            int n = Math.min(dots, 255);
            write(new byte[]{0x1B, 0x4A, (byte) n});
            dots -= n;
        }
    }

    @Override
    public void printerBatteryVol() {
        control(0x50, 0xF1);
    }

    @Override
    public void printerBtVersion() {
        control(0x20, 0xF3);
    }

    @Override
    public void printerBtname() {
        control(0x30, 0x11);
    }

    @Override
    public void printerMac() {
        control(0x30, 0x12);
    }

    @Override
    public void printerPosition() {
        control(0x70, 0xF2);
    }

    @Override
    public boolean printerStatus() {
        // A 3-byte frame, unlike the 4-byte control frames.
        return write(new byte[]{0x10, (byte) 0xFF, 0x40});
    }

    @Override
    public void printerVersion() {
        control(0x20, 0xF1);
    }

    /** Twelve zero bytes wake a sleeping printer. */
    @Override
    public void printerWakeup() {
        write(new byte[12]);
    }

    @Override
    public void setIsConnect(boolean connected) {
        // Only sets the flag, without opening or closing the socket; false makes write and read
        // leave the streams alone.
        this.connected = connected;
    }

    @Override
    public void setShutTime(int minutes) {
        // Minutes go high byte first: 300 gives 0x01, 0x2C.
        write(new byte[]{0x10, (byte) 0xFF, 0x12, (byte) (minutes / 256), (byte) (minutes % 256)});
    }

    @Override
    public void setThickness(int thickness) {
        // The level goes in the last byte, with 0x00 before it.
        write(new byte[]{0x10, (byte) 0xFF, 0x10, 0x00, (byte) thickness});
    }

    /** The A9 takes the same command with the level in the high byte. */
    @Override
    public void setThicknessA9(int thickness) {
        write(new byte[]{0x10, (byte) 0xFF, 0x10, (byte) thickness, 0x00});
    }

    @Override
    public void stopPrintJob() {
        control(0xFE, 0x45);
    }

    /** The updater reads replies itself, so the receive thread stops taking them. */
    @Override
    public void prepareUpdate() {
        setReceiving(this, false);
        // Draining after the receiver stops keeps bytes already waiting out of the updater's first
        // read.
        drain();
    }
}
