/*
 * A pull-to-refresh container that stops intercepting a gesture once it turns into a horizontal
 * drag, so horizontally scrolling children keep it. It also swallows all touches while refreshing.
 * mIsVpDragger carries that decision across the MOVE events of one gesture and is reset on DOWN,
 * UP and CANCEL.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SelfSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float startY;
    private float startX;
    /**
     * True once the current gesture has been judged horizontal; it stays true until the gesture
     * ends.
     */
    private boolean mIsVpDragger;

    public SelfSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SelfSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 横向滑动超过阈值时不拦截，交给子视图处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }
                float endY = event.getY();
                float endX = event.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // A drag counts as horizontal when it passes the touch slop and is larger than the
                // vertical movement. For example, with slop 8, dx 20 and dy 5 qualifies, but dx 20
                // and dy 30 does not.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While refreshing, every touch is consumed here, and neither this layout nor its children
        // handle it.
        if (isRefreshing()) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setColorSchemeColors(int... colors) {
        super.setColorSchemeColors(colors);
    }
}
