/*
 * Gson binds the JSON keys datasource and orderId onto these two public string fields.
 */
package com.ixvoro.android.teddyuser.model.express;

import com.google.gson.annotations.SerializedName;

public class CreateCrossOrderResult {

    @SerializedName("datasource")
    public String datasource;

    @SerializedName("orderId")
    public String orderid;


}
