/*
 * Draws a two-part progress ring. Starting at the top and running clockwise, one gradient arc
 * shows the part not yet transferred, and after a small gap a second gradient arc shows the
 * transferred part. setHasTransferredProgress turns a 0–100 percentage into both arc angles and
 * shaders. draw or animation then sets how much of the 360° sweep onDraw reveals.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class CodRingView extends View {

    private int width, height;
    private int mRadius;
    private int mStrokeWidth = ViewUtil.dpToPx(5f);
    /**
     * A value of -1 means no progress has been set, and onDraw then draws nothing; otherwise it
     * holds a percentage from 0 to 100.
     */
    private int hasTransferredProgress = -1;
    private int hasTransferredAngle;
    private int notTransferAngle;
    /**
     * Degrees of the ring revealed so far, from 0 to 360.
     */
    private int currentAngle;

    private Paint mPaint1 = new Paint();
    private Paint mPaint2;
    private Paint paint;
    private RectF mRectF;

    private int space;
    int startColor1;
    int endColor1;
    int startColor2;
    int endColor2;
    int[] hasTransferredColors;
    int[] notTransferColors;

    public CodRingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mPaint1.setAntiAlias(true);
        mPaint1.setDither(true);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);//影响绘制闭合
        mPaint1.setStrokeWidth(mStrokeWidth);

        mPaint2 = new Paint();
        mPaint2.setAntiAlias(true);
        mPaint2.setDither(true);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);//影响绘制闭合
        mPaint2.setStrokeWidth(mStrokeWidth);

        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        startColor1 = Color.parseColor("#ff8d77");
        endColor1 = Color.parseColor("#FF7A74");
        startColor2 = Color.parseColor("#3cd7ff");
        endColor2 = Color.parseColor("#00bffe");
        hasTransferredColors = new int[]{startColor1, endColor1};
        notTransferColors = new int[]{startColor2, endColor2};
        // onDraw uses this as a gap in degrees before and after the second arc, and it scales with
        // the stroke width.
        space = (int) (mStrokeWidth * 0.7);
    }

    public CodRingView(Context context) {
        this(context, null);
    }

    public CodRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w_mode = MeasureSpec.getMode(widthMeasureSpec);
        int w_size = MeasureSpec.getSize(widthMeasureSpec);
        int h_mode = MeasureSpec.getMode(heightMeasureSpec);
        int h_size = MeasureSpec.getSize(heightMeasureSpec);

        // Both dimensions come from the spec sizes in every mode, so under AT_MOST the view takes
        // the whole size offered.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        if (w_mode == MeasureSpec.EXACTLY) {
            width = w_size;
        }

        if (h_mode == MeasureSpec.EXACTLY) {
            height = h_size;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insetting by the full stroke width keeps the centred strokes inside the view bounds.
        mRectF = new RectF(mStrokeWidth, mStrokeWidth, width - mStrokeWidth, height - mStrokeWidth);
        // This value is also the gradient centre, so progress must be set after this has run;
        // before that, mRadius is 0 and the shaders centre on the view's corner.
        mRadius = (width - mStrokeWidth) / 2;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public CodRingView setHasTransferredProgress(int hasTransferredProgress) {
        this.hasTransferredProgress = hasTransferredProgress;
        // For example, 33 gives 11880 / 100 = 118° transferred and 24120 / 100 = 241° not
        // transferred, because integer division can leave the two a degree short of 360.
        hasTransferredAngle = hasTransferredProgress * 360 / 100;
        notTransferAngle = (100 - hasTransferredProgress) * 360 / 100;
        // The first colour pair spans the first (100 - p)% of the turn and the second pair spans
        // the rest, so each gradient runs along its own arc.
        float[] positions1 = {0, ((100 - hasTransferredProgress) / 100f)};
        SweepGradient shader = new SweepGradient(mRadius, mRadius, notTransferColors, positions1);
        Matrix matrix = new Matrix();
        // A sweep gradient begins at three o'clock, so rotating it -90° about the centre lines it
        // up with the arcs' -90 start; both shaders share this matrix.
        matrix.setRotate(-90, mRadius, mRadius);
        shader.setLocalMatrix(matrix);
        mPaint1.setShader(shader);
        float[] positions2 = {((100 - this.hasTransferredProgress) / 100f), 1};
        SweepGradient shader2 = new SweepGradient(mRadius, mRadius, hasTransferredColors, positions2);
        shader2.setLocalMatrix(matrix);
        mPaint2.setShader(shader2);
        return this;
    }

    public void draw() {
        currentAngle = 360;
        invalidate();
    }

    /**
     * 动画绘制
     *
     * @param animationDuration
     */
    public void animation(long animationDuration) {
        // Starting at 0 hides the ring until the first animation frame.
        currentAngle = 0;
        ValueAnimator animator = ValueAnimator.ofInt(0, 360);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.setDuration(animationDuration);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hasTransferredProgress == -1) {
            return;
        }
        if (notTransferAngle > 0) {
            // The first arc grows from the top until it reaches its full angle.
            int subAngle = currentAngle < notTransferAngle ? currentAngle : notTransferAngle;
            canvas.drawArc(mRectF, -90, subAngle, false, mPaint1);
            // Progress 0 is drawn by the first arc alone; otherwise the second arc waits until the
            // first is complete.
            if (notTransferAngle == 360 || currentAngle < notTransferAngle) {
                return;
            }
        }
        // Progress 100 leaves no first arc, so the second arc sweeps from the top with no gaps.
        if (hasTransferredAngle == 360) {
            canvas.drawArc(mRectF, -90, currentAngle, false, mPaint2);
        } else if (currentAngle > notTransferAngle + space) {
            // The arc is capped at hasTransferredAngle - 2 * space, leaving a gap at each end.
            // With p = 25 and space = 10, it starts at 280°, grows at most to 70°, and is 20° long
            // when currentAngle is 300.
            int _subAngle = (currentAngle - notTransferAngle - space) > (hasTransferredAngle - 2 * space) ? (hasTransferredAngle - 2 * space) : (currentAngle - notTransferAngle - space);
            if (_subAngle > 0) {
                canvas.drawArc(mRectF, -90 + notTransferAngle + space, _subAngle, false, mPaint2);
            }
        }
    }

    public void clear() {
        // The shaders and currentAngle are kept, so a later setHasTransferredProgress and draw
        // show the ring again.
        hasTransferredProgress = -1;
        hasTransferredAngle = 0;
        notTransferAngle = 0;
        invalidate();
    }

}
