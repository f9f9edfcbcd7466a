/*
 * Pairs a failed order's id with its error message, read from the lowercase JSON keys orderid and
 * message.
 */
package com.ixvoro.android.teddyuser.model.express;

import com.google.gson.annotations.SerializedName;

public class FailedOrder {

    @SerializedName("orderid")
    public String orderid; // 订单id
    @SerializedName("message")
    public String message; // 异常原因
}
