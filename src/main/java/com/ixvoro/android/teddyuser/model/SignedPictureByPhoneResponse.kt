/*
 * Gson model of a signed-pictures-by-phone reply: picture list, whether completion is needed, a
 * phone number to show, and a completion flag and code.
 */
package com.ixvoro.android.teddyuser.model

import com.google.gson.annotations.SerializedName

class SignedPictureByPhoneResponse(
    @SerializedName("signedPictures")
    var signedPictures: List<String>?,
    @SerializedName("needCompletion")
    var needCompletion: Boolean = false,
    @SerializedName("showPhoneNumber")
    var showPhoneNumber: String?,
    @SerializedName("completion")
    var completion: Boolean? = null,
    @SerializedName("completionCode")
    val completionCode: String? = null
)
