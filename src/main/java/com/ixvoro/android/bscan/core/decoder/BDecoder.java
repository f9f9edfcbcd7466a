/*
 * Decodes barcodes and QR codes from a grey camera frame with ZXing. The constructor fixes the
 * reader's hints once: eleven formats, try-harder and UTF-8 text. decode() copies the frame into
 * an OpenCV matrix for the caller, then tries up to two binarizers over one luminance source and
 * keeps the first hit. It is synchronized because the single reader holds state between calls and
 * is reset after each attempt.
 */
package com.ixvoro.android.bscan.core.decoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.ixvoro.android.bscan.core.util.DL;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * ZXing decoder for bar codes and QR codes. The frame is read first with the local-threshold
 * binarizer and, on a miss, again with the global histogram one, which suits evenly lit codes.
 */
public class BDecoder implements IDecoder {
    private final MultiFormatReader reader = new MultiFormatReader();

    public BDecoder() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.ITF,
                BarcodeFormat.CODABAR, BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // decodeWithState reuses the hints set here rather than taking them per call, so they must
        // be in place before any decode.
        reader.setHints(hints);
    }

    @Override
    public synchronized DecodeResult decode(byte[] data, int width, int height) {
        DecodeResult decodeResult = new DecodeResult();
        // Mat takes rows before columns, so height comes first; one unsigned byte per pixel means
        // data must hold width*height bytes.
        Mat mat = new Mat(height, width, CvType.CV_8UC1);
        mat.put(0, 0, data);
        decodeResult.souceMat = mat;

        // The crop is the whole frame from 0,0, and false means no horizontal flip.
        LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        decodeResult.result = decode(new BinaryBitmap(new HybridBinarizer(source)));
        if (decodeResult.result == null) {
            decodeResult.result = decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        }
        return decodeResult;
    }

    private Result decode(BinaryBitmap bitmap) {
        try {
            return reader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            DL.d("BDecoder", "not found: " + e);
            return null;
        } finally {
            // Runs on hit and miss alike, so no state from this attempt carries into the next
            // binarizer or frame.
            reader.reset();
        }
    }
}
