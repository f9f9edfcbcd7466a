/*
 * Subclasses the Material TabLayout and adds no behaviour. Each of its three constructors forwards
 * context, attributes and style attribute to the same parent constructor, so inflating it from XML
 * or building it in code behaves as the parent does.
 */
package com.ixvoro.android.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The kit's TabLayout, for layouts and code that name the kit widget.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(@NonNull Context context) {
        super(context);
    }

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The style attribute reaches the parent untouched.
     */
    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
