/*
 * Holds the request body for a batch fee estimate: the sender's region IDs and postcode appear
 * once, and each parcel's recipient data is one FeeDetailBatchDto row.
 */
package com.ixvoro.android.teddyuser.model.fee;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量下单时预估运费的请求信息（参数）
 */

public class FeeDetailBatchRequest {

    @SerializedName("startingCantonId")
    public long SenderProvId;// 发件人城市 ID
    @SerializedName("startingCityId")
    public long SenderCountyId;// 发件人区/县 ID
    @SerializedName("startingCountyId")
    public long SenderSubCountyId;// 发件人乡镇/街道 ID
    @SerializedName("senderpostcode")
    public String SenderPostcode;// 发件人邮编
    /**
     * Starts as an empty list so callers can add rows without a null check; each entry is one
     * parcel to price.
     */
    @SerializedName("details")
    public List<FeeDetailBatchDto> Details = new ArrayList<>();
}
