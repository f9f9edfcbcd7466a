/*
 * Shows a paged, pull-to-refresh list of parcels in one direction, receive or send, chosen by the
 * int argument given to getInstance. Setup is lazy: layzLoad acts only once the view exists and
 * the page is visible. It wires the search box, scan icon and list once per view, then starts the
 * first load. For the receive type it first checks the user's phone number and shows a bind guide
 * instead when it is empty. loadData tags each request with a sequence number so that only the
 * latest response is applied, and a scroll listener fetches further pages until totalpages is
 * passed.
 */
package com.ixvoro.android.teddyuser.view.fragment.express;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ExpressAssociationGuideBinding;
import com.ixvoro.android.teddyuser.databinding.ExpressViewBinding;
import com.ixvoro.android.teddyuser.databinding.ItemExpressBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.UserIndividual;
import com.ixvoro.android.teddyuser.model.address.ListNewResp;
import com.ixvoro.android.teddyuser.model.express.ExpressDetailSummary;
import com.ixvoro.android.teddyuser.model.express.ExpressStatus;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.capture.CaptureFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.info.ExpressInfoFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.BindOrChangePhoneFragment;
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider;
import com.ixvoro.android.teddyuser.view.widget.TextChangedListener;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class ExpressFragment extends ViewFragment<ExpressViewBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key for the list type; onCreate falls back to TYPE_RECEIVE when the key is missing.
     */
    private static final String KEY = "type";
    public static final int TYPE_RECEIVE = 1;
    public static final int TYPE_SEND = 0;
    /**
     * Set once the first load has started; it stops layzLoad from reloading on every visibility
     * change, and filter() only reloads when it is true.
     */
    public boolean hasLoaded = false;
    /**
     * Passed unchanged to queryExpressList and null until filter() sets them; MyExpressFragment
     * passes a comma-joined list of status types and a null channel.
     */
    String filter = null;
    String channel = null;
    private int mType;
    private int dateType = 1;
    /**
     * The static defaults are read when the instance is built, so MyExpressFragment fills them in
     * initView before it creates the tabs; if they are unset they are null here.
     */
    private DateTime startTime = MyExpressFragment.defaultStartTime;
    private DateTime endTime = MyExpressFragment.defaultEndTime;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to request, 1-based; onRefresh and filter reset it to 1, and each accepted
     * response increments it, so after page 1 arrives it holds 2.
     */
    private int mPage = 1;
    private ExpressAssociationGuideBinding binding = null; // 引导绑定界面
    private boolean isVisibleToUser = false; // 对用户是否可见
    /**
     * isCreated becomes true in initView, and isSetUp guards the one-time listener wiring;
     * onDestroyView clears both so a recreated view is wired again.
     */
    private boolean isCreated = false;
    private boolean isSetUp = false;
    /**
     * Incremented by every loadData call; a response whose captured number no longer matches is
     * ignored.
     */
    private int loadSeq = 0;
    /**
     * True while the latest request is pending, which keeps the scroll listener from starting a
     * second page load.
     */
    private boolean isLoading = false;
    /**
     * Starts at MAX_VALUE so paging is allowed until a response reports its page count.
     */
    private int totalpages = Integer.MAX_VALUE;
    /**
     * Holds the submitted search text, or null once it is cleared; every setValue triggers a
     * refresh through the observer registered in layzLoad.
     */
    private final MutableLiveData<String> searchLiveData = new MutableLiveData<>();

    public static ExpressFragment getInstance(int type) {
        ExpressFragment fragment = new ExpressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.express_view);
        // 接收Bundle保存的数据
        if (getArguments() != null) {
            // Without arguments mType keeps its default of 0, which equals TYPE_SEND.
            mType = getArguments().getInt(KEY, TYPE_RECEIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting these makes the next visible view run the full setup and first load again.
        isCreated = false;
        hasLoaded = false;
        isSetUp = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager may call this before the view exists; layzLoad then does nothing, and initView
        // retries it.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        layzLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is set by the detail screen's callback, and a true value reloads from page 1
        // when the user returns here.
        if (needRefresh) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Shared by swipe-to-refresh and search: either one restarts at page 1 with the current
        // criteria.
        mPage = 1;
        loadData();
    }

    private void layzLoad() {
        // All three conditions are needed, because either visibility or view creation can come
        // first; whichever comes last starts the load.
        if (isVisibleToUser && !hasLoaded && isCreated) {
            if (!isSetUp) {
            isSetUp = true;
            //设置左侧图标
            Drawable leftDrawable = getResources().getDrawable(R.drawable.scan_pic);
            // setCompoundDrawables draws the drawable only with the bounds set here, 14dp square.
            leftDrawable.setBounds(0, 0, (int) dppx(14), (int) dppx(14));
            mBinding.etSearch.setCompoundDrawables(leftDrawable,

                    null, null, null);
            mBinding.etSearch.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 0 is the left drawable. A release counts as a scan tap when x is
                    // within the icon width plus 3dp, so with a 14dp icon that is x below 17dp.
                    Drawable right = mBinding.etSearch.getCompoundDrawables()[0];
                    if (right != null) {
                        if (event.getX() >= 0 && event.getX() < (right.getBounds().width() + dppx(3))) {
                            // The first scanned value only fills the box; a search starts only
                            // when the user submits it from the keyboard.
                            new CaptureFragment()
                                    .setIgnoreCheck(true)
                                    .setCaptureCallback(values -> mBinding.etSearch.setText(values.get(0).text))
                                    .show(getActivity());
                            // Returning true consumes the release, so the field's own touch
                            // handling does not run for it.
                            return true;
                        }
                    }
                }
                return false;
            });

            mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // loadData reads this value, so a refresh sent through the observer queries
                    // with the new text.
                    searchLiveData.setValue(mBinding.etSearch.getText().toString());
                    return true;
                }
                return false;
            });
            mBinding.etSearch.addTextChangedListener(new TextChangedListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The cancel control is shown only while the box has text.
                    if (TextUtils.isEmpty(s)) {
                        mBinding.cancelTv.setVisibility(View.GONE);
                    } else {
                        mBinding.cancelTv.setVisibility(View.VISIBLE);
                    }
                }
            });
            // throttleFirst ignores repeated taps within 500 ms. Setting the search to null makes
            // the next query unfiltered.
            addSubscribe(RxView.clicks(mBinding.cancelTv)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        kit().view().hideSoftKeyboard(mBinding.etSearch);
                        mBinding.etSearch.setText(null);
                        mBinding.etSearch.clearFocus();
                        mBinding.cancelTv.setVisibility(View.GONE);
                        searchLiveData.setValue(null);
                    }));

            // observe(this) is tied to the fragment and not to its view, so it outlives
            // onDestroyView. The guard keeps a recreated view from adding a second observer that
            // would double every refresh.
            if (!searchLiveData.hasObservers()) searchLiveData.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    ExpressFragment.this.onRefresh();
                }
            });

            mBinding.expressSr.setColorSchemeColors(getColor(R.color.colorPrimary));
            mBinding.expressSr.setOnRefreshListener(this);
            linearLayoutManager = new LinearLayoutManager(getContext());
            mBinding.expressRv.setLayoutManager(linearLayoutManager);
            mBinding.expressRv.addItemDecoration(new RecyclerItemDivider(ViewUtil.dpToPx(10f)));
            mBinding.expressRv.setAdapter(bindingAdapter);
            mBinding.expressRv.addOnScrollListener(onScrollListener);
            }
            // Receive lists need a bound phone number; without one the bind guide replaces the
            // list.
            if (mType == TYPE_RECEIVE) {
                if (UserManager.getUserInfoUpDate().getValue() == null) {
                    // On a failed or empty response hasLoaded stays false, so the next time the
                    // page becomes visible the check runs again.
                    HttpApi.getIndividualInfo().asyncResult().observe(this, new Observer<HttpResult<UserIndividual>>() {
                        @Override
                        public void onChanged(HttpResult<UserIndividual> result) {
                            if (result.success && result.data != null) {
                                if (TextUtils.isEmpty(result.data.phone)) {
                                    showBindView();
                                } else {
                                    loadData();
                                    hasLoaded = true;
                                }
                            }
                        }
                    });
                } else {
                    if (TextUtils.isEmpty(UserManager.getUserInfoUpDate().getValue().phone)) {
                        showBindView();
                    } else {
                        loadData();
                        hasLoaded = true;
                    }
                }
            } else {
                // Send lists load immediately, with no phone check.
                loadData();
                hasLoaded = true;
            }
        }
    }

    /**
     * Inflates the guide stub on first use, labels its button with an icon, and hides the list
     * content. After binding succeeds, the callback hides the guide, shows the content and starts
     * the first load.
     */
    private void showBindView(){
        if (!mBinding.llActivate.isInflated()) {
            mBinding.llActivate.getViewStub().inflate();
        }
        binding = (ExpressAssociationGuideBinding) mBinding.llActivate.getBinding();
        if (binding != null) {
            binding.btGoActivate.setText(ViewUtil.addImageString(binding.btGoActivate, ViewUtil.getDrawable(R.drawable.ic_link), ViewUtil.getString(R.string.go_associating)));
            binding.btGoActivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding!=null){//不为空时才弹出绑定界面
                        if (v == binding.btGoActivate) {
                            new BindOrChangePhoneFragment().setCallback(new BestFragment.ViewCallback<String>() {
                                @Override
                                public void onViewCallback(String value) {
                                    if (binding!=null){
                                        binding.getRoot().setVisibility(View.GONE);
                                        mBinding.llContent.setVisibility(View.VISIBLE);
                                        loadData();
                                        hasLoaded = true;
                                    }
                                }
                            }).show(getActivity());
                        }
                    }
                }
            });
        }
        // Hidden here even if the guide binding was null, in which case neither part is visible.
        mBinding.llContent.setVisibility(View.GONE);
    }
    @Override
    protected void initView() {
        // Covers the case where the visibility hint arrived before the view was created.
        isCreated = true;
        layzLoad();
    }

    private void loadData() {
        // Captured per request so the callback can tell whether a newer loadData call has replaced
        // it.
        final int seq = ++loadSeq;
        isLoading = true;
        // The spinner is shown only for page 1; later pages load without it.
        if (mPage == 1) {
            mBinding.expressSr.setRefreshing(true);
        }
        HttpApi.queryExpressList(mPage, mType, filter, channel, dateType, startTime, endTime, searchLiveData.getValue()).asyncResult().
                observe(this, new Observer<HttpResult<ListNewResp<ExpressDetailSummary>>>() {
                    @Override
                    public void onChanged(HttpResult<ListNewResp<ExpressDetailSummary>> result) {

                        // A replaced response leaves isLoading alone; the newest response clears
                        // it.
                        if (seq != loadSeq) return;
                        isLoading = false;
                        // Stopped on every current response, including failures and null results.
                        mBinding.expressSr.setRefreshing(false);
                        if (result == null) return;
                        if (!result.success) {
                            toast(result.message);
                            return;
                        }
                        ListNewResp<ExpressDetailSummary> resultData = result.data;
                        if (resultData == null) return;
                        // Without page info the previous totalpages is kept.
                        if (resultData.page != null) {
                            totalpages = resultData.page.totalpages;
                        }
                        List<ExpressDetailSummary> list = resultData.list;
                        mPage++;
                        // After the increment, mPage - 1 is the page just received: page 1
                        // replaces the list, and later pages are appended.
                        if (mPage - 1 == 1) {
                            bindingAdapter.setDataList(list);
                        } else {
                            bindingAdapter.addDataList(list);
                        }
                        // The empty view depends on the adapter's total count, not on this page
                        // alone.
                        if (bindingAdapter.getItemCount() == 0) {
                            mBinding.tvEmpty.setVisibility(View.VISIBLE);
                            mBinding.expressSr.setVisibility(View.GONE);
                        } else {
                            mBinding.tvEmpty.setVisibility(View.GONE);
                            mBinding.expressSr.setVisibility(View.VISIBLE);
                        }

                        // An empty page leaves the total label showing its previous text.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        mBinding.tvTotal.setText(getString(R.string.amount_result_format, "" + resultData.totalrecords));
                    }
                });
    }

    /**
     * Stores the criteria and resets to page 1. Before the first load, nothing is requested here,
     * and the stored values are used once layzLoad runs.
     */
    public void filter(String filter, String channel, int dateType, DateTime startTime, DateTime endTime) {
        mPage = 1;
        this.filter = filter;
        this.channel = channel;
        this.dateType = dateType;
        this.startTime = startTime;
        this.endTime = endTime;
        if (hasLoaded) {
            loadData();
        }
    }

    /**
     * When scrolling stops, loads the next page if the last visible position plus 3 exceeds the
     * item count. With 20 items, position 17 gives 20 and does not load, while position 18 gives
     * 21 and does.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int itemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // No further pages once mPage passes the server's totalpages.
                if (!isLoading && mPage <= totalpages) {
                    itemPosition = itemPosition + 3;
                    if (itemPosition > bindingAdapter.getItemCount()) {
                        loadData();
                    }
                }
            }
        }
    };

    /**
     * Written by the detail screen's callback and read in onResume.
     */
    private Boolean needRefresh = false;
    BaseBindingAdapter<ItemExpressBinding, ExpressDetailSummary> bindingAdapter = new BaseBindingAdapter<ItemExpressBinding, ExpressDetailSummary>(R.layout.item_express) {

        @Override
        public void onBindView(ItemExpressBinding binding, int position) {
            ExpressDetailSummary data = getItem(position);
            // 0 is TYPE_SEND: the row shows booking time and order number. Other types show update
            // time and waybill number, and a long press copies the id shown.
            if (mType == 0) {
                binding.tvOrderTime.setText(data.ordertime != null ? ViewUtil.format("%s %s", ViewUtil.getString(R.string.bookingtime), ViewUtil.formatTime(data.ordertime)) : "");
                binding.tvExpressIdOrOrderId.setText(ViewUtil.format(getString(R.string.order_number), data.orderid));
                ViewUtil.addLongClickClipboard(binding.tvExpressIdOrOrderId, data.orderid);
            } else {
                binding.tvOrderTime.setText(data.statusupdatetime != null ? ViewUtil.format("%s %s", ViewUtil.getString(R.string.update_time), ViewUtil.formatTime(data.statusupdatetime)) : "");
                binding.tvExpressIdOrOrderId.setText(ViewUtil.format(getString(R.string.waybill_number), data.expressid));
                ViewUtil.addLongClickClipboard(binding.tvExpressIdOrOrderId, data.expressid);
            }
            // The cross-border icon is hidden only when the flag is explicitly false; a null flag
            // shows it.
            if (data.crossBorder != null && !data.crossBorder) {
                binding.ivCrossBorder.setVisibility(View.GONE);
            } else {
                binding.ivCrossBorder.setVisibility(View.VISIBLE);
            }
            binding.tvSenderCounty.setText(data.sendercounty);
            binding.tvSenderName.setText(data.sendername);
            binding.tvAddresseeCounty.setText(data.addresseecounty);
            binding.tvAdresseeName.setText(data.addresseename);

            binding.tvDeliveryDetail.setText(data.tracedetail);

            // A mapped status sets the tag text and tinted background, and its description
            // replaces the trace detail when desRes is not -1.
            ExpressStatus expressStatus = ViewUtil.getExpressNewStatus(data.status);
            if (expressStatus != null) {
                binding.tvStatus.setText(expressStatus.textRes);
                binding.tvStatus.setBackground(ViewUtil.tintDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_express_status_tag_bg), ViewUtil.getColor(expressStatus.colorRes)));
                if (expressStatus.desRes != -1) {
                    binding.tvDeliveryDetail.setText(expressStatus.desRes);
                }
            }
            // The no-more footer appears on the last row once every page has arrived: with
            // totalpages 3, page 3's response leaves mPage at 4.
            if (position == getItemCount() - 1 && mPage > totalpages) {
                binding.tvNoMore.setVisibility(View.VISIBLE);
            } else {
                binding.tvNoMore.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(ItemExpressBinding binding, int position) {
            super.onItemClick(binding, position);
            ExpressDetailSummary data = getItem(position);

            // The detail screen reports whether the list should reload, and that flag is applied
            // on the next onResume.
            new ExpressInfoFragment().setParam(data.orderid, mType, data.datasource, data.crossBorder).setCallBack(new BestFragment.ViewCallback<Boolean>() {
                @Override
                public void onViewCallback(Boolean refresh) {
                    needRefresh = refresh;
                }
            }).show(getActivity());
        }
    };
}
