/*
 * Gson body naming an account and an int mode under the keys account and mode.
 */
package com.ixvoro.android.teddyuser.model.retrievepwdrequest;

import com.google.gson.annotations.SerializedName;

public class RetrieveCodeReq {
    @SerializedName("account")
    public String account;
    @SerializedName("mode")
    public int mode;
}
