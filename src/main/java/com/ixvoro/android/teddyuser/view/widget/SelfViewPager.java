/*
 * A ViewPager whose swipe paging is off by default and is turned on with setScrollable. Only touch
 * handling is gated, so page changes made from code still go through.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SelfViewPager extends ViewPager {

    private boolean scrollable = false;//是否可以左右滑动


    public SelfViewPager(Context context) {
        super(context);
    }

    public SelfViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以左右滑动
     *
     * @param scrollable true表示可以滑动，false表示不可滑动
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * 可滑动时才按父类逻辑拦截子视图的触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit means that, when scrolling is off, the parent's intercept logic is not
        // run at all.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    /**
     * 不可滑动时不处理触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

}
