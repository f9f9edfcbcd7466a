package com.welvelin.sdk;

/**
 * Printer status
 */
public interface OnBYPrinterStatusListener {
    /**
     * Paper is finished
     */
    void onBYOutPaper();

    /**
     * Not enough power
     */
    void onBYLowVal();

    /**
     * Printhead overheated
     */
    void onBYOverHeat();

    /**
     * Printhead is open
     */
    void onBYOpenCover();
}
