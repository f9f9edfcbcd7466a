package com.example.sdk;

/**
 * Printer status reports (the 0xFF replies)
 */
public interface OnPrinterStatusListener {
    /** Paper is finished */
    void onOutPaper();

    /** Printhead is open */
    void onOpenCover();

    /** Printhead overheated */
    void onOverHeat();

    /** Not enough power */
    void onLowVal();

    /** Printhead closed again */
    void onCloseCover();
}
