/*
 * Gson model of a region node in which items holds child regions of the same type, forming a tree
 * of any depth.
 */
package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class City {

    @SerializedName("addressId")
    public int addressId;

    @SerializedName("name")
    public String name;

    @SerializedName("typeName")
    public String typeName;

    @SerializedName("zipCode")
    public String zipCode;

    @SerializedName("code")
    public String code;

    @SerializedName("items")
    public List<City> items;
}
