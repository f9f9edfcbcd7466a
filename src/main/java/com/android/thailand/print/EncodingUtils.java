/*
 * Static helpers that draw ZXing codes into Android bitmaps: createQRCode encodes text as a QR
 * code with UTF-8 and the highest error correction level and can stamp a logo in the middle
 * through addLogo, while createBarcode renders CODE_128 and can add the contents as text
 * underneath through showContent. Both copy the BitMatrix into an int pixel array row by row,
 * black for set modules and white otherwise. Empty input yields null, and caught encoding failures
 * also give null.
 */
package com.android.thailand.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

class EncodingUtils {

    private EncodingUtils() {
    }

    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logoBm) {
        try {
            if (content == null || "".equals(content)) {
                return null;
            }
            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 容错级别 这里选择最高H级别
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            // Row-major buffer: the pixel at x, y sits at y * widthPix + x, so with widthPix 200
            // the point 3, 2 is index 403.
            int[] pixels = new int[widthPix * heightPix];

            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                return addLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 添加Logo图片
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();

        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
            return qrBitmap;
        }
        // logo大小为二维码整体大小的1/5
        float scaleSize = 1.0f * qrBitmapWidth / 5.0f / logoBitmapWidth;

        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // Scaling about the code's centre lets the logo be placed in unscaled coordinates: in
            // that example cenX is 150, which maps to 250 + (150 - 250) * 0.5 = 200, so the logo
            // spans 200 to 300 and is centred.
            canvas.scale(scaleSize, scaleSize, qrBitmapWidth / 2.0f, qrBitmapHeight / 2.0f);
            float cenX = (qrBitmapWidth - logoBitmapWidth) / 2.0f;
            float cenY = (qrBitmapHeight - logoBitmapHeight) / 2.0f;
            canvas.drawBitmap(logoBitmap, cenX, cenY, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // A drawing failure gives null rather than the plain code.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

    /**
     * 创建一维码
     *
     * @param contents 要编码的内容
     * @param width    图片的宽度，单位像素
     * @param height   图片的高度，单位像素
     * @param needText 是否需要在一维码下方显示内容
     * @return 返回Bitmap对象
     */
    public static Bitmap createBarcode(String contents, int width, int height, boolean needText) {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        Bitmap bitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix matrix = writer.encode(contents, BarcodeFormat.CODE_128, width, height, hints);
            // The width is read back from the matrix rather than taken from the width argument,
            // because the one-dimensional writer can return a wider matrix than requested; the
            // height stays the argument.
            int bitmapWidth = matrix.getWidth();
            int[] pixels = new int[bitmapWidth * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < bitmapWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * bitmapWidth + x] = 0xff000000;
                    } else {
                        pixels[y * bitmapWidth + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(bitmapWidth, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, height);

            if (needText) {
                bitmap = showContent(bitmap, contents);
            }
        } catch (WriterException e) {
            return null;
        }
        return bitmap;
    }

    private static Bitmap showContent(Bitmap bitmap, String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(20);
        // The text is measured at size 20 and then stretched horizontally to the barcode width: a
        // 300-pixel barcode and text measuring 150 pixels give a scale of 2.
        int faceWidth = (int) (paint.measureText(content));
        Paint.FontMetrics fm = paint.getFontMetrics();
        int faceHeight = (int) (fm.bottom - fm.top);

        paint.setTextScaleX((float) bitmap.getWidth() / (float) faceWidth);

        int startLeft = 0;
        // The new bitmap adds two text heights; the baseline sits one text height below the
        // barcode, leaving the second as space under the text.
        int startTop = bitmap.getHeight() + faceHeight;
        int newBmpHeight = bitmap.getHeight() + (faceHeight * 2);

        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), newBmpHeight,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas();
        canvas.setBitmap(newBitmap);
        // White fill comes first, since a new ARGB_4444 bitmap starts transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawText(content, startLeft, startTop, paint);
        canvas.save();
        canvas.restore();
        return newBitmap;

    }

}
