package com.ixvoro.android.teddyuser.view.widget.wheel.listener;

/**
 * Told the index a WheelView settled on after a scroll.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
