/*
 * Holds the query for nearby express branches: a search string plus optional coordinates, which
 * are boxed so they can be left null.
 */
package com.ixvoro.android.teddyuser.model.inquire;

import com.google.gson.annotations.SerializedName;

/**
 * 查询快递网点的请求信息
 */

public class ExpressBranchRequest {

    /**
     * With no annotation, Gson uses the Java names checkData and isNumeric as the keys for these
     * two flags.
     */
    public boolean checkData;
    public boolean isNumeric;
    @SerializedName("querycondition")
    public String queryCondition;
    @SerializedName("longitude")
    public Double longitude;
    @SerializedName("latitude")
    public Double latitude;
}
