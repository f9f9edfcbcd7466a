/*
 * Full-screen dialog for filtering the express list by delivery statuses, a date type from a
 * spinner, and a start and end time. The caller supplies the current statuses and range through
 * the setters before the view is built. `initView` then creates the status items, the time popup,
 * the time row and the button handlers, in that order. Reset sends back default values and confirm
 * sends the user's choices. Each sends an `ExpressFilterModel` to the registered callback and
 * closes.
 */
package com.ixvoro.android.teddyuser.view.fragment.express;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.FilterFragmentBinding;
import com.ixvoro.android.teddyuser.model.ChoseItem;
import com.ixvoro.android.teddyuser.model.FilterData;
import com.ixvoro.android.teddyuser.model.FilterExpressData;
import com.ixvoro.android.teddyuser.model.express.ExpressFilterModel;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.FilterExpressItem;
import com.ixvoro.android.teddyuser.view.widget.FilterItem;
import com.ixvoro.android.teddyuser.view.widget.TimeChosePopuWindow;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class ExpressFilterFragment extends ViewFragment<FilterFragmentBinding> {
    /**
     * Status type strings to preselect, compared with each `FilterExpressData` type by `equals`.
     * `initStatus` calls `size()` on it, so it must be set and non-null before `initView`.
     */
    private List<String> mSelectedStatusType;
    private DateTime mStartTime;
    private DateTime mEndTime;
    private TimeChosePopuWindow timeChosePopuWindow;

    /**
     * The six status choices, shown in this order. Their `isChose` flags are cleared on every
     * `initStatus`.
     */
    List<ChoseItem<FilterExpressData>> filterStatusDataList = Arrays.asList(
            new ChoseItem<>(FilterExpressData.Pick_Failed),
            new ChoseItem<>(FilterExpressData.Pick_Success),
            new ChoseItem<>(FilterExpressData.Received),
            new ChoseItem<>(FilterExpressData.On_Way),
            new ChoseItem<>(FilterExpressData.On_delivery),
            new ChoseItem<>(FilterExpressData.Signed)
    );

    List<FilterExpressItem> filterStatusItems = new ArrayList<>();

    /**
     * Spinner position plus one, so the first entry gives 1 and position 2 gives 3. Reset puts it
     * back to 1.
     */
    public int dateType = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by `onStart`, so it is stretched to full screen here and given the
        // filter animation.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.filter_animation;
        window.setAttributes(params);
    }

    @Override
    protected void initView() {
        super.initView();
        initStatus();
        initTimeDate();
        initTimeChose();
        setListener();
    }

    private void initTimeDate() {
        // Built once and reused if `initView` runs again.
        if (timeChosePopuWindow == null) {
            timeChosePopuWindow = new TimeChosePopuWindow(getActivity()).build();
        }
    }

    private void initTimeChose() {
        mBinding.spinnerDateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dateType = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ChoseItem<FilterData> timeChoseData = new ChoseItem<>(FilterData.Custom);
        final FilterItem timeItem = new FilterItem(getContext(), timeChoseData);
        // Label reads "start  to  end" using `ViewUtil`'s pattern. It starts from the values
        // passed to `setDateTime`.
        timeItem.setContent(ViewUtil.formatTime(mStartTime, ViewUtil.getPattern()) + "  " + getString(R.string.to) + "  " + ViewUtil.formatTime(mEndTime, ViewUtil.getPattern()));
        timeItem.selected();
        // The popup is wired only when the Custom choice's type equals 2. Otherwise the row just
        // shows the range.
        if (timeChoseData.data.type.equals(2)) {
            // The picked range replaces the fields that confirm later reports, and refreshes the
            // label.
            timeChosePopuWindow.setmListener((startTime, endTime) -> {
                mStartTime = startTime;
                mEndTime = endTime;
                timeItem.setContent(ViewUtil.formatTime(mStartTime, ViewUtil.getPattern()) + "  " + getString(R.string.to) + "  " + ViewUtil.formatTime(mEndTime, ViewUtil.getPattern()));
            });
            timeItem.getFilterView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup opens seeded with the current range.
                    timeChosePopuWindow.setTime(mStartTime, mEndTime);
                    timeChosePopuWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                }
            });
        }
        View itemView = timeItem.getFilterView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ViewUtil.dpToPx(10);
        itemView.setLayoutParams(layoutParams);
        mBinding.filterTimeChoseLl.addView(itemView);
    }

    private void setListener() {
        RxView.clicks(mBinding.filterResetBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Reset clears every status item and restores `MyExpressFragment`'s
                        // default range and the first spinner entry. It reports a null status
                        // list, whereas confirm always reports a list.
                        for (FilterExpressItem item : filterStatusItems) {
                            item.reset();
                        }
                        mStartTime = MyExpressFragment.defaultStartTime;
                        mEndTime = MyExpressFragment.defaultEndTime;
                        dateType = 1;
                        mBinding.spinnerDateType.setSelection(0);
                        onViewCallback(new ExpressFilterModel(null, dateType, mStartTime, mEndTime));
                        finish();
                    }
                });

        RxView.clicks(mBinding.filterConfirmBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Collects checked statuses in display order. The list is empty, not null,
                        // when none is checked.
                        List<FilterExpressData> filterDataList = new ArrayList<>();
                        for (FilterExpressItem item : filterStatusItems) {
                            if (item.isChose()) {
                                filterDataList.add(item.mData.data);
                            }
                        }
                        onViewCallback(new ExpressFilterModel(filterDataList, dateType, mStartTime, mEndTime));
                        finish();
                    }
                });
    }

    private void initStatus() {
        // The `ChoseItem` objects persist with the fragment, so their flags are cleared first.
        // Preselection then comes only from `mSelectedStatusType`.
        for (ChoseItem<FilterExpressData> data : filterStatusDataList) {
            data.isChose = false;
        }

        filterStatusItems = new ArrayList<>();
        for (ChoseItem<FilterExpressData> data : filterStatusDataList) {
            FilterExpressItem statusItem = new FilterExpressItem(getContext(), data);
            // Each requested type is checked against this item. A duplicate string only calls
            // `selected()` again.
            if (mSelectedStatusType.size() != 0) {
                for (String type : mSelectedStatusType) {
                    if (type.equals(data.data.type)) {
                        statusItem.selected();
                    }
                }
            }
            filterStatusItems.add(statusItem);
            View view = statusItem.getFilterView();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = ViewUtil.dpToPx(10);
            view.setLayoutParams(layoutParams);
            mBinding.filterContainerLl.addView(statusItem.getFilterView());
        }
    }

    public ExpressFilterFragment setFilterChoseCallBack(@Nullable BestFragment.ViewCallback<ExpressFilterModel> onFilterChose) {
        // Registered without a key, unlike the key-0 form used elsewhere.
        addViewCallback(onFilterChose);
        return this;
    }

    public ExpressFilterFragment setSelectedStatusType(List<String> selectedStatusType) {
        this.mSelectedStatusType = selectedStatusType;
        return this;
    }

    /**
     * These times seed the label and popup, and are returned unchanged on confirm if the user
     * never picks a range.
     */
    public ExpressFilterFragment setDateTime(DateTime startTime, DateTime endTime) {
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        return this;
    }

}
