package com.welmelio.print;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.welmelio.print.listener.OnSetThicknessListener;
import com.welmelio.print.util.ThreadUtils;

public class PrintSdk$PrintBitmapCallback implements OnSetThicknessListener {

    public final PrintSdk sdk;
    public final OnSetThicknessListener listener;
    public final Bitmap bitmap;
    public final int index;

    public PrintSdk$PrintBitmapCallback(PrintSdk sdk, OnSetThicknessListener listener, Bitmap bitmap, int index) {
        this.sdk = sdk;
        this.listener = listener;
        this.bitmap = bitmap;
        this.index = index;
    }

    @Override
    public void onSetThickness(boolean result, String msg) {
        if (result) {
            listener.onSetThickness(true, msg);

            // 设备名称为空时失败，否则在子线程中缩放并打印图片
            if (TextUtils.isEmpty(PrintSdk.getDisplayName(sdk))) {
                listener.onSetThickness(false, "");
                return;
            }
            ThreadUtils.runOnSubThread(new PrintSdk$PrintBitmapCallback$BitmapScaleTask(this));
        } else {
            listener.onSetThickness(false, msg);
        }
    }

}
