/*
 * A FrameLayout whose children never receive touch events, because the container takes every
 * gesture itself.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 拦截所有触摸事件，不向子view分发
 */
public class IntercepterFrameLayout extends FrameLayout {
    public IntercepterFrameLayout(Context context) {
        this(context,null);
    }

    public IntercepterFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IntercepterFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true on every call sends the whole event stream to this layout's own
        // onTouchEvent.
        return true;
    }
}
