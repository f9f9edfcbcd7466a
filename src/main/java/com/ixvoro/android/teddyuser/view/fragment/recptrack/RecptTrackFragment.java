/*
 * Shows a paged, searchable list of express items for one receipt and invoice pair handed in
 * through setData, with pull-to-refresh and load-more. initView copies the two codes out of mData,
 * fills the header, builds the adapter, wires the search box and fetches the first page. Every
 * fetch goes through getList, which sends the receipt code, invoice code, optional search text
 * mCondition and mPage, then either replaces or appends the rows. loadData resets mPage to 1
 * before a replacing fetch. setData must be called before the view is initialised, because
 * initView reads mData without a null check.
 */
package com.ixvoro.android.teddyuser.view.fragment.recptrack;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.RecptInfoItemViewBinding;
import com.ixvoro.android.teddyuser.databinding.RecptTrackViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.address.ListNewResp;
import com.ixvoro.android.teddyuser.model.packageInfo.ExpressInfoDto;
import com.ixvoro.android.teddyuser.model.packageInfo.RecptTrackData;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.express.detail.ExpressDetailFragment;

import java.util.Arrays;

public class RecptTrackFragment extends ViewFragment<RecptTrackViewBinding> {
    /**
     * Set only by setData. If it is still null when initView runs, reading invoiceNum throws a
     * NullPointerException.
     */
    private RecptTrackData mData;
    private HeadAdapter<RecptInfoItemViewBinding, ExpressInfoDto> mAdapter;
    /**
     * Copied from mData once in initView and sent unchanged with every page request, together with
     * mReceiptCode.
     */
    private String mInvoiceCode;
    private String mReceiptCode;
    /**
     * Search text sent with each request. Null means no filter; an empty string is sent as is.
     */
    private String mCondition;
    /**分页查询*/
    private int mPage=1;
    /**
     * Inflated once and returned by the adapter's getEmptyView. showEmptyType switches which of
     * its two children is visible.
     */
    private View mSelfEmptyView;

