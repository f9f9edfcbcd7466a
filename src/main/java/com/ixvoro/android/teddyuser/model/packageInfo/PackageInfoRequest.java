/*
 * Holds the paging query for the My Packages page: a type condition, an optional receipt or
 * waybill code, the page size and the page number.
 */
package com.ixvoro.android.teddyuser.model.packageInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 我的包裹页面的参数
 */

public class PackageInfoRequest {

    @SerializedName("condition")
    public String condition; // 快件类型（1：派送 2：收件 3：自寄）
    @SerializedName("receiptCode")
    public String receiptcode; // 派件单号（状态为暂存时用）
    @SerializedName("invoiceCode")
    public String invoicecode; // 运单号（状态为快递伞时用）
    @SerializedName("pageSize")
    public int pagesize; // 当前页面要显示的记录条数
    /**
     * Sent under the key currentPage, so the server reads this as the current page.
     */
    @SerializedName("currentPage")
    public int pagenumber; // 页码
}
