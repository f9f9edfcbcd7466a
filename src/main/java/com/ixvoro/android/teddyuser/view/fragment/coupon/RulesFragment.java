/*
 * Shows a coupon's rules screen: its validity period, name and rule text, all taken from a detail
 * response set before the screen is shown.
 */
package com.ixvoro.android.teddyuser.view.fragment.coupon;

import android.os.Bundle;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.RulesViewBinding;
import com.ixvoro.android.teddyuser.model.coupon.CouponDetailResponse;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class RulesFragment extends ViewFragment<RulesViewBinding> {

    private CouponDetailResponse couponResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.rules);
        setContentView(R.layout.rules_view);
    }

    /**
     * Returns this so the call can be chained before show(); it must run first, because initView
     * reads couponResponse without a null check.
     */
    public RulesFragment setCouponResponse(CouponDetailResponse res) {
        this.couponResponse = res;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both dates are formatted as day/month/year and joined with "-" after the localized
        // heading.
        String start = ViewUtil.formatTime(couponResponse.coupon.getStartdate(),"dd/MM/yyyy");
        String end = ViewUtil.formatTime(couponResponse.coupon.getEnddate(),"dd/MM/yyyy");
        String head = getString(R.string.vaild_time);
        mBinding.rulesCouponTimeTv.setText(head + start + "-"+ end);
        mBinding.rulesCouponNameTv.setText(couponResponse.coupon.getName());
        mBinding.rulesCouponDesTv.setText(couponResponse.rules);
    }
}
