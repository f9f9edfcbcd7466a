/*
 * Parses an STS server reply into a status code, an optional federation token and an error text.
 * The constructor never throws: malformed JSON leaves statusCode at -1 and keeps the parser's
 * message as the error.
 */
package com.ixvoro.android.bithive.internal;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * STS服务的应答，格式如 {"StatusCode":200,"AccessKeyId":"..","AccessKeySecret":"..","SecurityToken":"..",
 * "Expiration":"2020-01-02T03:04:05Z"}；StatusCode不是200或应答无法解析时 data 为 null
 */
final class StsResult {
    final int statusCode;
    final OSSFederationToken data;
    private final String errorMessage;

    StsResult(String json) {
        int code = -1;
        OSSFederationToken token = null;
        String error;
        try {
            JSONObject object = new JSONObject(json);
            code = object.optInt("StatusCode", -1);
            error = object.optString("ErrorMessage", null);
            // Only code 200 builds a token. A 200 reply that lacks any of the four fields throws
            // here, so data stays null and isSuccess is false.
            if (code == 200) {
                token = new OSSFederationToken(object.getString("AccessKeyId"), object.getString("AccessKeySecret"),
                        object.getString("SecurityToken"), object.getString("Expiration"));
            }
        } catch (JSONException e) {
            error = e.getMessage();
        }
        statusCode = code;
        data = token;
        errorMessage = error;
    }

    boolean isSuccess() {
        return statusCode == 200 && data != null;
    }

    @Override
    public String toString() {
        // Prints the expiration on success and the error text otherwise, never the key or the
        // token.
        return "StsResult{statusCode=" + statusCode + (isSuccess() ? ", expiration=" + data.getExpiration() : ", error=" + errorMessage) + "}";
    }
}
