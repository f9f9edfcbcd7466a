package com.ixvoro.android.teddyuser.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * A new feedback: who sends it, the waybill, the chosen type and reason, and the description.
 */
class FeedBackCreateReq {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("wayBill")
    var wayBill: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("typeName")
    var typeName: String? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("reasonName")
    var reasonName: String? = null

    @SerializedName("detailDesc")
    var detailDesc: String? = null
}
