/*
 * Drives the load-more footer of a list. A subclass supplies the layout and the ids of its
 * loading, fail and end views; the list sets one of the four status constants; and convert applies
 * that status to a bound holder. When getLoadEndViewId returns 0, the end view is never touched
 * and isLoadEndMoreGone reports true.
 */
package com.ixvoro.android.teddyuser.view.widget;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.ixvoro.android.teddyuser.view.base.BaseViewHolder;

/**
 * The load-more row of a list: its layout, and which of its three child views (loading, failed,
 * ended) shows for the current status.
 */
public abstract class RvbLoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    /**
     * New instances start in STATUS_DEFAULT.
     */
    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * Status 1 (default) shows none of the three views, 2 the loading view, 3 the fail view and 4
     * the end view (unless the end row is gone).
     */
    public void convert(BaseViewHolder holder) {
        // A status other than the four constants takes the default branch, the same as
        // STATUS_DEFAULT.
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case STATUS_FAIL:
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                visibleLoadEnd(holder, false);
                break;
            case STATUS_END:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                break;
            case STATUS_DEFAULT:
            default:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
        }
    }

    private void visibleLoading(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    private void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    private void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        final int loadEndViewId = getLoadEndViewId();
        // An end id of 0 means the layout has no end view, so the call is skipped.
        if (loadEndViewId != 0) {
            holder.setGone(loadEndViewId, visible);
        }
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndMoreGone() {
        // Without an end view, the end row counts as gone whatever setLoadMoreEndGone stored.
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return mLoadMoreEndGone;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    public abstract int getLoadingViewId();

    @IdRes
    public abstract int getLoadFailViewId();

    @IdRes
    public abstract int getLoadEndViewId();
}
