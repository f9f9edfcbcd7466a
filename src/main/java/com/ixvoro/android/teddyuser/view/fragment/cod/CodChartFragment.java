/*
 * Shows one month of cash-on-delivery payback: a ring with the paid share of the total, the total
 * and the paid and unpaid amounts with their percentages, and a stacked bar chart of paid against
 * unpaid money for each day. initView configures the chart, fixes the current month's range
 * through getTime and calls loadData. loadData requests that range from HttpApi and hands the
 * result to setData, which fills the ring and texts, sums the bills per day and passes the bar
 * entries to initChartData. The shared range fields mStartDateTime and mEndDateTime are written
 * only by getTime, so getTime must run before loadData, setData or getRecentTime. Rotation is
 * handled in onConfigurationChanged, which rearranges the amount blocks through changeViews and
 * tells the parent CodContainFragment to show or hide its tabs.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodChartBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.cod.CodDayPayBackResponse;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.CodMarkerView;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CodChartFragment extends ViewFragment<CodChartBinding> implements CodMarkerView.TimeChoseListener {


    /**
     * Start of the requested range: midnight on day 1 of the chosen month in the device zone,
     * stored as a UTC instant.
     */
    private DateTime mStartDateTime;
    /**
     * End of the requested range in UTC: 23:59:59 today for the current month, otherwise 23:59:59
     * on the month's last day.
     */
    private DateTime mEndDateTime;
    /**
     * Layout currently applied; onConfigurationChanged compares against it so each branch runs
     * only when the orientation really switches.
     */
    private boolean isPortrait = true;
    /**
     * Animation length in milliseconds, shared by the ring animation in setData and the Y
     * animation in initChartData.
     */
    private int DURATION = 1500;
    /**
     * 占位符
     */
    private String SPACE = "%\t\t";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cod_chart);
    }

    /**
     * 获取当前选择时间
     */
    @Override
    public String getRecentTime() {
        // The end instant is converted back to the device zone, so the month matches the one
        // picked; the result is month, a dash and year, with no zero padding (month 3 gives "3-"
        // plus the year).
        DateTime dateTime = mEndDateTime.toDateTime(DateTimeZone.getDefault());
        return dateTime.getMonthOfYear() + "-" + dateTime.getYear();
    }

    /**
     * 初始化Chart
     */
    private void initChart() {
        mBinding.codChart.getDescription().setEnabled(false);
        mBinding.codChart.setMaxVisibleValueCount(40);
        // scaling can now only be done on x- and y-axis separately
        mBinding.codChart.setPinchZoom(false);
        mBinding.codChart.setDrawGridBackground(false);
        mBinding.codChart.setDrawBarShadow(false);
        // With full-bar highlighting, a tap on either stack segment selects the whole day, so paid
        // and unpaid are highlighted together.
        mBinding.codChart.setHighlightFullBarEnabled(true);
        mBinding.codChart.setDrawValueAboveBar(false);

        // The marker receives this fragment as its TimeChoseListener, which gives it access to
        // getRecentTime.
        CodMarkerView mv = new CodMarkerView(getContext(), this);
        // Set the marker to the chart
        mv.setChartView(mBinding.codChart);
        mBinding.codChart.setMarker(mv);
        //是否可以点击
        mBinding.codChart.setHighlightPerTapEnabled(true);
        mBinding.codChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
        //设置图标每个列之间的间距
        mBinding.codChart.setBarSpace(ViewUtil.dpToPx(1));
        YAxis leftAxis = mBinding.codChart.getAxisLeft();
        leftAxis.setTextColor(getColor(R.color.c_8e8989));
        // Left-axis labels are amounts with a baht sign; the minimum of 0 keeps every bar rising
        // from a zero baseline.
        leftAxis.setValueFormatter((value, axis) -> ViewUtil.formatAmount(value) + "฿");
        leftAxis.setAxisMinimum(0);
        mBinding.codChart.getAxisRight().setEnabled(false);
        mBinding.codChart.setDrawValueAboveBar(true);
        //取消双击
        mBinding.codChart.setDoubleTapToZoomEnabled(false);
        XAxis xAxis = mBinding.codChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getColor(R.color.c_8e8989));
        // A granularity of 1 keeps x labels on whole day numbers, and the label count of 12 caps
        // the labels when a month has up to 31 bars.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);
        Legend l = mBinding.codChart.getLegend();
        l.setEnabled(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can arrive before the layout is bound; without the binding there
        // are no views to change.
        if (mBinding == null) {
            return;
        }

        // Landscape: go fullscreen, hide the detail button and ring, whiten the title strip,
        // re-lay out the amount blocks, hide the action bar and have the parent hide its tabs.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && isPortrait) {
            getAppCompatActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBinding.codChartDetailBtn.setVisibility(View.GONE);
            mBinding.codRingGroup.setVisibility(View.GONE);
            mBinding.codChartGreyTitle.setBackgroundColor(getColor(R.color.white));
            // isPortrait must be updated before changeViews, because changeViews reads it to pick
            // the layout.
            isPortrait = false;
            changeViews();
            if (getAppCompatActivity().getSupportActionBar() != null) {
                getAppCompatActivity().getSupportActionBar().hide();
            }
            if (getParentFragment() != null) {
                // The cast holds because CodContainFragment is the fragment that creates this
                // page.
                CodContainFragment fragment = (CodContainFragment) getParentFragment();
                fragment.changeOrientation(isPortrait);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !isPortrait) {
            mBinding.codChartDetailBtn.setVisibility(View.VISIBLE);
            mBinding.codRingGroup.setVisibility(View.VISIBLE);
            mBinding.codChartGreyTitle.setBackgroundColor(getColor(R.color.c_f7f7f7));
            getAppCompatActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isPortrait = true;
            changeViews();
            if (getAppCompatActivity().getSupportActionBar() != null) {
                getAppCompatActivity().getSupportActionBar().show();
            }
            if (getParentFragment() != null) {
                CodContainFragment fragment = (CodContainFragment) getParentFragment();
                fragment.changeOrientation(isPortrait);
            }
        }


    }

    /**
     * 根据横竖屏改变View
     */
    private void changeViews() {
        // Portrait stacks the unpaid block 25dp right of the ring with the paid block below it,
        // spanning the ring's height; landscape puts both blocks in one row, 100dp right of the
        // month selector and 10dp apart.
        if (isPortrait) {
            ConstraintSet constraintSet = new ConstraintSet();
            // clone copies the layout's current constraints, so only the two amount blocks change;
            // clear removes their old constraints so portrait and landscape rules never mix.
            constraintSet.clone(mBinding.codChartCl);
            constraintSet.clear(mBinding.codChartNoPaidCl.getId());
            constraintSet.connect(mBinding.codChartNoPaidCl.getId(), ConstraintSet.TOP, mBinding.codCharRingView.getId(), ConstraintSet.TOP);
            constraintSet.connect(mBinding.codChartNoPaidCl.getId(), ConstraintSet.START, mBinding.codCharRingView.getId(), ConstraintSet.END, ViewUtil.dpToPx(25));
            constraintSet.connect(mBinding.codChartNoPaidCl.getId(), ConstraintSet.BOTTOM, mBinding.codChartPaidCl.getId(), ConstraintSet.TOP);
            constraintSet.constrainHeight(mBinding.codChartNoPaidCl.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);
            constraintSet.constrainWidth(mBinding.codChartNoPaidCl.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);

            constraintSet.clear(mBinding.codChartPaidCl.getId());
            constraintSet.connect(mBinding.codChartPaidCl.getId(), ConstraintSet.TOP, mBinding.codChartNoPaidCl.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(mBinding.codChartPaidCl.getId(), ConstraintSet.START, mBinding.codChartNoPaidCl.getId(), ConstraintSet.START);
            constraintSet.connect(mBinding.codChartPaidCl.getId(), ConstraintSet.BOTTOM, mBinding.codCharRingView.getId(), ConstraintSet.BOTTOM);
            constraintSet.constrainHeight(mBinding.codChartPaidCl.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);
            constraintSet.constrainWidth(mBinding.codChartPaidCl.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);

            constraintSet.applyTo(mBinding.codChartCl);
        } else {

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mBinding.codChartCl);
            constraintSet.clear(mBinding.codChartNoPaidCl.getId());
            constraintSet.connect(mBinding.codChartNoPaidCl.getId(), ConstraintSet.TOP, mBinding.codTimeLl.getId(), ConstraintSet.TOP);
            constraintSet.connect(mBinding.codChartNoPaidCl.getId(), ConstraintSet.START, mBinding.codTimeLl.getId(), ConstraintSet.END, ViewUtil.dpToPx(100));
            constraintSet.constrainHeight(mBinding.codChartNoPaidCl.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);
            constraintSet.constrainWidth(mBinding.codChartNoPaidCl.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);

            constraintSet.clear(mBinding.codChartPaidCl.getId());
            constraintSet.connect(mBinding.codChartPaidCl.getId(), ConstraintSet.TOP, mBinding.codChartNoPaidCl.getId(), ConstraintSet.TOP);
            constraintSet.connect(mBinding.codChartPaidCl.getId(), ConstraintSet.START, mBinding.codChartNoPaidCl.getId(), ConstraintSet.END, ViewUtil.dpToPx(10));
            constraintSet.constrainHeight(mBinding.codChartPaidCl.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);
            constraintSet.constrainWidth(mBinding.codChartPaidCl.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);
            constraintSet.applyTo(mBinding.codChartCl);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // throttleFirst drops further taps within 500 ms, so a quick double tap opens one screen,
        // not two.
        RxView.clicks(mBinding.codChartDetailBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        new CodCreditFragment().show(getActivity());
                    }
                });
        RxView.clicks(mBinding.codTimeLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The month picker opens preset to the month now shown; its month is
                        // 1-based and is reduced by one for Calendar's 0-based months, e.g. "3"
                        // becomes 2.
                        new CodTimeChoseFragment()
                                //将请求到的数据进行展示和时间滚动
                                .setSelectedTime(mEndDateTime.toDateTime(DateTimeZone.getDefault()).getYear(), mEndDateTime.toDateTime(DateTimeZone.getDefault()).getMonthOfYear())
                                .setTimeChoseListener((year, month) -> {
                                    // A null year or month falls back to the current month.
                                    if (year == null || month == null) {
                                        getTime(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH));
                                        loadData();
                                        return;
                                    }
                                    getTime(Integer.parseInt(year), Integer.parseInt(month) - 1);
                                    // 根据年和月 去请求数据
                                    loadData();
                                })
                                .showAsDialog(getActivity());
                    }
                });
        // The chart is configured before the first load, so the first data set gets the axis and
        // marker setup.
        initChart();
        // 请求数据
        getTime(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH));
        loadData();
    }

    /**
     * 获取月开始时间和结束时间
     *
     * @param year  年
     * @param month 月 0--11
     */
    private void getTime(int year, int month) {
        Calendar instance = Calendar.getInstance();
        // For the current month the day stays at today, so the range ends today rather than at
        // month end.
        if (month == instance.get(Calendar.MONTH) && year == instance.get(Calendar.YEAR)) {
            instance.set(Calendar.YEAR, year);
            instance.set(Calendar.MONTH, month);
        } else {
            // The day is set to 1 before the month changes; otherwise a day such as 31, moved into
            // a 30-day month, would roll over into the next month. The day is then raised to that
            // month's real maximum, e.g. 28 for a non-leap February.
            instance.set(Calendar.DAY_OF_MONTH, 1);
            instance.set(Calendar.YEAR, year);
            instance.set(Calendar.MONTH, month);
            instance.set(Calendar.DAY_OF_MONTH, instance.getActualMaximum(Calendar.DATE));
        }
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        mEndDateTime = new DateTime(instance.getTime()).toDateTime(DateTimeZone.UTC);

        // The same Calendar is then moved back to midnight on day 1, so the start and end always
        // fall in the same month.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        instance.set(Calendar.DATE, 1);

        mStartDateTime = new DateTime(instance.getTime()).toDateTime(DateTimeZone.UTC);
        // The label shows the chosen month as a two-digit month, a dash and a four-digit year,
        // e.g. "03-" followed by the year.
        mBinding.codTimeTv.setText(new SimpleDateFormat("MM-yyyy").format(instance.getTime()));
    }

    /**
     * 加载数据
     */
    private void loadData() {
        showLoadingDialog(R.string.text_loading);
        // Any null result, null data or unsuccessful response ends in setData(null), which resets
        // the screen to zeros.
        HttpApi.getCodDayPayBackList(mStartDateTime, mEndDateTime).asyncResult().observe(getFragment(), result -> {
            dismissLoadingDialog();
            if (result == null || result.data == null) {
                setData(null);
                return;
            }
            if (result.success) {
                setData(result.data);
            } else {
                setData(null);
            }
        });
    }

    /**
     * 展示数据
     *
     * @param data 数据
     */
    private void setData(CodDayPayBackResponse data) {
        if (data != null) {
            // The ring progress is an integer percent, truncated; e.g. 250 paid of 1000 total
            // gives 25.
            int progress = (int) (data.currentcodpaidamount * 100 / data.currentcodtotalamount);
            // At 0 or 100 the ring is drawn at once; values in between animate over DURATION.
            if (progress == 0 || progress == 100) {
                mBinding.codCharRingView.setHasTransferredProgress(progress).draw();
            } else {
                mBinding.codCharRingView.setHasTransferredProgress(progress).animation(DURATION);
            }
            mBinding.codAmountTv.setText(ViewUtil.getTHBFormat(ViewUtil.formatAmount(data.currentcodtotalamount), false));

            // Both percentages stay 0 when the total is 0; otherwise they are doubles printed with
            // two decimals, e.g. 750 unpaid of 1000 prints "75.00".
            double codAmountTransferredPercentage = 0;
            if (data.currentcodtotalamount != 0) {
                codAmountTransferredPercentage = data.currentcodpaidamount * 100 / data.currentcodtotalamount;
            }
            double codAmountNotTransferredPercentage = 0;
            if (data.currentcodtotalamount != 0) {
                codAmountNotTransferredPercentage = data.currentcodunpaidamount * 100 / data.currentcodtotalamount;
            }
            // Each text is the percentage, the SPACE separator (percent sign and two tabs) and the
            // formatted amount, wrapped by getTHBFormat.
            mBinding.codAmountTransferredTv.setText(ViewUtil.getTHBFormat(new DecimalFormat("0.00").format(codAmountTransferredPercentage) + SPACE + ViewUtil.formatAmount(data.currentcodpaidamount), false));
            mBinding.codAmountNotTransferredTv.setText(ViewUtil.getTHBFormat(new DecimalFormat("0.00").format(codAmountNotTransferredPercentage) + SPACE + ViewUtil.formatAmount(data.currentcodunpaidamount), false));

            // Keyed by day of month, these arrays sum the bills that share a day, e.g. paid
            // amounts of 100 and 40 on day 5 store 140 for day 5.
            SparseArray<Double> codPaidMap = new SparseArray<>();
            SparseArray<Double> codUnPaidMap = new SparseArray<>();

            for (CodDayPayBackResponse.CodbilldailylistBean codbilldailylistBean : data.codbilldailylist) {
                // The bill date is converted to the device zone, so each bill is counted on the
                // local calendar day matching the range built in getTime.
                final DateTime dateTime = new DateTime(codbilldailylistBean.codbilldate).toDateTime(DateTimeZone.getDefault());
                Object get = codPaidMap.get(dateTime.getDayOfMonth());
                if (get != null) {
                    Double codpaidamount = (Double) get;
                    codPaidMap.put(dateTime.getDayOfMonth(), codbilldailylistBean.codpaidamount + codpaidamount);
                } else {
                    codPaidMap.put(dateTime.getDayOfMonth(), codbilldailylistBean.codpaidamount);
                }
                get = codUnPaidMap.get(dateTime.getDayOfMonth());
                if (get != null) {
                    Double codUnpaidamount = (Double) get;
                    codUnPaidMap.put(dateTime.getDayOfMonth(), codbilldailylistBean.codunpaidamount + codUnpaidamount);
                } else {
                    codUnPaidMap.put(dateTime.getDayOfMonth(), codbilldailylistBean.codunpaidamount);
                }
            }

            // One stacked entry per day from startDay to endDay, with zero for days without bills,
            // so every day keeps its own bar slot; viewing the current month on day 12 yields days
            // 1 to 12.
            ArrayList<BarEntry> yVals = new ArrayList<>();
            int startDay = mStartDateTime.toDateTime(DateTimeZone.getDefault()).getDayOfMonth();
            int endDay = mEndDateTime.toDateTime(DateTimeZone.getDefault()).getDayOfMonth();
            for (int i = startDay; i <= endDay; i++) {
                float codPaid = 0;
                float codUnpaid = 0;
                if (codPaidMap.get(i) != null) {
                    codPaid = Float.parseFloat(codPaidMap.get(i).toString());
                }
                if (codUnPaidMap.get(i) != null) {
                    codUnpaid = Float.parseFloat(codUnPaidMap.get(i).toString());
                }
                // Stack order is paid then unpaid, which matches the gradient order set in
                // initChartData.
                yVals.add(new BarEntry(i, new float[]{codPaid, codUnpaid}));
            }

            initChartData(yVals);
        } else {
            // Without data the ring and chart are cleared and every amount and percentage is shown
            // as zero.
            mBinding.codCharRingView.clear();
            mBinding.codAmountTv.setText(ViewUtil.getTHBFormat(ViewUtil.formatAmount(0), false));
            mBinding.codAmountTransferredTv.setText(ViewUtil.getTHBFormat(new DecimalFormat("0.00").format(0) + SPACE + ViewUtil.formatAmount(0), false));
            mBinding.codAmountNotTransferredTv.setText(ViewUtil.getTHBFormat(new DecimalFormat("0.00").format(0) + SPACE + ViewUtil.formatAmount(0), false));
            mBinding.codChart.clear();
        }
    }

    /**
     * 根据返回的列表数据加载Chart
     *
     * @param yVals Entry List
     */
    private void initChartData(ArrayList<BarEntry> yVals) {
        BarDataSet set1;

        // Once the chart has a data set, only its values are swapped and both the data and the
        // chart are notified so the axes are recalculated; styling is applied only when the first
        // data set is built.
        if (mBinding.codChart.getData() != null &&
                mBinding.codChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mBinding.codChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            mBinding.codChart.getData().notifyDataChanged();
            mBinding.codChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals, "");
            List<GradientColor> gradientColors = new ArrayList<>();
            int paidColor = getColor(R.color.c_ff8d77);
            int paidNotColor = getColor(R.color.c_FF7A74);
            int notPaidColor = getColor(R.color.c_3cd7ff);
            int notPaidNotColor = getColor(R.color.c_00bffe);
            // Gradients are applied to the stack segments in order: the first colours the paid
            // part, the second the unpaid part.
            gradientColors.add(new GradientColor(paidNotColor, paidColor));
            gradientColors.add(new GradientColor(notPaidNotColor, notPaidColor));
            set1.setGradientColors(gradientColors);
            set1.setValueTextSize(8f);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            // The numbers are not drawn on the bars.
            set1.setDrawValues(false);
            BarData data = new BarData(set1);
            data.setHighlightEnabled(true);
            data.setValueTextColor(Color.BLACK);
            mBinding.codChart.setData(data);
        }
        // fitBars pads the x range by half a bar at each end, and fitScreen resets any zoom, so a
        // newly loaded month is not shown at the previous zoom level.
        mBinding.codChart.setFitBars(true);
        mBinding.codChart.animateY(DURATION);
        mBinding.codChart.fitScreen();
    }
}
