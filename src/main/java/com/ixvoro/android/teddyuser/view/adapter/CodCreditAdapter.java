/*
 * Fills each cash-on-delivery credit row from a CodCreditResponse: the waybill number (long-press
 * copies it), the amount with a ฿ suffix, a one-line addressee summary, the booking time, and two
 * status labels. The COD status text comes from matching codstatus against the type of each entry
 * in codArrays, and its colour from a separate switch. The delivery status text comes from
 * matching logisticsstatus against deliveryArrays, and its badge background is tinted by
 * ViewUtil.getStateColor for that same value. An empty result shows the filter variant of the
 * shared empty view.
 */
package com.ixvoro.android.teddyuser.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodCreditAdapterBinding;
import com.ixvoro.android.teddyuser.model.FilterData;
import com.ixvoro.android.teddyuser.model.cod.CodCreditResponse;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

import java.util.Arrays;
import java.util.List;

public class CodCreditAdapter extends HeadAdapter<CodCreditAdapterBinding, CodCreditResponse> {

    /**
     * Candidates for the delivery label; a logisticsstatus equal to none of their types leaves the
     * label's text unset in this bind.
     */
    private List<FilterData> deliveryArrays = Arrays.asList(
            FilterData.Pick_Failed,
            FilterData.Pick_Success,
            FilterData.On_delivery,
            FilterData.On_Way,
            FilterData.Received,
            FilterData.Signed
    );

    /**
     * Candidates for the COD label, matched against codstatus in the same way as deliveryArrays.
     */
    private List<FilterData> codArrays = Arrays.asList(
            FilterData.PreReturnMoney,
            FilterData.InReturnMoney,
            FilterData.AfterReturnMoney
    );

    public CodCreditAdapter(Context context) {
        super(context, R.layout.cod_credit_adapter);
        context.getResources();
    }

    @Override
    protected View getEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.normal_empty_view, null);
        // The shared empty layout holds two messages; this list shows the filter one and hides the
        // normal one.
        emptyView.findViewById(R.id.address_empty_normal).setVisibility(View.GONE);
        emptyView.findViewById(R.id.address_empty_filter).setVisibility(View.VISIBLE);
        return emptyView;
    }

    @Override
    public void onBindView(CodCreditAdapterBinding binding, int position) {
        // 单号、条码号 金额 收件地点 开单日期 货到款状态
        CodCreditResponse codCreditResponse = getDataList().get(position);
        binding.codCreditAdapterOrderNumberTv.setText(String.format(mContext.getResources().getString(R.string.waybill_number), codCreditResponse.waybillnumber));
        ViewUtil.addLongClickClipboard(binding.codCreditAdapterOrderNumberTv,codCreditResponse.waybillnumber);
        binding.codCreditAdapterAmountTv.setText(codCreditResponse.codvalue + "฿");
        // Produces "[name] subcounty-county-province", so a null part appears as the text "null".
        binding.codCreditAdapterDesTv.setText(String.format("[%s] %s-%s-%s", codCreditResponse.addresseename, codCreditResponse.addresseesubcounty, codCreditResponse.addresseecounty, codCreditResponse.addresseeprovince));
        binding.codCreditAdapterCreateTimeTv.setText(mContext.getResources().getString(R.string.bookingtime) + ViewUtil.formatTime(codCreditResponse.createtime));
        int stautsCOD = codCreditResponse.codstatus;
        // Each match calls setText, so if two entries share a type the later one wins.
        for (FilterData filterData : codArrays) {
            if (stautsCOD == filterData.type.intValue()) {
                binding.codCreditAdapterStautsTv.setText(filterData.stringRes.intValue());
            }
        }
        // Only statuses 0, 1 and 2 set a colour; any other value keeps whatever colour the
        // recycled view last had.
        switch (stautsCOD) {
            case 0:
                binding.codCreditAdapterStautsTv.setTextColor(Color.parseColor("#FF6600"));
                break;
            case 1:
                binding.codCreditAdapterStautsTv.setTextColor(Color.parseColor("#0099CC"));
                break;
            case 2:
                binding.codCreditAdapterStautsTv.setTextColor(Color.parseColor("#009966"));
                break;
        }

        int stautsDelivery = codCreditResponse.logisticsstatus;
        for (FilterData filterData : deliveryArrays) {
            if (stautsDelivery == filterData.type.intValue()) {
                binding.codCreditAdapterDeliveryStatusTv.setText(filterData.stringRes.intValue());
            }
        }
        binding.codCreditAdapterDeliveryStatusTv.setBackground(ViewUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.drawable.codstatus_bg), ViewUtil.getStateColor(mContext,stautsDelivery)));
    }
}
