/*
 * Region triple of province, city and district, each an id and name pair. isAvailable checks that
 * the triple is complete, and getAddress joins the names from smallest region to largest.
 */
package com.ixvoro.android.teddyuser.model.address;

import com.ixvoro.android.teddyuser.manager.Language;
import com.google.gson.annotations.SerializedName;

public class LocalDto {

    public CityBean province; // 省
    public CityBean city; // 市
    public CityBean district; // 区

    /**
     * Returns true only when all three parts exist and each has a non-null id and a non-empty
     * name; any single gap gives false.
     */
    public boolean isAvailable() {
        if (city != null && district != null && province != null) {
            return !(district.id == null
                    || district.name == null
                    || district.name.isEmpty()
                    || city.id == null
                    || city.name == null
                    || city.name.isEmpty()
                    || province.id == null
                    || province.name == null
                    || province.name.isEmpty());
        }
        return false;
    }

    /**
     * Call only after isAvailable returns true, since a null district, city or province throws
     * NullPointerException here.
     */
    public String getAddress() {
        // English uses a comma with no space and other languages use a space; for example district
        // A, city B, province C gives "A,B,C" or "A B C".
        String pt = Language.get().isEnglish() ? "," : " ";
        return district.name + pt + city.name + pt + province.name;
    }

    public static class CityBean {
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;

    }
}
