/*
 * Holds one priced row of a batch estimate, whose serialNo key is the same one FeeDetailBatchDto
 * uses, with the service fees and postage for that parcel.
 */
package com.ixvoro.android.teddyuser.model.fee;

import com.google.gson.annotations.SerializedName;

/**
 * 批量下单时预估的每条运费与详情
 */

public class WaybillFeeBatchDto {

    @SerializedName("serialNo")
    public Integer RowNo; // 序号
    @SerializedName("codServiceFee")
    public float codfee; // 代收货款服务费
    @SerializedName("insuranceServiceFee")
    public float insuredfee;// 物品保价服务费
    @SerializedName("postFee")
    public float expressfee;// 运输快递费
    /**
     * Boxed, unlike the other fees, so it stays null when the response has no remotefee key
     * instead of becoming 0.
     */
    @SerializedName("remotefee")
    public Float remotefee;
}
