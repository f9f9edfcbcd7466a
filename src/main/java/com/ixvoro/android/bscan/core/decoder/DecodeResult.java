package com.ixvoro.android.bscan.core.decoder;

import org.opencv.core.Mat;

/**
 * What a decoder found in a frame: result is the decoded code (null on a miss) and souceMat the
 * grey frame it was read from.
 */
public class DecodeResult {
    public Object result;
    public Mat souceMat;
}
