/*
 * Holds one express branch from a search result, with its address, contact details, coordinates
 * and its straight-line distance from the queried point.
 */
package com.ixvoro.android.teddyuser.model.inquire;

import com.google.gson.annotations.SerializedName;

/**
 * 快递网点数据
 */

public class SiteInfoDtoData {

    @SerializedName("address")
    public String address; // 网点地址
    /**
     * A primitive double, so a missing distance key is read as 0.0 and can't be told apart from a
     * distance of zero.
     */
    @SerializedName("distance")
    public double distance;// 与目标的直线距离
    @SerializedName("latitude")
    public double latitude;// 网点所在位置纬度
    @SerializedName("longitude")
    public double longitude;// 网点所在位置经度
    @SerializedName("phone")
    public String phone;// 网点电话
    @SerializedName("postcode")
    public String postcode; // 网点邮编
    @SerializedName("siteName")
    public String sitename; // 网点名称
    @SerializedName("markerId")
    public String markerId;
    // 其他数据
    @SerializedName("deliveryRange")
    public String deliveryrange;
    @SerializedName("sitePhone")
    public String sitephone;
    @SerializedName("sitePrincipal")
    public String siteprincipal;
}
