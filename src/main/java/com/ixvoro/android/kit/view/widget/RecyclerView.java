/*
 * Subclasses the androidx RecyclerView and adds no behaviour. Its constructors match the parent's
 * three and forward each argument unchanged, which lets XML inflation, with or without a style
 * attribute, build it like the parent.
 */
package com.ixvoro.android.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The kit's RecyclerView, for layouts and code that name the kit widget.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(@NonNull Context context) {
        super(context);
    }

    public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr is passed through as given, so theme defaults resolve exactly as they do for
     * the parent.
     */
    public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
