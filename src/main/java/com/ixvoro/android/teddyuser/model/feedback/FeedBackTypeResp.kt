package com.ixvoro.android.teddyuser.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * A feedback type with the reasons that may be chosen under it.
 */
class FeedBackTypeResp {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("item")
    var item: List<FeedBackStatus>? = null
}
