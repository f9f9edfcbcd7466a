/*
 * Paged query body for COD records, serialized by Gson: page number and size, a time range, a
 * search text, and optional lists of COD status codes and delivery status codes to filter by. The
 * annotations, not the field names, set the JSON keys.
 */
package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

public class CodCreditRequest {
    /**
     *当前页数
     */
    @SerializedName("currentPage")
    public int PageNumber;
    /**
     * 条数
     */
    @SerializedName("pageSize")
    public int PageSize;

    @SerializedName("startTime")
    public DateTime StartTime;

    @SerializedName("endTime")
    public DateTime EndTime;

    /**
     * 原单号或运单号
     */
    @SerializedName("condition")
    public String Condition;


    /**
     * cod状态
     */
    @SerializedName("codStatuses")
    public List<Integer> CodStatuses;

    /**
     * 投递状态
     */
    @SerializedName("logisticsStatuses")
    public List<String> LogisticsStatuses;
}
