/*
 * Hosts the valid and invalid coupon lists as two pages of a ViewPager linked to a TabLayout. Each
 * child list calls setTabLayoutTitle to add its record count to its own tab.
 */
package com.ixvoro.android.teddyuser.view.fragment.coupon;

import android.os.Bundle;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CouponViewBinding;
import com.ixvoro.android.teddyuser.view.adapter.MyFragmentAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

import java.util.Arrays;
import java.util.List;

public class MyCouponFragment extends ViewFragment<CouponViewBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_view);
        setTitle(R.string.my_coupon);
    }

    @Override
    protected void initView() {
        super.initView();
        List<CouponListFragment> fragmentList = Arrays.asList(CouponListFragment.getInstance(CouponListFragment.TYPE_VALID), CouponListFragment.getInstance(CouponListFragment.TYPE_INVALID));
        List<String> titleList = Arrays.asList(getString(R.string.valid_coupon), getString(R.string.invalid_coupon));
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), fragmentList, titleList);
        mBinding.myCouponVp.setAdapter(adapter);
        mBinding.myCouponTl.setupWithViewPager(mBinding.myCouponVp);
        // A limit of 2 keeps both list pages alive, so each one loads and sets its tab count
        // without the user visiting it.
        mBinding.myCouponVp.setOffscreenPageLimit(2);
    }


    /**
     * The position must name an existing tab (0 or 1), because getTabAt returns null otherwise.
     */
    public void setTabLayoutTitle(int position, String title) {
        mBinding.myCouponTl.getTabAt(position).setText(title);
    }


}
