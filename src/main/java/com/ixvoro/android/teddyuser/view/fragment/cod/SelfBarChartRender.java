package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer of the COD chart: the parts of a stacked bar are drawn apart, with barSpace pixels
 * between a part and the one under it, each in the gradient of its stack index.
 */
public class SelfBarChartRender extends BarChartRenderer {

    /**
     * Gap in pixels between two stacked parts of one bar.
     */
    private int mBarSpace;

    public SelfBarChartRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setBarSpace(int barSpace) {
        this.mBarSpace = barSpace;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);

        int stackSize = dataSet.isStacked() ? dataSet.getStackSize() : 1;
        // whether a part already drawn in the current bar lies under the next one
        boolean partBelow = false;
        for (int j = 0; j < buffer.size(); j += 4) {
            int stackIndex = (j / 4) % stackSize;
            if (stackIndex == 0) {
                partBelow = false;
            }
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                continue;
            }
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break;
            }
            float left = buffer.buffer[j];
            float top = buffer.buffer[j + 1];
            float right = buffer.buffer[j + 2];
            float bottom = buffer.buffer[j + 3];
            // an empty part (a zero amount) takes no room
            if (bottom - top <= 0) {
                continue;
            }
            if (partBelow) {
                bottom = Math.max(top, bottom - mBarSpace);
            }
            GradientColor gradient = dataSet.getGradientColors() != null ? dataSet.getGradientColor(stackIndex) : dataSet.getGradientColor();
            if (gradient != null) {
                mRenderPaint.setShader(new LinearGradient(left, bottom, left, top,
                        gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
            } else {
                mRenderPaint.setShader(null);
                mRenderPaint.setColor(dataSet.getColor(stackIndex));
            }
            c.drawRect(left, top, right, bottom, mRenderPaint);
            partBelow = true;
        }
        mRenderPaint.setShader(null);
    }
}
