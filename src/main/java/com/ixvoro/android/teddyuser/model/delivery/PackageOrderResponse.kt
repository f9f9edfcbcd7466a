/*
 * Gson model of a package order reply, generic over its business info; the checks compare string
 * codes, so null or unknown codes read as false.
 */
package com.ixvoro.android.teddyuser.model.delivery

import com.google.gson.annotations.SerializedName

class PackageOrderResponse<T>(
    @SerializedName("actionState")
    var actionState: String? = null,
    @SerializedName("showMode")
    var showMode: String? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("dialog")
    var dialog: UploadDialog? = null,
    @SerializedName("businessInfo")
    var businessInfo: T? = null
) {
    fun success(): Boolean = actionState == "01"

    val isShowToast: Boolean
        get() = showMode == "01"

    val isShowDialog: Boolean
        get() = showMode == "02"
}
