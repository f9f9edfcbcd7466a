/*
 * Subclasses the androidx LinearLayoutManager with only the context constructor, so it keeps the
 * parent's default vertical, non-reversed layout.
 */
package com.ixvoro.android.kit.view.widget;

import android.content.Context;

/**
 * The kit's LinearLayoutManager (vertical).
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
