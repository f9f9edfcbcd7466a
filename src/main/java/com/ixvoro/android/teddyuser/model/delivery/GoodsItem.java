/*
 * Gson-mapped goods line holding a product code, name, brand, specifications, category, amount,
 * insured value and tax rate. The Java names differ from the JSON keys.
 */
package com.ixvoro.android.teddyuser.model.delivery;

import com.google.gson.annotations.SerializedName;

public class GoodsItem {
    //商品编码
    @SerializedName("productCode")
    public String productcode;
    //商品名称
    @SerializedName("goodsName")
    public String productname;
    //品牌
    @SerializedName("productBrand")
    public String productbrand;
    //规格
    @SerializedName("productSpecifications")
    public String productspecifications;
    //申报单位
    @SerializedName("goodsCategory")
    public String productunit;
    //数量
    @SerializedName("amount")
    public int productamout;
    //保险价值
    @SerializedName("insuredValue")
    public int insuredvalue;

    @SerializedName("taxRate")
    public String taxrate;
    /**
     * This field has no annotation, so Gson reads and writes it under its own field name
     * "loadSuccess".
     */
    public boolean loadSuccess;

}
