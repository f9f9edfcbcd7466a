/*
 * Stacks its children vertically as full-height pages and animates between them with a Scroller.
 * onMeasure records the size the parent offers in mWidth and mHeight, and sizes the view from its
 * children only on wrap_content axes. onLayout then gives every child exactly mWidth by mHeight,
 * one below the other. scollTo(pos) turns a page index into a y offset, smoothScrollBy starts the
 * Scroller, and computeScroll applies its positions frame by frame until the animation ends.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class HeadScollView extends FrameLayout {
    private Scroller mScroller;
    private int mWidth;
    private int mHeight;
    private static final int DURATION = 1500;

    public HeadScollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadScollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These are spec sizes, not the final measured size; onLayout and scollTo use them as the
        // page size, so with a wrap_content height each page is as tall as the parent's limit.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int wmode = MeasureSpec.getMode(widthMeasureSpec);
        int hmode = MeasureSpec.getMode(heightMeasureSpec);
        int cnt = getChildCount();
        //没有子view的话，我们就没必要对自己进行测量了
        if (cnt == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        //如果高和宽都是wrap_content
        if (wmode == MeasureSpec.AT_MOST && hmode == MeasureSpec.AT_MOST) {
            // Example: two children measured 40 and 60 px tall, with both axes wrap_content, give
            // a height of 100 (the sum) and the widest child's width.
            setMeasuredDimension(getMaxChildWidth(), getTotleHeight());//设置为包裹内容
        }       //高是wrap_content
        else if (hmode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mWidth, getTotleHeight());
        } else if (wmode == MeasureSpec.AT_MOST) {//宽度是wrap_content
            setMeasuredDimension(getMaxChildWidth(), mHeight);
        } else {//其他情况：精确的按给定大小，否则按内容
            setMeasuredDimension(wmode == MeasureSpec.EXACTLY ? mWidth : getMaxChildWidth(),
                    hmode == MeasureSpec.EXACTLY ? mHeight : getTotleHeight());
        }
    }

    /**
     * 获得子View的最大宽度
     */
    private int getMaxChildWidth() {
        int cnt = getChildCount();
        // This local shadows the field, so the page width stored in onMeasure is left unchanged;
        // the same holds for mHeight in getTotleHeight.
        int mWidth = 0;
        for (int i = 0; i < cnt; i++) {
            View child = getChildAt(i);
            if (child.getMeasuredWidth() > mWidth)
                mWidth = child.getMeasuredWidth();
        }
        return mWidth;
    }


    /**
     * 获得子view的总高度
     */
    private int getTotleHeight() {
        int cnt = getChildCount();
        int mHeight = 0;
        for (int i = 0; i < cnt; i++) {
            View child = getChildAt(i);
            mHeight += child.getMeasuredHeight();
        }
        return mHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        /**
         * 我们需要把所有子view以容器的高度进行依次排列
         */
        int cCount = getChildCount();
        int cTop = 0;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            //我们不需要管原来的t,b了，就用累加高度即可
            child.layout(0, cTop, mWidth, cTop + mHeight);
            cTop += mHeight;

        }
    }


    /**
     * 平滑滚动到指定的页面
     *
     * @param pos 页面序号
     */
    public void scollTo(int pos) {
        smoothScrollTo(0, pos * mHeight);
    }

    /**
     * 从当前滚动终点平滑滚动到指定位置
     *
     * @param x 目标x
     * @param y 目标y
     */
    public void smoothScrollTo(int x, int y) {
        // Deltas are taken from the Scroller's final position, not the current scroll, so a call
        // made while an animation runs starts from the previous target.
        smoothScrollBy(x - mScroller.getFinalX(), y - mScroller.getFinalY());
    }


    public void smoothScrollBy(int dx, int dy) {
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy, DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset() stays true while the 1500 ms animation runs; postInvalidate()
        // schedules another draw, which calls computeScroll again until it returns false.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }
}
