/*
 * Gson-mapped commodity line with a name, an item number, a weight, and COD and insured values.
 * The numeric fields default to zero, and the Java names differ from the JSON keys.
 */
package com.ixvoro.android.teddyuser.model.delivery;

import com.google.gson.annotations.SerializedName;

public class CommodityItem {
    @SerializedName("itemName")
    public String GoodsName;
    @SerializedName("itemNo")
    public String RowNo;
    @SerializedName("itemWeight")
    public float GoodsWeight = 0f;
    @SerializedName("codValue")
    public double CodValue = 0;
    @SerializedName("insuranceValue")
    public double InsuredValue = 0;
}
