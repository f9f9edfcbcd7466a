/*
 * Login reply deserialized by Gson, holding the user's encrypted name, phone, email, activation
 * flag read from the key isEnable, and portrait url. hasSetPassword starts true, so a reply
 * without that key leaves it true.
 */
package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

/**
 * 登录返回
 */

public class UserIndividual {
    /** 加密用户名 */
    @SerializedName("encryptedUsername")
    public String encryptedUsername;

    /** 手机号码 */
    @SerializedName("phone")
    public String phone;

    /** 邮箱 */
    @SerializedName("email")
    public String email;

    /** 账户是否激活 */
    @SerializedName("isEnable")
    public boolean activated;

    @SerializedName("portraitUrl")
    public String portraitUrl;

    /**
     * 有没有设置独立密码
     */
    @SerializedName("hasSetPassword")
    public boolean hasSetPassword = true;
}
