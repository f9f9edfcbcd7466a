/*
 * Deserialized remittance history: the list of remittance records plus the COD fee amount already
 * returned.
 */
package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CodTransferedDto {

    /**
     * 汇款记录
     */
    @SerializedName("list")
    public List<CodTransferedDetail> details;

    /**
     * 已归还COD手续费金额
     */
    @SerializedName("alreayReturnedCodCharge")
    public double alreayreturnedcodcharge;
}
