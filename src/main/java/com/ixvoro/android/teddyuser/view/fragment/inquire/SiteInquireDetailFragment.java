/*
 * Shows the details of one site passed in through setData: its name as the title, plus phone,
 * person in charge, delivery range and postcode. When there is a phone number, tapping it asks for
 * call permission through callPhonePermission and, if granted, starts a direct call.
 */
package com.ixvoro.android.teddyuser.view.fragment.inquire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.SitePlaceSearchDetailBinding;
import com.ixvoro.android.teddyuser.model.inquire.SiteInfoDtoData;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

public class SiteInquireDetailFragment extends ViewFragment<SitePlaceSearchDetailBinding> {
    /**
     * Must be set through setData before initView runs; when it is null, initView only shows a
     * toast and leaves the fields empty.
     */
    private SiteInfoDtoData data;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.sitePhone:
                    // The call is placed only when the callback receives true; ACTION_CALL dials
                    // at once, unlike ACTION_DIAL, and needs that permission.
                    callPhonePermission(new BestFragment.ViewCallback<Boolean>() {
                        @Override
                        public void onViewCallback(Boolean aBoolean) {
                            if (aBoolean) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + data.phone));
                                getContext().startActivity(intent);
                            }
                        }
                    });
            }
        }
    };

    /**
     * Returns this so it can be chained before the fragment is shown.
     */
    public SiteInquireDetailFragment setData(SiteInfoDtoData data) {
        this.data = data;
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_place_search_detail);
    }

    @Override
    protected void initView() {
        if (data == null) {
            toast(getString(R.string.site_data_is_empty));
            return;
        }
        // Null text fields are shown as empty strings; deliveryrange is passed as it is.
        setTitle(data.sitename == null ? "" : data.sitename);
        mBinding.sitePhone.setText(data.phone == null ? "" : data.phone);
        // The click listener is attached only for a non-empty phone, so an empty number never
        // starts a call.
        if (data.phone != null && !data.phone.isEmpty())
            mBinding.sitePhone.setOnClickListener(onClickListener);
        mBinding.siteCharger.setText(data.siteprincipal == null ? "" : data.siteprincipal);
        mBinding.sendRange.setText(data.deliveryrange);
        mBinding.siteZipCode.setText(data.postcode == null ? "" : data.postcode);
    }
}
