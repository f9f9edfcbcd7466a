/*
 * Binds one parcel-tracking entry per row into the express detail list: each row shows the entry's
 * remark and its accept time, with the time on one line and the date below it. The first data row
 * gets its own divider, state icon and darker text, so it stands out from the rest. The fragment
 * reverses the trace list before handing it over, so that first row is the last entry the server
 * returned.
 */
package com.ixvoro.android.teddyuser.view.fragment.express.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ExpressDetailItemBinding;
import com.ixvoro.android.teddyuser.model.query.ExpressQueryResponse;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class ExpressDetailAdapter extends HeadAdapter<ExpressDetailItemBinding, ExpressQueryResponse.ExpresslistBean.TracedetailsBean> {

    public ExpressDetailAdapter(Context context) {
        super(context,R.layout.express_detail_item);
    }

    @Override
    protected View getEmptyView() {
        // Inflates with a null parent, so the layout's root params are not applied; with no
        // context this returns null instead of a view.
        return mContext!=null? LayoutInflater.from(mContext).inflate(R.layout.express_detail_empty_view,null):null;
    }

    @Override
    public void onBindView(ExpressDetailItemBinding binding, int position) {
        ExpressQueryResponse.ExpresslistBean.TracedetailsBean bean = getDataList().get(position);
        // The two dividers are swapped rather than one being hidden, so every row keeps the same
        // height and the icon column stays aligned.
        binding.expressDetailItemFirstDivider.setVisibility(position==0? View.VISIBLE:View.INVISIBLE);
        binding.expressDetailItemOtherDivider.setVisibility(position==0? View.INVISIBLE:View.VISIBLE);

        if (position==0){
            binding.expressDetailItemStateView.setImageResource(R.drawable.ic_receive_mark);
            binding.expressDetailItemInfoTv.setTextColor(mContext.getResources().getColor(R.color.c_2C2424));
        }else {
            binding.expressDetailItemStateView.setImageResource(R.drawable.express_detail_other);
            binding.expressDetailItemInfoTv.setTextColor(mContext.getResources().getColor(R.color.c_8e8989));
        }
        binding.expressDetailItemInfoTv.setText(bean.getRemark());
        // The quoted '\n' in the pattern is a literal newline, so the time comes out as hours and
        // minutes followed by the date on a second line.
        binding.expressDetailTimeTv.setText(ViewUtil.formatTime(bean.accepttime,"HH:mm '\n'dd/MM/yyyy"));

    }
}
