package com.ixvoro.android.bscan.core.scan;

import android.graphics.Bitmap;

/**
 * Receives each decoded frame on the UI thread. result is the decoder's result; matBitmap the
 * decoded grey area (when ScanPreview.setNeedPicture), jpegBitmap the whole camera frame (when
 * setNeedPreviewPic). Returning true stops scanning; false asks for the next frame.
 */
public interface ScanPreviewCallback {
    boolean ondecode(Object result, Bitmap matBitmap, Bitmap jpegBitmap);
}
