/*
 * Outcomes that order printing reacts to, delivered through notifyStatus.
 */
package com.android.thailand.print;

enum AlisonPrinterStatus {
    SetThicknessFailed, BitmapFailed, Disconnected, PrintSuccess
}
