package com.ixvoro.android.teddyuser.view.widget.wheel.interfaces;

/**
 * An item a WheelView can show: the wheel draws getPickerViewText() instead of toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
