/*
 * Holds a chosen address as names, ids and codes, with every name string starting empty, and
 * builds a one-line display address from the names.
 */
package com.ixvoro.android.teddyuser.model;

import android.text.TextUtils;

import com.ixvoro.android.teddyuser.manager.Language;

public class CityData {
    public String province = "";
    public String city  = "";
    public String country   = "";
    public String zipCode   = "";
    public String addressDetail    = "";
    /**
     * 省id
     */
    public Integer provinceId;
    /**
     * 市id
     */
    public Integer cityId;

    /**
     * 区id
     */
    public Integer countryId;


    /**
     * 省code
     */
    public String provinceCode;


    /**
     * 市code
     */
    public String cityCode;

    /**
     * Joins the district-level name first, then city, then province, skipping empty parts, with a
     * comma separator in English and a space otherwise. For example, country "A", city "B" and an
     * empty province give "A,B," in English, ending with a separator.
     */
    public String getAddress(){

        String space;
        if (Language.get().isEnglish()) {
            space = ",";
        } else {
            space = " ";
        }
        StringBuilder builder=new StringBuilder();
        if (!TextUtils.isEmpty(country)) {
            builder.append(country).append(space);
        }
        if (!TextUtils.isEmpty(city)) {
            builder.append(city).append(space);
        }
        if (!TextUtils.isEmpty(province)) {
            builder.append(province);
        }

        return builder.toString();

    }
}
