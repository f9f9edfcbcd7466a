// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (with BaseDataSet's styling): a labelled list of entries, its bounds and its colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;
    private final String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected GradientColor mGradientColor = null;
    protected List<GradientColor> mGradientColors = null;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected boolean mHighlightEnabled = true;
    protected boolean mDrawValues = true;
    protected boolean mVisible = true;
    protected int mValueColor = Color.BLACK;
    protected float mValueTextSize = Utils.convertDpToPixel(17f);

    public DataSet(List<T> values, String label) {
        mLabel = label;
        mValues = values == null ? new ArrayList<T>() : values;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<T>() : values;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) calcMinMax(e);
    }

    protected void calcMinMax(T e) {
        // Unlike the library's DataSet, which skips null entries when computing bounds, there is
        // no null check here, so a null entry in the list throws.
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /** The entry whose x is closest to xValue (among equal x, the one closest to closestToY), or null when empty. */
    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        // This is a linear scan over every entry, so the entries may be in any order. The library
        // binary-searches instead, which requires the entries to be sorted by x.
        T best = null;
        for (T e : mValues) {
            if (best == null) {
                best = e;
                continue;
            }
            float d = Math.abs(e.getX() - xValue);
            float bd = Math.abs(best.getX() - xValue);
            if (d < bd || (d == bd && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY))) {
                best = e;
            }
        }
        return best;
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        mGradientColors = gradientColors;
    }

    public GradientColor getGradientColor() {
        return mGradientColor;
    }

    public GradientColor getGradientColor(int index) {
        return mGradientColors == null || mGradientColors.isEmpty() ? null : mGradientColors.get(index % mGradientColors.size());
    }

    public List<GradientColor> getGradientColors() {
        return mGradientColors;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueColor;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }
}
