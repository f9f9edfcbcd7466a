/*
 * Gson body for password retrieval: account, password, verification code and the same int mode key
 * that RetrieveCodeReq sends.
 */
package com.ixvoro.android.teddyuser.model.retrievepwdrequest;

import com.google.gson.annotations.SerializedName;

public class RetrievePwdRequest {
    @SerializedName("account")
    public String account;
    @SerializedName("password")
    public String password;
    @SerializedName("verificationCode")
    public String verificationCode;
    @SerializedName("mode")
    public int mode;
}
