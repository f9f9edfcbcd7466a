/*
 * Shows the cash-on-delivery return records for one transfer day, paged from the server,
 * optionally filtered by a waybill search and sorted by a key picked from a popup. setData must
 * run before the view is built, because initView reads the detail and initTime turns its transfer
 * date into a local start-of-day to 23:59:59 window expressed in UTC. Every fetch goes through
 * loadData. A pull resets paging to page 1 and replaces the list, while a load-more appends to it.
 * The search box, the sort popup, the swipe refresh and the adapter's load-more callback all share
 * the search text, sort key and page number fields.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodReturnDetailsBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.CodTransferedDetail;
import com.ixvoro.android.teddyuser.view.adapter.CODReturnAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class CodReturnDetailsFragment extends ViewFragment<CodReturnDetailsBinding> {

    private CODReturnAdapter mAdapter;
    /**
     * UTC bounds of the selected day, filled by initTime and sent with every request; both stay
     * null when mSelectedDate is null.
     */
    private DateTime mStartTime, mEndTime;
    /**
     * Next page to request: reset to 1 on a pull and incremented only after a successful response.
     */
    int mPage = 1;
    private DateTime mSelectedDate;
    /**
     * Trimmed waybill search text; null or empty means no filter, which also decides whether the
     * summary header or the result count is shown.
     */
    private String condition;
    /**
     * Sort key sent to the server; the sort popup switches it between this value and the
     * data-source key.
     */
    private String sortKey = "DISPATCH_DATE";
    private CodTransferedDetail detail;


    @Override
    protected void onApplyTheme(Activity target) {
        target.setTheme(R.style.NoActionBarTheme);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cod_return_details);
    }

    /**
     * Must be called before the view is initialised, since initView and initTime read detail and
     * mSelectedDate; returns this so it can be chained.
     */
    public CodReturnDetailsFragment setData(CodTransferedDetail detail) {
        this.detail = detail;
        // Moved into the device's default time zone so that the displayed date and the day window
        // built in initTime use local calendar fields.
        mSelectedDate = detail.transferdate.toDateTime((DateTimeZone.getDefault()));
        return this;
    }

    protected void initView() {
        super.initView();
        setSupportActionBar(mBinding.codReturnDetailTl);
        getAppCompatActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBinding.codReturnDetailTl.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mBinding.codInputWaybillEt.getWindowToken(), 0);
                finish();
            }
        });
        initOrderSourceChose();


        mBinding.codReturnTimeTv.setText(DateTimeFormat.forPattern(ViewUtil.getPattern()).print(mSelectedDate));
        mBinding.codDayTransferredTv.setText(ViewUtil.getTHBFormat(String.valueOf(detail.totalcodamount), true));
        mBinding.codReturnParcelsTv.setText(String.valueOf(detail.sumofparcels));

        mBinding.codInputWaybillEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query. The keyboard is hidden for any editor
                // action, and returning false leaves the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    condition = mBinding.codInputWaybillEt.getText().toString().trim();
                    loadData(true);
                }
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mBinding.codInputWaybillEt.getWindowToken(), 0);
                return false;
            }
        });

        mBinding.codInputWaybillEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel label has text only while the search box is non-empty.
                if (s.length() > 0) {
                    mBinding.codCancelTv.setText(R.string.cancel);
                } else {
                    mBinding.codCancelTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Must run before the first loadData so the request carries the day window.
        initTime();
        mBinding.codReturnDetailSr.setColorSchemeColors(getColor(R.color.colorPrimary));
        mBinding.codReturnDetailSr.setOnRefreshListener(() -> loadData(true));
        loadData(true);
        // throttleFirst drops repeat taps within 500 ms. Cancel restores the title bar and empties
        // the box, and it reloads only when a filter was actually applied.
        RxView.clicks(mBinding.codCancelTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mBinding.codSearchGroup.setVisibility(View.GONE);
                mBinding.codTitleGroup.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mBinding.codInputWaybillEt.getWindowToken(), 0);
                mBinding.codInputWaybillEt.clearFocus();
                mBinding.codInputWaybillEt.setText("");
                mBinding.codCancelTv.setText("");
                if (condition != null && !condition.isEmpty()) {
                    condition = null;
                    loadData(true);
                }
            }
        });

        RxView.clicks(mBinding.codMenuSearch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mBinding.codTitleGroup.setVisibility(View.GONE);
                mBinding.codSearchGroup.setVisibility(View.VISIBLE);
                // Posted so that focus and the soft keyboard are requested after the search group
                // has become visible.
                mBinding.codInputWaybillEt.post(() -> {
                    mBinding.codInputWaybillEt.setFocusable(true);
                    mBinding.codInputWaybillEt.setFocusableInTouchMode(true);
                    mBinding.codInputWaybillEt.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mBinding.codInputWaybillEt, 2);
                });
            }
        });
        mBinding.codReturnDetailResultAmountTv.setText(String.format(getString(R.string.amount_result_format), "123"));

        mAdapter = new CODReturnAdapter(getContext());
        // Reaching the end of the list asks for the page held in mPage, and loadData(false)
        // appends that page instead of replacing the list.
        mAdapter.setOnLoadMoreListener(() -> loadData(false), mBinding.codReturnDetailRv);
        mBinding.codReturnDetailRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts 4 dp above every row and another 4 dp below the last row only, so the list gets
        // even spacing without doubled gaps.
        mBinding.codReturnDetailRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                outRect.top = ViewUtil.dpToPx(4.0F);
                if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = ViewUtil.dpToPx(4.0F);
                }
            }
        });
        mBinding.codReturnDetailRv.setAdapter(mAdapter);
    }

    /**
     * Builds the sort popup anchored under codTimeLl with two entries. Position 0 selects
     * DISPATCH_DATE and any other position selects DATA_SOURCE. Each choice updates the label and
     * reloads from page 1 before closing.
     */
    private void initOrderSourceChose() {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(getContext());
        mBinding.codTimeLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listPopupWindow.show();
                // The popup's list view exists only after show(), so its shadow can be removed
                // only at this point, and only on API 21 or later where elevation is available.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) listPopupWindow.getListView().setElevation(0);
            }
        });
        final List<String> arrays = Arrays.asList(getString(R.string.order_time), getString(R.string.ordersource));
        mBinding.codTimeTv.setText(arrays.get(0));
        listPopupWindow.setVerticalOffset((int) dppx(2));
        listPopupWindow.setBackgroundDrawable(getDrawable(R.drawable.grey_stroke));
        listPopupWindow.setAnchorView(mBinding.codTimeLl);
        // Width and height are set after the anchor has been laid out.
        mBinding.codTimeLl.post(() -> {
            listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        });
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBinding.codTimeTv.setText(arrays.get(position));
                if (position == 0) {
                    sortKey = "DISPATCH_DATE";
                } else {
                    sortKey = "DATA_SOURCE";
                }
                loadData(true);
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(new ArrayAdapter<>(getContext(), R.layout.popup_list, R.id.popupTv, arrays));
    }

    /**
     * With isPull true, paging restarts at page 1 and the refresh spinner is shown. The result is
     * observed against this fragment's lifecycle. A failed or empty response only stops the
     * spinner and leaves mPage and the list unchanged, so the next attempt asks for the same page
     * again. For example, a pull requests page 1 and a success moves mPage to 2, so the next
     * load-more requests page 2.
     */
    private void loadData(boolean isPull) {
        if (isPull) {
            mPage = 1;
            mBinding.codReturnDetailSr.setRefreshing(true);
        }
        HttpApi.getCodDayPayBackDetail(mStartTime, mEndTime, mPage, condition, sortKey).asyncResult().observe(this, result -> {
            mBinding.codReturnDetailSr.setRefreshing(false);
            if (result != null && result.data != null && result.success) {
                mPage++;
                if (isPull) {
                    ((LinearLayoutManager) mBinding.codReturnDetailRv.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    mAdapter.setDataList(result.data.list);
                    // In search mode the normal summary header is hidden and the server's total
                    // record count is shown in its place.
                    if (condition != null && condition.length() > 0) {
                        mBinding.codReturnNormalTopGroup.setVisibility(View.GONE);
                        mBinding.codReturnDetailResultAmountTv.setVisibility(View.VISIBLE);
                        mBinding.codReturnDetailResultAmountTv.setText(String.format(getString(R.string.amount_result_format), String.valueOf(result.data.totalrecords)));
                    } else {
                        mBinding.codReturnNormalTopGroup.setVisibility(View.VISIBLE);
                        mBinding.codReturnDetailResultAmountTv.setVisibility(View.GONE);
                    }
                } else {
                    mAdapter.addDataList(result.data.list);
                }
            }
        });
    }


    /**
     * Builds the request window from the local year, month and day of mSelectedDate. For a
     * selected day D, the end is D at 23:59:59 local time and the start is D at 00:00:00.000 local
     * time, and both are converted to UTC. Calendar months are zero-based, hence the minus one.
     */
    private void initTime() {
        if (null != mSelectedDate) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.YEAR, mSelectedDate.getYear());
            calendar.set(Calendar.MONTH, mSelectedDate.getMonthOfYear() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, mSelectedDate.getDayOfMonth());
            mEndTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
            // The same calendar is reused after the end instant has been captured, so only the
            // time fields change and the date stays on D.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            mStartTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
        }
    }


}
