/*
 * RecyclerView holder whose helper shows a child view or sets it GONE, freeing its space, and
 * returns itself so calls chain.
 */
package com.ixvoro.android.teddyuser.view.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun setGone(viewId: Int, visible: Boolean): BaseViewHolder {
        itemView.findViewById<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }
}
