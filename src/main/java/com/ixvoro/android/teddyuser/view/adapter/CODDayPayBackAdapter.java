/*
 * Adapter that lists COD transfers per day. Each row shows the transfer date in ViewUtil's
 * pattern, the total amount with a baht sign and the parcel count. An empty list shows the
 * filter-style empty state.
 */
package com.ixvoro.android.teddyuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodDayPaybackAdapterBinding;
import com.ixvoro.android.teddyuser.model.CodTransferedDetail;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class CODDayPayBackAdapter extends HeadAdapter<CodDayPaybackAdapterBinding, CodTransferedDetail> {
    public CODDayPayBackAdapter(Context context) {
        super(context, R.layout.cod_day_payback_adapter);
    }

    @Override
    public void onBindView(CodDayPaybackAdapterBinding binding, int position) {
        CodTransferedDetail data = getDataList().get(position);
        binding.codDayAdapterDateTv.setText(ViewUtil.formatTime(data.transferdate, ViewUtil.getPattern()));
        // The amount is joined to the sign through string concatenation, so it shows exactly as
        // its string form, with no grouping or fixed decimals.
        binding.codDayAdapterAmountTv.setText(data.totalcodamount + "\u0e3f");
        binding.codDayAdapterParcelsTv.setText(String.valueOf(data.sumofparcels));
    }

    @Override
    protected View getEmptyView() {
        // A new view is inflated on every call, with the normal empty state hidden and the filter
        // state shown.
        View userReturnEmptyView = LayoutInflater.from(mContext).inflate(R.layout.normal_empty_view, null);
        userReturnEmptyView.findViewById(R.id.address_empty_normal).setVisibility(View.GONE);
        userReturnEmptyView.findViewById(R.id.address_empty_filter).setVisibility(View.VISIBLE);
        return userReturnEmptyView;
    }
}
