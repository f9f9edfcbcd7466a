/*
 * Shows one paged, pull-to-refresh list of coupons of the type given in the arguments, either
 * valid or invalid. initView builds the adapter and starts the first load. loadData fetches one
 * page at a time into the adapter, and the mPage counter is shared between the refresh and
 * load-more paths. A successful first page also writes the total count into the parent
 * MyCouponFragment's tab title. Tapping an item opens CouponDetailFragment for that coupon's
 * number.
 */
package com.ixvoro.android.teddyuser.view.fragment.coupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CouponlistViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.address.ListResp;
import com.ixvoro.android.teddyuser.model.coupon.CouponResponse;
import com.ixvoro.android.teddyuser.view.adapter.CouponAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

public class CouponListFragment extends ViewFragment<CouponlistViewBinding> {

    /**
     * Holds the next page to request; it moves forward only after a successful response.
     */
    private int mPage = 1;
    private int mType;
    public static final int TYPE_VALID = 0;
    public static final int TYPE_INVALID = 3;
    private CouponAdapter mCouponAdapter;
    private static final String KEY = "type";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.couponlist_view);
    }

    /**
     * A refresh resets paging to page 1 and replaces the list, while load-more requests the
     * current mPage and appends to it.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        HttpApi.getCouponList(mType, mPage).asyncResult().observe(getFragment(), new Observer<HttpResult<ListResp<CouponResponse>>>() {
            @Override
            public void onChanged(HttpResult<ListResp<CouponResponse>> res) {

                // The spinner stops on every response, including null and failed ones.
                mBinding.couponSr.setRefreshing(false);
                if (res == null) {
                    return;
                }

                if (res.data != null && res.success) {
                    // Only the first page updates the tab count; valid coupons write to tab 0 and
                    // any other type writes to tab 1, for example "(5)" after the localized label
                    // when there are five records.
                    if (mPage == 1) {
                        Fragment parentFragment = getParentFragment();
                        if (parentFragment instanceof MyCouponFragment) {
                            if (mType == TYPE_VALID) {
                                ((MyCouponFragment) parentFragment).setTabLayoutTitle(0, getString(R.string.valid_coupon) + "(" + res.data.totalrecords + ")");
                            } else {
                                ((MyCouponFragment) parentFragment).setTabLayoutTitle(1, getString(R.string.invalid_coupon) + "(" + res.data.totalrecords + ")");
                            }
                        }
                    }
                    // After page 1 succeeds, mPage becomes 2, so the next load-more asks for page
                    // 2.
                    mPage++;
                    mCouponAdapter.setTotalCounts(res.data.totalrecords);
                    if (isRefresh) {
                        mCouponAdapter.setDataList(res.data.list);
                    } else {
                        mCouponAdapter.addDataList(res.data.list);
                    }
                } else {
                    // A response that has no data or is not successful shows the server message
                    // and leaves mPage unchanged.
                    toast(res.message);
                }
            }
        });

    }

    public static CouponListFragment getInstance(int data) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // With no arguments mType stays 0 (valid); with arguments but no "type" key it becomes
            // -1.
            mType = getArguments().getInt(KEY, -1);
        }
        mCouponAdapter = new CouponAdapter(getContext(), mType, position -> {
            CouponDetailFragment.getInstance(mCouponAdapter.getDataList().get(position).getNumber()).show(getActivity());
        });
        mBinding.couponSr.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The spinner is shown at once because loadData(true) below starts the first request.
        mBinding.couponSr.setRefreshing(true);
        mBinding.couponSr.setOnRefreshListener(() -> loadData(true));
        mCouponAdapter.setOnLoadMoreListener(() -> loadData(false), mBinding.couponRv);
        mBinding.couponRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.couponRv.setAdapter(mCouponAdapter);
        loadData(true);
    }

}
