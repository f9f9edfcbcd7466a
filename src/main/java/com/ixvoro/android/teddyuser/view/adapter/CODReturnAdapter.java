/*
 * Adapter for COD return rows. Each row shows the waybill number, which copies on long press, plus
 * the consignee name and an underlined phone number that dials on tap. It also shows the order
 * source, the sign time and the formatted COD amount. The address parts are joined in an order and
 * with separators that depend on whether the app language is Thai.
 */
package com.ixvoro.android.teddyuser.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodReturnAdapterBinding;
import com.ixvoro.android.teddyuser.manager.Language;
import com.ixvoro.android.teddyuser.model.CodReturnDetailResponse;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class CODReturnAdapter extends HeadAdapter<CodReturnAdapterBinding, CodReturnDetailResponse> {
    public CODReturnAdapter(Context context) {
        super(context, R.layout.cod_return_adapter);
    }

    @Override
    public void onBindView(CodReturnAdapterBinding binding, int position) {
        // Declared final so the click listener below can capture it and dial this row's phone.
        final CodReturnDetailResponse data = getDataList().get(position);
        binding.codReturnAdapterWaybillTv.setText(String.format(mContext.getResources().getString(R.string.waybill_number), data.waybill));
        ViewUtil.addLongClickClipboard(binding.codReturnAdapterWaybillTv, data.waybill);
        binding.codReturnAdapterNameTv.setText(data.consigness);
        binding.codReturnAdapterPhoneTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.codReturnAdapterPhoneTv.getPaint().setAntiAlias(true);
        binding.codReturnAdapterPhoneTv.setText(data.phone);
        binding.codReturnAdapterPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.callPhone(mContext, data.phone);
            }
        });
        binding.dataSourceTv.setText(mContext.getString(R.string.ordersource)+":"+data.DataSource);
        // A tab is put before the formatted time; this uses a fixed dd-MM-yyyy HH:mm pattern,
        // unlike ViewUtil.getPattern.
        binding.codReturnAdapterSignTimeTv.setText(String.format(mContext.getString(R.string.sign_time_format), "\t" + ViewUtil.formatTime(data.signtime, "dd-MM-yyyy HH:mm")));
        binding.codReturnAdapterAmountTv.setText(ViewUtil.getTHBFormat(String.valueOf(data.codamount), true));
        StringBuilder address = new StringBuilder();
        // In Thai, the parts run country, city, province with spaces: an empty country, city "A"
        // and province "B" give " A B", which the trim below turns into "A B".
        if (Language.get().isThailand()) {
            if (data.country != null && !data.country.isEmpty()) {
                address.append(data.country);
            }
            if (data.city != null && !data.city.isEmpty()) {
                address.append(" ").append(data.city);
            }

            if (data.province != null && !data.province.isEmpty()) {
                address.append(" ").append(data.province);
            }
        } else {
            if (data.province != null && !data.province.isEmpty()) {
                address.append(data.province);
            }
            if (data.city != null && !data.city.isEmpty()) {
                // With province empty the city starts the text without a comma.
                if (address.length() > 0) {
                    address.append(",");
                }
                address.append(data.city);
            }
            if (data.country != null && !data.country.isEmpty()) {
                if (address.length() > 0) {
                    address.append(",");
                }
                address.append(data.country);
            }

        }
        // The trim drops the leading space that the Thai branch leaves when the country is empty.
        binding.codReturnAdapterAddressTv.setText(address.toString().trim());
    }

}
