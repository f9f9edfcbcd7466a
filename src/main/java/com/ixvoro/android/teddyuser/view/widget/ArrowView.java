/*
 * Draws a one-pixel-density-stroke arrow as an open path: a shaft across the middle of the padded
 * area and one slanted barb at the tip, pointing in one of four directions. The path is built from
 * the current size in updatePath. It is built again whenever the size changes, and onDraw builds
 * it if it is still missing. onMeasure asks for a long, thin box of 86 by 18 dp, turned upright
 * for vertical arrows, and then lets the parent's measure spec narrow it.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class ArrowView extends View {
    /**
     * Direction values, matched against the integer read from the second styleable attribute.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private int mColor = 0xFF888888;
    /**
     * Only the one-argument constructor keeps this default; the XML constructor falls back to 0
     * (LEFT) when the attribute is absent.
     */
    private int mDirection = RIGHT;
    private Paint mPaint;
    private Path mPath;


    public ArrowView(Context context) {
        super(context);
        init();
    }

    public ArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the ArrowView styleable: index 0 is the color and
        // index 1 is the direction.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowView);
        mColor = typedArray.getColor(0, mColor);
        mDirection = typedArray.getInt(1, 0);
        typedArray.recycle();
        // init runs after the attributes are read, so the paint takes the color from XML rather
        // than the field default.
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A path is missing only if no size change has happened yet, so the first draw builds it
        // from the current size.
        if (mPath == null) {
            updatePath();
        }
        mPaint.setStrokeWidth(ViewUtil.dpToPx(1f));
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Builds a shaft and a single barb, not a closed head. For example, with RIGHT in a 258x60 px
     * box and no padding, the path goes from (0,30) to (258,30) and then up to (207,0). A
     * direction outside 0 to 3 leaves the path empty, so nothing is drawn.
     */
    private synchronized void updatePath() {
        mPath = new Path();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        Rect mRect = new Rect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        // Integer division happens before the result becomes a float, e.g. a width of 258px gives
        // an offset of 51, not 51.6. Vertical arrows use the height instead of the width.
        float offset = (mDirection == TOP || mDirection == BOTTOM ? height : width) / 5;
        //箭头
        switch (mDirection) {
            case LEFT:
                mPath.moveTo(mRect.right, mRect.bottom - height / 2f);
                mPath.lineTo(mRect.left, mRect.bottom - height / 2f);
                mPath.lineTo(mRect.left + offset, mRect.top);
                break;
            case TOP:
                mPath.moveTo(mRect.left + width / 2f, mRect.bottom);
                mPath.lineTo(mRect.left + width / 2f, mRect.top);
                mPath.lineTo(mRect.right, mRect.top + offset);
                break;
            case RIGHT:
                mPath.moveTo(mRect.left, mRect.bottom - height / 2f);
                mPath.lineTo(mRect.right, mRect.bottom - height / 2f);
                mPath.lineTo(mRect.right - offset, mRect.top);
                break;
            case BOTTOM:
                mPath.moveTo(mRect.left + width / 2f, mRect.top);
                mPath.lineTo(mRect.left + width / 2f, mRect.bottom);
                mPath.lineTo(mRect.right, mRect.bottom - offset);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path's points come from the width and height, so any resize must rebuild it.
        updatePath();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Desired size is the arrow body plus padding: 86x18 dp for horizontal arrows and 18x86 dp
        // for vertical ones.
        int widthSize = ViewUtil.dpToPx(86f) + getPaddingLeft() + getPaddingRight();
        int heightSize = ViewUtil.dpToPx(18f) + getPaddingTop() + getPaddingBottom();
        if (mDirection == TOP || mDirection == BOTTOM) {
            widthSize = ViewUtil.dpToPx(18f) + getPaddingLeft() + getPaddingRight();
            heightSize = ViewUtil.dpToPx(86f) + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(getSize(widthSize, widthMeasureSpec), getSize(heightSize, heightMeasureSpec));
    }

    /**
     * EXACTLY takes the parent's size, UNSPECIFIED takes the desired size, and AT_MOST takes the
     * smaller of the two. For example, wanting 300 px under AT_MOST 200 gives 200.
     */
    private int getSize(int size, int spec) {
        int mode = MeasureSpec.getMode(spec);
        int compareSize = MeasureSpec.getSize(spec);
        int finalSize;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                finalSize = compareSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                finalSize = size;
                break;
            case MeasureSpec.AT_MOST:
            default:
                finalSize = Math.min(size, compareSize);
        }
        return finalSize;
    }


    /**
     * Returns true unconditionally, so any code that checks isInEditMode on this view takes its
     * edit-mode branch at run time too.
     */
    @Override
    public boolean isInEditMode() {
        return true;
    }
}
