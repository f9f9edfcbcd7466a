/*
 * Gson model of a dialog button; action "00" marks close, "01" callback, anything else neither.
 */
package com.ixvoro.android.teddyuser.model.delivery

import com.google.gson.annotations.SerializedName

class UploadButton(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("actionKey")
    var actionKey: String? = null
) {
    val isClose: Boolean
        get() = action == "00"

    val isCallback: Boolean
        get() = action == "01"
}
