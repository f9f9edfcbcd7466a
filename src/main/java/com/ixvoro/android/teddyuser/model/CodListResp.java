/*
 * Deserialized page of COD records: total count, paid and total COD amounts as doubles, and the
 * record list read from the JSON key list.
 */
package com.ixvoro.android.teddyuser.model;

import com.ixvoro.android.teddyuser.model.cod.CodCreditResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CodListResp {


    @SerializedName("total")
    public int total;

    @SerializedName("codPaidAmount")
    public double codpaidamount;

    @SerializedName("totalCodAmount")
    public double totalcodamount;

    @SerializedName("list")
    public List<CodCreditResponse> codbilllist;
}
