package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to show the buttons laid out after its content. Its single child is a horizontal
 * row whose first view is as wide as the SwipeView; the views after it are the menu. Letting go past half of
 * the menu opens it, otherwise it springs back.
 */
public class SwipeView extends HorizontalScrollView {

    public interface SwipeListener {
        /** Called when the menu has been slid open. */
        void onOpen();
    }

    private SwipeListener listener;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            if (row.getChildCount() > 0) {
                View content = row.getChildAt(0);
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                int width = MeasureSpec.getSize(widthMeasureSpec);
                if (width > 0 && lp.width != width) {
                    lp.width = width;
                    content.setLayoutParams(lp);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int menuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            super.onTouchEvent(ev);
            if (getScrollX() > menuWidth() / 2) {
                open();
            } else {
                smoothScrollTo(0, 0);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void open() {
        smoothScrollTo(menuWidth(), 0);
        if (listener != null) {
            listener.onOpen();
        }
    }

    public void close() {
        smoothScrollTo(0, 0);
    }

    public void closeNoAnimation() {
        scrollTo(0, 0);
    }
}
