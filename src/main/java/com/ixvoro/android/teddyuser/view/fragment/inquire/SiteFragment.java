/*
 * Menu screen of site services that opens three sub-screens: site search, fee inquiry and send
 * warning. Callbacks registered through setCallBack receive true when the fee screen's ship button
 * is tapped, because the fee screen's callback forwards to this fragment's onViewCallback. The
 * other two screens are shown without a callback.
 */
package com.ixvoro.android.teddyuser.view.fragment.inquire;

import android.os.Bundle;
import android.view.View;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.SiteServiceMainBinding;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

public class SiteFragment extends ViewFragment<SiteServiceMainBinding> implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_service_main);
    }

    public SiteFragment setCallBack(BestFragment.ViewCallback<Boolean> viewCallback) {
        addViewCallback(viewCallback);
        return this;
    }

    @Override
    protected void initView() {
        setOnClickListener(this, mBinding.toSiteSearch, mBinding.toFeeSearch, mBinding.toSendWarning);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toSiteSearch:
                new SiteInquireFragment().show(getActivity());
                break;
            case R.id.toFeeSearch:
                // This chain lets a caller of this menu react to the ship tap made two screens
                // deep.
                new SiteFeeInquireFragment().setOnSearchCallBack(new BestFragment.ViewCallback<Boolean>() {
                    @Override
                    public void onViewCallback(Boolean aBoolean) {
                        SiteFragment.this.onViewCallback(true);
                    }
                }).show(getActivity());
                break;
            case R.id.toSendWarning:
                new SiteSendFragment().show(getActivity());
                break;
        }
    }


}
