/*
 * Kotlin extensions that attach a throttled editor-action lambda to an EditText, and that parse a
 * string to Double, giving 0.0 for empty or unparseable input.
 */
@file:JvmName("NoRepeatOnEditorActionListenerKt")

package com.ixvoro.android.teddyuser.view.widget

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView

fun <T : EditText> T.setNoRepeatOnEditorActionListener(function: (TextView?, Int, KeyEvent?) -> Boolean) {
    setOnEditorActionListener(object : NoRepeatOnEditorActionListener(){
        override fun onNoRepeatEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // The lambda's return value becomes the handled flag for accepted actions.
            return function.invoke(v,actionId,event)
        }
    })
}


fun String.toDoubleOrZero(): Double {
    return try {
        if (this.isNotEmpty()){
            this.replace(".",".").toDouble()
        } else {
            0.0
        }
    } catch (e: Exception){
        0.0
    }
}
