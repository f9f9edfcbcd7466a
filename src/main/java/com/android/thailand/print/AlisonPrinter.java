/*
 * Drives a Bluetooth label printer through the MPrintPP2 SDK singleton and receives its events as
 * a BluetoothCallback. print() requests a connection if none is marked, then waits up to 15 s for
 * onConnectResult to post the device name into printerType. That name becomes the job type, and
 * printData picks a path by the payload's runtime type. Order lists are rendered to bitmaps and
 * sent one at a time. Each step waits on the status that onPrintProgress, onDisConnect or the
 * thickness listener route through the single consumer field. The LiveData from print() finally
 * receives the same PrinterData with its per-item results.
 */
package com.android.thailand.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.http.Http;
import com.welmelio.print.MPrintPP2;
import com.welmelio.print.listener.BluetoothCallback;
import com.welmelio.print.listener.OnSetThicknessListener;
import com.welmelio.print.model.DevInfo;
import com.welmelio.print.model.PrintPorgress;

import java.io.InputStream;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import okhttp3.Response;

public class AlisonPrinter implements Printer, BluetoothCallback {

    /**
     * Used to build a MiaoMiaoPrintView for each order that is rendered.
     */
    private Context context;
    private String name;
    private String address;
    /**
     * Device name posted by onConnectResult; print() observes it to learn that the link is up and
     * which type to print with.
     */
    private MutableLiveData<String> printerType;
    /**
     * Status handler of the order currently in flight, or null. notifyStatus delivers to it, and
     * it clears itself on the first delivery, so a later status for the same order is dropped.
     */
    private Consumer<AlisonPrinterStatus> consumer;

    /**
     * Set by connect() before the SDK reports back. It is cleared by disconnect(), by a failed
     * onConnectResult and by onDisConnect.
     */
    private boolean isConnected = false;


    AlisonPrinter(Context context, String name, String address) {
        // Registers this object as the SDK singleton's Bluetooth callback, which is how the on*
        // methods below get called.
        MPrintPP2.getInstance().init(context);
        MPrintPP2.getInstance().setBluetoothCallback(this);
        this.context = context;
        this.name = name;
        this.address = address;
        printerType = new MutableLiveData<>();
    }

    @Override
    public boolean connect(String name, String address) {
        // Drops any current link first and pauses 500 ms on the calling thread before connecting
        // to the new device.
        MPrintPP2.getInstance().disConnect();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.name = name;
        this.address = address;
        DevInfo devInfo = new DevInfo();
        devInfo.setName(name);
        devInfo.setAddress(address);
        MPrintPP2.getInstance().connect(devInfo);
        // The SDK answers later through onConnectResult, so true here only means the request was
        // sent.
        isConnected = true;
        return true;
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public void disconnect() {
        MPrintPP2.getInstance().disConnect();
        isConnected = false;
        Bluetooth.getKit().logger().log();
    }

    @Override
    public <T> LiveData<PrinterData<T>> print(PrinterData<T> printerData) {
        MediatorLiveData<PrinterData<T>> result = new MediatorLiveData<>();

        // With no payload, the returned LiveData never receives a value.
        if (printerData.mData == null) {
            return result;
        }

        // A missing connection is requested up to three times, stopping at the first call that
        // reports success.
        if (!isConnected()) {
            for (int i = 0; i < 3; i++) {
                if (connect(name, address)) {
                    break;
                }
            }
        }

        // Still not connected: the caller gets its PrinterData back with no results added.
        if (!isConnected()) {
            result.postValue(printerData);
            return result;
        }

        Bluetooth.getKit().logger().log("Bluetooth Connected");

        // Held in a reference so the timeout runnable, built first, can remove the observer that
        // is created after it.
        final AtomicReference<Observer<String>> observer = new AtomicReference<>();
        //  等待15s
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Timeout path: no device name arrived within 15 s, so stop listening and hand
                // back PrinterData untouched.
                printerType.removeObserver(observer.get());
                result.postValue(printerData);
            }
        };

