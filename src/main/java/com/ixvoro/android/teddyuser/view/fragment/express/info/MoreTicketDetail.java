/*
 * Shows the sub-orders of an express order in a centred dialog-style window. The caller passes the
 * order detail through setOrderDetail before the view is built. initView then shows the total
 * package count and gives the children list to a binding adapter, which draws one row per
 * sub-order. onStart sets the window's size, position and animation.
 */
package com.ixvoro.android.teddyuser.view.fragment.express.info;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ItemMoreTicketBinding;
import com.ixvoro.android.teddyuser.databinding.MoreTicketDetailBinding;
import com.ixvoro.android.teddyuser.model.express.ExpressOrderDetail;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

public class MoreTicketDetail extends ViewFragment<MoreTicketDetailBinding> {
    private ExpressOrderDetail orderDetail;

    /**
     * Returns this so the call can be chained after construction. It must run before initView,
     * which reads the order's fields directly.
     */
    public MoreTicketDetail setOrderDetail(ExpressOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_ticket_detail);
    }

    @Override
    protected void initView() {
        super.initView();
        configRecyclerView(mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(bindingAdapter);
        // packagesum is shown as its plain string form, so a total of 3 shows as "3".
        mBinding.tvAmount.setText(String.valueOf(orderDetail.packagesum));
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list is handed over after the adapter is attached to the recycler view, so the rows
        // appear as soon as the data is set.
        bindingAdapter.setDataList(orderDetail.children);
    }
    /**
     * Binds each ChildrenOrder in the list to one item_more_ticket row, taking the item for the
     * given position through getItem.
     */
    BaseBindingAdapter<ItemMoreTicketBinding, ExpressOrderDetail.ChildrenOrder> bindingAdapter = new BaseBindingAdapter<ItemMoreTicketBinding, ExpressOrderDetail.ChildrenOrder>(R.layout.item_more_ticket) {
        @Override
        public void onBindView(ItemMoreTicketBinding binding, int position) {
            ExpressOrderDetail.ChildrenOrder childrenOrder = getItem(position);
            binding.tvExpressId.setText(childrenOrder.expressid);
            // A null goods name leaves the commodity view with the layout's text instead of
            // showing "null".
            if (childrenOrder.GoodsName != null)
                binding.tvCommodity.setText(childrenOrder.GoodsName);
            // The unit is appended straight after the number with no space.
            binding.tvWeight.setText(childrenOrder.goodsweight + "KG");
            // Both money amounts use the same two-decimal pattern followed by the currency sign.
            binding.tvCOD.setText(ViewUtil.format("%.2f %s", childrenOrder.codvalue, "฿"));
            binding.tvIns.setText(ViewUtil.format("%.2f %s", childrenOrder.insuredvalue, "฿"));
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Taps outside the window do not dismiss it, so the close icon is the intended way out.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics display = getResources().getDisplayMetrics();
        layoutParams.gravity = Gravity.CENTER;
        // The width is 90% of the screen, truncated to an int. For example, 1080 px gives 972 px,
        // while the height wraps the content.
        layoutParams.width = (int) (display.widthPixels * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.PopuWindow_Animation;
        window.setAttributes(layoutParams);
    }
}
