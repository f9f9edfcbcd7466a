/*
 * Turns a string into QR code or Code 128 bitmaps with ZXing. createQRCodeBitmap encodes at the
 * requested size into an ARGB bitmap. getBarCodeWithoutPadding first picks a width that is a whole
 * multiple of the Code 128 module count, then createBarcode renders at that width with zero margin
 * so every bar has an equal whole-pixel width. Empty QR text or a caught encoder exception yields
 * null rather than a bitmap.
 */
package com.android.thailand.print;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeUtil {
    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xFFFFFFFF;
    /**
     * Format used by createBarcode; getBarCodeNoPaddingWidth measures with Code128Writer directly,
     * so the two agree only while this stays CODE_128.
     */
    private static BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128; // 条形码；

    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @param url
     * @param width
     * @param height
     * @return
     */
    public static Bitmap createQRCodeBitmap(String url, int width, int height) {
        // Defaults are UTF-8 text, error correction level "H", zero quiet-zone margin, and opaque
        // black on opaque white.
        return createQRCodeBitmap(url, width, height, "UTF-8", "H", "0", BLACK, WHITE);
    }

    /**
     * 生成二维码
     *
     * @param url
     * @param width
     * @param height
     * @param character_set 编码方式
     * @param error_correction 容错等级
     * @param margin 边距
     * @param color_black 字块颜色
     * @param color_white 背景颜色
     * @return
     */
    public static Bitmap createQRCodeBitmap(String url, int width, int height, String character_set, String error_correction,
                                            String margin, int color_black, int color_white) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Zero passes this check; only negative sizes are rejected here.
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set); // 字符转码格式设置
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction); // 容错级别设置
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin); // 空白边距设置
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            /** 2.将BitMatrix(位矩阵)对象转换成bitmap位图对象 */
            // 像素数组
            int[] pixels = new int[width * height];
            // Row-major order, so pixel (x, y) sits at y * width + x, which is the layout
            // setPixels expects with stride width; only the first width columns and height rows of
            // the matrix are read.
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[offset + x] = color_black; // 黑色色块像素设置
                    } else {
                        pixels[offset + x] = color_white; // 白色色块像素设置
                    }
                }
            }
            /** 3.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the QR path, the bitmap takes the matrix's own dimensions, which the writer makes
     * wider than BarCodeWidth when the code needs more modules than that. Any exception, including
     * one for empty or unencodable text, returns null.
     */
    public static Bitmap createBarcode(String BarCodeValue, int BarCodeWidth, int BarCodeHeight) {
        BitMatrix bitMatrix;
        Map map = new HashMap();
        map.put(EncodeHintType.CHARACTER_SET, "utf-8");
        map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Zero margin leaves no quiet zone, so the bars fill the width chosen by
        // getBarCodeNoPaddingWidth.
        map.put(EncodeHintType.MARGIN, 0);
        int width;
        int height;
        int[] pixels;

        try {
            bitMatrix = new MultiFormatWriter().encode(BarCodeValue, barcodeFormat, BarCodeWidth, BarCodeHeight, map);
            if (bitMatrix == null) {
                return null;
            }

            width = bitMatrix.getWidth();
            height = bitMatrix.getHeight();
            pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = BLACK;
                    } else {
                        pixels[y * width + x] = WHITE;
                    }
                }
            }

        } catch (Exception e) {
            return null;
        }


        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }


    /**
     * viewWidth is the target and maxWidth the cap; setData passes the same value for both.
     */
    public static Bitmap getBarCodeWithoutPadding(int viewWidth, int maxWidth, int height, String text) {
        int availableWidth = getBarCodeNoPaddingWidth(viewWidth, text, maxWidth);

        return createBarcode(text, availableWidth, height);
    }

    private static int getBarCodeNoPaddingWidth(int viewWidth, String text, int maxWidth) {
        //先利用com.google.zxing.oned.Code128Writer获取text的宽度(含有最左和最右的padding)
        boolean[] result = new Code128Writer().encode(text);
        int textWidth = result.length;
        // The scale factor is the smallest whole number that reaches viewWidth, and at least 1.
        // For example, with 123 modules and viewWidth 500, 500 / 123 is about 4.07, which rounds
        // up to 5 and gives 615 px.
        int maxRatio = (int) Math.ceil(Double.valueOf(Math.max(viewWidth, textWidth)) / textWidth);
        //不能超过最大宽度
        int availableWidth = maxRatio * textWidth;
        // Over the cap, the factor drops to the rounded-down value: 4 × 123 = 492 for a 500 cap.
        // When the text alone is wider than viewWidth, the factor is 1 both times, so the result
        // is the module count even if that exceeds maxWidth.
        if (availableWidth > maxWidth) {
            maxRatio = (int) Math.floor(Double.valueOf(Math.max(viewWidth, textWidth)) / textWidth);
            //不能超过最大宽度
            availableWidth = maxRatio * textWidth;
        }
        return availableWidth;
    }
}
