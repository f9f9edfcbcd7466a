/*
 * A RecyclerView adapter that inflates every row from one data-binding layout and passes each
 * row's binding and position to the subclass's onBindView. It keeps its own list of rows, and
 * setDataList, addData, addDataList and removeItem change that list and send matching range
 * notifications. A tap on a row goes to onItemClick, which does nothing unless a subclass
 * overrides it.
 */
package com.ixvoro.android.kit.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Like BaseViewAdapter, but every row is a data-binding layout inflated from the single layoutId
 * and handed to the subclass as its binding; viewType is ignored.
 *
 * @param <B> 行布局的绑定类
 * @param <T> 数据类型
 */
@SuppressWarnings({"unused", "unchecked"})
public abstract class BaseBindingAdapter<B extends ViewDataBinding, T> extends RecyclerView.Adapter<BaseBindingAdapter.ViewHolder<B>> {
    private final int layoutId;
    private final List<T> dataList = new ArrayList<>();

    public BaseBindingAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class ViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public ViewHolder(@NonNull B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here, because RecyclerView adds it to the parent itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new ViewHolder<>(binding);
    }

    // The click listener captures the position at bind time, as in BaseViewAdapter.
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder<B> holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(holder.binding, position);
            }
        });
        onBindView(holder.binding, position);
    }

    public abstract void onBindView(B binding, int position);

    public void onItemClick(B binding, int position) {
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /* ************************************ 数据操作方法 ****************************************/

    public List<T> getDataList() {
        // This is the live list, so editing it directly sends no change notification.
        return dataList;
    }

    /**
     * Null for a position outside the list.
     */
    public T getItem(int position) {
        T t = null;
        if (position >= 0 && position < getItemCount()) {
            t = dataList.get(position);
        }
        return t;
    }

    public void setDataList(List<T> data) {
        // The copy is taken before clear, so passing getDataList() itself does not empty the input
        // before it is added back.
        List<T> newData = data != null ? new ArrayList<>(data) : null;
        int oldSize = dataList.size();
        dataList.clear();
        // The removal is sent with the old size. A null input leaves the list empty.
        notifyItemRangeRemoved(0, oldSize);
        if (newData != null) {
            dataList.addAll(newData);
            notifyItemRangeInserted(0, dataList.size());
        }
    }

    public void addData(T... tList) {
        // Called with no arguments, this adds nothing.
        addDataList(Arrays.asList(tList));
    }

    public void addDataList(List<T> data) {
        int itemCont = getItemCount();
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
            // For example, 3 rows plus 2 new ones inserts at 3 with a count of 5 - 3 = 2.
            notifyItemRangeInserted(itemCont, dataList.size() - itemCont);
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            dataList.remove(position);
            notifyItemRemoved(position);
            // Rows from position to the end are rebound so their click listeners pick up their new
            // positions; removing 2 of 5 rebinds positions 2 and 3.
            notifyItemRangeChanged(position, this.getItemCount() - position);
        }
    }
}