    /**
     * Returns this so the data can be set while the fragment is being constructed.
     */
    public RecptTrackFragment setData(RecptTrackData data) {
        this.mData = data;
        return this;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recpt_track_view);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.track_by_receipt);

        mInvoiceCode=mData.invoiceNum;
        mReceiptCode=mData.recptNum;
        // An empty or null code hides its header line. Otherwise the line shows the formatted
        // label, and a long press copies the raw code.
        if(TextUtils.isEmpty(mInvoiceCode)){
            mBinding.invoiceNumTv.setVisibility(View.GONE);
        }else {
            mBinding.invoiceNumTv.setText(ViewUtil.format(getString(R.string.invoice_number), mInvoiceCode));
            ViewUtil.addLongClickClipboard(mBinding.invoiceNumTv,mInvoiceCode);
        }
        if(TextUtils.isEmpty(mReceiptCode)){
            mBinding.recptNumTv.setVisibility(View.GONE);
        }else {
            mBinding.recptNumTv.setText(ViewUtil.format(getString(R.string.recpt_number), mReceiptCode));
            ViewUtil.addLongClickClipboard(mBinding.recptNumTv,mReceiptCode);
        }

        mSelfEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.normal_empty_view, null);
        initAdapter();
        initClick();
        // The first page is fetched with isRefresh true so it replaces the list. mPage is still at
        // its initial 1 here.
        getList(true);

    }

    private void initAdapter() {
        mBinding.recptInfoRv.setLayoutManager(new LinearLayoutManager(mBinding.recptInfoRv.getContext()));
        mAdapter = new HeadAdapter<RecptInfoItemViewBinding, ExpressInfoDto>(getContext(), R.layout.recpt_info_item_view) {
            @Override
            public void onBindView(final RecptInfoItemViewBinding binding, int position) {
                final ExpressInfoDto expressInfoDto = getItem(position);
                binding.recptNumberTv.setText(expressInfoDto.expressId);
                ViewUtil.addLongClickClipboard(binding.recptNumberTv,expressInfoDto.expressId);
                binding.recptNumberNameTv.setText(expressInfoDto.addresseeName);
                binding.recptNumberAddTv.setText(expressInfoDto.getAddressData());
                log((expressInfoDto.oderType));
                // Type 1 hides the label. INVISIBLE keeps its space in the row. Type 0 shows the
                // layout's original text, types 4 and 5 show their own text, and other values
                // leave the bound view as it was.
                if (binding.recptNumberTy.getTag() == null) {
                    binding.recptNumberTy.setTag(binding.recptNumberTy.getText());
                }
                switch (expressInfoDto.oderType){
                    case 1:
                        binding.recptNumberTy.setVisibility(View.INVISIBLE);
                        break;
                    case 0:
                        binding.recptNumberTy.setText((CharSequence) binding.recptNumberTy.getTag());
                        binding.recptNumberTy.setVisibility(View.VISIBLE);
                        break;
                    //保险单
                    case 4:
                        binding.recptNumberTy.setText(getString(R.string.insured));
                        binding.recptNumberTy.setVisibility(View.VISIBLE);
                        break;
                    //代收点保险单
                    case 5:
                        binding.recptNumberTy.setText(getString(R.string.cod_insured));
                        binding.recptNumberTy.setVisibility(View.VISIBLE);
                        break;
                }
                // Reassigned on every bind so the listener uses this row's item. isFastEvent drops
                // rapid repeat taps before the detail page is opened for the item's expressId.
                binding.recptInfoItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isFastEvent()){
                            return;
                        }
                        final String waybillCode = expressInfoDto.expressId;
                        log(waybillCode);
                        ExpressDetailFragment.getInstance(waybillCode).show(getActivity());
                    }
                });

            }

            @Override
            protected View getEmptyView() {
                return mSelfEmptyView;
            }
        };

        mBinding.recptInfoRv.setAdapter(mAdapter);
        // Load-more always appends (isRefresh false) using the current mPage, which the last
        // successful response already advanced.
        mAdapter.setOnLoadMoreListener(new HeadAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList(false);

            }
        }, mBinding.recptInfoRv);
        //刷新
        mBinding.recptInfoSr.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh restarts from page 1 and keeps the current search condition.
        mBinding.recptInfoSr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }
    private void initClick() {
        kit().view().hideSoftKeyboard(getActivity());
        // Position 0 switches into edit mode and position 1 cancels it. Cancelling clears both the
        // input and the shown text, and restores the hint.
        setOnClickListener(Arrays.asList(mBinding.enterWaybillAndConsigneeTv, mBinding.enterCancelTv), new BestFragment.ViewCallback<Integer>() {
            @Override
            public void onViewCallback(Integer position) {
                switch (position){
                    case 0:
                        //进入编辑状态
                        setViewVisible(false);
                        break;
                    case 1:
                        //取消编辑状态
                        setViewVisible(true);
                        mBinding.enterWaybillAndConsigneeEt.getText().clear();
                        mBinding.enterWaybillAndConsigneeEt.clearFocus();
                        mBinding.enterWaybillAndConsigneeTv.setText("");
                        mBinding.enterWaybillAndConsigneeTv.setHint(getString(R.string.enter_waybill_and_consignee));

                        // A reload happens only if a filter was active, so cancelling with no
                        // search typed sends no request.
                        if(mCondition!=null&&!mCondition.isEmpty()){
                            mCondition=null;
                            loadData();
                        }

                        break;
                }
            }
        });

        //编辑完成回车
        mBinding.enterWaybillAndConsigneeEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key of the keyboard applies the filter. The trimmed text becomes
                // the condition even when empty. Returning false lets the default editor handling
                // continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setViewVisible(true);
                    mCondition = mBinding.enterWaybillAndConsigneeEt.getText().toString().trim();
                    mBinding.enterWaybillAndConsigneeTv.setText(mCondition);
                    loadData();
                }
                return false;
            }
        });
    }

    /**
     * true shows the read-only label and hides the input and cancel button; false does the
     * reverse. INVISIBLE rather than GONE keeps the layout from shifting between the two states.
     */
    private void setViewVisible(Boolean visible){
        if(visible){
            mBinding.enterWaybillAndConsigneeEt.setVisibility(View.INVISIBLE);
            mBinding.enterCancelTv.setVisibility(View.INVISIBLE);
            mBinding.enterWaybillAndConsigneeTv.setVisibility(View.VISIBLE);
            kit().view().hideSoftKeyboard(mBinding.enterWaybillAndConsigneeEt);
        }else{
            mBinding.enterWaybillAndConsigneeTv.setVisibility(View.INVISIBLE);
            mBinding.enterWaybillAndConsigneeEt.setVisibility(View.VISIBLE);
            mBinding.enterCancelTv.setVisibility(View.VISIBLE);
            mBinding.enterWaybillAndConsigneeEt.setCursorVisible(true);
            mBinding.enterWaybillAndConsigneeEt.requestFocus();
            //弹出软键盘
            kit().view().showSoftKeyboard(mBinding.enterWaybillAndConsigneeEt);
            // Puts the cursor after any text already in the field.
            mBinding.enterWaybillAndConsigneeEt.setSelection(mBinding.enterWaybillAndConsigneeEt.getText().length());
        }
    }

    //刷新
    private void loadData() {
        // Resetting the page here is what makes a refresh start from the first page. Example:
        // after pages 1 and 2 are loaded, mPage is 3; loadData sets it to 1, and the response
        // moves it to 2.
        mPage=1;
        getList(true);
    }
    /**
     * @Description: 获取列表
     */
    private void getList(boolean isRefresh) {
        // The spinner is shown for every request and stopped in the response handler, whatever the
        // outcome.
        mBinding.recptInfoSr.setRefreshing(true);
        // The observer is tied to the fragment's lifecycle, so a response that arrives after the
        // fragment is destroyed is not delivered.
        HttpApi.getRecptList(mReceiptCode,mInvoiceCode,mCondition, mPage).asyncResult().observe(getFragment(), new Observer<HttpResult<ListNewResp<ExpressInfoDto>>>() {
            @Override
            public void onChanged(@Nullable HttpResult<ListNewResp<ExpressInfoDto>> listHttpResult) {
                mBinding.recptInfoSr.setRefreshing(false);
                // A null result empties the list and switches the empty view to its filter
                // variant.
                if (listHttpResult == null) {
                    showEmptyType();
                    mAdapter.setDataList(null);
                    return;
                }
                // On failure, or when data is null, only the spinner stops. mPage is not advanced,
                // so the next load-more asks for the same page again.
                if (listHttpResult.success && listHttpResult.data!=null) {
                    mPage++;
                    mBinding.recptTotalNumTv.setText(String.valueOf(listHttpResult.data.totalrecords));
                    mAdapter.setTotalCounts(listHttpResult.data.totalrecords);
                    // A refresh replaces the list and scrolls back to the top. A load-more appends
                    // the page to the rows already shown.
                    if (isRefresh){
                        showEmptyType();
                        mAdapter.setDataList(listHttpResult.data.list);
                        mBinding.recptInfoRv.scrollToPosition(0);
                    } else{
                        mAdapter.addDataList(listHttpResult.data.list);
                    }
                }
            }
        });
    }
    /**
     * Always picks the filter variant of the empty view and hides the normal one. It is called
     * before an empty list can be shown.
     */
    private void showEmptyType() {
        mSelfEmptyView.findViewById(R.id.address_empty_normal).setVisibility(View.GONE);
        mSelfEmptyView.findViewById(R.id.address_empty_filter).setVisibility(View.VISIBLE);
    }





}
