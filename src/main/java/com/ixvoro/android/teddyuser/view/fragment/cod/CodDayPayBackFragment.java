/*
 * Shows the COD amounts transferred back to the user for a date range, with totals and a list of
 * transfers. The page is set up only once, when it is both created and visible to the user:
 * initView and setUserVisibleHint both call lazyLoad, which wires the filter taps, seeds the range
 * to the current month, builds the list and requests data. Picking a filter sets mStartDateTime
 * and mEndDateTime, updates the range label and reloads. defaultStartTime and defaultEndTime are
 * static, so every instance shares them; initTime writes them and the "this month" choice reads
 * them.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.graphics.Canvas;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodDayPaybackBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.CodFilterModel;
import com.ixvoro.android.teddyuser.model.CodTransferedDetail;
import com.ixvoro.android.teddyuser.model.FilterData;
import com.ixvoro.android.teddyuser.view.adapter.CODDayPayBackAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class CodDayPayBackFragment extends ViewFragment<CodDayPaybackBinding> {

    /**
     * The first of three flags that together gate lazyLoad; this one is set from
     * setUserVisibleHint.
     */
    private boolean isVisibleToUser = false;
    public boolean hasLoaded = false;
    private boolean isCreated = false;

    /**
     * Static, so the last instance to run initTime sets the month range that every instance uses
     * for the "this month" choice.
     */
    public static DateTime defaultStartTime;
    public static DateTime defaultEndTime;
    private DateTime mStartDateTime;
    private DateTime mEndDateTime;
    private CODDayPayBackAdapter mAdapter;

    //the current Model that user choose;
    private CodFilterModel mSelectedModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cod_day_payback);
    }


    @Override
    protected void initView() {
        super.initView();
        isCreated = true;
        lazyLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // All three checks are needed. initView can run while the page is still hidden, and the
        // visibility hint can arrive before the views and mBinding exist. hasLoaded is set first
        // so that later visibility changes never subscribe the clicks again or add a second
        // divider.
        if (isVisibleToUser && !hasLoaded && isCreated) {
            hasLoaded = true;
            // throttleFirst passes the first tap and drops any taps in the next 500 ms, so a quick
            // double tap opens one filter dialog.
            RxView.clicks(mBinding.codDayPayTimeTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    showFilter();
                }
            });
            RxView.clicks(mBinding.codDayPayFilterIv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    showFilter();
                }
            });
            // initTime must run before loadData and refreshTime, because it sets the range and
            // mSelectedModel, which both of them read.
            initTime();
            mAdapter = new CODDayPayBackAdapter(getContext());
            mAdapter.setOnClickListener((holder, position) -> {
                // The tapped position is used directly as an index into the adapter's data list to
                // get the record for the detail dialog.
                CodTransferedDetail codTransferedDetail = mAdapter.getDataList().get(position);
                new CodReturnDetailsFragment()
                        .setData(codTransferedDetail)
                        .show(getContext());
            });
            mBinding.codAmountTransferredRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mBinding.codAmountTransferredRv.addItemDecoration(new RecyclerItemDivider(getContext(), R.drawable.rv_divider) {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    // When the adapter reports one item and has a header layout, no dividers are
                    // drawn.
                    if (mAdapter.getItemCount() == 1 && mAdapter.getHeaderLayout() != null)
                        return;
                    super.onDraw(c, parent, state);
                }
            }.setEndEnable(true));
            mBinding.codAmountTransferredRv.setAdapter(mAdapter);
            mBinding.codDayCodAmountTv.setText(ViewUtil.getTHBFormat(getString(R.string.cod_amount), false));
            loadData();
        }
    }

    private void showFilter() {
        new CodDayPayBackFilterFragment()
                .setModel(mSelectedModel)
                .setFilterChoseCallBack(model -> {
                    mSelectedModel = model;
                    // For "this week" the end is today at 23:59:59 and the start is Monday of this
                    // week at 00:00:00.000. The end is taken first because the same calendar is
                    // then rewound for the start.
                    if (mSelectedModel.timeType == FilterData.ThisWeek.type) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        mEndDateTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        // go back to Monday of the current week (Sunday counts as the 7th day)
                        int daysFromMonday = 7;
                        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 makes
                        // Sunday 0. On Wednesday, 4 - 1 = 3, which is decremented to 2, so the
                        // calendar goes back two days to Monday. On Sunday the value stays 7, is
                        // decremented to 6, and the calendar goes back six days.
                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                        if (dayOfWeek != 0) {
                            daysFromMonday = dayOfWeek;
                        }
                        daysFromMonday--;
                        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
                        mStartDateTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
                    } else if (mSelectedModel.timeType == FilterData.ThisMonth.type) {
                        // "This month" reuses the static range from initTime and does not compute
                        // it again.
                        mEndDateTime = defaultEndTime;
                        mStartDateTime = defaultStartTime;
                    } else {
                        // For a custom range, the dialog's begin and end times are used as they
                        // are.
                        mStartDateTime = mSelectedModel.beginTime;
                        mEndDateTime = mSelectedModel.endTime;
                    }
                    refreshTime();
                    loadData();
                })
                .showAsDialog(getActivity());
    }

    private void loadData() {
        // The loading dialog is dismissed as soon as any result arrives, before the result is
        // checked.
        showLoadingDialog(R.string.text_loading);
        HttpApi.getCODTransferred(mStartDateTime, mEndDateTime)
                .asyncResult()
                .observe(getFragment(), result -> {
                    dismissLoadingDialog();
                    // A null or failed result returns early, so the totals and list from the last
                    // load stay on screen.
                    if (result == null || result.data == null || !result.success)
                        return;
                    mBinding.codDayTransferredTv.setText(ViewUtil.getTHBFormat(ViewUtil.formatAmount(result.data.alreayreturnedcodcharge), true));
                    // The parcel count is the sum of sumofparcels over every detail, so an empty
                    // list shows 0.
                    int count = 0;
                    for (CodTransferedDetail codTransferedDetail : result.data.details) {
                        count += codTransferedDetail.sumofparcels;
                    }
                    mBinding.codDayParcelsTv.setText(String.valueOf(count));
                    // Sorts the list in place by transferdate, newest first, before it goes to the
                    // adapter.
                    Collections.sort(result.data.details, new Comparator<CodTransferedDetail>() {
                        @Override
                        public int compare(CodTransferedDetail o1, CodTransferedDetail o2) {
                            return o2.transferdate.compareTo(o1.transferdate);
                        }
                    });
                    mAdapter.setDataList(result.data.details);
                });
    }

    /**
     * Sets the default range from the first of this month at 00:00:00.000 to today at 23:59:59,
     * both converted to UTC. For example, at 10:20 on the 15th the range is the 1st at 00:00 to
     * the 15th at 23:59:59 local time. The range is copied into the static defaults.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        mEndDateTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
        defaultEndTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        mStartDateTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
        defaultStartTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
        // mSelectedModel is marked "this month" so that the filter dialog opens with that choice
        // selected. It must be set before refreshTime, which reads its timeType.
        mSelectedModel = new CodFilterModel(mStartDateTime, mEndDateTime, FilterData.ThisMonth.type);
        refreshTime();
    }

    private void refreshTime() {
        if (mSelectedModel.timeType == FilterData.ThisMonth.type) {
            mBinding.codDayPayTimeTv.setText(getString(R.string.thismonth));
        } else if (mSelectedModel.timeType == FilterData.ThisWeek.type) {
            mBinding.codDayPayTimeTv.setText(getString(R.string.thisweek));
        } else {
            // A custom range is printed in the device's default time zone using
            // ViewUtil.getPattern, so the stored UTC instants show as local dates.
            mBinding.codDayPayTimeTv.setText(DateTimeFormat.forPattern(ViewUtil.getPattern()).withZone(DateTimeZone.getDefault()).print(mStartDateTime) +
                    "  " +
                    getString(R.string.to) +
                    "  " +
                    DateTimeFormat.forPattern(ViewUtil.getPattern()).withZone(DateTimeZone.getDefault()).print(mEndDateTime)
            );
        }
    }
}
