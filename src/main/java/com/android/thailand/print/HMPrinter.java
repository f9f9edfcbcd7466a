package com.android.thailand.print;

import android.content.Context;

/**
 * Normal print (type 0, names with "Z3"): the same serial Bluetooth link and label rendering as
 * BYPrinter.
 */
public class HMPrinter extends BYPrinter {

    HMPrinter(Context context, String name, String address) {
        super(context, name, address);
    }
}
