/*
 * Gson-mapped check settings holding a country type, a check key and a language type as strings.
 */
package com.ixvoro.android.teddyuser.model.delivery;

import com.google.gson.annotations.SerializedName;

public class CheckCfg {

    @SerializedName("countryType")
    public String countryType;

    @SerializedName("checkKey")
    public String checkKey;

    @SerializedName("langType")
    public String langType;

}
