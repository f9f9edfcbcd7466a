/*
 * Subclasses the androidx ConstraintLayout and adds no behaviour. Each of the three constructors
 * hands its arguments to the matching parent constructor, so the class can be inflated from XML
 * and built in code just like the parent.
 */
package com.ixvoro.android.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The kit's ConstraintLayout, for layouts and code that name the kit widget.
 */
public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public ConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public ConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr selects the theme attribute for default styling and reaches the parent
     * unchanged.
     */
    public ConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
