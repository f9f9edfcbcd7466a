/*
 * Returns the item view's data binding, reusing one cached in the view tag when its type matches,
 * else calling the binding class's static bind(View) reflectively and caching the result in the
 * tag.
 */
@file:JvmName("BaseViewHolderKt")

package com.ixvoro.android.teddyuser.view.base

import android.view.View

import androidx.databinding.ViewDataBinding

inline fun <reified T : ViewDataBinding> BaseViewHolder.getBinding(): T {
    if (itemView.tag != null) {
        itemView.tag.let {
            if (it is T) {
                return it
            }
        }
    }
    val binding = T::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as T
    itemView.tag = binding
    return binding
}
