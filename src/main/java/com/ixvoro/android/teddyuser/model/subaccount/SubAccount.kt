/*
 * One sub-account entry as Gson reads it: numeric id, user name and phone.
 */
package com.ixvoro.android.teddyuser.model.subaccount

import com.google.gson.annotations.SerializedName

data class SubAccount(
    @SerializedName("id") val id: Long,
    @SerializedName("userName") val userName: String,
    @SerializedName("phone") val phone: String
)
