/*
 * Holds a single fee estimate query: order type, the start and destination city IDs sent as
 * strings, and the parcel's size in cm and weight in kg.
 */
package com.ixvoro.android.teddyuser.model.inquire;

import com.google.gson.annotations.SerializedName;

/**
 * 预估运费的请求信息
 */

public class FeeRequest {

    /**
     * Defaults to "1", so a request sent without setting it still carries an order type.
     */
    @SerializedName("orderType")
    public String orderType = "1";// 快件类型
    @SerializedName("startingCantonId")
    public String startingcantonid;// 发件人城市 ID
    @SerializedName("destinationCantonId")
    public String destinationcantonid;// 收件人城市 ID
    @SerializedName("length")
    public double length;// 快递材积-长(cm)
    @SerializedName("width")
    public double width; // 快递材积-宽(cm)
    @SerializedName("height")
    public double height; // 快递材积-高(cm)
    @SerializedName("weight")
    public double weight; // 快递重量(kg)
}
