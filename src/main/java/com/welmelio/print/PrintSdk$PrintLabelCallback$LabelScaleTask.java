package com.welmelio.print;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PrintSdk$PrintLabelCallback$LabelScaleTask implements Runnable {

    public final PrintSdk$PrintLabelCallback callback;

    public PrintSdk$PrintLabelCallback$LabelScaleTask(PrintSdk$PrintLabelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        List<Bitmap> newBitmaps = new ArrayList<>();
        for (Object obj : callback.bitmaps) {
            Bitmap bitmap = (Bitmap) obj;
            Bitmap newBitmap = callback.sdk.scaleBitmap(bitmap);
            newBitmaps.add(newBitmap);
        }
        callback.sdk.startLabelThread(callback.index, newBitmaps);
    }

}
