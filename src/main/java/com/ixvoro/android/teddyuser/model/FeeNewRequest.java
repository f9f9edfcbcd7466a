/*
 * Gson request body for a shipping fee query. It carries sender and receiver postcodes and region
 * ids, goods type, weight, COD value, insured value, destination country, and an order type string
 * that defaults to "1". The sender region ids are primitive longs and go out as 0 when unset. The
 * receiver ids are Integer and stay null when unset.
 */
package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

public class FeeNewRequest {

    @SerializedName("addresseepostcode")
    public String AddresseePostcode;

    @SerializedName("codValue")
    public double CodValue;
    /**
     * 寄件方邮编
     */
    @SerializedName("senderPostCode")
    public String SenderPostcode;
    /**
     * 订单类别
     */
    @SerializedName("orderType")
    public String orderType = "1";
    /**
     * 商品类型
     */
    @SerializedName("goodType")
    public int GoodsType;

    /**
     * 重量
     */
    @SerializedName("weight")
    public float weight;

    /**
     *寄件方国家或地区区ID
     */
    @SerializedName("startingCountyId")
    public long SenderSubCountyId;

    /**
     *寄件方国家或地区市ID
     */
    @SerializedName("startingCityId")
    public long SenderCountyId;

    /**
     *寄件方国家或地区省ID
     */
    @SerializedName("startingCantonId")
    public long SenderProvId;

    /**
     *目的地国家
     */
    @SerializedName("destCountry")
    public String DestCountry;

    /**
     *收件方国家或地区区ID
     */
    @SerializedName("destinationCountyId")
    public Integer AddresseeSubCountyId;

    /**
     *收件方国家或地区市ID
     */
    @SerializedName("destinationCityId")
    public Integer AddresseeCountyId;

    /**
     *收件方国家或地区省ID
     */
    @SerializedName("destinationCantonId")
    public Integer AddresseeProvId;

    /**
     * 投保价值
     */
    @SerializedName("insuranceValue")
    public double InsuredValue;
}
