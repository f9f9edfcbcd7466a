package com.welmelio.print;

import android.graphics.Bitmap;

public class PrintSdk$PrintBitmapCallback$BitmapScaleTask implements Runnable {

    public final PrintSdk$PrintBitmapCallback callback;

    public PrintSdk$PrintBitmapCallback$BitmapScaleTask(PrintSdk$PrintBitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap newBitmap = callback.sdk.scaleBitmap(callback.bitmap);
        callback.sdk.startBitmapPrint(callback.index, newBitmap);
    }

}
