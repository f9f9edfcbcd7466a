/*
 * Bottom-anchored dialog that lets the user pick a year and a month from two wheels, limited to
 * the twelve months ending with the current one. It reports the pick through TimeChoseListener.
 * initTime derives yearList and monthMap from today's date and finds the wheel positions of the
 * values given to setSelectedTime, which must be called before initView. Changing the year refills
 * the month wheel. Confirming passes the chosen strings, resetting passes nulls, and both dismiss
 * the dialog.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodMonthChooseViewBinding;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.inquire.ArrayWheelAdapter;
import com.ixvoro.android.teddyuser.view.widget.wheel.listener.OnItemSelectedListener;
import com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodTimeChoseFragment extends ViewFragment<CodMonthChooseViewBinding> {

    private OnItemSelectedListener yearListener;

    /**
     * Maps each year string to its month strings in descending order; across both years the lists
     * hold exactly twelve months.
     */
    private Map<String, List<String>> monthMap = new HashMap<>();

    /**
     * Backs the month wheel's adapter; it is cleared and refilled whenever the year changes.
     */
    private List<String> monthList = new ArrayList<>();

    private List<String> yearList = new ArrayList<>();

    private TimeChoseListener mListener;

    // year and month preselected on the wheels
    private int mSelectedYear;
    private int mSelectedMonth;

    /**
     * Wheel indexes of the preselected month and year, computed by initTime; each falls back to 0
     * when no entry matches.
     */
    private int monthSub;

    private int yearSub;

    /**
     * Stretches the dialog window to full width at the bottom of the screen with a slide
     * animation; getDialog requires the fragment to be shown as a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.PopuWindow_Animation;
        window.setAttributes(params);
    }

    public interface TimeChoseListener {
        void chose(String year, String month);
    }

    public CodTimeChoseFragment setTimeChoseListener(TimeChoseListener listener) {
        mListener = listener;
        return this;
    }

    public void setWheelViewField(WheelView... wheelViews) {
        for (WheelView wheelView : wheelViews) {
            wheelView.setTypeface(Typeface.DEFAULT);
            wheelView.setTextSize(16);
        }
    }

    /**
     * month is 1-based, since it is matched against the strings "1" to "12".
     */
    public CodTimeChoseFragment setSelectedTime(int year, int month) {
        mSelectedYear = year;
        mSelectedMonth = month;
        return this;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cod_month_choose_view);
    }

    @Override
    public void initView() {
        initTime();
        setWheelViewField(mBinding.yearWv, mBinding.monthWv);
        mBinding.yearWv.setAdapter(new ArrayWheelAdapter<>(yearList));
        mBinding.yearWv.setIsOptions(true);
        mBinding.yearWv.setCurrentItem(yearSub);
        mBinding.yearWv.setCyclic(false);
        mBinding.monthWv.setCyclic(false);
        monthList.addAll(new ArrayList<>(monthMap.get(yearList.get(yearSub))));
        mBinding.monthWv.setAdapter(new ArrayWheelAdapter<>(monthList));
        mBinding.monthWv.setCurrentItem(monthSub);

        // Selecting another year resets the month wheel to index 0, which is that year's most
        // recent month.
        yearListener = index -> {
            monthList.clear();
            monthList.addAll(new ArrayList<>(monthMap.get(yearList.get(index))));
            mBinding.monthWv.setAdapter(new ArrayWheelAdapter<>(monthList));
            mBinding.monthWv.setCurrentItem(0);
        };
        mBinding.yearWv.setOnItemSelectedListener(yearListener);

        mBinding.reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Null values tell the listener that the selection was cleared.
                    mListener.chose(null, null);
                }
                dismiss();
            }
        });

        mBinding.sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    String year = yearList.get(mBinding.yearWv.getCurrentItem());
                    String month = monthMap.get(year).get(mBinding.monthWv.getCurrentItem());
                    mListener.chose(year, month);
                }
                dismiss();
            }
        });

    }


    /**
     * Worked example: if the current month is March, the current year gets "3","2","1" and the
     * previous year gets "12" down to "4". In December the previous year's list is empty, and that
     * year is left out of yearList.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        yearList.add(String.valueOf(currentYear));
        if(calendar.get(Calendar.MONTH)!=Calendar.DECEMBER){
            yearList.add(String.valueOf(currentYear - 1));
        }
        // current year: months up to now; previous year: the months after the current one
        List<String> monthList_abort = new ArrayList<>();
        List<String> monthList_current = new ArrayList<>();
        for (int i = calendar.get(Calendar.MONTH) + 1; i > 0; i--) {
            monthList_current.add(String.valueOf(i));
        }
        monthMap.put(String.valueOf(calendar.get(Calendar.YEAR)), monthList_current);

        for (int i = 12; i > calendar.get(Calendar.MONTH) + 1; i--) {
            monthList_abort.add(String.valueOf(i));
        }
        monthMap.put(String.valueOf(calendar.get(Calendar.YEAR) - 1), monthList_abort);

        yearSub = 0;
        monthSub = 0;
        for (int i = 0; i < yearList.size(); i++) {
            if (mSelectedYear == Integer.parseInt(yearList.get(i))) {
                yearSub = i;
                break;
            }
        }
        // setSelectedTime must supply a year that is a key of monthMap, because its month list is
        // looked up here without a null check.
        for (int i = 0; i < monthMap.get(String.valueOf(mSelectedYear)).size(); i++) {
            if (mSelectedMonth == Integer.parseInt(monthMap.get(String.valueOf(mSelectedYear)).get(i))) {
                monthSub = i;
                break;
            }
        }

    }
}
