/*
 * Gson fills one page of feedback entries plus paging counts here; counts default to zero and the
 * list to null.
 */
package com.ixvoro.android.teddyuser.model.feedback

import com.google.gson.annotations.SerializedName

class FeedBackListResp {
    @SerializedName("currentPage")
    var currentPage = 0

    @SerializedName("list")
    var list: List<FeedBackDetail>? = null

    @SerializedName("pageSize")
    var pageSize = 0

    @SerializedName("total")
    var total = 0
}
