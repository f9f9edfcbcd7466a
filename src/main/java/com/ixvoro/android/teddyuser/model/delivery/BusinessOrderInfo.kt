/*
 * Gson model of a package order's business info: order id and bill code.
 */
package com.ixvoro.android.teddyuser.model.delivery

import com.google.gson.annotations.SerializedName

class BusinessOrderInfo(
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("billCode")
    var billCode: String? = null
)
