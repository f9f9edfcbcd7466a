// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry: a bar, plain or stacked; a stacked bar's y is the sum of its values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] mYVals;
    private float mNegativeSum;
    private float mPositiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        setVals(vals);
    }

    private static float sum(float[] vals) {
        if (vals == null) return 0f;
        float s = 0f;
        for (float v : vals) s += v;
        return s;
    }

    public void setVals(float[] vals) {
        setY(sum(vals));
        mYVals = vals;
        float neg = 0f;
        float pos = 0f;
        if (vals != null) {
            for (float v : vals) {
                if (v <= 0f) neg += Math.abs(v);
                else pos += v;
            }
        }
        mNegativeSum = neg;
        mPositiveSum = pos;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    public float getNegativeSum() {
        return mNegativeSum;
    }

    public float getPositiveSum() {
        return mPositiveSum;
    }
}
