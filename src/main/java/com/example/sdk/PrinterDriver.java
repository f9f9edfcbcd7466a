/*
 * Lists the printer operations a driver offers: connection handling, raw command sending and
 * reading, device queries, paper feed and raster printing. In PrinterDriverImpl most query methods
 * only send a request and return at once, with the reply arriving later through the receive path,
 * while getLabelHeight answers through its listener.
 */
package com.example.sdk;

import android.graphics.Bitmap;

/**
 * Operations PrintPP forwards to its driver.
 */
public interface PrinterDriver {
    void printerModel();
    void printerSN();
    void backoffPaperLinedots(int dots);
    byte[] bitmap2BytesWithGray(Bitmap bitmap);
    boolean connect(String name, String address);
    void disableBackoffPaperFunction();
    void disableGrayFunction();
    void disconnect();
    void enableBackoffPaperFunction();
    void enableGrayFunction();
    void enablePrinter();
    void flush();
    String getBtName();
    /**
     * In PrinterDriverImpl the timeout is in milliseconds and the listener gets at most one of its
     * two callbacks.
     */
    void getLabelHeight(int timeout, OnGetHeightListener listener);
    void getShutTime();
    boolean isConnected();
    void learnLabelGap();
    boolean portSendCmd(String cmd);
    /**
     * In PrinterDriverImpl both overloads return false when nothing was written; the String form
     * sends the text as US-ASCII bytes.
     */
    boolean portSendCmd(byte[] cmd);
    void printBitmap(Bitmap bitmap, int mode);
    void printBitmap(byte[] data, int width, int height, int mode);
    void printBitmapWithGray(Bitmap bitmap);
    void printBytesWithGray(byte[] data, int width, int height);
    void printLinedots(int dots);
    void printerBatteryVol();
    void printerBtVersion();
    void printerBtname();
    void printerMac();
    void printerPosition();
    boolean printerStatus();
    void printerVersion();
    void printerWakeup();
    byte[] read(int timeout);
    void setIsConnect(boolean connected);
    void setShutTime(int minutes);
    void setThickness(int thickness);
    void setThicknessA9(int thickness);
    void stopPrintJob();
    void prepareUpdate();
}
