// Stand-in for OpenCV's org.opencv.core.Mat (org.opencv:opencv, whose Android-only native library
// cannot load on the host JVM under Robolectric): a single-channel 8-bit matrix held in a Java
// array, with only the members the scanner calls.
package org.opencv.core;

public class Mat {
    private final int rows;
    private final int cols;
    private final int type;
    private final byte[] data;

    public Mat(int rows, int cols, int type) {
        if (type != CvType.CV_8UC1) {
            throw new UnsupportedOperationException("only CV_8UC1 in this stand-in");
        }
        this.rows = rows;
        this.cols = cols;
        this.type = type;
        this.data = new byte[rows * cols];
    }

    /**
     * Copies data into the matrix from (row, col) on, row by row; returns the count copied.
     */
    public int put(int row, int col, byte[] values) {
        int start = row * cols + col;
        int count = Math.max(0, Math.min(values.length, data.length - start));
        System.arraycopy(values, 0, data, start, count);
        return count;
    }

    /**
     * Copies from (row, col) on into values; returns the count copied.
     */
    public int get(int row, int col, byte[] values) {
        int start = row * cols + col;
        int count = Math.max(0, Math.min(values.length, data.length - start));
        System.arraycopy(data, start, values, 0, count);
        return count;
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int width() {
        return cols;
    }

    public int height() {
        return rows;
    }

    public int type() {
        return type;
    }
}
