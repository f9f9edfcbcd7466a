/*
 * Displays one COD credit record that is passed in through setData before the fragment is shown:
 * waybill number, addressee name and address, COD amount, status text and colour, account number
 * and paid time. The query link opens ExpressDetailFragment for the same waybill number.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodCreditDetailViewBinding;
import com.ixvoro.android.teddyuser.model.FilterData;
import com.ixvoro.android.teddyuser.model.cod.CodCreditResponse;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.express.detail.ExpressDetailFragment;

import java.util.Arrays;
import java.util.List;

public class CodCreditDetailFragment extends ViewFragment<CodCreditDetailViewBinding> {
    /**
     * Must be set through setData before initView runs, since every field shown is read from it.
     */
    private CodCreditResponse data;
    private List<FilterData> codArrays = Arrays.asList(FilterData.PreReturnMoney, FilterData.InReturnMoney, FilterData.AfterReturnMoney);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.cod_credit_detail);
        setContentView(R.layout.cod_credit_detail_view);
    }

    /**
     * Returns this so the call can be chained before show.
     */
    public CodCreditDetailFragment setData(CodCreditResponse data) {
        this.data = data;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.creditDetailQueryTv.setOnClickListener(v -> ExpressDetailFragment.getInstance(data.waybillnumber).show(getActivity()));
        mBinding.creditDetailNumberTv.setText(data.waybillnumber);
        mBinding.creditDetailAddressNameTv.setText(data.addresseename);
        // The address is built from the sub-county, county and province, joined with dashes.
        mBinding.creditDetailAddressTv.setText(new StringBuilder().append(data.addresseesubcounty).append("-").append(data.addresseecounty).append("-").append(data.addresseeprovince));
        mBinding.creditDetailCodAmountTv.setText(new StringBuilder().append(String.valueOf(data.codvalue)).append("฿"));
        // The status text comes from whichever FilterData entry has a type equal to codstatus;
        // with no match the text is left unchanged.
        for (FilterData codArrayData : codArrays) {
            if (data.codstatus == codArrayData.type) {
                mBinding.creditDetailCodStatusTv.setText(codArrayData.stringRes);
            }
        }
        // Each of the statuses 0, 1 and 2 gets its own text colour; any other value keeps the
        // layout's colour.
        switch (data.codstatus) {
            case 0:
                mBinding.creditDetailCodStatusTv.setTextColor(Color.parseColor("#FF6600"));
                break;
            case 1:
                mBinding.creditDetailCodStatusTv.setTextColor(Color.parseColor("#0099CC"));
                break;
            case 2:
                mBinding.creditDetailCodStatusTv.setTextColor(Color.parseColor("#009966"));
                break;
        }
        mBinding.creditDetailAccountTv.setText(data.codaccountnumber);
        // The paid-time row is visible only for the AfterReturnMoney status, though its text is
        // filled in either way.
        mBinding.creditDetailCodTimeLl.setVisibility(data.codstatus == FilterData.AfterReturnMoney.type ? View.VISIBLE : View.GONE);
        mBinding.creditDetailCodTimeTv.setText(ViewUtil.formatTime(data.paidtime));
    }
}
