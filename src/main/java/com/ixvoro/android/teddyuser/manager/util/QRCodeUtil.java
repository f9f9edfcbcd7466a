package com.ixvoro.android.teddyuser.manager.util;

/**
 * The app reaches the QR code and barcode makers of the print library under its own name.
 */
public class QRCodeUtil extends com.android.thailand.print.QRCodeUtil {
}
