/*
 * Wraps the sub-account entries Gson reads from the "list" key.
 */
package com.ixvoro.android.teddyuser.model.subaccount

import com.google.gson.annotations.SerializedName

data class SubAccountResponse(
    @SerializedName("list") val list: List<SubAccount>
)
