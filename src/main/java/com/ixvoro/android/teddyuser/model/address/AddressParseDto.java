/*
 * Gson-mapped result of parsing free-text address input. It carries the contact name, phone,
 * partial address and postcode, plus a list of candidate regions as LocalDto province, city and
 * district triples.
 */
package com.ixvoro.android.teddyuser.model.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressParseDto {

    @SerializedName("parseId")
    public String parseid; // 解析 ID
    @SerializedName("name")
    public String name;  // 人名
    @SerializedName("phone")
    public String phone;   // 电话
    @SerializedName("address")
    public String address;  // 部分地址
    @SerializedName("postCode")
    public String postcode; // 邮编
    /**
     * Each candidate is a LocalDto whose parts may be absent from the JSON, so call isAvailable
     * before getAddress.
     */
    @SerializedName("candidates")
    public List<LocalDto> candidates;  // 候选地址

    /**
     * Debug string only: null fields print as "null", and candidates uses each LocalDto's default
     * Object toString.
     */
    @Override
    public String toString() {
        return "AddressParseDto{" +
                "parseid='" + parseid + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", postcode='" + postcode + '\'' +
                ", candidates=" + candidates +
                '}';
    }
}
