/*
 * Slide puzzle data: Gson fills both strings and skips the transient bitmaps, and validity needs
 * both bitmaps non-null.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

public class SlideImage {
    @SerializedName("image")
    public String image;
    @SerializedName("cropImage")
    public String cropImage;
    public transient Bitmap imageBitmap;
    public transient Bitmap cropImageBitmap;


    boolean isInvalid() {
        return null == imageBitmap || null == cropImageBitmap;
    }
}
