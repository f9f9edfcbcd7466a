/*
 * Draws a filled bar whose width is progress percent of the view's width, red unless setColor is
 * called. The size is cached in onSizeChanged, and setProgress triggers a redraw.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(5);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses integer math: width 300 with progress 45 gives 300*45/100 = 135 px. The bar is
        // drawn before the view's own content.
        canvas.drawRect(0, 0, mWidth * progress / 100, mHeight, mPaint);
        super.onDraw(canvas);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Does not invalidate; the new color appears at the next redraw, for example after
     * setProgress.
     */
    public void setColor(int color) {
        mPaint.setColor(color);
    }
}
