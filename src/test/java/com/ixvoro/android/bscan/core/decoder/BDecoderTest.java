/*
 * Checks that BDecoder reads a Code 128 code from a raw grey frame with one byte per pixel, and
 * that it gives a null result for a plain white frame. ZXing's Code128Writer draws the code, grey
 * turns it into luminance bytes, and decode receives those bytes with the matrix's width and
 * height.
 */
package com.ixvoro.android.bscan.core.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BDecoderTest {

    /** A grey frame (one byte a pixel) of the code drawn black on white. */
    private static byte[] grey(BitMatrix matrix) {
        // One byte per module, so a 400 x 120 matrix gives 48,000 bytes.
        byte[] data = new byte[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Row-major: pixel (x, y) sits at y * width + x. A set (black) module becomes 0
                // and a clear one becomes 255.
                data[y * matrix.getWidth() + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return data;
    }

    @Test
    public void decodesCode128BillCode() throws Exception {
        BitMatrix matrix = new Code128Writer().encode("TH0123456789AB", BarcodeFormat.CODE_128, 400, 120);

        DecodeResult result = new BDecoder().decode(grey(matrix), matrix.getWidth(), matrix.getHeight());

        assertEquals("TH0123456789AB", ((Result) result.result).getText());
        assertEquals(BarcodeFormat.CODE_128, ((Result) result.result).getBarcodeFormat());
        // The source mat must be as wide as the 400 columns that were passed in.
        assertEquals(400, result.souceMat.width());
    }

    @Test
    public void blankFrameGivesNoResult() {
        byte[] white = new byte[200 * 100];
        java.util.Arrays.fill(white, (byte) 255);

        // With every byte at 255 there are no dark bars, so decode must return a result whose
        // value is null.
        assertNull(new BDecoder().decode(white, 200, 100).result);
    }
}
