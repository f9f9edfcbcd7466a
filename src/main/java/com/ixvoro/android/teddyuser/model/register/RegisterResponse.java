/*
 * Gson model of the account data returned on registration: name, email, phone, user id, token and
 * portrait URL, plus activated and mailregistered flags that read false when their keys are
 * absent.
 */
package com.ixvoro.android.teddyuser.model.register;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {
    @SerializedName("userName")
    public String username;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("userId")
    public String userid;
    @SerializedName("token")
    public String token;
    @SerializedName("portraitUrl")
    public String portraiturl;
    @SerializedName("activated")
    public boolean activated;
    @SerializedName("mailregistered")
    public boolean mailregistered;
}
