/*
 * Draws a barcode-scanner overlay. The whole view is dimmed except a centred window, short corner
 * brackets mark that window, and a gradient scan line crosses it. The window geometry and corner
 * segments are rebuilt in sizeChanged, either from onSizeChanged with a default square or from
 * setAreaSize with an explicit size. onDraw needs mAreaRect, so the view must have been sized or
 * given an area before it draws. When animation is on, each onDraw moves the scan line down 5 px
 * and posts the next redraw 16 ms later.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.ixvoro.android.teddyuser.R;

/**
 * 扫码线（圆线）
 */

public class CaptureLineView extends View {

    /**
     * The scan window in view pixels; it is replaced by a new RectF on every sizeChanged call.
     */
    private RectF mAreaRect;

    private Paint mPaint;
    /**
     * The primary color at alpha 0, 76 and 127. These are (int)(255*0.3) and (int)(255*0.5), used
     * as the fading stops of the scan-line gradient.
     */
    private int transparentColor;
    private int lowAlphaColor;
    private int halfAlphaColor;

    private int mWidth;
    private int mHeight;
    // The window size asked for by setAreaSize; 0 until then, which means the default square.
    private float mAreaWidth;
    private float mAreaHeight;

    private Shader mLineShader;
    private RectF lineRectF;

    /**
     * Eight corner segments of four floats each (x0, y0, x1, y1), 32 values in all, in the layout
     * canvas.drawLines expects.
     */
    private float[] mLines;
    private float mLineSize;
    private float mCornerLineSize;

    //扫描线动画
    private float laserLinePosition = 0;
    private static final long CUSTOME_ANIMATION_DELAY = 16;

    //动画开关
    private boolean mLineAnimated = false;
    private int mPrimaryColor;

    public CaptureLineView(Context context) {
        this(context, null);
    }

