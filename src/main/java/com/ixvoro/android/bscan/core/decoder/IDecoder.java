package com.ixvoro.android.bscan.core.decoder;

/**
 * Decodes one grey-scale frame (one byte per pixel, row by row) of the given size.
 */
public interface IDecoder {
    DecodeResult decode(byte[] data, int width, int height);
}
