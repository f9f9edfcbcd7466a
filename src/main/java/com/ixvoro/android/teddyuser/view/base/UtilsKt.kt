/*
 * Extension helpers for views: millisecond or DateTime formatting in the device's default zone,
 * editor-action listeners wrapped in NoRepeatOnEditorActionListener, and a click listener that
 * drops taps arriving too soon after the previous one. The throttle keeps its state per view in
 * two view tags, so calling click again on a view replaces its delay.
 */
@file:JvmName("UtilsKt")

package com.ixvoro.android.teddyuser.view.base

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.view.widget.NoRepeatOnEditorActionListener

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

val view_trigger_last_time = R.id.view_trigger_last_time

val view_trigger_delay = R.id.view_trigger_delay

/**
 * Null and 0 both mean no time and give an empty string; other values go through the DateTime
 * overload.
 */
fun Long?.formatTime(pattern: String? = null, showTime: Boolean = true): String {
    return if (this == null || this == 0L) {
        ""
    } else {
        DateTime(this).formatTime(pattern, showTime)
    }
}

fun DateTime?.formatTime(pattern: String? = null, showTime: Boolean = true): String {
    return if (this == null || this.millis == 0L) {
        ""
    } else {
        // An explicit pattern wins over showTime; with no pattern and showTime false, dd/MM/yyyy
        // prints the date without the clock.
        val inputStandardFormat = pattern
                ?: when (showTime) {
                    true -> "dd/MM/yyyy HH:mm:ss"
                    false -> "dd/MM/yyyy"
                }
        DateTimeFormat.forPattern(inputStandardFormat)
                .withZone(DateTimeZone.getDefault())
                .print(this)
    }
}

fun <T : EditText> T.setNoRepeatOnEditorActionListener(
        function: (TextView?, Int, KeyEvent?) -> Boolean
) {
    setOnEditorActionListener(object : NoRepeatOnEditorActionListener() {
        override fun onNoRepeatEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return function(v, actionId, event)
        }
    })
}


/**
 * Reads 0 when unset, so the first tap on a view passes for any delay up to the current epoch
 * millis.
 */
private var <T : View> T.triggerLastTime: Long
    get() {
        return if (getTag(view_trigger_last_time) != null) {
            getTag(view_trigger_last_time) as Long
        } else {
            0
        }
    }
    set(triggerLastTime) {
        setTag(view_trigger_last_time, triggerLastTime)
    }

/**
 * Reads -1 when unset; click always stores a delay before its listener can run.
 */
private var <T : View> T.triggerDelay: Long
    get() {
        return if (getTag(view_trigger_delay) != null) {
            getTag(view_trigger_delay) as Long
        } else {
            -1
        }
    }
    set(triggerDelay) {
        setTag(com.ixvoro.android.teddyuser.view.base.view_trigger_delay, triggerDelay)
    }


fun <T : View> T.click(delay: Long = 500, block: T.() -> Unit) {
    triggerDelay = delay
    this.setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        val triggerValid =
                (currentTimeMillis - triggerLastTime >= triggerDelay)
        // Stored even for dropped taps, so taps that keep coming faster than the delay stay
        // ignored until a gap of at least the delay.
        triggerLastTime = currentTimeMillis
        if (triggerValid) {
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
