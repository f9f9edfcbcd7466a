/*
 * A text view that reports itself as focused at all times, so ellipsized marquee text keeps
 * scrolling even while another view actually holds focus.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯
 */
public class MarqueTextView extends AppCompatTextView {


    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 重写isFocused方法,返回值改成true,使文本框一直保持焦点
    @Override
    public boolean isFocused() {
        return true;
    }

}
