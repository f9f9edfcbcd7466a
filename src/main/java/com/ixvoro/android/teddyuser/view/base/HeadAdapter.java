/*
 * Adds a header row, a footer row and a paging load-more row to the single-layout binding adapter.
 * getItemViewType maps each adapter position to one of four view types by counting header, data
 * and footer in turn, and onBindViewHolder maps back to data positions while driving autoLoadMore.
 * Load-more state is split between three flags and the status held by mLoadMoreView. Nothing pages
 * until setOnLoadMoreListener is called; after that, setDataList, addDataList, loadMoreEnd,
 * loadMoreComplete and loadMoreFail move the status between default, loading, fail and end.
 */
package com.ixvoro.android.teddyuser.view.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A BindingViewAdapter with one header row (a LinearLayout that also holds the empty view), one
 * footer row and a load-more row, laid out as header, data, footer, load-more. Positions given to
 * onBindView, onItemClick and the click listener are data positions.
 */
public abstract class HeadAdapter<B extends ViewDataBinding, T> extends BindingViewAdapter<B, T> {

    /**
     * View type codes from getItemViewType; onCreateViewHolder sends TYPE_DEFAULT, and any
     * unmatched code, to the data-row layout.
     */
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_DEFAULT = 3;
    private static final int TYPE_LOADING = 4;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * False after loadMoreEnd; together with a gone end view, this removes the load-more row.
     */
    private boolean mNextLoadEnable = false;
    /**
     * Whether a load-more row is allowed at all; setEnableLoadMore and an empty setDataList switch
     * it.
     */
    private boolean mLoadMoreEnable = false;
    /**
     * Blocks a second request until loadMoreComplete, loadMoreEnd or loadMoreFail clears it.
     */
    private boolean mLoading = false;
    /**
     * With 1, autoLoadMore fires only on binding the last adapter position; for example, with 12
     * rows it fires at position 11.
     */
    private final int mPreLoadNumber = 1;
    private RecyclerView mRecyclerView;
    // -1: total unknown
    private int mTotal = -1;
    /**
     * Holds the load-more status and the layout its row is inflated from.
     */
    private final RvbSelfLoadMoreView mLoadMoreView = new RvbSelfLoadMoreView();
    private boolean mEnableLoadMoreEndClick = false;

    /**
     * Set only by addEmptyView and cleared by removeEmptyView.
     */
    private View mEmptyView;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;

