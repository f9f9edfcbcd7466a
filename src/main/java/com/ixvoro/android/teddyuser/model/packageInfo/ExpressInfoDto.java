/*
 * Holds one entry of the package list, with the waybill number, order type, sender and recipient
 * names and the recipient's region names, and joins those names into one display address.
 */
package com.ixvoro.android.teddyuser.model.packageInfo;

import com.ixvoro.android.teddyuser.manager.Language;
import com.google.gson.annotations.SerializedName;

/**
 * 包裹列表页单个快递信息
 */

public class ExpressInfoDto {

    @SerializedName("expressId")
    public String expressId;// 运单号
    @SerializedName("orderType")
    public int oderType; // 快递类型（1：派送 2：收件 3：自寄）
    @SerializedName("orderTypeName")
    public String orderTypeName;
    @SerializedName("senderName")
    public String senderName; // 寄件人姓名
    @SerializedName("addresseeName")
    public String addresseeName; // 收件人姓名
    @SerializedName("addresseePhone")
    public String addresseePhone; // 收件人电话
    @SerializedName("addresseeProv")
    public String addresseeProv; // 收件人省份
    @SerializedName("addresseeCounty")
    public String addresseeCounty; // 收件人城镇区县
    @SerializedName("addresseeSubCounty")
    public String addresseeSubCounty; // 收件人乡镇街道

    /**
     * Joins sub-county, county and province from smallest to largest unit, using "-" when the app
     * language is English and "," otherwise. For example "Xinhua", "Tianhe", "Guangdong" becomes
     * "Xinhua-Tianhe-Guangdong" in English; a null part is written as the text "null".
     */
    public String getAddressData() {
        String seprator = "-";
        if (!Language.get().isEnglish()) {
            seprator = ",";
        }

        return addresseeSubCounty + seprator + addresseeCounty + seprator + addresseeProv;
    }
}
