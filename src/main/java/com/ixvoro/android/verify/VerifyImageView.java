/*
 * Image view for text-selection puzzles that records taps as numbered circles up to a set count
 * and reports them as percentages of the view size. dispatchTouchEvent captures a tap on finger
 * release, ignores one that lands inside an existing circle, and calls the listener given to
 * setOnClickListener once the count is reached. onDraw paints each stored tap with its 1-based
 * order, and reset clears them.
 */
package com.ixvoro.android.verify;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字点选自定义View
 */
public class VerifyImageView extends AppCompatImageView {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also the paint text size, which the constructor sets once and later radius changes do not
     * update.
     */
    private int circleRadius = 36;
    private ArrayList<VerifyPoint> points = new ArrayList<>();
    private int pointSize = 5, circleColor;
    private OnClickListener clickListener;


    public VerifyImageView(Context context) {
        this(context, null);
    }

    public VerifyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circleColor = getResources().getColor(R.color.colorPrimary);
        paint.setTextSize(circleRadius);
        paint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPointSize(int size) {
        this.pointSize = size;
    }

    public List<VerifyPoint> getPoints() {
        List<VerifyPoint> result = new ArrayList<>();
        for (VerifyPoint point : points) {
            VerifyPoint position = new VerifyPoint();
            // Example: a tap at x 150 in a 300 px wide view gives 50.
            position.centerX = (point.centerX / getWidth() * 100);
            position.centerY = (point.centerY / getHeight() * 100);
            result.add(position);
        }
        return result;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (null != bm) {
            // Clamps width / 10 to 25..36: a 300 px bitmap gives 30, 200 px gives 25, 1000 px
            // gives 36.
            circleRadius = Math.min(36, Math.max(25, bm.getWidth() / 10));
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Not passed to the superclass, so the listener fires only when the last required tap is
        // placed, never on ordinary clicks.
        this.clickListener = l;
    }

    public void reset() {
        points.clear();
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Once pointSize taps are stored, events fall through to default handling and no more
        // circles are added.
        if (event.getAction() == MotionEvent.ACTION_UP && points.size() < pointSize) {
            float x = event.getX();
            float y = event.getY();
            // 存放选中的点
            VerifyPoint point = new VerifyPoint();
            point.setPoint(x, y, circleRadius);
            // 判断是否有重复点切点击
            boolean skip = false;
            for (VerifyPoint p : points) {
                if (p.contains(x, y)) {
                    skip = true;
                    break;
                }
            }
            if (!skip) {
                points.add(point);
                invalidate();
            }
            // A skipped tap leaves the count below pointSize, so only an added tap can trigger the
            // listener.
            if (points.size() >= pointSize && null != clickListener) {
                clickListener.onClick(this);
            }
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0, size = points.size(); i < size; i++) {
            VerifyPoint p = points.get(i);
            float centerX = p.centerX;
            float centerY = p.centerY;
            paint.setColor(circleColor);
            canvas.drawCircle(centerX, centerY, circleRadius, paint);

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Moves from the circle centre to the text baseline so the glyph box sits vertically
            // centred on the circle.
            float baseline = centerY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i + 1), centerX, baseline, paint);
        }
    }
}
