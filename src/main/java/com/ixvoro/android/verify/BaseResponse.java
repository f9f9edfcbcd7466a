/*
 * Gson-mapped envelope of every verification reply: success flag, code, message and a typed data
 * payload.
 */
package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

/**
 * 验证服务返回的统一结构
 */
public class BaseResponse<T> {
    @SerializedName("success")
    public boolean success;
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public T data;
}
