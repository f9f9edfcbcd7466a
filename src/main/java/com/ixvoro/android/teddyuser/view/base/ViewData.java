package com.ixvoro.android.teddyuser.view.base;

/**
 * One text handed back by a screen, e.g. a code read by CaptureFragment.
 */
public class ViewData {

    public String text;

    public ViewData(String text) {
        this.text = text;
    }
}
