// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Transformer: maps chart values (x, y) into pixels of the content rectangle and back.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** The value window shown: x from xChartMin over deltaX, y from yChartMin over deltaY. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0 ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0 ? 1f : deltaY;
    }

    private float px(float x) {
        return mViewPortHandler.contentLeft() + (x - xMin) / xRange * mViewPortHandler.contentWidth();
    }

    private float py(float y) {
        return mViewPortHandler.contentBottom() - (y - yMin) / yRange * mViewPortHandler.contentHeight();
    }

    /** Converts pairs of (x, y) values in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = px(pts[i]);
            pts[i + 1] = py(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float left = px(r.left);
        float right = px(r.right);
        float top = py(r.top);
        float bottom = py(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    /** Like rectValueToPixel with the y values scaled by phaseY (the grow-in animation). */
    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        rectValueToPixel(r);
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(px(x), py(y));
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        double vx = xMin + (x - mViewPortHandler.contentLeft()) / Math.max(1f, mViewPortHandler.contentWidth()) * xRange;
        double vy = yMin + (mViewPortHandler.contentBottom() - y) / Math.max(1f, mViewPortHandler.contentHeight()) * yRange;
        return MPPointD.getInstance(vx, vy);
    }
}
