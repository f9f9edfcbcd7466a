package com.ixvoro.android.teddyuser.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * A reason under a feedback type.
 */
class FeedBackStatus {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null
}
