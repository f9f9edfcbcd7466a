/*
 * Gson request body for registering a product code under a country, along with its declared name,
 * unit, brand and specifications.
 */
package com.ixvoro.android.teddyuser.model.delivery;

import com.google.gson.annotations.SerializedName;

public class AddGoodsCodeRequest {
    //归属国家
    @SerializedName("country")
    public String country;
    //商品编码
    @SerializedName("productCode")
    public String productcode;
    //申报名称
    @SerializedName("declareName")
    public String productname;
    //规格
    @SerializedName("productSpecifications")
    public String productspecifications;
    //申报单位
    @SerializedName("declareUnit")
    public String productunit;
    //品牌
    @SerializedName("productBrand")
    public String productbrand;

    /**
     * Stores the country's two-letter value, not its display name, and a null country throws
     * NullPointerException. The argument order is code, name, unit, brand, spec, which differs
     * from the field order.
     */
    public AddGoodsCodeRequest(CountryEnum country, String code, String name, String unit, String brand, String spec) {
        this.country = country.getValue();
        productcode = code;
        productname = name;
        productunit = unit;
        productbrand = brand;
        productspecifications = spec;
    }
}
