package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

/**
 * 优惠券激活手机请求参数
 */
public class ActivatePhoneReq {
    /**
     * 手机号
     */
    @SerializedName("phoneNumber")
    public String phonenumber;
    /**
     * 动态码
     */
    @SerializedName("verifyCode")
    public String verifycode;
    /**
     * 激活类型
     */
    @SerializedName("activationType")
    public int activationtype;
}
