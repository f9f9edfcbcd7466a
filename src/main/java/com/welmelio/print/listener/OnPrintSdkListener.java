/*
 * Printer event listener: paper, cover, link, heat and voltage states, completion, progress, and
 * replies to name, version, serial and battery queries.
 */
package com.welmelio.print.listener;

/**
 * 打印机事件回调
 */
public interface OnPrintSdkListener {
    void onOutPaper();

    void onCloseCover();

    void onOpenCover();

    void ondisConnected();

    void onConnected();

    void onOverHeat();

    void onLowVal();

    void onPrintComplete();

    void onPrintProgress(int max, float progress);

    void onGetBLEName(String name);

    void onGetPrinterVer(String ver);

    void onGetSN(String sn);

    void onGetBattery(int battery);
}
