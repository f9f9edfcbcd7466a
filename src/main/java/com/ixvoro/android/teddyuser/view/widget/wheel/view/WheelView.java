/*
 * Draws a picker whose middle row shows currentItem between two divider lines, with neighbouring
 * items above and below. A drag accumulates in scrollOffset; each time it passes half a row it is
 * folded back by one row and the selection steps by one, wrapping when cyclic and clamping
 * otherwise. Release snaps the offset to zero and reports the clamped index; option wheels also
 * report every step.
 */
package com.ixvoro.android.teddyuser.view.widget.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixvoro.android.teddyuser.view.widget.wheel.adapter.WheelAdapter;
import com.ixvoro.android.teddyuser.view.widget.wheel.interfaces.IPickerViewData;
import com.ixvoro.android.teddyuser.view.widget.wheel.listener.OnItemSelectedListener;

/**
 * A vertical picker wheel: shows the selected item in the middle row with its neighbours above and below,
 * scrolls by dragging and settles on the nearest item.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A null adapter counts as empty: nothing is drawn and touches go to the default View
     * handling.
     */
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private boolean isOptions = false;
    private int currentItem;
    /**
     * Pixel shift of all rows while dragging, kept within half a row of zero; positive moves rows
     * down.
     */
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintCenter.setColor(0xff2a2a2a);
        paintOuter.setColor(0xffa8a8a8);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A shorter list resets the selection: currentItem 7 with a 5-item adapter becomes 0.
        if (currentItem >= getItemsCount()) {
            currentItem = 0;
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Clamped because setCurrentItem stores any value: 12 with 10 items reports 9, and no
        // items reports 0.
        return Math.max(0, Math.min(count - 1, currentItem));
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    /** A wheel that is one of linked options reports its selection at once, without waiting for a fling to end. */
    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setTypeface(Typeface font) {
        paintCenter.setTypeface(font);
        paintOuter.setTypeface(font);
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        requestLayout();
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        // Row height, and so the measured height, follows the text size: 18 sp converted to 36 px
        // gives 72 px rows and a 360 px view.
        return paintCenter.getTextSize() * 2f;
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // Rows drawn on each side cover half the view plus one, so rows shifted in by the offset
        // still appear: 360 / 72 / 2 = 2.5, truncated to 2, plus 1 gives seven rows.
        int half = (int) (getHeight() / h / 2) + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isLoop) {
                // Wraps negatives too: with 10 items, -2 becomes 8.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h + scrollOffset;
            Paint paint = Math.abs(y - centerY) < h / 2 ? paintCenter : paintOuter;
            // Shifting by half of ascent plus descent centres the text on y instead of using y as
            // its baseline.
            canvas.drawText(getContentText(adapter.getItem(index)), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The outer paint is recoloured for the dividers and restored afterwards so the next
        // frame's grey text is unaffected.
        paintOuter.setColor(0xffd5d5d5);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintOuter);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintOuter);
        paintOuter.setColor(0xffa8a8a8);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        float h = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                // Keeps parent containers from intercepting the rest of the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getRawY() - lastY;
                lastY = event.getRawY();
                // Dragging down by 100 px with 72 px rows leaves 28 px and moves to the previous
                // item; dragging up advances in the same way.
                while (scrollOffset > h / 2) {
                    scrollOffset -= h;
                    moveBy(-1, count);
                }
                while (scrollOffset < -h / 2) {
                    scrollOffset += h;
                    moveBy(1, count);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Wraps at both ends when cyclic (last plus one gives 0), otherwise stops at the first and
     * last item.
     */
    private void moveBy(int step, int count) {
        int next = currentItem + step;
        if (isLoop) {
            next = ((next % count) + count) % count;
        } else {
            next = Math.max(0, Math.min(count - 1, next));
        }
        currentItem = next;
        // Option wheels notify on every step, so a three-row drag notifies three times before the
        // release notifies again.
        if (isOptions && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
