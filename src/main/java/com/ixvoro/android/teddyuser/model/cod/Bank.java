/*
 * Gson-mapped bank entry with id, name, number list and code. toString returns only bankname, so
 * any view that renders items through toString shows just the bank name.
 */
package com.ixvoro.android.teddyuser.model.cod;

import com.google.gson.annotations.SerializedName;

public class Bank {

    @SerializedName("bankId")
    public long bankid;
    @SerializedName("bankName")
    public String bankname;
    @SerializedName("numberList")
    public String numberList;
    @SerializedName("code")
    public String code;

    @Override
    public String toString() {
        return bankname;
    }
}
