package com.ixvoro.android.teddyuser.model.feedback

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * One feedback or complaint as the server lists it. status is "CLOSED" once it is handled;
 * orderStatus is the waybill's status code ("06" signed).
 */
class FeedBackDetail {
    @SerializedName("wayBill")
    var wayBill: String? = null

    @SerializedName("orderStatus")
    var orderStatus: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("typeName")
    var typeName: String? = null

    @SerializedName("reasonName")
    var reasonName: String? = null

    @SerializedName("detailDesc")
    var detailDesc: String? = null

    @SerializedName("sulation")
    var sulation: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("createdTime")
    var createdTime: DateTime? = null

    @SerializedName("completeTime")
    var completeTime: DateTime? = null
}
