/*
 * Adapts the PrintPP class to OnPrintSdkListener: the status listener given to the superclass
 * forwards its five status events, and the overrides forward connect and disconnect. Both print
 * methods wake the printer, print while connected, report remaining items through onPrintProgress
 * and then call onPrintComplete, even after a disconnect stops the loop. printBitmap blocks its
 * thread by sleeping after each copy.
 */
package com.welmelio.print;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.sdk.OnPrinterStatusListener;
import com.example.sdk.PrintPP;
import com.welmelio.print.listener.OnPrintSdkListener;
import com.welmelio.print.listener.OnSetThicknessListener;
import com.welmelio.print.util.DevUtils;

import java.util.List;

/**
 * 经典蓝牙打印接口：在 PrintPP 上打印图片和标签，并把打印机事件转给 OnPrintSdkListener
 */
public class IPrint extends PrintPP {
    private final OnPrintSdkListener listener;
    /**
     * Dot lines that setOffBack backs the paper off; zero until setOffPaper is called.
     */
    private int offPaper;

    public IPrint(Context context, final OnPrintSdkListener listener) {
        // Forwards to the constructor parameter, because the listener field is assigned only after
        // super() returns.
        super(context, new OnPrinterStatusListener() {
            @Override
            public void onOutPaper() {
                listener.onOutPaper();
            }

            @Override
            public void onOpenCover() {
                listener.onOpenCover();
            }

            @Override
            public void onOverHeat() {
                listener.onOverHeat();
            }

            @Override
            public void onLowVal() {
                listener.onLowVal();
            }

            @Override
            public void onCloseCover() {
                listener.onCloseCover();
            }
        });
        this.listener = listener;
    }

    /* 连接成功：报告设备名称 */
    @Override
    public void onConnected() {
        listener.onConnected();
        listener.onGetBLEName(getBtName());
    }

    @Override
    public void onReceive(byte[] data) {
    }

    @Override
    public void ondisConnected() {
        listener.ondisConnected();
    }

    /* 回退纸张的点行数 */
    public void setOffPaper(int offPaper) {
        this.offPaper = offPaper;
    }

    /* 回退纸张 */
    public void setOffBack() {
        enableBackoffPaperFunction();
        backoffPaperLinedots(offPaper);
    }

    /* 设置浓度 */
    public void setThickness(int thickness, OnSetThicknessListener thicknessListener) {
        if (!isConnected()) {
            // Reports failure without touching the printer when disconnected; the message is empty
            // either way.
            thicknessListener.onSetThickness(false, "");
            return;
        }
        setThickness(thickness);
        thicknessListener.onSetThickness(true, "");
    }

    /**
     * 打印 index 份图片数据：每份之后走纸 printOffset 点，等待预计打印时间后报告进度
     */
    public void printBitmap(int index, int w, int h, int printOffset, int printTime, byte[] data) {
        enablePrinter();
        printerWakeup();
        // Counts copies down so progress reports copies left: index 3 reports 2, 1, then 0; a
        // disconnect ends early, and index 0 or less prints nothing.
        for (int i = index; i > 0 && isConnected(); i--) {
            printBitmap(data, w, h, 0);
            printLinedots(printOffset);
            sleep(printTime);
            listener.onPrintProgress(i - 1, 100.0F);
        }
        listener.onPrintComplete();
    }

    /* 打印多张标签 */
    public void printLabels(int index, List<Bitmap> bitmaps) {
        enablePrinter();
        printerWakeup();
        int left = bitmaps.size();
        for (Bitmap bitmap : bitmaps) {
            if (!isConnected()) {
                break;
            }
            // Each bitmap is converted at its own size; one that converts to null is skipped yet
            // still counted in the progress.
            byte[] data = DevUtils.bitmapToByte(bitmap, bitmap.getWidth(), bitmap.getHeight());
            if (data != null) {
                printBitmap(data, bitmap.getWidth(), bitmap.getHeight(), 0);
            }
            listener.onPrintProgress(--left, 100.0F);
        }
        listener.onPrintComplete();
    }

    private static void sleep(int ms) {
        try {
            // Negative times become zero; an interrupt ends the wait early and restores the flag
            // for the caller.
            Thread.sleep(Math.max(0, ms));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
