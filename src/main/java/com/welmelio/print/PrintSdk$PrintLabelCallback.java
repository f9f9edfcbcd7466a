package com.welmelio.print;

import android.text.TextUtils;

import com.welmelio.print.listener.OnSetThicknessListener;
import com.welmelio.print.util.ThreadUtils;

import java.util.List;

public class PrintSdk$PrintLabelCallback implements OnSetThicknessListener {

    public final PrintSdk sdk;
    public final OnSetThicknessListener listener;
    public final List bitmaps;
    public final int index;

    public PrintSdk$PrintLabelCallback(PrintSdk sdk, OnSetThicknessListener listener, List bitmaps, int index) {
        this.sdk = sdk;
        this.listener = listener;
        this.bitmaps = bitmaps;
        this.index = index;
    }

    @Override
    public void onSetThickness(boolean result, String msg) {
        if (result) {
            // 设备名称为空时失败，否则在子线程中缩放并打印标签
            if (TextUtils.isEmpty(PrintSdk.getDisplayName(sdk))) {
                listener.onSetThickness(false, "");
                return;
            }
            listener.onSetThickness(true, msg);

            ThreadUtils.runOnSubThread(new PrintSdk$PrintLabelCallback$LabelScaleTask(this));
        } else {
            listener.onSetThickness(false, msg);
        }
    }

}
