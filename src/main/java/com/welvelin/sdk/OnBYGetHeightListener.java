package com.welvelin.sdk;

/**
 * Get label height
 */
public interface OnBYGetHeightListener {
    /**
     * @param value label height
     */
     void onBYGetLabelSuccess(int value);

    /**
     * otherwise,it failed
     */
     void onBYGetLabelFail();
}
