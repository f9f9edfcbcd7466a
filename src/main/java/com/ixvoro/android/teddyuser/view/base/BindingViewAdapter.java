package com.ixvoro.android.teddyuser.view.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are one layout, handed to the subclass as its binding.
 *
 * @param <B> binding of the row layout
 * @param <T> row data
 */
public abstract class BindingViewAdapter<B extends ViewDataBinding, T> extends RecyclerView.Adapter<BindingHolder<B>> {

    protected Context mContext;
    protected int mLayoutResId;
    /**
     * The live list of rows; editing it directly sends no change notification.
     */
    public List<T> dataList = new ArrayList<>();
    private OnItemClickListener mOnClickListener;
    private boolean mOnItemClick = true;

    public BindingViewAdapter(@LayoutRes int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public BindingViewAdapter(Context context, @LayoutRes int layoutResId) {
        mContext = context;
        mLayoutResId = layoutResId;
    }

    /**
     * Fills the row at the data position.
     */
    public abstract void onBindView(B binding, int position);

    /**
     * A tap on the row at the data position.
     */
    public void onItemClick(B binding, int position) {
    }

    public interface OnItemClickListener {
        void onClick(BindingHolder<?> holder, int position);
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Whether a tap on a row reaches the listener and onItemClick; on by default.
     */
    public void setOnItemClick(boolean onItemClick) {
        mOnItemClick = onItemClick;
    }

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was given.
        if (mContext == null) mContext = parent.getContext();
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutResId, parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Binds the row whose data position is given; the click listener captures that position.
     */
    protected void bindItem(@NonNull final BindingHolder<B> holder, final int position) {
        if (mOnItemClick) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(holder, position);
                }
                onItemClick(holder.getBinding(), position);
            });
        }
        onBindView(holder.getBinding(), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Null outside the list.
     */
    public T getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public void setDataList(List<T> datas) {
        dataList.clear();
        if (datas != null) dataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addDataList(List<T> datas) {
        if (datas != null && !datas.isEmpty()) {
            dataList.addAll(datas);
            notifyDataSetChanged();
        }
    }
}
