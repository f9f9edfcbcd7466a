/*
 * Gson-mapped contact holding a name and a phone, read from the JSON keys "name" and "phone".
 */
package com.ixvoro.android.teddyuser.model.address;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("name")
    public String name; // 名字

    @SerializedName("phone")
    public String phone; // 电话
}
