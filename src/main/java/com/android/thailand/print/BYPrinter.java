/*
 * Prints images and orders on a Bluetooth printer through the BYPrintPort base class, behind the
 * Printer interface that Bluetooth.openPrinter returns. print hands the work to runOnIoThread,
 * reconnects up to three times with the stored name and address, then lets printData turn image
 * URLs, OrderInfo lists or a ready Bitmap into bitmaps and record each item's outcome in the
 * PrinterData result map. Downloaded images go through getBitmap and grayBitmap first, and
 * printBitmap surrounds each image with dot-line feeds sized by the type string.
 */
package com.android.thailand.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvelin.sdk.BYPrintPort;
import com.welvelin.sdk.OnBYPrinterStatusListener;
import com.ixvoro.android.kit.tool.http.Http;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class BYPrinter extends BYPrintPort implements Printer {
    private static final int LINE_DOT = 10;
    private static final int LINE_FINISH_DOT = 63;

    /**
     * Shared by every instance and handed to the base constructor; all four callbacks are empty.
     */
    private static final OnBYPrinterStatusListener statusListener = new OnBYPrinterStatusListener() {
        @Override
        public void onBYOpenCover() {
        }

        @Override
        public void onBYOutPaper() {
        }

        @Override
        public void onBYLowVal() {
        }

        @Override
        public void onBYOverHeat() {
        }
    };


    private Context context;

    /**
     * Kept so print can reconnect after the link drops; connect overwrites both.
     */
    private String name;
    private String address;

    BYPrinter(Context context, String name, String address) {
        super(context, statusListener);
        this.context = context;
        this.name = name;
        this.address=address;
    }

    @Override
    public boolean connect(String name, String address) {
        this.name = name;
        this.address=address;
        return connectBY(address, name);
    }

    @Override
    public boolean isConnected() {
        return isConnectedBY();
    }

    @Override
    public void disconnect() {
        disconnectBY();
        Bluetooth.getKit().logger().log();
    }

    /**
     * Returns at once and posts later from the task given to runOnIoThread. Null mData means
     * nothing is ever posted; if the reconnect attempts fail, the data is posted with an untouched
     * result map.
     */
    @Override
    public <T> LiveData<PrinterData<T>> print(PrinterData<T> data) {
        MutableLiveData<PrinterData<T>> liveData = new MutableLiveData<>();
        Bluetooth.getKit().executor().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                if (data.mData != null) {


                    int count = 0;
                    while (!isConnected() && count < 3) {
                        connect(name, address);
                        count++;
                    }
                    if (!isConnected()) {
                        liveData.postValue(data);
                        return;
                    } else {
                        Bluetooth.getKit().logger().log("Bluetooth Connected");
                    }
                    Runnable callback = new Runnable() {
                        @Override
                        public void run() {


                            liveData.postValue(data);

                        }
                    };

                    // printData blocks this task while images download and print; the data is
                    // posted right after, and the callback posts the same object again through
                    // runOnUiThread with a 5000 ms delay.
                    printData(data);
                    liveData.postValue(data);
                    Bluetooth.getKit().executor().runOnUiThread(callback, 5000L);


                }

            }
        });

        return liveData;
    }

    /**
     * The branch follows the runtime type of mData, and for a List only the type of its first
     * element, so each list must hold one element type. An empty list returns before the printer
     * is enabled and adds no results.
     */
    private <T> void printData(PrinterData<T> data) {
        if (data.mData instanceof List) {
            if (((List) data.mData).isEmpty()) {

                return;
            }
            Object first = ((List) data.mData).get(0);

            enablePrinterBY();
            printerWakeupBY();
            if (first instanceof String) {
                List<String> imgurls = (List<String>) data.mData;
                for (String imgurl : imgurls) {
                    // Checked before each URL; a dropped link returns early, so the remaining URLs
                    // get no entry rather than false.
                    if (!isConnected()) {

                        return;
                    }
                    Bitmap bitmap = getBitmap(imgurl).execute().getResult();
                    if (bitmap != null && printBitmap(bitmap, data.type)) {
                        data.getResult().put(imgurl, true);

                    } else {
                        data.getResult().put(imgurl, false);
                    }
                }

            } else if (first instanceof OrderInfo) {
                List<OrderInfo> orderInfos = (List<OrderInfo>) data.mData;
                // One view is reused for every order: setData replaces its content before each
                // bitmap is taken, and results are keyed by orderId.
                MiaoMiaoPrintView viewsview = new MiaoMiaoPrintView(context, 1);
                for (OrderInfo orderInfo : orderInfos) {
                    viewsview.setData(orderInfo);
                    Bitmap bitmap = viewsview.getSmallBitMap();

                    if (bitmap != null && printBitmap(bitmap, data.type)) {
                        data.getResult().put(orderInfo.orderId, true);

                    } else {
                        data.getResult().put(orderInfo.orderId, false);
                    }
                }
            }


        } else if (data.mData instanceof Bitmap) {
            enablePrinterBY();
            printerWakeupBY();

            if (printBitmap((Bitmap) data.mData, data.type)) {
                data.getResult().put((Bitmap) data.mData, true);

            }

        } else if (data.mData instanceof String) {
            // Fetched before the printer is enabled, so a failed download or decode stores false
            // without waking the printer.
            Bitmap bitmap = getBitmap((String) data.mData).execute().getResult();
            if (bitmap != null) {
                enablePrinterBY();
                printerWakeupBY();
                if (printBitmap(bitmap, data.type)) {
                    data.getResult().put(data.mData, true);
                }

            } else {
                data.getResult().put((String) data.mData, false);
            }


        }
    }

    /**
     * Plain substring test: "T330" contains "330" and gives true, "T200" matches none of the four
     * and gives false, and null gives false.
     */
    public boolean is300DpiPrinter(String type) {
        if (null == type) {

            return false;
        }
        if (type.contains("330") || type.contains("303") || type.contains("320") || type.contains("300")) {
            return true;
        }
        return false;
    }

    private boolean printBitmap(Bitmap bitmap, String type) {

        // A type that is300DpiPrinter accepts gets 15 dot lines before and 94 after the image; any
        // other type gets LINE_DOT (10) and LINE_FINISH_DOT (63).
        printLinedotsBY(is300DpiPrinter(type) ? 15 : LINE_DOT);
        printBitmapBY(bitmap, 0);
        printLinedotsBY(is300DpiPrinter(type) ? 94 : LINE_FINISH_DOT);
        return true;
    }

    @Override
    public void onBYsateOn() {

    }

    @Override
    public void onBYsateOFF() {

    }

    @Override
    public void onBYConnected() {

    }

    @Override
    public void onBYdisConnected() {

    }

    @Override
    public void onBYReceive(byte[] data) {

    }

    /**
     * getRequest builds a plain GET for url with logging off; parseResponse decodes the body and
     * returns null if BitmapFactory cannot decode it, otherwise the thresholded copy, and
     * printData records null as false.
     */
    private Http<Bitmap> getBitmap(final String url) {
        return new Http<Bitmap>() {
            @Override
            protected Request getRequest() {
                setLoggable(false);
                return getRequestBuilder().url(url).get().build();
            }

            @Override
            protected Bitmap parseResponse(Response response) throws Exception {

                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                return bitmap == null ? null : grayBitmap(bitmap);
            }
        };
    }

    // Converts to pure black/white with a luminance threshold of 215
    private Bitmap grayBitmap(Bitmap bitmap) {

        Bitmap grayBitmap = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // A mutable RGB_565 copy lets setPixel write back without touching the decoded source.
            grayBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    int pixel = grayBitmap.getPixel(i, j);
                    int red = ((pixel & 0x00FF0000) >> 16);
                    int green = ((pixel & 0x0000FF00) >> 8);
                    int blue = (pixel & 0x000000FF);

                    int alpha = (pixel & 0XFF000000);
                    // Weighted luminance truncated to int: red 200, green 220 and blue 230 give 60
                    // + 129.8 + 25.3 = 215.1, truncated to 215, which is not above 215 and so
                    // turns black.
                    int gray = (int) (0.3 * (float) red + 0.59 * (float) green + 0.11 * (float) blue);
                    if (gray > 215) {
                        gray = 255;
                    } else {
                        gray = 0;
                    }
                    pixel = (alpha | (gray << 16) | (gray << 8) | gray);

                    grayBitmap.setPixel(i, j, pixel);
                }
            }
        } catch (Exception e) {

            // A failure anywhere in the copy or the loop is logged and yields null, never a
            // half-converted image.
            Bluetooth.getKit().logger().log(e);
            return null;
        }
        return grayBitmap;
    }


}
