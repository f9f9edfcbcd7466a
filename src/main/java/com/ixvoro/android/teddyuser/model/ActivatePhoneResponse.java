package com.ixvoro.android.teddyuser.model;

import com.ixvoro.android.teddyuser.model.coupon.CouponResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 优惠券绑定返回体
 */
public class ActivatePhoneResponse {
    /**
     * 优惠券信息
     */
    @SerializedName("coupon")
    public CouponResponse coupon;
    /**
     * 是否解绑原手机号
     */
    @SerializedName("originalPhoneUnbound")
    public boolean originalphoneunbound;
}
