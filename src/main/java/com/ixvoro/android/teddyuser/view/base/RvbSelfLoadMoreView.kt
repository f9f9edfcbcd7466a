/*
 * Supplies RvbLoadMoreView with the layout and child view IDs for its loading, failed and finished
 * states, taken from constructor arguments that default to this app's teddy_load_more_view
 * resources, so a caller can pass another layout instead.
 */
package com.ixvoro.android.teddyuser.view.base

import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.view.widget.RvbLoadMoreView

/**
 * 重写类，提供加载更多的布局及子View资源ID
 */
class RvbSelfLoadMoreView(
    private val layoutId: Int = R.layout.teddy_load_more_view,
    private val loadingViewId: Int = R.id.load_more_loading_view,
    private val loadFailViewId: Int = R.id.load_more_load_fail_view,
    private val loadEndViewId: Int = R.id.load_more_load_end_view
) : RvbLoadMoreView() {

    override fun getLayoutId() = layoutId

    override fun getLoadingViewId() = loadingViewId

    override fun getLoadFailViewId() = loadFailViewId

    override fun getLoadEndViewId() = loadEndViewId

}
