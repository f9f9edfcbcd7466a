/*
 * Carries the fields for registering a sub-account under the JSON keys Gson uses; the four leading
 * fields are required and the three trailing ones default to null.
 */
package com.ixvoro.android.teddyuser.model.subaccount

import com.google.gson.annotations.SerializedName

data class SignUpSubAccountRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("verificationCode") val verificationCode: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("password") val password: String,
    @SerializedName("bestId") val bestId: String? = null,
    @SerializedName("inviteCode") val inviteCode: String? = null,
    @SerializedName("email") val email: String? = null
)
