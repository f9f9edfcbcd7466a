/*
 * Paged coupon list request filtered by coupon status.
 */
package com.ixvoro.android.teddyuser.model.coupon;

import com.google.gson.annotations.SerializedName;

public class CouponRequest {
    //当前页 pagesize 每页显示的条数
    @SerializedName("pagenumber")
    public int pagenumber;
    /**
     * Defaults to 10 unless the caller overwrites it.
     */
    @SerializedName("pagesize")
    public int pagesize = 10;
    //代金卷状态
    @SerializedName("couponstatus")
    public int couponstatus;
}
