/*
 * Binds shipment summary rows. Expresstype 0 shows the order number and the sender icon; any other
 * type shows the waybill number and the receive icon. The row also shows the update time, a
 * cross-border badge, the sender and receiver places and names, and a status badge. The badge's
 * label and colour come from a switch on the two-character status code, and some codes also
 * replace the model's trace detail with a fixed description. The badge colours are read from
 * resources once in the constructor and reused on every bind.
 */
package com.ixvoro.android.teddyuser.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.HomeRvItemBinding;
import com.ixvoro.android.teddyuser.model.express.ExpressDetailSummary;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class HomeAdapter extends HeadAdapter<HomeRvItemBinding, ExpressDetailSummary> {

    private final int color_on_way;           //进行中的颜色
    private final int color_cancel;           //已取消的颜色
    private final int color_fail;             //揽件失败的颜色
    private final int color_success;          //已揽件的颜色
    private final int color_collected;        //揽件成功的颜色
    private final int color_be_delivering;    //配送中的颜色
    private final int color_received;         //已签收的颜色

    public HomeAdapter(Context context) {
        super(context, R.layout.home_rv_item);
        Resources mResources = mContext.getResources();
        color_on_way = mResources.getColor(R.color.c_00AFFF);
        color_cancel = mResources.getColor(R.color.c_D2CECE);
        color_fail = mResources.getColor(R.color.c_FBADAC);
        color_success = mResources.getColor(R.color.c_35CD8F);
        color_collected = mResources.getColor(R.color.c_7D68FF);
        color_be_delivering = mResources.getColor(R.color.c_FFBE31);
        color_received = mResources.getColor(R.color.c_0AC9B7);
    }

    @Override
    public void onBindView(HomeRvItemBinding binding, int position) {
        ExpressDetailSummary bModel = getItem(position);
        // Falls back to an empty number when the id is null or empty; the clipboard handler still
        // receives the raw id.
        String orderIdStr = "";
        if (bModel.expresstype == 0) {
            if (bModel.orderid != null && !bModel.orderid.isEmpty()) {
                orderIdStr = bModel.orderid;
            }
            binding.homeItemOrderTv.setText(ViewUtil.format(R.string.order_number, orderIdStr));
            ViewUtil.addLongClickClipboard(binding.homeItemOrderTv, bModel.orderid);
        } else {
            if (bModel.expressid != null && !bModel.expressid.isEmpty()) {
                orderIdStr = bModel.expressid;
            }
            binding.homeItemOrderTv.setText(ViewUtil.format(R.string.waybill_number, orderIdStr));
            ViewUtil.addLongClickClipboard(binding.homeItemOrderTv, bModel.expressid);
        }
        // A null statustime clears the text; otherwise it reads "<update_time> <formatted time>".
        String upSignTime = bModel.statustime == null ? "" :
                ViewUtil.format("%s %s",
                        ViewUtil.getString(R.string.update_time),
                        ViewUtil.formatTime(bModel.statustime));
        binding.itemHomeTimeTv.setText(upSignTime);
        if (bModel.expresstype == 0) {
            binding.homeItemTypeIv.setImageResource(R.drawable.sender_oval_bg);
        } else {
            binding.homeItemTypeIv.setImageResource(R.drawable.receive_oval_bg);
        }
        // Only an explicit false hides the badge; null counts as cross-border.
        if (bModel.crossBorder == null || bModel.crossBorder) {
            binding.ivCrossBorder.setVisibility(View.VISIBLE);
        } else {
            binding.ivCrossBorder.setVisibility(View.GONE);
        }
        binding.itemHomeSendPlaceTv.setText(bModel.sendercounty);
        binding.itemHomeSendNameTv.setText(bModel.sendername);
        binding.itemHomeReceivePlaceTv.setText(bModel.addresseecounty);
        binding.itemHomeReceiveNameTv.setText(bModel.addresseename);
        // The background must be a GradientDrawable or the cast throws; mutate() gives this row
        // its own state, so setColor doesn't recolour other drawables loaded from the same
        // resource.
        GradientDrawable lackDrawable = (GradientDrawable) binding.homeItemStateTv.getBackground().mutate();//背景
        String statusName = "";
        // Codes "03", "06", "16" and "20" keep this model value; the others overwrite it with a
        // fixed description.
        String traceDetail = bModel.tracedetail;
        // A null status throws NullPointerException in a String switch. An unlisted code leaves
        // the label empty and keeps the badge's previous colour.
        switch (bModel.status) {
            case "00":
                statusName = mContext.getResources().getString(R.string.status_0x01);
                traceDetail = mContext.getResources().getString(R.string.desc_0x01);
                lackDrawable.setColor(color_success);
                break;
            case "01":
                statusName = mContext.getResources().getString(R.string.status_0x07);
                traceDetail = mContext.getResources().getString(R.string.desc_0x07);
                lackDrawable.setColor(color_success);
                break;
            case "02":
                statusName = mContext.getResources().getString(R.string.status_0x03);
                traceDetail = mContext.getResources().getString(R.string.desc_0x03);
                lackDrawable.setColor(color_fail);
                break;
            case "03":
                statusName = mContext.getResources().getString(R.string.status_0x0F);
                lackDrawable.setColor(color_collected);
                break;
            case "04":
                statusName = mContext.getResources().getString(R.string.status_0x1FF);
                traceDetail = mContext.getResources().getString(R.string.desc_0x00);
                lackDrawable.setColor(color_cancel);
                break;
            case "06":
                statusName = mContext.getResources().getString(R.string.status_0x7F);
                lackDrawable.setColor(color_received);
                break;
            case "09":
                statusName = mContext.getResources().getString(R.string.status_0xFF);
                traceDetail = mContext.getResources().getString(R.string.desc_0xFF);
                lackDrawable.setColor(color_cancel);
                break;
            case "16":
                statusName = mContext.getResources().getString(R.string.status_0x3F);
                lackDrawable.setColor(color_be_delivering);
                break;
            case "20":
                statusName = mContext.getResources().getString(R.string.status_0x1F);
                lackDrawable.setColor(color_on_way);
                break;
        }
        binding.homeTraceDetailTv.setText(traceDetail);
        binding.homeItemStateTv.setText(statusName);
    }

    @Override
    protected View getEmptyView() {
        // Uses its own empty layout rather than the shared normal_empty_view.
        return LayoutInflater.from(mContext).inflate(R.layout.home_empty_view, null);
    }
}
