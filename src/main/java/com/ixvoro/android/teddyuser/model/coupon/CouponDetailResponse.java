/*
 * Gson-mapped coupon detail pairing the coupon itself with its rules as a single string.
 */
package com.ixvoro.android.teddyuser.model.coupon;

import com.google.gson.annotations.SerializedName;

public class CouponDetailResponse {
    @SerializedName("coupon")
    public CouponResponse coupon;

    @SerializedName("rules")
    public String rules;
}
