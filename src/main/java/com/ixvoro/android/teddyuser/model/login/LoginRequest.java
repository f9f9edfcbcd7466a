/*
 * Holds the login request: account and password, a mode number, and the SMS or picture
 * verification code together with the GUID of the picture code.
 */
package com.ixvoro.android.teddyuser.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * 用户登录的请求信息
 */

public class LoginRequest {

    @SerializedName("account")
    public String account;
    @SerializedName("password")
    public String password;
    /**
     * Sent as a plain number; its values and their meaning are set by the server.
     */
    @SerializedName("mode")
    public int mode;
    @SerializedName("smsVerifyCode")
    public String smsverifycode;
    @SerializedName("graphicVerifyCodeGuid")
    public String graphicverifycodeguid;

    @SerializedName("picVerifyCode")
    public String picVerifyCode;//图片验证码

}
