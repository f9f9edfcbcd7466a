/*
 * Gson request body for a password change, carrying a mode, the original and new passwords, and a
 * verification code.
 */
package com.ixvoro.android.teddyuser.model.changePassword;

import com.google.gson.annotations.SerializedName;

public class ChangePwdRequest {

    @SerializedName("mode")
    public int mode;
    @SerializedName("originalPassword")
    public String originalPassword;
    @SerializedName("newPassword")
    public String newPassword;
    @SerializedName("verifyCode")
    public String verifyCode;

}
