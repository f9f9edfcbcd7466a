/*
 * Two shipping choices, self drop-off and booked pickup, exposed to the choice popup through
 * IChoseData as type code 0 or 1 and a label string resource.
 */
package com.ixvoro.android.teddyuser.model;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.ChosePopuWindow;

public enum ShippingMethod implements ChosePopuWindow.IChoseData {


    SELF(R.string.self_send, 0),
    APPOINTMENT(R.string.reserve_pick, 1);
    public int string;
    public int type;

    ShippingMethod(int string, int type) {
        this.string = string;
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getStrRes() {
        return string;
    }


}
