/*
 * Shows the screen that follows a successful account activation step, with three optional parts: a
 * replacement title, a coupon summary with a link to the coupon's details, and a message with an
 * OK button. Callers set it up through the chained setters before it is shown, because initView
 * reads those fields only once, when it builds the view. Leaving through OK or through back
 * reports true to every callback added with setFinishCallback.
 */
package com.ixvoro.android.teddyuser.view.fragment.activation;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.AccountActivationSuccessViewBinding;
import com.ixvoro.android.teddyuser.model.coupon.CouponResponse;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.coupon.CouponDetailFragment;

public class AccountActivationSuccessFragment extends ViewFragment<AccountActivationSuccessViewBinding> {
    /**
     * Both fields default to empty strings so initView can test them with TextUtils.isEmpty. An
     * empty title keeps the default one, and an empty message leaves the OK area untouched.
     */
    private String message = "";
    private String title = "";

    public AccountActivationSuccessFragment setParam(String title, String message) {
        this.title = title;
        this.message = message;
        return this;
    }

    private CouponResponse couponResponse;

    public AccountActivationSuccessFragment setCouponResponse(CouponResponse couponResponse) {
        this.couponResponse = couponResponse;
        return this;
    }

    public AccountActivationSuccessFragment setFinishCallback(BestFragment.ViewCallback<Boolean> callback) {
        addViewCallback(callback);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default title; initView replaces it only when setParam supplied a non-empty title.
        setTitle(getString(R.string.account_activation));
        setContentView(R.layout.account_activation_success_view);
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // With no coupon, couponNumberLl keeps its layout visibility and the detail link gets no
        // click listener.
        if (null != couponResponse) {
            mBinding.couponNumberLl.setVisibility(View.VISIBLE);
            // setFlags replaces the whole flag set, so anti-aliasing has to be passed again next
            // to the underline.
            mBinding.toCouponDetailTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint
                    .ANTI_ALIAS_FLAG);
            mBinding.toCouponDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CouponDetailFragment.getInstance(couponResponse.getNumber()).show(AccountActivationSuccessFragment.this
                            .getActivity());
                }
            });
            mBinding.successCouponNameTv.setText(couponResponse.getName());
            String startDate = ViewUtil.formatTime(couponResponse.getStartdate(), "dd/MM/yyyy");
            String endDate = ViewUtil.formatTime(couponResponse.getEnddate(), "dd/MM/yyyy");
            // The result is the validity label, a line break, then the start and end dates in
            // day/month/year form joined by a hyphen.
            String date = getString(R.string.vaild_time) + "\n" + startDate + "-" + endDate;
            mBinding.successCouponTimeTv.setText(date);
        }
        if (!TextUtils.isEmpty(message)) {
            mBinding.tvMessage.setText(message);
            mBinding.flOk.setVisibility(View.VISIBLE);
            mBinding.btOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Callbacks run before finish, so a caller waiting on this screen can react
                    // while it closes.
                    onViewCallback(true);
                    finish();
                }
            });
        }
    }

    @Override
    protected boolean onBackPressed() {
        // Back reports true as well, so callers see the same outcome as pressing OK.
        onViewCallback(true);
        return super.onBackPressed();
    }
}
