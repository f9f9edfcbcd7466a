/*
 * Generic Gson envelope for an API reply: a success flag, a message, an error code and a typed
 * data payload.
 */
package com.ixvoro.android.teddyuser.model;

import android.text.TextUtils;

import com.ixvoro.android.teddyuser.manager.AppManager;
import com.google.gson.annotations.SerializedName;

public class HttpResult<T> {

    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("errorCode")
    public String errorCode;
    @SerializedName("data")
    public T data;

    @Override
    public String toString() {
        return AppManager.toJson(this);
    }

    /**
     * True only when the error code is exactly risk_001; TextUtils.equals treats a null code as
     * not matching.
     */
    public boolean isNeedVerify() {
        return TextUtils.equals(errorCode, "risk_001");
    }
}
