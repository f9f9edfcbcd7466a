/*
 * Screen that quotes a shipping fee between two provinces for a parcel of given weight and
 * dimensions. Every edit to the four inputs runs checkInputValue, which clears the last quote and
 * shows a warning tip for weight over 500 or any side over 200. It then runs isClickAble, which
 * enables the search button only when both places and all four fields are filled and no tip shows.
 * Provinces come from a CityFragment dialog that stores their ids. The search sends those ids with
 * the inputs through HttpApi and shows the fee plus a ship button that reports true to the caller
 * and closes the screen.
 */
package com.ixvoro.android.teddyuser.view.fragment.inquire;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.SiteFeeInquireBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.CityData;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.inquire.FeeRequest;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.city.CityFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.PostFeeNewResponse;

public class SiteFeeInquireFragment extends ViewFragment<SiteFeeInquireBinding> implements View.OnClickListener {
    /**
     * Province id of the start place as text, set by showPopWindow from the picked CityData.
     */
    private String startingCode;
    private String destinationCode;
    /**
     * One watcher is shared by all four inputs, so afterTextChanged has to work out which field
     * changed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // checkInputValue must run before isClickAble, because isClickAble reads the tip
            // visibility that checkInputValue sets.
            checkInputValue();
            isClickAble();
            // The changed field is found by comparing the Editable's hash code with each field's
            // text; weight has no branch here and is checked only in checkInputValue.
            if (s.hashCode() == mBinding.height.getText().hashCode()) {
                String str = mBinding.height.getText().toString().trim();
                // An empty field counts as 0, so clearing it never triggers the toast.
                double height = 0.0;
                if (!TextUtils.isEmpty(str)) {
                    height = ViewUtil.toDouble(str);
                }
                if (height > 200) {
                    toast(getResources().getString(R.string.site_service_limited));
                }
            } else if (s.hashCode() == mBinding.width.getText().hashCode()) {
                String str = mBinding.width.getText().toString().trim();
                double width = 0.0;
                if (!TextUtils.isEmpty(str)) {
                    width = ViewUtil.toDouble(str);
                }
                if (width > 200) {
                    toast(getResources().getString(R.string.site_service_limited));
                }

            } else if (s.hashCode() == mBinding.length.getText().hashCode()) {
                String str = mBinding.length.getText().toString().trim();
                double length = 0.0;
                if (!TextUtils.isEmpty(str)) {
                    length = ViewUtil.toDouble(str);
                }
                if (length > 200) {
                    toast(getResources().getString(R.string.site_service_limited));
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_fee_inquire);
    }

    public SiteFeeInquireFragment setOnSearchCallBack(BestFragment.ViewCallback<Boolean> viewCallback) {
        addViewCallback(viewCallback);
        return this;
    }

    @Override
    protected void initView() {
        setTitle(R.string.site_service_price);
        setOnClickListener(this, mBinding.startPlaceTv, mBinding.endPlaceTv, mBinding.searchPrice, mBinding.tvShip);
        mBinding.length.addTextChangedListener(textWatcher);
        mBinding.width.addTextChangedListener(textWatcher);
        mBinding.height.addTextChangedListener(textWatcher);
        mBinding.weight.addTextChangedListener(textWatcher);
        // Keeps the weight input to at most two decimal places
        mBinding.weight.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceText = source.toString();
                String destText = dest.toString();
                // An empty source is a deletion; returning "" lets it go through.
                if (TextUtils.isEmpty(sourceText)) {
                    return "";
                }
                // A dot typed into an empty field becomes "0.", so the value never starts with a
                // bare dot.
                if (sourceText.equals(".") && destText.length() == 0) {
                    return "0.";
                }
                // Once a dot exists, input three or more places past it is dropped: in "1.25" the
                // dot is at index 1, so typing at the end (dend 4) gives 4 - 1 = 3 and is
                // rejected, keeping two decimals.
                if (destText.contains(".") && dend - destText.indexOf(".") >= 3) {
                    return "";
                }
                // null keeps the typed text unchanged.
                return null;
            }
        }});
        Drawable drawable = getResources().getDrawable(R.drawable.ic_warning_red);
        // setCompoundDrawables draws the drawable at its own bounds, so they must be set here
        // (25x25 pixels) or nothing shows.
        drawable.setBounds(0, 0, 25, 25);
        mBinding.tvTip.setCompoundDrawables(drawable, null, null, null);
    }

    private void getFee() {
        showLoadingDialog(getString(R.string.site_service_fee_searching));
        FeeRequest request = new FeeRequest();
        request.startingcantonid = startingCode;
        request.destinationcantonid = destinationCode;
        // Weight is always sent; each dimension is set on the request only when its field is
        // filled.
        request.weight = ViewUtil.toDouble(mBinding.weight.getText().toString().trim());

        if (!TextUtils.isEmpty(mBinding.length.getText().toString().trim())) {
            request.length = ViewUtil.toDouble(mBinding.length.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(mBinding.width.getText().toString().trim())) {
            request.width = ViewUtil.toDouble(mBinding.width.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(mBinding.height.getText().toString().trim())) {
            request.height = ViewUtil.toDouble(mBinding.height.getText().toString().trim());
        }
        // The result arrives on LiveData observed with this fragment as owner; a null result only
        // shows the http_reload message.
        HttpApi.getPostFee(request).asyncResult().observe(getFragment(), new Observer<HttpResult<PostFeeNewResponse>>() {
            @Override
            public void onChanged(HttpResult<PostFeeNewResponse> postFeeNewResponseHttpResult) {
                dismissLoadingDialog();
                if (postFeeNewResponseHttpResult == null) {
                    toast(getString(R.string.http_reload));
                    return;
                }
                if (postFeeNewResponseHttpResult.success && postFeeNewResponseHttpResult.data != null) {
                    // A quote also reveals the ship button, whose click reports back to the
                    // caller.
                    mBinding.tvPrice.setText(String.valueOf(postFeeNewResponseHttpResult.data.expressfee));
                    mBinding.tvShip.setVisibility(View.VISIBLE);
                } else {
                    toast(postFeeNewResponseHttpResult.message);
                }
            }
        });
    }

    /**
     * Resets the tips, sets the price to "0.0" and hides the ship button first, so any edit
     * discards a shown quote. Weight over 500 (e.g. 600) shows both tips and a toast and skips the
     * size check. Otherwise any side over 200, with empty fields counted as 0, shows the tips
     * without a toast, since the watcher already toasts that case.
     */
    private void checkInputValue() {
        mBinding.tvTip.setVisibility(View.GONE);
        mBinding.tvTipDetail.setVisibility(View.GONE);
        mBinding.tvPrice.setText("0.0");
        mBinding.tvShip.setVisibility(View.GONE);
        String weightStr = mBinding.weight.getText().toString().trim();
        if (!TextUtils.isEmpty(weightStr) && ViewUtil.toDouble(weightStr) > 500) {
            mBinding.tvTip.setVisibility(View.VISIBLE);
            mBinding.tvTipDetail.setVisibility(View.VISIBLE);
            toast(getString(R.string.over_weight));
        } else {
            String lengthStr = mBinding.length.getText().toString().trim();
            String heightStr = mBinding.height.getText().toString().trim();
            String widthStr = mBinding.width.getText().toString().trim();
            double length = 0.0;
            if (!TextUtils.isEmpty(lengthStr)) {
                length = ViewUtil.toDouble(lengthStr);
            }
            double height = 0.0;
            if (!TextUtils.isEmpty(heightStr)) {
                height = ViewUtil.toDouble(heightStr);
            }
            double width = 0.0;
            if (!TextUtils.isEmpty(widthStr)) {
                width = ViewUtil.toDouble(widthStr);
            }
            if (length > 200 || height > 200 || width > 200) {
                mBinding.tvTip.setVisibility(View.VISIBLE);
                mBinding.tvTipDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The place labels open the province picker for that label; tvShip sends true to the
        // registered callbacks and then closes this screen.
        switch (view.getId()) {
            case R.id.startPlaceTv:
                showPopWindow(mBinding.startPlaceTv);
                break;
            case R.id.endPlaceTv:
                showPopWindow(mBinding.endPlaceTv);
                break;
            case R.id.searchPrice:
                getFee();
                break;
            case R.id.tvShip:
                onViewCallback(true);
                finish();
                break;
        }
    }

    /**
     * The picker is opened at city level 1 and only the province name and provinceId of its result
     * are used. The label's id decides which code receives the id, and the button state is
     * rechecked even when the picker returns null.
     */
    private void showPopWindow(TextView tv) {
        new CityFragment().
                setCityLevel(1).
                setCityCallback(new BestFragment.ViewCallback<CityData>() {
                    @Override
                    public void onViewCallback(CityData cityData) {
                        if (cityData != null) {
                            tv.setText(cityData.province);
                            if (tv.getId() == R.id.startPlaceTv) {
                                startingCode = String.valueOf(cityData.provinceId);
                            } else {
                                destinationCode = String.valueOf(cityData.provinceId);
                            }
                        }
                        isClickAble();
                    }
                }).showAsDialog(getActivity());
    }

    /**
     * Enables search only when both place labels and all four inputs are non-empty and the warning
     * tip is hidden; otherwise disables it.
     */
    private void isClickAble() {
        if (!TextUtils.isEmpty(mBinding.startPlaceTv.getText()) &&
                !TextUtils.isEmpty(mBinding.endPlaceTv.getText()) &&
                !TextUtils.isEmpty(mBinding.weight.getText()) &&
                !TextUtils.isEmpty(mBinding.height.getText()) &&
                !TextUtils.isEmpty(mBinding.width.getText()) &&
                !TextUtils.isEmpty(mBinding.length.getText()) &&
                mBinding.tvTip.getVisibility() == View.GONE) {
            mBinding.searchPrice.setEnabled(true);
        } else {
            mBinding.searchPrice.setEnabled(false);
        }
    }
}
