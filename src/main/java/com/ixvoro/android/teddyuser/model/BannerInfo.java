package com.ixvoro.android.teddyuser.model;

/**
 * One banner of the home carousel: the picture and the page a tap opens.
 */
public class BannerInfo {

    private String imageurl;
    private String link;

    public String getImageurl() {
        return imageurl;
    }

    public String getLink() {
        return link;
    }
}
