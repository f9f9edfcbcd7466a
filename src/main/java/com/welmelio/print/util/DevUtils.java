/*
 * Two static helpers. One loads a DevInfo from JSON saved under a device address in the
 * ileadtekprintdata preferences, and returns null on a null context, empty address, missing entry
 * or JSON Gson cannot read. The other packs a bitmap into a one-bit-per-dot raster.
 */
package com.welmelio.print.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welmelio.print.model.DevInfo;

/**
 * 设备记录与图片点阵转换
 */
public class DevUtils {

    /**
     * 读取保存的设备记录（ileadtekprintdata 中以MAC为键的JSON），没有时返回null
     */
    public static DevInfo getDevice(Context context, String address) {
        if (context == null || TextUtils.isEmpty(address)) {
            return null;
        }
        String json = context.getSharedPreferences("ileadtekprintdata", 0).getString(address, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, DevInfo.class);
        } catch (Exception e) {
            LogUtil.e("设备记录无效:" + address);
            return null;
        }
    }

    /**
     * 图片转单色点阵：每行按字节对齐，高位在左，深色点为1
     */
    public static byte[] bitmapToByte(Bitmap bitmap, int w, int h) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // Rows are padded to whole bytes: w = 10 gives (10 + 7) / 8 = 2 bytes, and the last 6 bits
        // of each row stay 0.
        int bytesPerRow = (w + 7) / 8;
        byte[] data = new byte[bytesPerRow * h];
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int p = row[x];
                // A dot is set only when alpha is above 127 and the mean of red, green and blue is
                // under 128; (200, 10, 10) averages 73, so it prints.
                if (Color.alpha(p) > 127 && (Color.red(p) + Color.green(p) + Color.blue(p)) / 3 < 128) {
                    data[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}
