/*
 * One remittance record as deserialized by Gson: its date, the total COD amount remitted as a
 * double, and the number of parcels it covers.
 */
package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class CodTransferedDetail {
    /**
     * 汇款日期
     */
    @SerializedName("transferDate")
    public DateTime transferdate;

    /**
     * 汇款COD总金额
     */
    @SerializedName("totalCodAmount")
    public double totalcodamount;

    /**
     *汇款票数
     */
    @SerializedName("sumOfParcels")
    public int sumofparcels;
}
