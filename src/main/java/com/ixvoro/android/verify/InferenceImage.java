/*
 * Inference puzzle bitmaps, counted invalid whenever the bitmap list is null or empty.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;

import java.util.List;

public class InferenceImage {
    public Bitmap imageBitmap;
    public List<Bitmap> bitmapList;

    boolean isInvalid() {
        return null == bitmapList || bitmapList.isEmpty();
    }
}
