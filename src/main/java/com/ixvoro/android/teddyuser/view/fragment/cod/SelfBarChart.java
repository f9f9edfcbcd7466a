/*
 * A bar chart from the MPAndroidChart library that uses SelfBarChartRender in place of the default
 * renderer and passes a bar spacing setting through to it.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

public class SelfBarChart extends BarChart {

    public SelfBarChart(Context context) {
        super(context);
    }

    public SelfBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();

        // Runs after super.init has built the default renderer, so this replaces it.
        mRenderer = new SelfBarChartRender(this, mAnimator, mViewPortHandler);

    }

    /**
     * The cast depends on init having installed SelfBarChartRender; if mRenderer is replaced
     * elsewhere, this call throws.
     */
    public void setBarSpace(int barSpace) {
        ((SelfBarChartRender) mRenderer).setBarSpace(barSpace);
    }
}
