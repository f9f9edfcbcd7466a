/*
 * Adds a gap below RecyclerView items and can paint a divider drawable under each visible child.
 * The gap and the drawing are set separately: getItemOffsets uses space, while onDraw uses the
 * drawable's intrinsic height, which need not equal space. The setters return this so they can be
 * chained.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: recyclerview分割线
 */

public class RecyclerItemDivider extends RecyclerView.ItemDecoration {

    private int space = 0;
    private Drawable mDivider;
    private int mLeftMargin;
    private int mRightMargin;

    private boolean showEnd = true;
    private boolean showStart = false;

    /**
     * Sets only the gap; with no drawable, onDraw falls through to the default behaviour.
     */
    public RecyclerItemDivider(int space) {
        this.space = space;
    }

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Uses the theme's listDivider drawable with a 1 dp gap.
     */
    public RecyclerItemDivider(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

    }

    public RecyclerItemDivider(Context context, int resId) {
        mDivider = context.getResources().getDrawable(resId);
        space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    }

    /**
     * Sets no gap: space stays 0, so getItemOffsets falls back to the default.
     */
    public RecyclerItemDivider(Drawable divider) {
        mDivider = divider;
    }

    public RecyclerItemDivider setEndEnable(boolean showEnd) {
        this.showEnd = showEnd;
        return this;
    }

    public RecyclerItemDivider setStartEnable(boolean showStart) {
        this.showStart = showStart;
        return this;
    }

    public RecyclerItemDivider setLeftMargin(int leftMargin) {
        this.mLeftMargin = leftMargin;
        return this;
    }

    public RecyclerItemDivider setRightMargin(int rightMargin) {
        this.mRightMargin = rightMargin;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider != null) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                // With showEnd false, the loop stops before the last visible child, so that child
                // gets no divider.
                if (!showEnd && i == parent.getChildCount() - 1) {
                    return;
                }
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view
                        .getLayoutParams();
                // The divider starts just below the child's bottom margin and spans the parent's
                // width inside its padding, narrowed by the left and right margins.
                int top = view.getBottom() + params.bottomMargin;
                int bottom = mDivider.getIntrinsicHeight() + top;
                mDivider.setBounds(left + mLeftMargin, top, right - mRightMargin, bottom);
                mDivider.draw(c);
            }
        } else {
            super.onDraw(c, parent, state);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each branch below sets only the bottom offset to space, so every item gets the same gap
        // whatever showStart or its position.
        if (space != 0) {
            if (showStart) {
                outRect.bottom = space;
            } else if (parent.getChildPosition(view) != 0) {
                outRect.bottom = space;
            } else {
                outRect.bottom = space;
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }

    }


}
