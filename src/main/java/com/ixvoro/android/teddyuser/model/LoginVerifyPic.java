/*
 * Deserialized graphic verification code: the image data held as a string, plus its guid.
 */
package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

public class LoginVerifyPic {
    @SerializedName("graphicVerifycodeStream")
    public String graphicverifycodestream;

    @SerializedName("graphicVerifycodeGuid")
    public String graphicverifycodeguid;

}