    public CaptureLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPrimaryColor = context.getResources().getColor(R.color.colorPrimary);
        // The gradient colors depend on mPrimaryColor, so they are derived once here and again in
        // setPrimaryColor.
        initLineShaderColor();
    }

    /**
     * 初始化扫描线颜色
     */
    private void initLineShaderColor() {
        transparentColor = Color.argb(0, Color.red(mPrimaryColor), Color.green(mPrimaryColor), Color.blue(mPrimaryColor));
        int alpha = (int) (255 * 0.3);
        lowAlphaColor = Color.argb(alpha, Color.red(mPrimaryColor), Color.green(mPrimaryColor), Color.blue(mPrimaryColor));
        alpha = (int) (255 * 0.5);
        halfAlphaColor = Color.argb(alpha, Color.red(mPrimaryColor), Color.green(mPrimaryColor), Color.blue(mPrimaryColor));
    }

    public void setLineAnimate(boolean animated) {
        mLineAnimated = animated;
        invalidate();
    }

    public void setPrimaryColor(int color) {
        mPrimaryColor = color;
        initLineShaderColor();
        invalidate();
    }

    /**
     * 设置矩形大小
     *
     * @param width width
     * @param height height
     */
    public void setAreaSize(float width, float height) {
        // The window is centred on the current mWidth/mHeight, and a later onSizeChanged centres
        // the same size again.
        mAreaWidth = width;
        mAreaHeight = height;
        sizeChanged(width, height);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the full display size; the parent's spec then narrows it through getSize.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthSize = displayMetrics.widthPixels;
        int heightSize = displayMetrics.heightPixels;
        setMeasuredDimension(getSize(widthSize, widthMeasureSpec), getSize(heightSize, heightMeasureSpec));
    }

    private int getSize(int size, int spec) {
        int mode = View.MeasureSpec.getMode(spec);
        int compareSize = View.MeasureSpec.getSize(spec);
        int finalSize;
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                finalSize = compareSize;
                break;
            case View.MeasureSpec.UNSPECIFIED:
                finalSize = size;
                break;
            case View.MeasureSpec.AT_MOST:
            default:
                finalSize = Math.min(size, compareSize);
        }
        return finalSize;
    }

    /**
     * Returns the current window object itself; after a resize, callers holding the old reference
     * keep the old bounds.
     */
    public RectF getAreaRect() {
        return mAreaRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int old_w, int old_h) {
        super.onSizeChanged(w, h, old_w, old_h);
        mWidth = w;
        mHeight = h;
        // The default window is a centred square two thirds of the width, e.g. a 1080px wide view
        // gives a 720x720 window. A size set through setAreaSize is kept.
        float size = w * 2 / 3f;
        sizeChanged(mAreaWidth > 0 ? mAreaWidth : size, mAreaHeight > 0 ? mAreaHeight : size);
    }

    /**
     * Centres a window of the given size. For example, in a 1080x1920 view a 720x720 window gets
     * offsets 180 and 600, giving the rect (180, 600, 900, 1320).
     */
    private void sizeChanged(float width, float height) {
        float offsetWidth = (mWidth - width) / 2;
        float offsetHeight = (mHeight - height) / 2;
        mAreaRect = new RectF(offsetWidth, offsetHeight, width + offsetWidth, height + offsetHeight);

        mLineSize = dpToPx(1.5f);
        mCornerLineSize = dpToPx(3);
        // The corners are stroked along a rectangle inset by half the difference between the thick
        // and thin strokes, 0.75 dp. Each segment reaches back out by that amount, so the
        // horizontal and vertical strokes at a corner overlap into a closed bracket.
        float cornerOffset = (mCornerLineSize - mLineSize) / 2;
        RectF rect = new RectF(mAreaRect.left + cornerOffset, mAreaRect.top + cornerOffset, mAreaRect.right - cornerOffset, mAreaRect.bottom - cornerOffset);
        // Each bracket arm is 20 dp long, measured from the inset corner.
        float length = dpToPx(20);
        mLines = new float[]{
                rect.left - cornerOffset, rect.top, rect.left + length, rect.top, //左上角横线
                rect.right - length, rect.top, rect.right + cornerOffset, rect.top, //右上角横线
                rect.left - cornerOffset, rect.bottom, rect.left + length, rect.bottom, //左下角横线
                rect.right - length, rect.bottom, rect.right + cornerOffset, rect.bottom,//右下角横线
                rect.left, rect.top - cornerOffset, rect.left, rect.top + length,    //左上角竖线
                rect.left, rect.bottom - length, rect.left, rect.bottom + cornerOffset,//左下角竖线
                rect.right, rect.top - cornerOffset, rect.right, rect.top + length,  //右上角竖线
                rect.right, rect.bottom - length, rect.right, rect.bottom + cornerOffset,//右下角竖线
        };
    }

    private float dpToPx(float dp) {
        Resources resource = getContext().getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resource.getDisplayMetrics());
    }

    /**
     * Rebuilds the scan line and its shader for each frame. lineRectF has zero height, so drawOval
     * strokes a flat horizontal line, and its horizontal gradient fades from transparent at both
     * ends to full color in the middle. When animated, the line moves 5 px per frame and goes back
     * to the top once it reaches the window height. For example, a 720 px window takes 144 frames
     * per sweep. When not animated, the line sits at the window's vertical centre.
     */
    private void invalidateLineShader() {
        if (mLineAnimated) {
            laserLinePosition = laserLinePosition + 5;
            if (laserLinePosition >= mAreaRect.height()) {
                laserLinePosition = 0;
            }
            lineRectF = new RectF(mAreaRect.left, mAreaRect.top + laserLinePosition, mAreaRect.right, mAreaRect.top + laserLinePosition);
            mLineShader = new LinearGradient(lineRectF.left, lineRectF.top, lineRectF.right, lineRectF.bottom,
                    new int[]{transparentColor, lowAlphaColor, halfAlphaColor, mPrimaryColor, halfAlphaColor, lowAlphaColor, transparentColor}, null, Shader.TileMode.REPEAT);
        } else {
            lineRectF = new RectF(mAreaRect.left, mAreaRect.top + mAreaRect.height() / 2, mAreaRect.right, mAreaRect.top + mAreaRect.height() / 2);
            mLineShader = new LinearGradient(lineRectF.left, lineRectF.top, lineRectF.right, lineRectF.bottom,
                    new int[]{transparentColor, lowAlphaColor, halfAlphaColor, mPrimaryColor, halfAlphaColor, lowAlphaColor, transparentColor}, null, Shader.TileMode.REPEAT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //裁剪部分
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAlpha((int) (255 * 0.3));
        canvas.drawRect(0, 0, mWidth, mAreaRect.top, mPaint);
        canvas.drawRect(0, mAreaRect.top, mAreaRect.left, mAreaRect.bottom, mPaint);
        canvas.drawRect(mAreaRect.right, mAreaRect.top, mWidth, mAreaRect.bottom, mPaint);
        canvas.drawRect(0, mAreaRect.bottom, mWidth, mHeight, mPaint);

        //方框部分
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);

        //框
        mPaint.setColor(mPrimaryColor);
        mPaint.setStrokeWidth(mCornerLineSize);
        canvas.drawLines(mLines, mPaint);

        //扫描线动画
        mPaint.setStrokeWidth(mLineSize);
        invalidateLineShader();
        mPaint.setShader(mLineShader);
        canvas.drawOval(lineRectF, mPaint);
        // The redraw loop only continues while animated; setLineAnimate(true) requests a redraw,
        // which starts the loop.
        if (mLineAnimated) {
            postInvalidateDelayed(CUSTOME_ANIMATION_DELAY, 0, 0, mWidth, mHeight);
        }

        super.onDraw(canvas);
    }

}
