/*
 * Gson registration body whose public phone, password, verification code and invite code fields
 * are serialized under the annotated JSON keys.
 */
package com.ixvoro.android.teddyuser.model.register;

import com.google.gson.annotations.SerializedName;

public class Register {
    @SerializedName("phone")
    public String phone;
    @SerializedName("password")
    public String password;
    @SerializedName("verificationCode")
    public String verificationCode;
    @SerializedName("inviteCode")
    public String inviteCode;
}
