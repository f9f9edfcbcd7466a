/*
 * Builds one selectable filter chip for a ChoseItem<FilterExpressData>: the constructor inflates
 * the filter_view layout, shows the item's string resource as the label, and applies the selected
 * or unselected look from mData.isChose. A tap toggles the selection and reports it through
 * ChoseListener. The listener gets the item itself on select and null on deselect. The new state
 * is written back into the shared mData, so any holder of that ChoseItem sees it. reset() and
 * selected() set state and style directly and never call the listener.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.FilterViewBinding;
import com.ixvoro.android.teddyuser.model.ChoseItem;
import com.ixvoro.android.teddyuser.model.FilterExpressData;

public class FilterExpressItem {
    Context mContext;
    public ChoseItem<FilterExpressData> mData;
    private FilterViewBinding filterViewBinding;
    private View contentView;
    private ChoseListener mListener;
    /**
     * When false, a tap on a chip that is already selected does nothing, so touch can turn the
     * chip on but not off; reset() can still clear it.
     */
    public boolean canCancel = true;//是否可以取消

    public FilterExpressItem(Context context, ChoseItem<FilterExpressData> data) {
        this.mContext = context;
        this.mData = data;
        init();
    }

    public void setChoseListenr(ChoseListener listener) {
        mListener = listener;
    }

    public  Boolean isChose(){
        return mData.isChose;
    }
    private void init() {
        // Inflated with a null parent, so the root's layout_* attributes from the XML are not
        // applied; the caller places the view returned by getFilterView() and supplies its layout
        // params.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.filter_view, null);
        filterViewBinding = DataBindingUtil.bind(contentView);
        filterViewBinding.filterItemTv.setText(mData.data.stringRes);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeType();
            }
        });
        if (mData.isChose) {
            selected();
        } else {
            reset();
        }
    }

    public void setContent(String str) {
        filterViewBinding.filterItemTv.setText(str);
    }

    /**
     * 改变选中状态
     */
    private void changeType() {
        if (!canCancel && mData.isChose) {
            return;
        }
        if (!mData.isChose) {
            // The listener runs before the colours and isChose change, so inside hasChose(this)
            // the item's mData.isChose still reads false; hasChose(null) below marks a deselect.
            if (null != mListener) mListener.hasChose(this);
            filterViewBinding.filterItemTv.setTextColor(mContext.getResources().getColor(R.color.red));
            filterViewBinding.filterItemIv.setVisibility(View.VISIBLE);
            contentView.setBackgroundResource(R.drawable.filter_selected_bg);
            mData.isChose = true;
        } else {
            if (null != mListener) mListener.hasChose(null);
            filterViewBinding.filterItemTv.setTextColor(mContext.getResources().getColor(R.color.c_2C2424));
            filterViewBinding.filterItemIv.setVisibility(View.GONE);
            contentView.setBackgroundResource(R.drawable.filter_select_nor_bg);
            mData.isChose = false;
        }
    }

    /**
     * 未选中
     */
    public void reset() {
        mData.isChose = false;
        filterViewBinding.filterItemTv.setTextColor(mContext.getResources().getColor(R.color.c_2C2424));
        filterViewBinding.filterItemIv.setVisibility(View.GONE);
        contentView.setBackgroundResource(R.drawable.filter_select_nor_bg);
    }

    /**
     * 选中
     */
    public void selected() {
        mData.isChose = true;
        filterViewBinding.filterItemTv.setTextColor(mContext.getResources().getColor(R.color.red));
        filterViewBinding.filterItemIv.setVisibility(View.VISIBLE);
        contentView.setBackgroundResource(R.drawable.filter_selected_bg);
    }

    public View getFilterView() {
        return contentView;
    }

    public interface ChoseListener {
        void hasChose(FilterExpressItem item);
    }


}
