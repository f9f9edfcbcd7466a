/*
 * Cross-border region node that maps the JSON keys id, cantontype and zipcode onto the same field
 * names City uses, with items nesting child regions of the same type.
 */
package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CrossBorderCity {

    @SerializedName("id")
    public int addressId;

    @SerializedName("name")
    public String name;

    @SerializedName("cantontype")
    public String typeName;

    @SerializedName("zipcode")
    public String zipCode;

    @SerializedName("code")
    public String code;

    @SerializedName("items")
    public List<CrossBorderCity> items;
}
