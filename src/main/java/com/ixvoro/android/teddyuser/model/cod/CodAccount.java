/*
 * Gson-mapped COD account record holding its id, the bank id and name, and the openbankcode,
 * openaccount, banknumber and code strings as the server sends them.
 */
package com.ixvoro.android.teddyuser.model.cod;

import com.google.gson.annotations.SerializedName;

public class CodAccount {

    @SerializedName("id")
    public int id;
    @SerializedName("bankId")
    public long bankid;
    @SerializedName("bankName")
    public String bankname;
    @SerializedName("openBankCode")
    public String openbankcode;
    @SerializedName("openAccount")
    public String openaccount;
    @SerializedName("bankNumber")
    public String banknumber;
    @SerializedName("code")
    public String code;
}
