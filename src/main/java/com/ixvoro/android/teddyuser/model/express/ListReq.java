/*
 * Request body for a paged list query. It holds a time range with a date-type code, filter fields,
 * a page number sent under currentPage, and a page size.
 */
package com.ixvoro.android.teddyuser.model.express;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class ListReq {

    @SerializedName("startTime")
    public DateTime starttime;

    @SerializedName("endTime")
    public DateTime endtime;

    @SerializedName("currentPage")
    public int pagenum;

    @SerializedName("type")
    public int type;

    //多条件查询
    @SerializedName("condition")
    public String condition;

    @SerializedName("status")
    public String status;

    @SerializedName("dateType")
    public int dateType;

    //数据来源
    @SerializedName("orderSource")
    public String orderSource;

    /**
     * Defaults to 10 entries per page unless the caller sets another value.
     */
    @SerializedName("pageSize")
    public int pagesize = 10;
}
