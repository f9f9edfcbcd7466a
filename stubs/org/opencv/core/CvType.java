// Stand-in for OpenCV's org.opencv.core.CvType (org.opencv:opencv, whose Android-only native
// library cannot load on the host JVM under Robolectric): only the type the scanner uses.
package org.opencv.core;

public final class CvType {
    public static final int CV_8U = 0;
    public static final int CV_8UC1 = CV_8U;

    private CvType() {
    }
}
