/*
 * Gson model of the reply dialog: auto-close and forced-wait flags, a per-second wait countdown,
 * and buttons.
 */
package com.ixvoro.android.teddyuser.model.delivery

import com.google.gson.annotations.SerializedName

class UploadDialog(
    @SerializedName("autoClose")
    var autoClose: Boolean? = false,
    @SerializedName("forceWait")
    var forceWait: Boolean? = false,
    @SerializedName("waitTime")
    var waitTime: Long? = 0,
    @SerializedName("buttons")
    var buttons: List<UploadButton>? = null
)
