/*
 * Deserialized reply telling whether a remote-area surcharge applies, together with its display
 * text.
 */
package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

/**
 * 检测是否偏远地返回值
 */
public class CheckRemoteResponse {
    /**
     * 是否有偏远费用
     */
    @SerializedName("isRemoteDispFee")
    public boolean isremotedispfee;

    /**
     * 偏远费用文本
     */
    @SerializedName("remoteFeeRemark")
    public String remotefeeremark;

    /**
     * Starts the remark as empty, so a reply that lacks the field leaves "" rather than null.
     */
    public CheckRemoteResponse() {
        remotefeeremark = "";
    }
}
