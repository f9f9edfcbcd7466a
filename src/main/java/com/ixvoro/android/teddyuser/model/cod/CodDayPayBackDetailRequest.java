/*
 * Gson request body for a paged, sortable query of COD payback details, filtered by a
 * pay-operation time range and a bill code.
 */
package com.ixvoro.android.teddyuser.model.cod;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class CodDayPayBackDetailRequest {

    @SerializedName("payOperateTimeStart")
    public DateTime payoperatetimestart;
    @SerializedName("payOperateTimeEnd")
    public DateTime payoperatetimeend;
    @SerializedName("billCode")
    public String billcode;
    /**
     * Sent under the key "currentPage", although the field is named pagenumber.
     */
    @SerializedName("currentPage")
    public int pagenumber;
    @SerializedName("pageSize")
    public int pagesize;
    @SerializedName("sortKey")
    public String sortkey;
    @SerializedName("sortDir")
    public String sortdir;
}
