package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * COD退单数据明细
 */
public class CodReturnDetailResponse {
    /**
     * 省id
     */
    @SerializedName("provinceId")
    public int provinceid;
    /**
     * 省
     */
    @SerializedName("province")
    public String province;
    /**
     * 市id
     */
    @SerializedName("cityId")
    public int cityid;
    /**
     * 市
     */
    @SerializedName("city")
    public String city;

    /**
     * 区id
     */
    @SerializedName("countryId")
    public int countryid;
    /**
     * 区
     */
    @SerializedName("country")
    public String country;
    /**
     * 电话
     */
    @SerializedName("phone")
    public String phone;
    /**
     * 大票单号
     */
    @SerializedName("wayBill")
    public String waybill;

    /**
     * 收件人
     */
    @SerializedName("consigness")
    public String consigness;
    /**
     * cod金额
     */
    @SerializedName("codAmount")
    public int codamount;

    /**
     * 来源
     */
    @SerializedName("dataSource")
    public String DataSource;

    /**
     * 签收时间
     */
    @SerializedName("signTime")
    public DateTime signtime;
}
