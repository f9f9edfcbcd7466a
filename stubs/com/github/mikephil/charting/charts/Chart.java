// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart: the chart view's data, animator, view port, renderer, marker, and tap-to-highlight.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected boolean mHighLightPerTapEnabled;
    protected int mMaxVisibleCount;
    protected XAxis mXAxis;
    protected Description mDescription;
    protected Legend mLegend;
    protected OnChartValueSelectedListener mSelectionListener;
    protected DataRenderer mRenderer;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected Highlight[] mIndicesToHighlight;
    protected IMarker mMarker;
    protected boolean mDrawMarkers;
    protected Paint mInfoPaint;
    protected Paint mDescPaint;
    private String mNoDataText;
    private Highlight mLastTapped;
    private float mDownX;
    private float mDownY;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        Utils.init(getContext());
        mHighLightPerTapEnabled = true;
        mMaxVisibleCount = 100;
        mDrawMarkers = true;
        mNoDataText = "No chart data available.";
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mDescription = new Description();
        mLegend = new Legend();
        mXAxis = new XAxis();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        mLastTapped = null;
        if (data == null) return;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        mLastTapped = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        if (mRenderer != null) mRenderer.initBuffers();
        invalidate();
    }

    protected abstract void calcMinMax();

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** The highlight for a tap at pixel (x, y), or null when there is nothing there. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
            high = null;
        } else {
            e = mData.getEntryForHighlight(high);
            if (e == null) {
                mIndicesToHighlight = null;
                high = null;
            } else {
                mIndicesToHighlight = new Highlight[]{high};
            }
        }
        if (callListener && mSelectionListener != null) {
            if (!valuesToHighlight()) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    /**
     * Only taps are handled here. A release within the touch slop of its press highlights the
     * entry under the finger, and a second tap on the same highlight clears it. The library's bar
     * and line charts instead hand touches to a touch listener that also handles drag, pinch-zoom
     * and fling gestures, and this stub does none of those.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return super.onTouchEvent(event);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) <= slop) {
                    performClick();
                    if (mHighLightPerTapEnabled && mData.isHighlightEnabled()) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        if (h == null || h.equalTo(mLastTapped)) {
                            highlightValue(null, true);
                            mLastTapped = null;
                        } else {
                            highlightValue(h, true);
                            mLastTapped = h;
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) mViewPortHandler.setChartDimens(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(l, t, r, b);
    }

    /** Draws "no data" when empty; subclasses draw the rest. */
    protected boolean drawNoData(android.graphics.Canvas canvas) {
        if (mData != null) return false;
        if (mNoDataText != null && !mNoDataText.isEmpty()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
        return true;
    }

    protected void drawDescription(android.graphics.Canvas c) {
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null) {
            mDescPaint.setTextSize(mDescription.getTextSize());
            mDescPaint.setColor(mDescription.getTextColor());
            mDescPaint.setTextAlign(Paint.Align.RIGHT);
            // The text is inset by a fixed 10 pixels from the view port's right and bottom
            // offsets. The library places it using the description's own x and y offsets, so
            // getXOffset and getYOffset have no effect on this stub.
            c.drawText(mDescription.getText(), getWidth() - mViewPortHandler.offsetRight() - 10,
                    getHeight() - mViewPortHandler.offsetBottom() - 10, mDescPaint);
        }
    }

    protected void drawMarkers(android.graphics.Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) return;
        for (Highlight highlight : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(highlight);
            // The library also skips entries that lie beyond the animator's current x phase. This
            // stub has no such check, so a marker is drawn even for an entry that an x animation
            // has not revealed yet.
            if (e == null) continue;
            float x = highlight.getDrawX();
            float y = highlight.getDrawY();
            if (!mViewPortHandler.isInBounds(x, y)) continue;
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, x, y);
        }
    }
}
