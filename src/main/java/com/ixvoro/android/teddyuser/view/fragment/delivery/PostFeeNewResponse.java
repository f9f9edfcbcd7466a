/*
 * Gson fills these fee amounts from the JSON keys named in the annotations, and missing primitive
 * fees read as 0.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery;

import com.google.gson.annotations.SerializedName;

public class PostFeeNewResponse {
    @SerializedName("postFee")
    public float expressfee;
    @SerializedName("insuranceServiceFee")
    public float insuredfee;
    @SerializedName("codServiceFee")
    public float codfee;
    /**
     * This is boxed, so an absent remote fee stays null instead of 0.
     */
    @SerializedName("remoteFee")
    public Float remotefee;
    int pieces=1;   // 件数（默认为1）
}
