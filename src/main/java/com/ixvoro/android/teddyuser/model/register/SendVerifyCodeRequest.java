/*
 * Gson body asking for a verification code for a phone number; its package-private fields can only
 * be set through the constructor.
 */
package com.ixvoro.android.teddyuser.model.register;

import com.google.gson.annotations.SerializedName;

public class SendVerifyCodeRequest {
    @SerializedName("phoneNumber")
    String phonenumber;
    /**
     * The type is sent as the int it was given, with no range check here.
     */
    @SerializedName("verificationCodeType")
    int verificationcodetype;

    public SendVerifyCodeRequest(String phoneNumber, int verificationCodeType) {
        this.phonenumber = phoneNumber;
        this.verificationcodetype = verificationCodeType;
    }
}