    public HeadAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public HeadAdapter(Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * The view shown (as a header child) while the list is empty; none by default.
     */
    protected View getEmptyView() {
        return null;
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public int getHeaderLayoutCount() {
        // The header is a single row however many children it holds, and no row while it is empty.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getLoadMoreViewCount() {
        // There is no load-more row without a listener or while disabled.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        // After the end, a gone end view removes the row.
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndMoreGone()) return 0;
        // An empty list never shows the row.
        return dataList.size() == 0 ? 0 : 1;
    }

    public int getLoadMoreViewPosition() {
        // Position of the load-more row, just after the footer, matching getItemViewType.
        return getHeaderLayoutCount() + dataList.size() + getFooterLayoutCount();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Total rows the server reports; addDataList and autoLoadMore stop paging once dataList
     * reaches it.
     */
    public void setTotalCounts(int totalrecords) {
        mTotal = totalrecords;
    }

    @Override
    public void setDataList(List<T> datas) {
        // A fresh list resets load-more, once a listener is set.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(RvbSelfLoadMoreView.STATUS_DEFAULT);
        }
        if (datas != null && !datas.isEmpty()) {
            // Non-empty data takes the empty view out of the header.
            if (mEmptyView != null) removeEmptyView();
        } else {
            View emptyView = getEmptyView();
            // Needs a context, which comes from the two-argument constructor or the first
            // onCreateViewHolder, and is skipped while an empty view is already set.
            if (mContext != null && emptyView != null && mEmptyView == null) addEmptyView(emptyView);
            // An empty list hides the load-more row; the next setDataList made with a listener set
            // turns it back on.
            setEnableLoadMore(false);
        }
        dataList.clear();
        if (datas != null) dataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void addDataList(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            // An empty page ends load-more.
            loadMoreEnd(false);
            return;
        }
        // These calls run before the rows are appended, so with an empty dataList they do nothing.
        // For example, with mTotal 25 and 20 rows held, a page of 5 reaches 25 and shows the end,
        // while a page of 4 leaves the status at default.
        if (mTotal != -1 && dataList.size() + datas.size() >= mTotal) {
            loadMoreEnd(false);
        } else {
            loadMoreComplete();
        }
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Removes the row at the data position; the last one removed shows the empty view.
     */
    public void remove(int position) {
        dataList.remove(position);
        // Adds the header row to turn the data position into an adapter position.
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // The last removal puts the empty view in the header and redraws every row.
        if (dataList.isEmpty()) {
            addEmptyView(getEmptyView());
            notifyDataSetChanged();
        }
        // Later rows shift up and are rebound so their click listeners capture the new positions;
        // for example, removing position 1 of 5 rebinds 3 rows.
        notifyItemRangeChanged(internalPosition, dataList.size() - position);
    }

    /**
     * The RecyclerView is kept so the load request can be posted to it.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        // Turns load-more on; the row still needs a non-empty list before it appears.
        mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        mRecyclerView = recyclerView;
    }

    private void autoLoadMore(int position) {
        // Every guard must pass: the row exists, the last position is being bound, the status is
        // default, and the total is not yet reached.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        if (position < getItemCount() - mPreLoadNumber) {
            return;
        }
        if (mLoadMoreView.getLoadMoreStatus() != RvbSelfLoadMoreView.STATUS_DEFAULT) {
            return;
        }
        // Reaching mTotal switches the status to end without making a request.
        if (mTotal != -1 && dataList.size() >= mTotal) {
            mLoadMoreView.setLoadMoreStatus(RvbSelfLoadMoreView.STATUS_END);
            return;
        }
        // Setting loading first makes the row show loading and stops later binds from passing the
        // default-status guard.
        mLoadMoreView.setLoadMoreStatus(RvbSelfLoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                // Posted rather than called directly because this runs inside onBindViewHolder,
                // and RecyclerView does not allow adapter changes during a layout pass.
                mRecyclerView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
            }
        }
    }

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context, as the parent class does.
        if (mContext == null) mContext = parent.getContext();
        switch (viewType) {
            case TYPE_HEAD:
                // The header LinearLayout itself becomes the row view; it is detached first
                // because a view can have only one parent.
                return new BindingHolder<>(detach(mHeaderLayout));
            case TYPE_FOOTER:
                return new BindingHolder<>(detach(mFooterLayout));
            case TYPE_LOADING:
                // The load-more row is inflated without a binding.
                return loadingHolder(parent);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private BindingHolder<B> loadingHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(mLoadMoreView.getLayoutId(), parent, false);
        BindingHolder<B> holder = new BindingHolder<>(view);
        // A tap retries after a failure, or after the end when end clicks are enabled.
        view.setOnClickListener(v -> {
            if (mLoadMoreView.getLoadMoreStatus() == RvbSelfLoadMoreView.STATUS_FAIL) {
                notifyLoadMoreToLoading();
            }
            if (mEnableLoadMoreEndClick && mLoadMoreView.getLoadMoreStatus() == RvbSelfLoadMoreView.STATUS_END) {
                notifyLoadMoreToLoading();
            }
        });
        return holder;
    }

    /**
     * Resets fail or end to default and rebinds the row; that bind's autoLoadMore then sets
     * loading and requests the next page.
     */
    public void notifyLoadMoreToLoading() {
        if (mLoadMoreView.getLoadMoreStatus() == RvbSelfLoadMoreView.STATUS_LOADING) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(RvbSelfLoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position) {
        // Runs for every row type, so binding the last row, whatever it is, can start paging.
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case TYPE_HEAD:
            case TYPE_FOOTER:
                break;
            case TYPE_LOADING:
                // The load-more view's convert receives the row wrapped in a BaseViewHolder.
                mLoadMoreView.convert(new BaseViewHolder(holder.itemView));
                break;
            default:
                // Subtracts the header row to hand bindItem a data position.
                bindItem(holder, position - getHeaderLayoutCount());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + dataList.size() + getLoadMoreViewCount() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (position < header) {
            return TYPE_HEAD;
        }
        int adjPosition = position - header;
        if (adjPosition < dataList.size()) {
            return TYPE_DEFAULT;
        }
        // Past the data, the footer comes first. For example, with a header, 3 rows and a footer,
        // position 0 is the header, 1 to 3 are data, 4 is the footer and 5 is load-more.
        return adjPosition - dataList.size() < getFooterLayoutCount() ? TYPE_FOOTER : TYPE_LOADING;
    }

    public int addHeaderView(View header) {
        if (mEmptyView != null && mEmptyView.getParent() != null && mHeaderLayout != null) {
            // While the empty view is in the header, a new header goes before it.
            int index = mHeaderLayout.getChildCount() - 1 > 0 ? mHeaderLayout.getChildCount() - 1 : 0;
            // For example, with children [a, empty], the new header goes in at 1; when the empty
            // view is the only child, it goes in at 0.
            return addHeaderView(header, index);
        }
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        return addHeaderView(header, index, LinearLayout.VERTICAL);
    }

    public int addHeaderView(View header, int index, int orientation) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newLayout(header.getContext(), orientation);
        }
        int childCount = mHeaderLayout.getChildCount();
        // An out-of-range index appends at the end.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mHeaderLayout.addView(header, index);
        // Only the first child adds the header row.
        if (mHeaderLayout.getChildCount() == 1) {
            // Later children only change the row's height inside the LinearLayout, without an
            // adapter notification.
            notifyItemInserted(0);
        }
        return index;
    }

    public int addFooterView(View footer, int index, int orientation) {
        if (mFooterLayout == null) {
            mFooterLayout = newLayout(footer.getContext(), orientation);
        }
        int childCount = mFooterLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            // The footer row is inserted after the header and data rows.
            notifyItemInserted(getHeaderLayoutCount() + dataList.size());
        }
        return index;
    }

