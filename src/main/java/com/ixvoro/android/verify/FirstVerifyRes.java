/*
 * Gson-mapped payload of a passed check; both strings are passed on through VerifyRes.success.
 */
package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

/**
 * 验证通过后服务返回的 code 与 validate，调用方用来重试被拦截的请求
 */
public class FirstVerifyRes {
    @SerializedName("code")
    public String code;
    @SerializedName("validate")
    public String validate;
}
