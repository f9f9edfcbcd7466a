/*
 * Gson model of a receiver address with name, phone, region names and ids, postcode and optional
 * cross-border identity data, plus helpers that render it as text. isSaveAddress defaults to true.
 * isCrossBorder has no key annotation, so Gson maps it by its field name.
 */
package com.ixvoro.android.teddyuser.model;

import com.ixvoro.android.teddyuser.manager.Language;
import com.google.gson.annotations.SerializedName;

public class Receiver {

    @SerializedName("id")
    public int UserId;

    @SerializedName("isSaveAddress")
    public Boolean isSaveAddress=true;

    @SerializedName("name")
    public String ReceiverName;

    @SerializedName("phone")
    public String ReceiverPhone;

    public boolean isCrossBorder;

    @SerializedName("addressDetail")
    public String ReceiverAddressDetail;

    @SerializedName("zipCode")
    public String ReceiverPostcode;

    @SerializedName("city")
    public String city;   //市名

    @SerializedName("cityId")
    public int cityid;

    @SerializedName("province")
    public String province; //省名

    @SerializedName("provinceId")
    public int provinceid;

    @SerializedName("parseId")
    public String parseid;

    @SerializedName("country")
    public String country;    //区名

    @SerializedName("countryId")
    public Integer countryid;    //区id

    @SerializedName("addresseecountryname")
    public String addresseecountryname;//国家名称

    @SerializedName("addresseelicencenumber")
    public String addresseelicencenumber;//证件号码

    @SerializedName("addresseelicencefronurl")
    public String addresseelicencefronurl;//身份证件照片

    @SerializedName("addresseelicencebackurl")
    public String addresseelicencebackurl;//身份证件照片（反面）

    /**
     * Joins district, city and province with a comma in English or a space otherwise. A null part
     * prints as the text null, e.g. a null city gives "A null C".
     */
    public String getAddressData() {
        String space;
        if (Language.get().isEnglish()) {
            space = ",";
        } else {
            space = " ";
        }
        return country + space + city + space + province;
    }
    public String getDetailAddressDes(){
        String space;
        if (Language.get().isEnglish()) {
            space = ",";
        } else {
            space = " ";
        }
        // Puts the street detail on its own line, above a region line built in the same order as
        // getAddressData.
        return ReceiverAddressDetail + "\n" +country + space + city + space + province;
    }

    public String getReceiverContent(){
        // Orders the regions province, city, district here, the reverse of getAddressData, with no
        // separators, followed directly by the street detail.
        return  ReceiverName + " | " + ReceiverPhone + " | " + province +city+country+ ReceiverAddressDetail ;
    }

    @Override
    public String toString() {
        // Returns the same summary, so string conversion shows name, phone and address.
        return getReceiverContent();
    }
}
