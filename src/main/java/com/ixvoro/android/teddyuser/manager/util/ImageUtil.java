package com.ixvoro.android.teddyuser.manager.util;

import android.graphics.Bitmap;

import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * A new file name, IMG_time.jpg, in the images folder of the app's cache; null when the folder
     * cannot be made.
     */
    public static File generateImagePath() {
        File dir = new File(Config.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Writes the bitmap as a JPEG (quality 90) to the path.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (path == null || bitmap == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            AppManager.log(e, path);
            return false;
        }
    }
}
