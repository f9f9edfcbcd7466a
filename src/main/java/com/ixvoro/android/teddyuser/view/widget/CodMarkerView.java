/*
 * A chart marker for stacked bar entries. It shows a time label built from the bar's x value and
 * text from a listener, plus two formatted amounts taken from the bar's stack. When both amounts
 * are zero, the content is hidden and the base refresh is skipped. getOffset places the marker
 * centred above the touched point, raised further by mOffsetY.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class CodMarkerView extends MarkerView {
    private final DecimalFormat format;
    /**
     * Extra upward shift in pixels added to the marker's vertical offset; 0 until setOffsetY is
     * called.
     */
    int mOffsetY;
    private TextView timeTv;
    private TextView notTransferTv;
    private TextView transferredTv;
    private TimeChoseListener mTimeChoseListener;

    public CodMarkerView(Context context, TimeChoseListener timeChoseListener) {
        super(context, R.layout.cod_marker);
        this.mTimeChoseListener = timeChoseListener;
        timeTv = (TextView) findViewById(R.id.cod_marker_time);
        notTransferTv = (TextView) findViewById(R.id.cod_marker_notTransfer_tv);
        transferredTv = (TextView) findViewById(R.id.cod_marker_Transferred_tv);
        // Pads to at least two integer digits; for example, an x of 7 formats as "07".
        format = new DecimalFormat("00");
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof BarEntry) {
            BarEntry entry = (BarEntry) e;
            // The label is the padded x value, a hyphen, then the listener's text, for example
            // "07-" followed by getRecentTime().
            String time = format.format(e.getX()) + "-" + mTimeChoseListener.getRecentTime();
            timeTv.setText(time);
            // Index 1 of the stack fills the not-transferred text and index 0 the transferred
            // text. When both are zero, the whole container is hidden instead.
            if (entry.getYVals()[1] == 0.0f && entry.getYVals()[0] == 0.0f) {
                ((ViewGroup) timeTv.getParent()).setVisibility(GONE);
                return;
            } else {
                ((ViewGroup) timeTv.getParent()).setVisibility(VISIBLE);
            }
            notTransferTv.setText(String.valueOf(ViewUtil.formatAmount(((BarEntry) e).getYVals()[1])));
            transferredTv.setText(String.valueOf(ViewUtil.formatAmount(((BarEntry) e).getYVals()[0])));
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return super.getOffsetForDrawingAtPoint(posX, posY);
    }

    public void setOffsetY(int mOffsetY) {
        this.mOffsetY = mOffsetY;
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally over the point and places its bottom edge mOffsetY above
        // it. For example, a 200x80 marker with an offset of 10 gives (-100, -90).
        return new MPPointF(-(getWidth() / 2), -getHeight() - mOffsetY);//mOffsetY 下去的值
    }

    public interface TimeChoseListener {
        String getRecentTime();
    }


}
