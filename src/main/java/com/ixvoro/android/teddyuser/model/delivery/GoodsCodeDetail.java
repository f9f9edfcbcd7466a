/*
 * Gson-mapped product-code detail returned by the server. It holds the code, declared name,
 * status, unit, brand, specifications, unit price, price unit and tax rate, all kept as strings.
 */
package com.ixvoro.android.teddyuser.model.delivery;

import com.google.gson.annotations.SerializedName;

/**
 * Price and tax rate stay strings, so callers must parse them before doing any arithmetic. Status
 * is stored raw, with no check on its value.
 */
public class GoodsCodeDetail {
    //商品编码
    @SerializedName("productCode")
    public String productcode;
    //商品名称
    @SerializedName("declareName")
    public String productname;
    //商品编码状态
    @SerializedName("status")
    public String status;
    //申报单位
    @SerializedName("declareUnit")
    public String productunit;
    //品牌
    @SerializedName("productBrand")
    public String productbrand;
    //规格
    @SerializedName("productSpecifications")
    public String productspecifications;
    //单位价格
    @SerializedName("unitPrice")
    public String unitprice;
    //计价单位
    @SerializedName("priceUnit")
    public String priceunit;
    //税率
    @SerializedName("taxRate")
    public String taxrate;

    /**
     * Debug string listing all nine fields, where null values print as "null".
     */
    @Override
    public String toString() {
        return "GoodsCodeDetail{" +
                "productcode='" + productcode + '\'' +
                ", productname='" + productname + '\'' +
                ", status='" + status + '\'' +
                ", productunit='" + productunit + '\'' +
                ", productbrand='" + productbrand + '\'' +
                ", productspecifications='" + productspecifications + '\'' +
                ", unitprice='" + unitprice + '\'' +
                ", priceunit='" + priceunit + '\'' +
                ", taxrate='" + taxrate + '\'' +
                '}';
    }
}
