/*
 * Gson request body for daily COD payback between a start and end date, with its data source
 * preset to "VIAPP".
 */
package com.ixvoro.android.teddyuser.model.cod;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class CodDayPayBackRequest {

    @SerializedName("startTime")
    public DateTime StartTime;//开始日期
    @SerializedName("endTime")
    public DateTime EndTime;//结束日期
    @SerializedName("dataSource")
    public String dataSource = "VIAPP";

}
