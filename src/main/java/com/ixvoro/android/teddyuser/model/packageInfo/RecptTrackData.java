/*
 * Holds the latest status record of a package, with its receipt number, waybill number and date as
 * strings.
 */
package com.ixvoro.android.teddyuser.model.packageInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 最新的包裹状态
 */

public class RecptTrackData {

    @SerializedName("recptNum")
    public String recptNum;// 派件单号（状态为暂存任务时显示）
    @SerializedName("invoiceNum")
    public String invoiceNum; // 运单号（状态为已签收、已揽件、已退回时用）
    @SerializedName("date")
    public String date;

}