    private static LinearLayout newLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        // Vertical fills the width and wraps the height, horizontal the reverse;
        // RecyclerView.LayoutParams are used because the layout becomes a list row.
        if (orientation == LinearLayout.VERTICAL) {
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return layout;
    }

    protected void addEmptyView(View view) {
        // Skips null and an empty view that is still attached; a set but detached empty view is
        // replaced.
        if (view == null || mEmptyView != null && mEmptyView.getParent() != null) {
            return;
        }
        mEmptyView = view;
        addHeaderView(view);
    }

    public void removeEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        // mEmptyView is only set by addEmptyView, which also creates the header, so mHeaderLayout
        // is not null here.
        mHeaderLayout.removeView(mEmptyView);
        mEmptyView = null;
        // Removing the last child drops the header row; otherwise the row is redrawn at its new
        // height.
        if (mHeaderLayout.getChildCount() == 0) {
            notifyItemRemoved(0);
        } else {
            notifyItemChanged(0);
        }
    }

    /**
     * With gone true, getLoadMoreViewCount becomes 0 and the row is removed until the next
     * setDataList; with false, the row stays and shows the end status.
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(RvbSelfLoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // The next bind of the last row may request another page.
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(RvbSelfLoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // mNextLoadEnable stays true, and the row waits for a tap to retry.
        mLoadMoreView.setLoadMoreStatus(RvbSelfLoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void setEnableLoadMore(boolean enable) {
        // Compares the row count before and after the change, so only an actual appearance or
        // disappearance of the row is notified; a newly shown row starts at default.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newLoadMoreCount == 1) {
            mLoadMoreView.setLoadMoreStatus(RvbSelfLoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }
}
