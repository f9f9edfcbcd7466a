/*
 * Text-selection puzzle data: Gson reads the image string and word list, and validity needs the
 * transient bitmap and list.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextImage {
    @SerializedName("image")
    public String image;
    public transient Bitmap imageBitmap;

    @SerializedName("textList")
    public List<String> textList;


    boolean isInvalid() {
        return null == imageBitmap || null == textList;
    }
}
