/*
 * Region tree node with City-style field names, except that the id comes from the key id and the
 * children come from childCantonInfos, nested to any depth.
 */
package com.ixvoro.android.teddyuser.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CrossCity {

    @SerializedName("id")
    public int addressId;

    @SerializedName("name")
    public String name;

    @SerializedName("typeName")
    public String typeName;

    @SerializedName("zipCode")
    public String zipCode;

    @SerializedName("code")
    public String code;

    @SerializedName("childCantonInfos")
    public List<CrossCity> items;
}
