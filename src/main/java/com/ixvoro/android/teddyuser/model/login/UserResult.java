/*
 * Holds the user data returned by a successful login, with the account fields, token, logistics
 * flags and picture verification code data. It also keeps a local token refresh time, which
 * isTokenVaild compares against the clock to decide whether the stored login is still usable.
 */
package com.ixvoro.android.teddyuser.model.login;

import com.ixvoro.android.teddyuser.manager.AppManager;
import com.google.gson.annotations.SerializedName;

/**
 * 用户登录时成功返回的数据
 */

public class UserResult {

    @SerializedName("userUuid")
    public String userUuid;
    @SerializedName("userId")
    public String userId;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;
    @SerializedName("userName")
    public String username;
    @SerializedName("id")
    public String id;
    @SerializedName("level")
    public int level;
    @SerializedName("activated")
    public boolean activated;
    @SerializedName("isEnable")
    public boolean isEnable;
    @SerializedName("token")
    public String token;
    @SerializedName("portraitUrl")
    public String portraitUrl;
    // 和物流对接的数据
    @SerializedName("hasCodAccount")
    public boolean hasCodAccount;
    @SerializedName("protocolNumber")
    public String protocolNumber;
    @SerializedName("identityNo")
    public boolean identityNo;
    @SerializedName("isNewAccount")
    public boolean isnewaccount;


    /**
     * Epoch milliseconds, as isTokenVaild compares it with System.currentTimeMillis(); with no
     * annotation Gson uses the key tokenRefreshTime, and when it is unset it stays 0.
     */
    public long tokenRefreshTime;

    @SerializedName("needSetPassword")
    public boolean needSetPassword;


    // 图形验证码信息
    @SerializedName("graphicVerifycodeGuid")
    public String graphicVerifyCodeGuid;
    @SerializedName("graphicVerifycodeStream")
    public String graphicVerifyCodeStream;
    @SerializedName("passwordIsTrue")
    public boolean passwordIsTrue;
    @SerializedName("needGraphicVerifycode")
    public boolean needGraphicVerifycode;
    @SerializedName("verifycodeIsTrue")
    public boolean verifycodeIsTrue;

    /**
     * Returns true only while less than 15 days have passed since tokenRefreshTime. If that time
     * was never set (0), the elapsed time equals the current epoch milliseconds, far above the
     * limit, so the result is false. A refresh time in the future makes the difference negative
     * and gives true.
     */
    public boolean isTokenVaild() {
        // 15*24*60*60*1000 = 1,296,000,000, which fits in int arithmetic (max 2,147,483,647)
        // before it is widened to long.
        long refreshLimit = 15 * 24 * 60 * 60 * 1000;

        long currentTime = System.currentTimeMillis();

        long duration = currentTime - tokenRefreshTime;
        if (duration < refreshLimit) {  // 登录时间小于15天
            return true;
        } else { // 登录时间超过15天
            return false;
        }
    }

    @Override
    public String toString() {
        // Delegates to AppManager.toJson, so logging an instance prints its fields as JSON.
        return AppManager.toJson(this);
    }
}
