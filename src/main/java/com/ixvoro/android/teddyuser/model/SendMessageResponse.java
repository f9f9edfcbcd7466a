package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

/**
 * 发送验证码接口返回
 */
public class SendMessageResponse {

    /**
     * 手机号是否注册过
     */
    @SerializedName("phoneregistered")
    public Boolean phoneregistered;
}
