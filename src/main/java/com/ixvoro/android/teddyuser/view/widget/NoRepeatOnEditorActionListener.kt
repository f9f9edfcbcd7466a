/*
 * Throttles editor actions: each action reaches onNoRepeatEditorAction only if more than 500 ms
 * have passed since the last accepted one.
 */
package com.ixvoro.android.teddyuser.view.widget

import android.view.KeyEvent
import android.widget.TextView

/**
 * Ignores editor actions that follow the previous one within MIN_SEARCH_DELAY_TIME milliseconds.
 */
abstract class NoRepeatOnEditorActionListener(): TextView.OnEditorActionListener {

    private val MIN_SEARCH_DELAY_TIME = 500
    private var lastClickTime: Long = 0

    abstract fun onNoRepeatEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > MIN_SEARCH_DELAY_TIME) {
            // Only accepted actions restart the 500 ms window.
            lastClickTime = currentTime
            return onNoRepeatEditorAction(v, actionId, event)
        }
        // Dropped actions still return true, so they count as consumed.
        return true
    }


}
