/*
 * A full-screen dialog with three single-choice groups: time (today, yesterday, custom range), COD
 * status and delivery status. The rows are built into layouts from fixed ChoseItem lists. Callers
 * pass the current choice through setModel and register a result callback with
 * setFilterChoseCallBack; initView then builds the rows and selects the ones that match the stored
 * choice. Confirming packs the choices into a CodFilterModel, sends it through onViewCallback and
 * closes the dialog. Reset clears every group and confirms a custom range with the default dates
 * from CodCreditFragment.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodFilterFragmentBinding;
import com.ixvoro.android.teddyuser.model.ChoseItem;
import com.ixvoro.android.teddyuser.model.CodFilterModel;
import com.ixvoro.android.teddyuser.model.FilterData;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.FilterItem;
import com.ixvoro.android.teddyuser.view.widget.TimeChosePopuWindow;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CodFilterFragment extends ViewFragment<CodFilterFragmentBinding> {
    List<FilterItem> filterItems = new ArrayList<>();

    //时间单选
    List<ChoseItem<FilterData>> timeArray = Arrays.asList(
            new ChoseItem<>(FilterData.Today),
            new ChoseItem<>(FilterData.Yesterday),
            new ChoseItem<>(FilterData.Custom)
    );
    /**
     * This default is replaced in initView by ViewUtil.getPattern().
     */
    String pattern = "dd-MM-yyyy";
    //cod状态○单选
    List<ChoseItem<FilterData>> codStatusArray = Arrays.asList(
            new ChoseItem<>(FilterData.PreReturnMoney),
            new ChoseItem<>(FilterData.InReturnMoney),
            new ChoseItem<>(FilterData.AfterReturnMoney)
    );
    //单号状态单选
    List<ChoseItem<FilterData>> deliveryStatusArray = Arrays.asList(
            new ChoseItem<>(FilterData.Pick_Success),
            new ChoseItem<>(FilterData.Received),
            new ChoseItem<>(FilterData.On_delivery),
            new ChoseItem<>(FilterData.Signed)
    );

    //已选择对象
    private FilterItem mSelectedCodStatus;
    /**
     * Each group keeps its selected row so that the next pick can reset the old row, which keeps
     * the group single-choice.
     */
    private FilterItem mSelectedDeliveryStatus;
    private FilterItem mSelectedTime;
    /**
     * The custom-range row, kept so that reset can make it the selected time row.
     */
    private FilterItem timeSelfItems;
    //筛选结果
    private FilterData mSelectedCodType;
    private FilterData mSelectedDeliveryType;
    /**
     * Nullable time type. Type 0 means today, 1 means yesterday and 2 means a custom range. It
     * stays null until setModel or a pick sets it.
     */
    private Integer mSelectedTimeType;
    private DateTime mStartTime;
    private DateTime mEndTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cod_filter_fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog window fill the screen and sets its open and close animation.
        // getDialog() is non-null only when the fragment is shown as a dialog.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.filter_animation;  //设置窗口弹出动画
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void initView() {
        super.initView();
        pattern = ViewUtil.getPattern();
        // The date-range popup is created once and reused if initView runs again.
        if(timeChosePopuWindow == null){
            timeChosePopuWindow = new TimeChosePopuWindow(getActivity()).build();
        }
        // The groups read the state copied in by setModel, so setModel has to be called before the
        // view is built for the saved choice to appear.
        initDeliveryStatus();
        initCodStatus();
        initTimeChose();
        // A tap on the background closes the dialog without sending a result.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dismissLoadingDialog();
        filterItems = new ArrayList<>();
        RxView.clicks(mBinding.filterResetBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mSelectedCodStatus != null) {
                    mSelectedCodStatus.reset();
                    mSelectedCodStatus = null;
                }
                if (mSelectedDeliveryStatus != null) {
                    mSelectedDeliveryStatus.reset();
                    mSelectedDeliveryStatus = null;
                }
                // The time row's look is cleared, but mSelectedTime points at the custom row, so
                // the dialog confirms a custom range with the default dates.
                if (mSelectedTime != null) {
                    mSelectedTime.reset();
                    mSelectedTime = timeSelfItems;
                    mStartTime  = CodCreditFragment.defaultStartTime ;
                    mEndTime = CodCreditFragment.defaultEndTime;
                }
                // Reset forces type 2 and confirms at once, so it also applies the cleared filter
                // and closes the dialog.
                mSelectedTimeType = 2;
                confirm();
            }
        });
        RxView.clicks(mBinding.filterConfirmBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                confirm();
            }
        });
    }

    private void confirm() {
        // A group with nothing selected gives null for its status.
        mSelectedDeliveryType = mSelectedDeliveryStatus != null ? mSelectedDeliveryStatus.mData.data : null;
        mSelectedCodType = mSelectedCodStatus != null ? mSelectedCodStatus.mData.data : null;
        CodFilterModel codFilterModel = new CodFilterModel(mSelectedCodType, mSelectedDeliveryType, mStartTime, mEndTime, mSelectedTimeType);
        // With no time row selected, the model falls back to a custom range using the default
        // start and end dates.
        if (mSelectedTime == null) {
            codFilterModel.timeType = 2;
            codFilterModel.beginTime = CodCreditFragment.defaultStartTime;
            codFilterModel.endTime = CodCreditFragment.defaultEndTime;
        }
        onViewCallback(codFilterModel);
        finish();
    }

    /**
     * Copies the caller's model into the fields that initView reads when it builds the groups.
     */
    private void initCurrentModel(CodFilterModel model) {
        mSelectedTimeType = model.timeType;
        mSelectedCodType = model.codStatus;
        mSelectedDeliveryType = model.deliveryStatus;
        mStartTime = model.beginTime;
        mEndTime = model.endTime;
    }

    //时间选PopuWindow
    private TimeChosePopuWindow timeChosePopuWindow ;
    private void initTimeChose() {
        for (ChoseItem<FilterData> choseItem : timeArray) {
            choseItem.isChose = false;
            FilterItem filterItem = new FilterItem(getContext(), choseItem);
            // Integer.equals compares values; a null mSelectedTimeType never matches, so no time
            // row is selected.
            if (choseItem.data.type.equals(mSelectedTimeType)) {
                // The saved custom row shows its date range as "start to end" in the current
                // pattern.
                if ( mSelectedTimeType.equals(2)) {
                    filterItem.setContent(ViewUtil.formatTime(mStartTime, pattern) + "  " + getString(R.string.to) + "  " + ViewUtil.formatTime(mEndTime, pattern));
                }
                mSelectedTime = filterItem;
                filterItem.selected();
            }
            if (choseItem.data.type.equals(2)) {//TimeChosePopuWindow
                timeSelfItems = filterItem;
                // When the user picks dates in the popup, they are stored, the type becomes
                // custom, and the row text is updated.
                timeChosePopuWindow.setmListener((startTime, endTime) -> {
                    mStartTime = startTime;
                    mEndTime = endTime;
                    mSelectedTimeType = 2;
                    filterItem.setContent(ViewUtil.formatTime(mStartTime, pattern) + "  " + getString(R.string.to) + "  " + ViewUtil.formatTime(mEndTime, pattern));
                });
                filterItem.getFilterView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The first tap on the custom row while another row is selected resets
                        // that row, selects this one and loads the default dates. Every tap then
                        // passes the current range to the popup and shows it.
                        if (mSelectedTime != filterItem) {
                            if (mSelectedTime != null) mSelectedTime.reset();
                            mSelectedTime = filterItem;
                            mSelectedTime.selected();
                            mStartTime  = CodCreditFragment.defaultStartTime ;
                            mEndTime = CodCreditFragment.defaultEndTime;
                            mSelectedTimeType = 2;
                            timeChosePopuWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                        }
                        timeChosePopuWindow.setTime(mStartTime,mEndTime);
                        timeChosePopuWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                    }
                });
            }
            // Runs the single-choice rule: the previous row is reset, and a non-null pick sets its
            // dates through dealTime and records its type. A null pick just clears mSelectedTime.
            filterItem.setChoseListenr(selectedItem -> {
                //时间类型单选-处理逻辑
                if (mSelectedTime != null)
                    mSelectedTime.reset();
                if (selectedItem != null) {
                    dealTime(selectedItem);
                    //这里保存对象和类型
                    mSelectedTimeType = selectedItem.mData.data.type;
                }
                mSelectedTime = selectedItem;
            });

            View filterView = filterItem.getFilterView();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = ViewUtil.dpToPx(10);
            filterView.setLayoutParams(lp);
            mBinding.filterTimeChoseLl.addView(filterView);
        }
    }

    //不是自定义选项时时间类型处理
    private void dealTime(FilterItem filterItem) {
        choseDate(filterItem.mData.data.type);
    }

    /**
     * Type 0 covers today from 00:00:00.000 to 23:59:59. Type 1 first moves back one day, so at
     * 10:00 on the 15th it gives the 14th from 00:00 to 23:59:59 local time. Both results are
     * converted to UTC. Any other type, including custom, leaves the stored dates as they are.
     */
    private void choseDate(int type) {
        if (type == 0) {//today
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            mStartTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            mEndTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
        } else if (type == 1) {//yesterday
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            mStartTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            mEndTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
        }
    }



    //Cod状态列表
    private void initCodStatus() {
        for (ChoseItem<FilterData> choseItem : codStatusArray) {
            FilterItem filterItem = new FilterItem(getContext(), choseItem);
            // If an earlier row with the same type is held, the field is moved to the new row
            // object, but that row is not marked selected.
            if (mSelectedCodStatus != null && choseItem.data.type.equals(mSelectedCodStatus.mData.data.type))
                mSelectedCodStatus = filterItem;
            // A row whose type matches the saved COD status becomes the selection and is drawn as
            // selected.
            if (mSelectedCodType != null && (choseItem.data.type.equals(mSelectedCodType.type))) {
                mSelectedCodStatus = filterItem;
                filterItem.selected();
            }
            // A new pick resets the previously selected row, so only one COD status stays
            // selected.
            filterItem.setChoseListenr(selectedItem -> {
                if (mSelectedCodStatus != null)
                    mSelectedCodStatus.reset();
                mSelectedCodStatus = selectedItem;
            });
            View filterView = filterItem.getFilterView();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = ViewUtil.dpToPx(10);
            filterView.setLayoutParams(lp);
            mBinding.filterCodStatusLl.addView(filterView);
        }
    }

    //单号状态列表
    private void initDeliveryStatus() {
        for (ChoseItem<FilterData> choseItem : deliveryStatusArray) {
            FilterItem filterItem = new FilterItem(getContext(), choseItem);
            // As with COD status, a held row with the same type is moved to the new row object
            // without being marked selected.
            if (mSelectedDeliveryStatus != null && choseItem.data.type.equals(mSelectedDeliveryStatus.mData.data.type))
                mSelectedDeliveryStatus = filterItem;
            if (mSelectedDeliveryType != null && (choseItem.data.type.equals(mSelectedDeliveryType.type))) {
                mSelectedDeliveryStatus = filterItem;
                filterItem.selected();
            }
            // A new pick resets the previous delivery-status row, so that group is also
            // single-choice.
            filterItem.setChoseListenr(selectedItem -> {
                if (mSelectedDeliveryStatus != null) mSelectedDeliveryStatus.reset();
                mSelectedDeliveryStatus = selectedItem;
            });
            View filterView = filterItem.getFilterView();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = ViewUtil.dpToPx(10);
            filterView.setLayoutParams(lp);
            mBinding.filterDeliveryStatusLl.addView(filterView);
        }
    }

    /**
     * Returns this so the call can be chained with setModel and the show call.
     */
    public CodFilterFragment setFilterChoseCallBack(BestFragment.ViewCallback<CodFilterModel> callBack) {
        addViewCallback(callBack);
        return this;
    }
    /**
     * Loads the starting choice. It must be called before initView to affect which rows start
     * selected.
     */
    public void setModel(CodFilterModel mSelectedModel) {
        initCurrentModel(mSelectedModel);
    }
}
