/*
 * Holds a shipment's vehicle position response: the current location and a list of past site
 * locations for one express order.
 */
package com.ixvoro.android.teddyuser.model.position;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//车辆位置信息

public class Position {
    @SerializedName("datasource")
    public String datasource;
    @SerializedName("currentlocation")
    public CurrentlocationBean currentlocation;
    @SerializedName("expressid")
    public String expressid;
    @SerializedName("isequal")
    public boolean isequal;
    /**
     * Filled from the JSON key "list", so the response must use that key for the location history.
     */
    @SerializedName("list")
    public List<ExpressLocationsBean> expressLocations;
    @SerializedName("orderid")
    public String orderid;

    /**
     * Uses primitive doubles, so a missing coordinate is read as 0.0 and not null.
     */
    public static class CurrentlocationBean {

        @SerializedName("longitude")
        public double longitude;
        @SerializedName("latitude")
        public double latitude;
        @SerializedName("siteId")
        public int siteId;
        @SerializedName("siteName")
        public String siteName;
        @SerializedName("siteCode")
        public String siteCode;
    }

    /**
     * Boxed coordinates, so a history point with no position keeps null and can be told apart from
     * a real 0.0.
     */
    public static class ExpressLocationsBean {

        @SerializedName("longitude")
        public Double longitude;
        @SerializedName("latitude")
        public Double latitude;
        @SerializedName("siteId")
        public int siteId;
        @SerializedName("siteName")
        public String siteName;
        @SerializedName("siteCode")
        public String siteCode;
    }

}
