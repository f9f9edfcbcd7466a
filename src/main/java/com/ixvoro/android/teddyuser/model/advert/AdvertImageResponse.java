/*
 * Gson-mapped ad slot holding an image URL, a link, an effectStartTime to effectEndTime validity
 * window, an enable flag, a version, and display settings showInterval, showSecond and showType,
 * plus displayed and lastTime. The three Joda DateTime fields need a matching type adapter
 * registered on the Gson instance.
 */
package com.ixvoro.android.teddyuser.model.advert;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * 广告位响应实体类
 */
public class AdvertImageResponse {

    @SerializedName("link")
    public String link;
    @SerializedName("effectEndTime")
    public DateTime effectEndTime;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("effectStartTime")
    public DateTime effectStartTime;
    @SerializedName("version")
    public int version;
    @SerializedName("enable")
    public int enable;
    @SerializedName("showInterval")
    public int showInterval;
    @SerializedName("showSecond")
    public int showSecond;
    @SerializedName("displayed")
    public boolean displayed;
    @SerializedName("lastTime")
    public DateTime lastTime;

    @SerializedName("showType")
    public int showType;
}
