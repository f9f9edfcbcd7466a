package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.TimePopuViewBinding;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Bottom popup for a custom date range: the start and end rows choose which date the picker edits,
 * confirm hands the range to the listener (start at 00:00:00, end at 23:59:59 of their days). A range
 * whose start is after its end, whose end is after today, or whose start is earlier than the earliest
 * day allowed (setEarliestTime) is refused with a toast and the popup stays open.
 */
public class TimeChosePopuWindow extends PopupWindow {

    public interface OnTimeChoseListener {
        void onTimeChose(DateTime startTime, DateTime endTime);
    }

    private final Context mContext;
    private final TimePopuViewBinding mBinding;
    private OnTimeChoseListener mListener;
    /**
     * How many days before today the start may lie; 0 means no limit.
     */
    private int mEarliestDays;
    private LocalDate mStart = LocalDate.now();
    private LocalDate mEnd = LocalDate.now();
    private boolean mEditStart = true;

    public TimeChosePopuWindow(Context context) {
        super(context);
        mContext = context;
        mBinding = TimePopuViewBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.PopuWindow_Animation);
        mBinding.timePopuStartTv.setOnClickListener(v -> edit(true));
        mBinding.timePopuEndTv.setOnClickListener(v -> edit(false));
        mBinding.timePopuCancelTv.setOnClickListener(v -> dismiss());
        mBinding.timePopuConfirmTv.setOnClickListener(v -> confirm());
        build();
    }

    /**
     * The start may lie at most this many days before today.
     */
    public TimeChosePopuWindow setEarliestTime(int days) {
        mEarliestDays = days;
        return this;
    }

    /**
     * Applies the limits to the picker; called again by setTime, so the popup works without it.
     */
    public TimeChosePopuWindow build() {
        LocalDate today = LocalDate.now();
        mBinding.timePopuDp.setMaxDate(today.toDateTimeAtStartOfDay().plusDays(1).minusMillis(1).getMillis());
        mBinding.timePopuDp.setMinDate(mEarliestDays > 0 ? today.minusDays(mEarliestDays).toDateTimeAtStartOfDay().getMillis() : 0);
        return this;
    }

    public void setmListener(OnTimeChoseListener listener) {
        mListener = listener;
    }

    /**
     * Shows this range in the rows and the start in the picker; a null end is today, a null start
     * is the end.
     */
    public void setTime(DateTime startTime, DateTime endTime) {
        build();
        mEnd = endTime == null ? LocalDate.now() : new LocalDate(endTime.getMillis());
        mStart = startTime == null ? mEnd : new LocalDate(startTime.getMillis());
        edit(true);
    }

    private void edit(boolean start) {
        mEditStart = start;
        LocalDate day = start ? mStart : mEnd;
        mBinding.timePopuStartTv.setSelected(start);
        mBinding.timePopuEndTv.setSelected(!start);
        mBinding.timePopuDp.init(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth(), (view, year, month, dayOfMonth) -> {
            LocalDate chosen = new LocalDate(year, month + 1, dayOfMonth);
            if (mEditStart) {
                mStart = chosen;
            } else {
                mEnd = chosen;
            }
            showRange();
        });
        showRange();
    }

    private void showRange() {
        mBinding.timePopuStartTv.setText(mStart.toString("dd/MM/yyyy"));
        mBinding.timePopuEndTv.setText(mEnd.toString("dd/MM/yyyy"));
    }

    private void confirm() {
        int error = checkRange(mStart, mEnd, LocalDate.now(), mEarliestDays);
        if (error != 0) {
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mListener != null) {
            mListener.onTimeChose(mStart.toDateTimeAtStartOfDay(), mEnd.toDateTimeAtStartOfDay().withTime(23, 59, 59, 0));
        }
        dismiss();
    }

    /**
     * Why the range is refused (a string resource), or 0 when it is taken.
     */
    public static int checkRange(LocalDate start, LocalDate end, LocalDate today, int earliestDays) {
        if (start.isAfter(end)) {
            return R.string.time_start_after_end;
        }
        if (end.isAfter(today)) {
            return R.string.time_end_after_today;
        }
        if (earliestDays > 0 && start.isBefore(today.minusDays(earliestDays))) {
            return R.string.time_start_too_early;
        }
        return 0;
    }
}
