/*
 * Draws a scan frame overlay: a thin border around the whole view, a thick bracket at each corner,
 * and a horizontal line whose colour fades to transparent at both ends. onSizeChanged stores the
 * view size in width and height, and both draw steps read those fields, so nothing sensible is
 * drawn before the first layout. When animation is on, onDraw schedules its own redraw about every
 * 16 ms, and each pass moves the line down a step and wraps it back to the top. All colours come
 * from the theme's colorPrimary.
 */
package com.ixvoro.android.bscan.core.scan;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.R;

public class ScanLine extends View {
    private int width, height;
    /**
     * Current y position of the animated line in px. It is an int, so the float step added to it
     * is truncated.
     */
    private int scanOffset = 0;
    private boolean animate = true;
    private int primaryColor;
    private Paint borderPaint, scanPaint;
    /**
     * Seven stops, symmetric around the opaque centre, so the line fades out toward both side
     * edges.
     */
    private int[] gradientColors;

    public ScanLine(Context context) {
        this(context, null);
    }

    public ScanLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue typedValue = new TypedValue();
        // Looks up colorPrimary from the theme and falls back to the app's own colorPrimary
        // resource when the theme gives no value.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        primaryColor = a.getColor(0, getResources().getColor(com.ixvoro.android.bscan.core.R.color.colorPrimary));
        a.recycle();
        int color0 = Color.argb(0, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
        // With integer division the alphas come to 0, 42 (1*255/6) and 127 (3*255/6), all using
        // the primary colour's RGB.
        int color1 = Color.argb(1 * 255 / 6, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
        int color2 = Color.argb(3 * 255 / 6, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
        gradientColors = new int[]{color0, color1, color2, primaryColor, color2, color1, color0};
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the default at it (default 1080 with AT_MOST
     * 600 gives 600), and UNSPECIFIED keeps the default.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = defaultSize;
            result = Math.min(result, specSize);
        }
        return result;
    }

    private void drawBorder(Canvas canvas) {
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setColor(primaryColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
        }
        // Reset on every draw because the corner step below leaves the shared paint at 5dp.
        borderPaint.setStrokeWidth(dpToPx(1.5f));
        //四边线
        canvas.drawRect(0, 0, width, height, borderPaint);
        //四个角
        borderPaint.setStrokeWidth(dpToPx(5f));
        // Each corner gets two 20dp segments, one along each edge that meets there, which makes
        // eight segments in all.
        float len = dpToPx(20f);
        canvas.drawLines(new float[]{
                0, 0, len, 0,
                0, 0, 0, len,

                0, height - len, 0, height,
                0, height - 1, len, height - 1,

                width - len, 0, width, 0,
                width, 0, width, len,

                width, height - len, width, height,
                width - len, height - 1, width, height - 1
        }, borderPaint);
    }

    private void drawScanLine(Canvas canvas) {
        if (scanPaint == null) {
            scanPaint = new Paint();
            scanPaint.setStyle(Paint.Style.STROKE);
            scanPaint.setAntiAlias(true);
            scanPaint.setStrokeWidth(dpToPx(2));
            // The shader spans 0..width as known on the first draw and is kept for every later
            // draw.
            LinearGradient gradient = new LinearGradient(
                    0, 0, width, 0,
                    gradientColors,
                    null, Shader.TileMode.CLAMP);
            scanPaint.setShader(gradient);
        }

        if (animate) {
            // Example: at density 2.75 the step is 5.5px, and the compound int assignment makes it
            // 5px. Once the offset passes the view height, it restarts at 0.
            scanOffset += dpToPx(2);
            if (scanOffset > height) {
                scanOffset = 0;
            }
            canvas.drawLine(0, scanOffset, width, scanOffset, scanPaint);
        } else {
            // Without animation the line stays at the vertical middle.
            canvas.drawLine(0, height * 1.0f / 2, width, height * 1.0f / 2, scanPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        drawScanLine(canvas);
        // This keeps a redraw loop going only while animate is true. After setLineAnimate(false),
        // the loop ends at the next draw. Setting it back to true needs some other invalidate
        // before the line moves again.
        if (animate) {
            postInvalidateDelayed(16, 0, 0, width, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int measuredWidth = displayMetrics.widthPixels;

        measuredWidth = measureSize(measuredWidth, widthMeasureSpec);
        // Defaults to the full screen width and half that width as the height, before the parent's
        // constraints apply.
        int measuredHeight = displayMetrics.widthPixels / 2;
        measuredHeight = measureSize(measuredHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setLineAnimate(boolean lineAnimate) {
        animate = lineAnimate;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
     */
    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
