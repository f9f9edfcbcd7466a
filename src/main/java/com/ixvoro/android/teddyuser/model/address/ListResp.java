/*
 * Same envelope shape as ListNewResp, except the record count is read from the JSON key
 * "totalrecords".
 */
package com.ixvoro.android.teddyuser.model.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResp<T> {

    @SerializedName("totalrecords")
    public int totalrecords;
    @SerializedName("list")
    public List<T> list;
    @SerializedName("page")
    public Page page;
}
