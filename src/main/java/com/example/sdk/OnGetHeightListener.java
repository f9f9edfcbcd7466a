package com.example.sdk;

/**
 * Get label height
 */
public interface OnGetHeightListener {
    /**
     * @param value label height
     */
    void ongetLabelSuccess(int value);

    /**
     * otherwise,it failed
     */
    void ongetLabelFail();
}
