/*
 * Shows a paged list of COD credit records for a date window, with a search box, a filter menu,
 * pull-to-refresh and load-more. initView wires the widgets, seeds the filter with a seven-day
 * default window from initTime and starts the first load. Every fetch goes through loadData, which
 * reads the shared filter model, the search condition and the page counter. A refresh resets the
 * page to 1 and rebuilds the summary rows, while a load-more appends the next page. The filter
 * dialog returns a new model through a callback, which redraws the chips above the list and
 * triggers a refresh.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodCreditViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.CodFilterModel;
import com.ixvoro.android.teddyuser.model.CodListResp;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.view.adapter.CodCreditAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CodCreditFragment extends ViewFragment<CodCreditViewBinding> {
    private CodCreditAdapter mAdapter;
    /**
     * Next page to request. It starts at 1, is reset to 1 on each refresh and is advanced only
     * after a successful response, so a failed load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Default window set by initTime: from 00:00:00 six days back to 23:59:59 today, which is
     * seven calendar days including today. Static and public, so it is shared across instances and
     * overwritten each time initTime runs.
     */
    public static DateTime defaultStartTime;
    public static DateTime defaultEndTime;
    private DateTime mStartDateTime;
    private DateTime mEndDateTime;
    /**
     * Filter sent with each request. Null bounds or statuses mean no filter for that field, and
     * loadData falls back to the default window. The filter dialog's result replaces it as a
     * whole.
     */
    private CodFilterModel model = new CodFilterModel(null, null, null, null, 2);
    /**
     * Search text captured at the last refresh. Load-more pages reuse it, so edits typed since
     * then do not change the query until a search or refresh runs.
     */
    String condition = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan rather than resize when the keyboard opens, so the list layout is not squeezed while
        // typing in the search box.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitle(R.string.cod_credit);
        // Needed for onCreateOptionsMenu to be called, which adds the filter menu entry.
        setHasOptionsMenu(true);
        setContentView(R.layout.cod_credit_view);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.codCreditAddressEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a new query; returning false leaves every
                // action to the default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData(true);
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mBinding.codCreditAddressEt.getWindowToken(), 0);
                }
                return false;
            }
        });
        mBinding.codCreditAddressEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //输入框获取焦点时输入框后加一个x,失去焦点且内容为空时去掉x
                if (hasFocus) {
                    mBinding.codCreditAddressCancelTv.setVisibility(View.VISIBLE);
                } else {
                    // The x stays visible after focus leaves if text remains, so the user can
                    // still clear it.
                    if (mBinding.codCreditAddressEt.getText().toString().isEmpty()) {
                        mBinding.codCreditAddressCancelTv.setVisibility(View.GONE);
                    }
                }

            }
        });
        // throttleFirst drops taps within 500 ms of the last accepted one, so a double tap does
        // not reload twice.
        RxView.clicks(mBinding.codCreditAddressCancelTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mBinding.codCreditAddressEt.getWindowToken(), 0);
                        mBinding.codCreditAddressEt.clearFocus();
                        // Text is cleared before loadData runs, so the refresh reads an empty
                        // condition and drops the search filter.
                        mBinding.codCreditAddressEt.setText("");
                        mBinding.codCreditAddressCancelTv.setVisibility(View.GONE);
                        // Reload only when the last executed query had a search term; if it was
                        // already empty, the list already shows the unfiltered results.
                        if (condition != null && !condition.isEmpty()) {
                            loadData(true);
                        }
                    }
                });
        // initTime sets the static defaults and adds the default date-range chip before the first
        // load reads them.
        initTime();
        model.beginTime = defaultStartTime;
        model.endTime = defaultEndTime;
        mBinding.codCreditSr.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mBinding.codCreditSr.setOnRefreshListener(() -> loadData(true));
        mAdapter = new CodCreditAdapter(getContext());
        // Tapping a row opens the detail screen for the adapter item at that position.
        mAdapter.setOnClickListener((holder, position) -> new CodCreditDetailFragment().setData(mAdapter.dataList.get(position)).show(getActivity()));
        mBinding.codCreditRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.codCreditRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each row gets 15 dp above and on both sides and no bottom offset, so the gap
                // between rows comes from the next row's top.
                outRect.top = ViewUtil.dpToPx(15);
                outRect.left = ViewUtil.dpToPx(15);
                outRect.right = ViewUtil.dpToPx(15);

            }
        });
        mBinding.codCreditRv.setAdapter(mAdapter);
        // Reaching the end of the list requests the next page with isRefresh false, which appends
        // rows instead of replacing them.
        mAdapter.setOnLoadMoreListener(()-> loadData(false),mBinding.codCreditRv);
        // The dialog and the refresh spinner are both dismissed in loadData's response observer,
        // on success or failure.
        showLoadingDialog(R.string.text_loading);
        loadData(true);
    }

    /**
     * Example: if today is day D, the end becomes D at 23:59:59 with the current milliseconds
     * kept, and the start becomes D-6 at 00:00:00.000. Converting to UTC keeps the instant and
     * only changes the zone of the DateTime.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        defaultEndTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        //开始
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        defaultStartTime = new DateTime(calendar.getTime()).toDateTime(DateTimeZone.UTC);
        // Shows the default range as the only chip until a filter result replaces the chips.
        final View linerLayout = LayoutInflater.from(getContext()).inflate(R.layout.filter_chose_item, mBinding.codCreditFbl, false);
        TextView textView = linerLayout.findViewById(R.id.filter_chose_item_tv);
        textView.setText(ViewUtil.formatTime(defaultStartTime, ViewUtil.getPattern()) + "  " + getString(R.string.to) + "  " + ViewUtil.formatTime(defaultEndTime, ViewUtil.getPattern()));
        mBinding.codCreditFbl.addView(linerLayout);
        model.beginTime = defaultStartTime;
        model.endTime = defaultEndTime;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            //显示筛选的页面
            if (isFastEvent()) {
                return true;
            }
            CodFilterFragment codDayPayBackFilterFragment = new CodFilterFragment();
            codDayPayBackFilterFragment.setModel(model);
            if (codDayPayBackFilterFragment.getDialog() != null) {
                codDayPayBackFilterFragment.getDialog().show();
            } else if (codDayPayBackFilterFragment.isAdded()) {
                return true;
            } else {
                codDayPayBackFilterFragment.setFilterChoseCallBack(new BestFragment.ViewCallback<CodFilterModel>() {
                    @Override
                    public void onViewCallback(CodFilterModel retData) {
                        // Chips are rebuilt from the returned model: one each for delivery status,
                        // COD status and time, each only when that field is set.
                        mBinding.codCreditFbl.removeAllViews();
                        if (retData.deliveryStatus != null) {
                            final View linerLayout = LayoutInflater.from(getContext()).inflate(R.layout.filter_chose_item, mBinding.codCreditFbl, false);
                            TextView textView = linerLayout.findViewById(R.id.filter_chose_item_tv);
                            textView.setText(retData.deliveryStatus.stringRes);
                            mBinding.codCreditFbl.addView(linerLayout);
                        }
                        if (retData.codStatus != null) {
                            final View linerLayout = LayoutInflater.from(getContext()).inflate(R.layout.filter_chose_item, mBinding.codCreditFbl, false);
                            TextView textView = linerLayout.findViewById(R.id.filter_chose_item_tv);
                            textView.setText(retData.codStatus.stringRes);
                            mBinding.codCreditFbl.addView(linerLayout);
                        }
                        // A timeType of -1 adds no time chip. Type 2 shows the custom range only
                        // if both bounds exist, and any other value gets a chip labelled today for
                        // 0 or yesterday for 1.
                        if (retData.timeType != -1) {
                            //0今天 1昨天 2自定义时间
                            if (retData.timeType == 2) {
                                //自定义
                                if (retData.beginTime != null && retData.endTime != null) {
                                    final View linerLayout = LayoutInflater.from(getContext()).inflate(R.layout.filter_chose_item, mBinding.codCreditFbl, false);
                                    TextView textView = linerLayout.findViewById(R.id.filter_chose_item_tv);
                                    textView.setText(ViewUtil.formatTime(retData.beginTime, ViewUtil.getPattern()) + "  " + getString(R.string.to) + "  " + ViewUtil.formatTime(retData.endTime, ViewUtil.getPattern()));
                                    mBinding.codCreditFbl.addView(linerLayout);
                                }
                            } else {
                                final View linerLayout = LayoutInflater.from(getContext()).inflate(R.layout.filter_chose_item, mBinding.codCreditFbl, false);
                                TextView textView = linerLayout.findViewById(R.id.filter_chose_item_tv);
                                if (retData.timeType == 0) {
                                    textView.setText(R.string.today);
                                } else if (retData.timeType == 1) {
                                    textView.setText(R.string.yesterday);
                                }
                                mBinding.codCreditFbl.addView(linerLayout);
                            }
                        }
                        // The model is replaced before reloading so that loadData reads the new
                        // filter.
                        model = retData;
                        loadData(true);
                    }
                }).showAsDialog(getActivity());
            }
        }

        // The event still goes to super even after the filter item was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps the filter item from appearing twice when the menu is rebuilt.
        menu.clear();
        inflater.inflate(R.menu.menu_filter, menu);

    }

    // 加载
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            // The search text is captured only here; load-more calls keep the condition from the
            // last refresh.
            condition = mBinding.codCreditAddressEt.getText().toString().trim();
            mPage = 1;
            // Summary rows are removed now and recreated from the refresh response.
            mBinding.codCreditInfoFbl.removeAllViews();
            // Pull-to-refresh already shows the spinner; the search, filter and first-load paths
            // turn it on here.
            if (!mBinding.codCreditSr.isRefreshing()) {
                mBinding.codCreditSr.setRefreshing(true);
            }
        }
        // Null bounds fall back to the seven-day default window.
        mStartDateTime = model.beginTime != null ? model.beginTime : defaultStartTime;
        mEndDateTime = model.endTime != null ? model.endTime : defaultEndTime;
        // Unset statuses are sent as null.
        Integer codstatus = model.codStatus != null ? model.codStatus.type : null;
        Integer deliveryStatus = model.deliveryStatus != null ? model.deliveryStatus.type : null;
        // The page size is fixed at 10.
        HttpApi.getCodCreditList(mStartDateTime, mEndDateTime, codstatus, deliveryStatus, condition, mPage, 10)
                .asyncResult()
                .observe(getFragment(), new Observer<HttpResult<CodListResp>>() {
                    @Override
                    public void onChanged(HttpResult<CodListResp> result) {
                        // Both loading indicators are stopped on every outcome before the result
                        // is examined.
                        mBinding.codCreditSr.setRefreshing(false);
                        dismissLoadingDialog();
                        if (result != null && result.data != null) {
                            if (result.success) {
                                // Example: a refresh asks for page 1 and leaves mPage at 2; the
                                // next load-more asks for page 2 and leaves it at 3.
                                mPage++;
                                if (isRefresh) {
                                    mAdapter.setTotalCounts(result.data.total);
                                    mAdapter.setDataList(result.data.codbilllist);
                                    int total = result.data.total;
                                    // Three summary rows are added in order: record count, amount
                                    // due and amount paid, each formatted through a string
                                    // resource. Only the first is parsed as HTML.
                                    setInfoFbl(Html.fromHtml(String.format(getString(R.string.send_address_total), String.valueOf(total))));
                                    setInfoFbl(String.format(getString(R.string.should_paid), ViewUtil.formatAmount(result.data.totalcodamount)));
                                    setInfoFbl(String.format(getString(R.string.has_paid), ViewUtil.formatAmount(result.data.codpaidamount)));
                                } else {
                                    mAdapter.addDataList(result.data.codbilllist);
                                }
                            } else {
                                // A failed or empty response clears the list only on a refresh;
                                // load-more keeps the pages already shown and offers a retry.
                                if (isRefresh) {
                                    mAdapter.setDataList(new ArrayList<>());
                                } else {
                                    mAdapter.loadMoreFail();
                                }
                            }

                        } else if (isRefresh) {
                            mAdapter.setDataList(new ArrayList<>());
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Inflates one summary row into the info bar and sets its label to the given text. Rows
     * accumulate until the next refresh clears them.
     */
    private void setInfoFbl(CharSequence textView) {
        final View linerLayout = LayoutInflater.from(getContext()).inflate(R.layout.codcredit_info, mBinding.codCreditInfoFbl, false);
        TextView addressLabelTv = linerLayout.findViewById(R.id.codcredit_label_tv);
        addressLabelTv.setText(textView);
        mBinding.codCreditInfoFbl.addView(linerLayout);
    }
}
