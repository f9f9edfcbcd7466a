/*
 * Generic Gson page envelope holding the record count from the JSON key "total", the typed item
 * list and the page metadata.
 */
package com.ixvoro.android.teddyuser.model.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListNewResp<T> {

    @SerializedName("total")
    public int totalrecords;
    @SerializedName("list")
    public List<T> list;
    @SerializedName("page")
    public Page page;
}
