/*
 * Gson-mapped paging metadata holding the server's total page count and page size.
 */
package com.ixvoro.android.teddyuser.model.address;

import com.google.gson.annotations.SerializedName;

public class Page {
    @SerializedName("totalpages")
    public int totalpages;
    @SerializedName("pagesize")
    public int pagesize;

}
