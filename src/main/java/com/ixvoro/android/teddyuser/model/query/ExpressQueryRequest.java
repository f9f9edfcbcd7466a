/*
 * Gson request body for an express query, carrying the express ids and a picture verify code under
 * the annotated JSON keys.
 */
package com.ixvoro.android.teddyuser.model.query;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpressQueryRequest {
    @SerializedName("expressIds")
    public List<String> expressids;
    @SerializedName("graphicVerifyCodeGuid")
    public String graphicverifycodeguid;
    @SerializedName("picVerifyCode")
    public String picverifycode;

    /**
     * The constructor does not set the guid, so it stays null unless the caller assigns the public
     * field.
     */
    public ExpressQueryRequest(List<String> expressIds, String picVerifyCode) {
        this.expressids = expressIds;
        this.picverifycode = picVerifyCode;
    }
}
