/*
 * Gson request body that looks up one product code within a country. Its fields are private and
 * can be set only through the constructor.
 */
package com.ixvoro.android.teddyuser.model.delivery;

import com.google.gson.annotations.SerializedName;

public class GoodsCodeRequest {
    //归属国家
    @SerializedName("country")
    private String country;
    @SerializedName("productCode")
    private String productcode;//商品编码

    /**
     * Sends the country's two-letter value, and a null country throws NullPointerException.
     */
    public GoodsCodeRequest(CountryEnum country, String code) {
        this.country = country.getValue();
        productcode = code;
    }
}
