/*
 * Holds one parcel row for a batch fee estimate: the recipient's postcode and region IDs plus
 * weight, insured value and cash-on-delivery amount, sent inside FeeDetailBatchRequest.Details.
 */
package com.ixvoro.android.teddyuser.model.fee;

import com.google.gson.annotations.SerializedName;

/**
 * 批量下单时预估的每条运费与详情
 */

public class FeeDetailBatchDto {

    @SerializedName("serialNo")
    public Integer RowNo; // 序号
    @SerializedName("addresseepostcode")
    public String AddresseePostcode;// 收件人邮编
    /**
     * Gson uses the key in the annotation and not the Java name, so this field is read and written
     * as destinationCantonId.
     */
    @SerializedName("destinationCantonId")
    public int AddresseeProvId;// 收件人城市 ID
    @SerializedName("destinationCityId")
    public int AddresseeCountyId;// 收件人区/县 ID
    @SerializedName("destinationCountyId")
    public int AddresseeSubCountyId;// 收件人乡镇/街道 ID
    @SerializedName("weight")
    public float Weight;// 货物重量
    @SerializedName("insuranceValue")
    public double InsuredValue;// 物品保价
    @SerializedName("codValue")
    public double CodValue;// 代收货款
}
