// Stand-in for OpenCV's org.opencv.android.Utils (org.opencv:opencv, whose Android-only native
// library cannot load on the host JVM under Robolectric): only matToBitmap for grey matrices.
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.Mat;

public class Utils {
    /**
     * Writes a grey CV_8UC1 matrix into a bitmap of the same size.
     */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        if (bitmap.getWidth() != mat.cols() || bitmap.getHeight() != mat.rows()) {
            throw new IllegalArgumentException("bitmap size differs from mat size");
        }
        byte[] grey = new byte[mat.rows() * mat.cols()];
        mat.get(0, 0, grey);
        int[] pixels = new int[grey.length];
        for (int i = 0; i < grey.length; i++) {
            int v = grey[i] & 0xff;
            pixels[i] = Color.rgb(v, v, v);
        }
        bitmap.setPixels(pixels, 0, mat.cols(), 0, 0, mat.cols(), mat.rows());
    }
}
