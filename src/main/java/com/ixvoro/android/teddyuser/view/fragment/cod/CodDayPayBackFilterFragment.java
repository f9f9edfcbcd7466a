/*
 * Presents a full-screen dialog, anchored at the bottom, where the user picks a time filter from
 * three options, one of them a custom range chosen in a popup picker. The caller passes the
 * current filter through setModel, which preselects the matching option when initView builds the
 * rows, and registers a result callback with setFilterChoseCallBack. Selection state lives in
 * mSelectedTime, mSelectedTimeType and the two bounds. confirm validates this state, packs it into
 * a CodFilterModel, hands it to the callback and closes the dialog. Reset and an empty selection
 * both fall back to CodDayPayBackFragment's default window.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodPaybackFilterFragmentBinding;
import com.ixvoro.android.teddyuser.model.ChoseItem;
import com.ixvoro.android.teddyuser.model.CodFilterModel;
import com.ixvoro.android.teddyuser.model.FilterData;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.FilterItem;
import com.ixvoro.android.teddyuser.view.widget.TimeChosePopuWindow;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CodDayPayBackFilterFragment extends ViewFragment<CodPaybackFilterFragmentBinding> {
    /**
     * Options are shown in this order, and each becomes one FilterItem row in initTimeChose.
     */
    List<ChoseItem<FilterData>> timeArray = Arrays.asList(
            new ChoseItem<FilterData>(FilterData.ThisWeek),
            new ChoseItem<FilterData>(FilterData.ThisMonth),
            new ChoseItem<FilterData>(FilterData.Custom));

    private TimeChosePopuWindow timeChosePopuWindow;
    /**
     * Row currently highlighted, or null when none is. It is set from the model at build time and
     * replaced as rows are chosen.
     */
    private FilterItem mSelectedTime;
    private DateTime mStartTime;
    private DateTime mEndTime;
    /**
     * Type of the chosen option; the checks in this class treat 2 as the custom range.
     */
    private Integer mSelectedTimeType;
    String pattern;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cod_payback_filter_fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        //对话框铺满并从底部弹出
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.PopuWindow_Animation;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void initView() {
        super.initView();
        pattern = ViewUtil.getPattern();
        // The popup is built once per instance and reused; initTimeChose attaches the custom row's
        // listener to it.
        if (timeChosePopuWindow == null) {
            timeChosePopuWindow = new TimeChosePopuWindow(getActivity()).setEarliestTime(364).build();
        }
        initTimeChose();
        // Tapping the root area closes the dialog without calling the callback, so the caller's
        // filter stays as it was.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RxView.clicks(mBinding.filterResetBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Reset falls back to the custom type with the default window and then
                        // confirms at once, so it both applies and closes.
                        if (mSelectedTime != null) {
                            mSelectedTime.reset();
                            mStartTime = CodDayPayBackFragment.defaultStartTime;
                            mEndTime = CodDayPayBackFragment.defaultEndTime;
                            mSelectedTimeType = FilterData.Custom.type;
                        }
                        confirm();
                    }
                });
        RxView.clicks(mBinding.filterConfirmBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        confirm();
                    }
                });
    }


    private void confirm() {
        // With custom selected, both bounds are required. Choosing custom clears them, so
        // confirm is refused until a range is picked.
        if (mSelectedTime != null && FilterData.Custom.type.equals(mSelectedTimeType) && mStartTime == null) {
            toast(R.string.not_chose_begin_time);
            return;
        }
        if (mSelectedTime != null && FilterData.Custom.type.equals(mSelectedTimeType) && mEndTime == null) {
            toast(R.string.not_chose_end_time);
            return;
        }
        CodFilterModel codFilterModel = new CodFilterModel(mStartTime, mEndTime, mSelectedTimeType);
        // With no highlighted row, because none was preselected or the last one was deselected,
        // the result is the same as a reset.
        if (mSelectedTime == null) {
            //为空的话按照自定义显示
            codFilterModel.timeType = FilterData.Custom.type;
            codFilterModel.beginTime = CodDayPayBackFragment.defaultStartTime;
            codFilterModel.endTime = CodDayPayBackFragment.defaultEndTime;
        }

        onViewCallback(codFilterModel);
        finish();
    }

    private void initTimeChose() {
        for (final ChoseItem<FilterData> data : timeArray) {
            data.isChose = false;
            final FilterItem filterItem = new FilterItem(getContext(), data);
            // A null selected type matches no row, so nothing is preselected; calling equals on
            // the row's type avoids unboxing the null.
            if (data.data.type.equals(mSelectedTimeType)) {
                // A preselected custom row shows the stored range as its text.
                if (mSelectedTimeType.equals(2)) filterItem.setContent(ViewUtil.formatTime(mStartTime, pattern) + "  " + getString(R.string.to) + "  " + ViewUtil.formatTime(mEndTime, pattern));
                mSelectedTime = filterItem;
                filterItem.selected();
            }
            // Only the custom row is tied to the picker. The picker's listener stores the picked
            // range, sets the type to 2 and updates the row text.
            if (data.data.type.equals(2)) {
                timeChosePopuWindow.setmListener((startTime, endTime) -> {
                    mStartTime = startTime;
                    mEndTime = endTime;
                    mSelectedTimeType = 2;
                    filterItem.setContent(ViewUtil.formatTime(mStartTime, pattern) + "  " + getString(R.string.to) + "  " + ViewUtil.formatTime(mEndTime, pattern));
                });
                filterItem.getFilterView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching from another row highlights this one and clears the earlier
                        // bounds before opening the picker.
                        if (mSelectedTime != filterItem) {
                            if (mSelectedTime != null) mSelectedTime.reset();
                            mSelectedTime = filterItem;
                            mSelectedTime.selected();
                            mStartTime = null;
                            mEndTime = null;
                            mSelectedTimeType = 2;
                            timeChosePopuWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                        }
                        // Seeds the picker with the stored range, which is null after a switch.
                        // Clicking an already selected custom row reopens the picker to edit the
                        // range.
                        timeChosePopuWindow.setTime(mStartTime, mEndTime);
                        timeChosePopuWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                    }
                });
            }
            // Runs for every row. A null chosenItem clears the highlight and leaves the type and
            // bounds as they were.
            filterItem.setChoseListenr(chosenItem -> {
                if (mSelectedTime != null) mSelectedTime.reset();
                if (chosenItem != null) {
                    // dealTime fills the bounds only for types 0 and 1; other types keep whatever
                    // bounds were set before.
                    dealTime(chosenItem);
                    mSelectedTimeType = chosenItem.mData.data.type;
                }
                mSelectedTime = chosenItem;

            });
            View viewOpttion = filterItem.getFilterView();
            // Each row spans the width, wraps its height and sits 10 dp below the row before it.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int item_item_margin_space = ViewUtil.dpToPx(10);
            lp.topMargin = item_item_margin_space;
            viewOpttion.setLayoutParams(lp);
            mBinding.filterTimeChoseLl.addView(viewOpttion);
        }
    }

    private void dealTime(FilterItem filteritem) {
        choseDate(filteritem.mData.data.type);
    }

    /**
     * Type 0 gives today from 00:00:00 to 23:59:59, and type 1 gives the same span for yesterday.
     * Milliseconds keep the current value, so at 14:05:30.250 the start is 00:00:00.250. Any other
     * type changes nothing.
     */
    private void choseDate(int filterType) {
        if (filterType == 0) {
            //今天
            Calendar calendar = Calendar.getInstance();
            //开始
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            mStartTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
            //结束
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            mEndTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
        } else if (filterType == 1) {
            //昨天
            Calendar calendar = Calendar.getInstance();
            // Stepping back one day before setting the hours lets Calendar handle month and year
            // boundaries.
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            //开始
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            mStartTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
            //结束
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            mEndTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
        }
    }

    /**
     * Returns this so the call can be chained with setModel and the call that shows the dialog.
     */
    public CodDayPayBackFilterFragment setFilterChoseCallBack(BestFragment.ViewCallback<CodFilterModel> viewCallback) {
        addViewCallback(viewCallback);
        return this;
    }

    private void initCurrentModel(CodFilterModel codFilterModel) {
        this.mSelectedTimeType = codFilterModel.timeType;
        this.mStartTime = codFilterModel.beginTime;
        this.mEndTime = codFilterModel.endTime;
    }

    /**
     * Must be called before initView builds the rows. Later calls update the stored state but not
     * the highlighted row.
     */
    public CodDayPayBackFilterFragment setModel(CodFilterModel codFilterModel) {
        initCurrentModel(codFilterModel);
        return this;
    }

}
