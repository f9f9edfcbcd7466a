/*
 * The command set for a printer link, implemented by ClassicPrintDriver. It covers raw byte and
 * text sends, a timed read, connect and disconnect, raster printing and paper feed, device
 * queries, label height through a timed listener, power-off time and density, and getting ready
 * for a firmware update. Most methods return void, so a failed write in them stays hidden from
 * callers.
 */
package com.welvelin.sdk;

import android.graphics.Bitmap;

/**
 * Commands BYPrintPort forwards to its driver. Queries only send; replies come back through the
 * receive loop.
 */
interface PrintDriver {
    boolean sendStringCommand(String cmd);

    boolean sendCommand(byte[] cmd);

    byte[] readData(int timeout);

    boolean connect(String macAddress, String pair);

    void disconnect();

    void enablePrinter();

    boolean checkStatus();

    void flush();

    boolean isConnected();

    void printBitmap(Bitmap bitmap, int mode);

    void printBitmapData(byte[] data, int labelWidth, int labelHeight, int printDirection);

    void feedLineDots(int dots);

    void learnLabelGap();

    void querySerialNumber();

    void queryBtVersion();

    void queryVersion();

    void queryBatteryVoltage();

    void queryBtName();

    void queryMac();

    void queryModel();

    void getLabelHeight(int timeout, OnBYGetHeightListener listener);

    void wakeUp();

    void setShutTime(int minutes);

    void setThickness(int thickness);

    void queryPrinterInfo();

    void stopPrintJob();

    void queryPosition();

    void prepareFirmwareUpdate();
}