        observer.set(new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The name arrived in time. Cancel the timeout, record the name as the job type,
                // then relay printData's completion signal as the final PrinterData, whatever
                // Boolean it carries.
                Bluetooth.getKit().executor().getHandler().removeCallbacks(runnable);
                Bluetooth.getKit().logger().log(s);
                printerType.removeObserver(this);
                printerData.type = s;
                final LiveData<Boolean> liveData = printData(printerData);
                result.addSource(liveData, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        result.postValue(printerData);
                    }
                });
            }
        });

        // Scheduled before observing, so a name that observeForever delivers immediately can still
        // cancel it.
        Bluetooth.getKit().executor().runOnUiThread(runnable, 15000);
        // observeForever delivers an already posted value at once, so a name left from an earlier
        // connection also starts the job straight away.
        printerType.observeForever(observer.get());

        return result;
    }

    private <T> LiveData<Boolean> printData(PrinterData<T> printerData) {
        final MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // A list of strings is treated as image URLs, downloaded and printed one at a time on an
        // io thread, as the caller is the main thread. An item is recorded false if its download
        // fails or printBitmap does not accept it.
        if (printerData.mData instanceof List && !((List) printerData.mData).isEmpty() && ((List) printerData.mData).get(0) instanceof String) {
            Bluetooth.getKit().executor().runOnIoThread(() -> {
                for (T item : ((List<T>) printerData.mData)) {
                    if (!isConnected()) {
                        break;
                    }

                    Bitmap t = getBitmap((String) item).execute().getResult();
                    if (t == null || !printBitmap(t, printerData.type)) {
                        printerData.getResult().put(((String) item), false);
                        continue;
                    }
                    printerData.getResult().put(((String) item), true);
                }
                liveData.postValue(true);
            });
        } else if (printerData.mData instanceof List && !((List) printerData.mData).isEmpty() && ((List) printerData.mData).get(0) instanceof OrderInfo) {
            // Copied into a Vector so the recursive print() can consume items with remove(0)
            // without changing the caller's list.
            Vector<OrderInfo> infos = new Vector<>((List<OrderInfo>) printerData.mData);
            print(printerData, infos, liveData);
        } else if (printerData.mData instanceof Bitmap) {
            Bitmap b = ((Bitmap) printerData.mData);

            // A Bitmap payload is handled on the calling thread and gets an entry only when
            // printBitmap accepts it.
            if (printBitmap(b, printerData.type)) {
                printerData.getResult().put(b, true);
            }
            liveData.postValue(true);
        } else if (printerData.mData instanceof String) {
            String url = (String) printerData.mData;
            Bluetooth.getKit().executor().runOnIoThread(() -> {
                Bitmap b = getBitmap(url).execute().getResult();
                if (b != null) {
                    if (printBitmap(b, printerData.type)) {
                        printerData.getResult().put(url, true);
                    }
                } else {
                    printerData.getResult().put(url, false);
                }
                liveData.postValue(true);
            });
        } else {
            // Any other payload type finishes at once with no result entries.
            liveData.postValue(true);
        }
        return liveData;
    }

    /**
     * Prints the orders one per call. It takes the head, renders it into a bitmap and calls itself
     * again once a status or the 15 s timeout settles that order. An empty queue posts true, and a
     * disconnect posts false and leaves the remaining orders unprinted. Example: if the first and
     * third orders report success and the second times out, the results hold true, false, true
     * under their orderIds.
     */
    private <T> void print(PrinterData<T> printerData, Vector<OrderInfo> infos, MutableLiveData<Boolean> liveData) {
        MiaoMiaoPrintView view = new MiaoMiaoPrintView(context, 1);
        if (infos.isEmpty()) {
            liveData.postValue(true);
        } else {
            OrderInfo info = infos.remove(0);
            view.setData(info);
            Bitmap bitmap = view.getBitmap();
            Bluetooth.getKit().logger().log("start print");

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Bluetooth.getKit().logger().log("超时");
                    // No status arrived within 15 s, so the order is recorded as failed and the
                    // next one starts.
                    printerData.getResult().put(info.orderId, false);
                    print(printerData, infos, liveData);
                }
            };

            consumer = new Consumer<AlisonPrinterStatus>() {
                @Override
                public void accept(AlisonPrinterStatus status) {
                    consumer = null;
                    Bluetooth.getKit().executor().getHandler().removeCallbacks(runnable);
                    Bluetooth.getKit().logger().log(this, "收到状态消息", status, info);
                    switch (status) {
                        // A dropped link ends the whole queue with false instead of moving on to
                        // the next order.
                        case Disconnected:
                            if (liveData != null) {
                                liveData.postValue(false);
                            }
                            break;
                        case BitmapFailed:
                        case SetThicknessFailed:
                            printerData.getResult().put(info.orderId, false);
                            print(printerData, infos, liveData);
                            break;
                        case PrintSuccess:
                            printerData.getResult().put(info.orderId, true);
                            print(printerData, infos, liveData);
                            break;
                    }
                }
            };

            //  等待15s超时
            Bluetooth.getKit().executor().runOnUiThread(runnable, 15000);

            if (bitmap != null) {
                Bluetooth.getKit().executor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sent after 500 ms on the UI thread. Only a failed thickness setting is
                        // reported here; success of the print itself arrives later through
                        // onPrintProgress.
                        MPrintPP2.getInstance().startPrintBitmap(1, 1, bitmap, new OnSetThicknessListener() {
                            @Override
                            public void onSetThickness(boolean result, String message) {
                                Bluetooth.getKit().log(result, message);
                                if (!result) {
                                    notifyStatus(AlisonPrinterStatus.SetThicknessFailed);
                                }
                            }
                        });
                    }
                }, 500);
            } else {
                // Rendering gave no bitmap, so the order fails at once and the next one is tried.
                notifyStatus(AlisonPrinterStatus.BitmapFailed);
            }
        }
    }

    /**
     * Routes an SDK event to the pending order's handler; with no order in flight, the event is
     * ignored.
     */
    private void notifyStatus(AlisonPrinterStatus status) {
        if (consumer != null) {
            consumer.accept(status);
        }
    }

    /**
     * Builds a GET request for the image URL; the response body is decoded and thresholded to
     * black and white. A null result means the body was not a decodable image.
     */
    private Http<Bitmap> getBitmap(String url) {
        return new Http<Bitmap>() {
            @Override
            protected Request getRequest() {
                setLoggable(false);
                return getRequestBuilder().url(url).get().build();
            }

            @Override
            protected Bitmap parseResponse(Response response) throws Exception {
                InputStream in = response.body().byteStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                return bitmap == null ? null : grayBitmap(bitmap);
            }
        };
    }

    /**
     * Turns a bitmap into pure black and white on a mutable RGB_565 copy. Each pixel's luminance,
     * 0.3 R + 0.59 G + 0.11 B, maps to black up to 215 and to white above it, and alpha is kept.
     * Example: yellow (255, 255, 0) gives 76.5 + 150.45 + 0 = 226.95, which casts to 226, above
     * 215, so it turns white. Any exception is logged and yields null.
     */
    private Bitmap grayBitmap(Bitmap bit) {
        try {
            int w = bit.getWidth(), h = bit.getHeight();

            bit = bit.copy(Bitmap.Config.RGB_565, true);

            int threshold = 215;

            int _r, _g, _b, _a, gray, bitpix;

            for (int i = 0; i < w; ++i) {
                for (int j = 0; j < h; ++j) {
                    bitpix = bit.getPixel(i, j);
                    _a = 0xFF000000 & bitpix;
                    _r = (0x00FF0000 & bitpix) >> 16;
                    _g = (0x0000FF00 & bitpix) >> 8;
                    _b = (0x000000FF & bitpix);

                    gray = (int) (_r * .3 + _g * .59 + _b * .11);

                    gray = gray <= threshold ? 0 : 255;

                    bitpix = _a | (gray << 16) | (gray << 8) | gray;

                    bit.setPixel(i, j, bitpix);
                }
            }
        } catch (Exception ex) {
            Bluetooth.getKit().logger().log(ex);
            bit = null;
        }
        return bit;
    }

    @Override
    public void onConnectResult(boolean result, DevInfo data) {
        Bluetooth.getKit().logger().log(result, data);
        // A successful connect forwards the device name for print() to use. A failed connect marks
        // this printer disconnected.
        if (result) {
            printerType.postValue(data.getName());
        }
        if (!result) {
            isConnected = false;
        }
    }

    @Override
    public void onPrintOver() {
        Bluetooth.getKit().logger().log();
    }

    @Override
    public void onDisConnect() {
        Bluetooth.getKit().logger().log();
        // Marks the link down and tells any in-flight order that the printer disconnected.
        isConnected = false;
        notifyStatus(AlisonPrinterStatus.Disconnected);
    }

    @Override
    public void onDevInfoCallBack(Context mContext, DevInfo data) {
    }

    @Override
    public void onFindDevice(DevInfo devInfo) {
        Bluetooth.getKit().logger().log(devInfo);
    }

    @Override
    public void onCancelDiscovery() {
        Bluetooth.getKit().logger().log();
    }

    @Override
    public void onPrintProgress(PrintPorgress porgress) {

        // Only a progress of exactly 100 counts as a finished print and advances the order queue;
        // intermediate values are ignored.
        if (porgress != null && porgress.getProgress() == 100) {
            Bluetooth.getKit().logger().log("PrintSuccess");
            notifyStatus(AlisonPrinterStatus.PrintSuccess);
        }
    }

    private boolean printBitmap(Bitmap bitmap, String type) {
        return false;
    }

}
