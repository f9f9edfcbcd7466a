/*
 * Gson model of a sender address with name, phone, licence type and number, region names and ids,
 * postcode and a default flag, plus text helpers that match Receiver's. isSaveAddress defaults to
 * true.
 */
package com.ixvoro.android.teddyuser.model;

import com.ixvoro.android.teddyuser.manager.Language;
import com.google.gson.annotations.SerializedName;

public class Sender {

    @SerializedName("id")
    public int UserId;

    @SerializedName("name")
    public String SenderName;

    @SerializedName("phone")
    public String SenderPhone;

    /**
     * 证件类型
     */
    @SerializedName("licenceType")
    public int SenderLicenceType;

    /**
     * 证件号
     */
    @SerializedName("licenceNumber")
    public String SenderLicenceNumber;

    @SerializedName("addressDetail")
    public String SenderAddressDetail;

    @SerializedName("zipCode")
    public String SenderPostcode;

    @SerializedName("isDefault")
    public boolean IsDefault;

    @SerializedName("city")
    public String city;   //市名

    @SerializedName("cityId")
    public int cityId;

    @SerializedName("province")
    public String province; //省名

    @SerializedName("provinceId")
    public int provinceid;

    @SerializedName("parseId")
    public String parseid;

    @SerializedName("country")
    public String country;    //区名

    @SerializedName("isSaveAddress")
    public Boolean isSaveAddress=true;

    @SerializedName("countryId")
    public Integer countryid;    //区id

    /**
     * Builds district, city, province joined by a comma in English or a space otherwise; a null
     * part appears as the text null.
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
        // Adds the street detail first, then a newline, then the region line built as in
        // getAddressData.
        return SenderAddressDetail + "\n" +country + space + city + space + province;
    }

    public String getSenderContent(){
        // Uses province, city, district order with no separators before the street detail, so "P",
        // "C", "D" and "St" give "PCDSt" after the name and phone.
        return  SenderName + " | " + SenderPhone + " | " + province +city+country+ SenderAddressDetail;
    }

    @Override
    public String toString() {
        // Returns the same one-line summary as getSenderContent.
        return getSenderContent();
    }
}
