/*
 * Builds one selectable filter chip for a ChoseItem<FilterData>, with the same behaviour as
 * FilterExpressItem but over FilterData. The constructor inflates filter_view, sets the label from
 * the data's string resource, and applies the selected or unselected style from mData.isChose. A
 * tap toggles the state and reports it through ChoseListener, passing the item on select and null
 * on deselect. The state is stored in the shared mData. reset() and selected() change state and
 * style silently, with no listener call.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.FilterViewBinding;
import com.ixvoro.android.teddyuser.model.ChoseItem;
import com.ixvoro.android.teddyuser.model.FilterData;

public class FilterItem {
    Context mContext;
    public ChoseItem<FilterData> mData;
    private FilterViewBinding filterViewBinding;
    private View contentView;
    private ChoseListener mListener;
    /**
     * If false, tapping a selected chip is ignored, so touch can select but never deselect;
     * reset() still clears it programmatically.
     */
    public boolean canCancel = true;//是否可以取消

    public FilterItem(Context context, ChoseItem<FilterData> data) {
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
        // A null parent means the root's layout_* XML attributes are dropped; whoever adds
        // getFilterView() to a container must give it layout params.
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
            // Called before the style and mData.isChose are updated, so during hasChose(this) this
            // item's isChose is still false.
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
        void hasChose(FilterItem item);
    }


}
