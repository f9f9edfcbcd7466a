/*
 * Provides three file helpers. The first writes a text file into the app's cache folder. The
 * second turns a Base64 string into a Bitmap. The third saves a Bitmap as a JPEG in the shared
 * Pictures collection through MediaStore. The first two log a failure and return false or null;
 * the gallery save throws IOException instead.
 */
package com.ixvoro.android.teddyuser.manager.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    private FileUtil() {
    }

    /**
     * Writes the install data to NAME.txt in the app's cache folder (Config.getCacheDir()),
     * replacing an earlier copy.
     */
    public static boolean writeGoogleInstall(String data, String name) {
        // FileOutputStream truncates an existing file, so each call replaces the earlier copy.
        File file = new File(Config.getCacheDir(), name + ".txt");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(AppManager.kit().string().toNonNull(data).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            // The target file is logged with the error; try-with-resources has already closed the
            // stream.
            AppManager.log(e, file);
            return false;
        }
    }

    /**
     * Decodes a Base64 image, with or without a "data:image/...;base64," prefix. Null when it is
     * empty or not an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        // For "data:image/png;base64,AAAA", indexOf returns 15, and the substring from 15 + 7 = 22
        // leaves "AAAA"; without the marker, the whole string is decoded.
        int comma = base64.indexOf("base64,");
        String data = comma >= 0 ? base64.substring(comma + "base64,".length()) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, so that case gives
            // null without an exception.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            AppManager.log(e);
            return null;
        }
    }

    /**
     * Saves the bitmap as NAME.jpg in the pictures of the gallery and returns its uri.
     */
    public static Uri saveBmp2Gallery(Context context, Bitmap bitmap, String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH puts the file under the Pictures folder of shared storage.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the provider does not create the row.
        if (uri == null) {
            throw new IOException("Cannot create " + name);
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // A null stream and a false result from compress both surface as IOException; quality
            // 100 is the highest JPEG setting.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Cannot write " + name);
            }
        }
        return uri;
    }
}
