/*
 * RecyclerView adapter for items of type T that all use one layout, keeping its own list of items.
 * onCreateViewHolder inflates the constructor's layout through overridable newViewHolder steps,
 * and onBindViewHolder attaches click and long-click listeners before calling the subclass's
 * onBindView. ViewHolder caches found views and other computed values per key, so each lookup runs
 * once per holder. The data methods change the list and send matching fine-grained notifications,
 * so like any adapter change they belong on the main thread.
 */
package com.ixvoro.android.kit.view.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.core.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"unused", "unchecked"})
public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<BaseViewAdapter.ViewHolder> {
    private final int layoutId;
    private List<T> dataList = new ArrayList<>();
    private boolean onItemClick = true;
    private boolean onItemLongClick = true;

    public BaseViewAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return this.layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder(parent, getLayoutId());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }

        public <T extends View> T findView(@IdRes int id) {
            // Uses the view id as cache key: the first call runs findViewById and later calls
            // return the stored view; a null result is stored as null and looked up again next
            // time.
            return getTag(id, new Function<View, T>() {
                @Override
                public T apply(View v) {
                    return v.findViewById(id);
                }
            });
        }

        private SparseArray<Object> keyedTags;

        /**
         * Uses the item view's hash code as the key, giving one default slot per holder.
         */
        public <O> O getTag(@Nullable Function<View, O> function) {
            return getTag(itemView.hashCode(), function);
        }

        /**
         * Creates the array lazily; a failed lookup counts as a miss, and on a miss with a
         * function the value is computed from itemView and stored. The cast is unchecked, so
         * reading one key with two different types fails at the caller.
         */
        public <O> O getTag(int key, @Nullable Function<View, O> function) {
            if (keyedTags == null) {
                keyedTags = new SparseArray<>(2);
            }
            Object tag = null;
            try {
                tag = keyedTags.get(key);
            } catch (Throwable th) {
                tag = null;
            }
            if (tag == null && function != null) {
                tag = function.apply(itemView);
                keyedTags.put(key, tag);
            }
            return (O) tag;
        }
    }

    protected ViewHolder newViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return newViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    protected ViewHolder newViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        setOnItemClick(holder, position);
        onBindView(holder, position);
    }

    // The listeners capture the position at bind time, which is why addData and removeItem also
    // mark the shifted tail as changed so it is rebound with fresh positions. When a flag is
    // false, listeners from earlier binds stay in place.
    private void setOnItemClick(final ViewHolder holder, final int position) {
        if (onItemClick) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(holder, position);
                }
            });
        }
        if (onItemLongClick) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClick(holder, position);
                }
            });
        }
    }

    public abstract void onBindView(@NonNull ViewHolder holder, int position);

    public void onItemClick(@NonNull ViewHolder holder, int position) {
    }

    // Returning false leaves the long press unconsumed.
    public boolean onItemLongClick(@NonNull ViewHolder holder, int position) {
        return false;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /* ************************************ 数据操作方法 ****************************************/

    public List<T> getDataList() {
        // Returns the live list; changes made through it send no notifications.
        return dataList;
    }

    @Nullable
    public T getItem(int position) {
        T t = null;
        // Out-of-range positions such as -1 or the item count return null instead of throwing.
        if (position >= 0 && position < getItemCount()) {
            t = dataList.get(position);
        }
        return t;
    }

    public void setDataList(List<T> data) {
        // Copying first keeps the items when the caller passes getDataList() itself, which clear()
        // would otherwise empty. All old rows are reported removed, then all new ones inserted;
        // null leaves the list empty.
        List<T> newData = data != null ? new ArrayList<>(data) : null;
        int oldSize = dataList.size();
        dataList.clear();
        notifyItemRangeRemoved(0, oldSize);
        if (newData != null) {
            dataList.addAll(newData);
            notifyItemRangeInserted(0, dataList.size());
        }
    }

    public void addData(T... tList) {
        addDataList(Arrays.asList(tList));
    }

    public void addDataList(List<T> data) {
        // The count is taken before appending: with 5 items and 3 added, rows are inserted at 5
        // with count 3.
        int itemCont = getItemCount();
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
            notifyItemRangeInserted(itemCont, dataList.size() - itemCont);
        }
    }

    public void addData(int position, T t) {
        // Only existing indexes 0 to size-1 are accepted, so appending at the end must go through
        // addDataList. With 4 items and an insert at 1, rows 1 to 4 (count 5 - 1 = 4) are marked
        // changed.
        if (t != null && position >= 0 && position < getItemCount()) {
            dataList.add(position, t);
            notifyItemInserted(position);
            notifyItemRangeChanged(position, this.getItemCount() - position);
        }
    }

    public void removeItem(@Nullable T t) {
        if (t != null) {
            // indexOf matches by equals and takes the first match; a missing item gives -1, which
            // the range check ignores.
            removeItem(dataList.indexOf(t));
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            dataList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, this.getItemCount() - position);
        }
    }

    public void notifyItemChanged() {
        // Rebinds every row without structural changes.
        notifyItemRangeChanged(0, getItemCount());
    }
}
