/*
 * Connects to Bluetooth thermal printers and prints bitmaps or label lists on them. Devices named
 * with the "PeriPage_A3_" prefix go through a BleManager, and all others go through an IPrint
 * instance. init must succeed first, because nearly every method starts with checkInitialized and
 * throws otherwise. A print call first sets density through sendThickness. Its callback
 * (PrintBitmapCallback or PrintLabelCallback) scales the images on a worker thread and then starts
 * BitmapPrintTask or LabelPrintTask, which convert and send the data. The shared fields
 * curDevInfo, printing, devType, printWidth and thicknessListener carry state between these
 * threads.
 */
package com.welmelio.print;

import app.log.util.LogHelper;
import print.sdk.callback.ConnectResultListener;
import print.sdk.callback.SdkListenerAdapter;
import print.sdk.storage.PrintDataStore;
import printer.bluetooth.status.BleConnectionState;
import printer.bluetooth.status.BleManager;
import printer.bluetooth.status.BlePrintController;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.example.sdk.OnGetHeightListener;
import com.welmelio.print.listener.BluetoothCallback;
import com.welmelio.print.listener.OnSetThicknessListener;
import com.welmelio.print.model.DevInfo;
import com.welmelio.print.model.OperteType;
import com.welmelio.print.util.DevUtils;
import com.welmelio.print.util.LogUtil;
import com.welmelio.print.util.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class PrintSdk implements BluetoothCallback {

    /**
     * 上下文
     */
    public Context context;
    /**
     * 蓝牙适配器
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * 当前连接设备信息
     */
    public DevInfo curDevInfo;
    /**
     * 是否正在打印
     */
    public boolean printing = false;
    /**
     * 当前打印机类型
     */
    public int devType = 0;
    /**
     * 打印宽度
     */
    public int printWidth = 384;
    /**
     * 打印一页的固定偏移量
     */
    public int printOffset = 100;
    /**
     * SDK操作类型
     */
    public OperteType operateType = OperteType.OPETATE_PRINT;
    /**
     * SDK初始化
     */
    public boolean initialized;
    /**
     * 蓝牙管理
     */
    public BleManager bleManager;
    /**
     * 标签打印的备用数据
     */
    public List<Bitmap> labelBitmaps;
    /**
     * 备用打印序号
     */
    public int printIndex;
    /**
     * 打印预览备用数据
     */
    public Bitmap previewBitmap;
    /**
     * 超时处理器
     */
    public TimeoutHandler timeoutHandler = new TimeoutHandler(this);
    /**
     * 打印接口
     */
    public IPrint printer;
    /**
     * 浓度设置回调
     */
    public OnSetThicknessListener thicknessListener;
    /**
     * 高度获取回调
     */
    public OnGetHeightListener heightListener;

    /**
     * 初始化
     */
    public void init(Context context) {
        // The field is assigned before the null check, so a null context is stored even though the
        // next line then throws.
        this.context = context;
        Objects.requireNonNull(context, "");
        // 校验包名
        String key = PrintDataStore.hexToString("");
        String packageName = context.getPackageName();
        // Hex-encodes each byte of the package name, high nibble first; for example the byte 0x61
        // becomes "61".
        char[] mChars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = packageName.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            // Masking with 0xf0 before shifting keeps the index within 0..15 even for negative
            // bytes, because the int is masked before the shift.
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(mChars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(mChars[bit]);
        }
        // Every '6' and '7' digit is removed before the comparison; for example the bytes 0x61
        // 0x62 give "6162", which becomes "12".
        String vl = sb.toString().trim().replaceAll("6", "").replaceAll("7", "").replaceAll("", "").replaceAll("", "");
        // A mismatch throws and leaves initialized false, so every later guarded call on this
        // instance also throws.
        if (!key.equals(PrintDataStore.hexToString(vl))) {
            throw new NullPointerException("");
        }
        initialized = true;
    }

    /**
     * Guard used at the top of almost every method: it throws NullPointerException when init never
     * ran or its package check failed.
     */
    public final void checkInitialized() {
        Objects.requireNonNull(context, "");
        if (!initialized) {
            throw new NullPointerException("");
        }
    }

    /* 是否打印中 */
    public final synchronized boolean isPrinting() {
        // The read happens under the instance lock, but setPrinting and setPrintingFor write the
        // flag without that lock.
        checkInitialized();
        return printing;
    }

    /* 贴纸设备 */
    public final boolean isA3Name(String name) {
        checkInitialized();
        // The check is a prefix match; a null or empty name is never an A3 device.
        return !TextUtils.isEmpty(name) && name.startsWith("PeriPage_A3_");
    }

    /* 贴纸设备 */
    public final boolean isA3Device(DevInfo devInfo) {
        checkInitialized();
        return devInfo != null && !TextUtils.isEmpty(devInfo.getName()) && isA3Name(devInfo.getName());
    }

    /* 判断当前是A3设备 */
    public final boolean isCurrentA3() {
        checkInitialized();
        return curDevInfo != null && !TextUtils.isEmpty(curDevInfo.getName()) && isA3Name(curDevInfo.getName());
    }

    /* 是否A8打印机 */
    public final boolean isPeriPageA8() {
        checkInitialized();
        if (curDevInfo != null && !TextUtils.isEmpty(curDevInfo.getName())) {
            String name = curDevInfo.getName();
            checkInitialized();
            // A name matches if it starts with any of the three A8 prefixes.
            return !TextUtils.isEmpty(name)
                    && (name.startsWith("PeriPage_A8_")
                    || name.startsWith("PeriPage_A8+")
                    || name.startsWith("PeriPage_A8Plus"));
        }
        return false;
    }

    /* 是否A9打印机 */
    public final boolean isPeriPageA9() {
        checkInitialized();
        if (curDevInfo != null && !TextUtils.isEmpty(curDevInfo.getName())) {
            String name = curDevInfo.getName();
            checkInitialized();
            // Because "PeriPage_A9" is itself a prefix of the longer A9 names, any name starting
            // with it, or with "PeriPage_Q9s", counts as A9.
            return !TextUtils.isEmpty(name)
                    && (name.startsWith("PeriPage_A9+")
                    || name.startsWith("PeriPage_A9Pro+")
                    || name.startsWith("PeriPage_A9sMax")
                    || name.startsWith("PeriPage_A9Max")
                    || name.startsWith("PeriPage_A9s")
                    || name.startsWith("PeriPage_Q9s")
                    || name.startsWith("PeriPage_A9")
            );
        }
        return false;
    }

    /**
     * 开始扫描
     *
     * @return 是否开始扫描
     */
    public boolean startDiscovery() {
        checkInitialized();
        // The default adapter is fetched lazily on first use and then cached in the field.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // Returns false when there is no adapter, Bluetooth is off, or a scan is already running.
        // True only means the scan was requested, since the result of startDiscovery is ignored.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && !bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.startDiscovery();
            return true;
        }
        return false;
    }

    /**
     * 停止扫描
     */
    public void stopDiscovery() {
        checkInitialized();
        // Nothing is cancelled if no adapter was ever obtained by startDiscovery or connect.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * 是否正在扫描
     */
    public boolean isDiscovering() {
        checkInitialized();
        return bluetoothAdapter != null
                && bluetoothAdapter.isEnabled()
                && bluetoothAdapter.isDiscovering();
    }

    /**
     * 连接设备
     *
     * @param info          连接对象
     */
    public void connect(DevInfo info) {
        checkInitialized();
        // A null device, or Bluetooth being unavailable or disabled, returns silently with no
        // callback.
        if (info == null) {
            return;
        }
        checkInitialized();
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        boolean enabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        if (!enabled) {
            return;
        }

        // The backend is chosen by the target's name and created only once, so an existing
        // BleManager or IPrint is reused on later connects.
        boolean current = isA3Device(info);
        if (current && bleManager == null && context != null) {
            bleManager = BleManager.getInstance(context, new ConnectResultListener(this));
        } else if (!current && printer == null) {
            printer = new IPrint(context, new SdkListenerAdapter(this));
        }
        // The actual connection is made off the calling thread by ConnectTask.
        ThreadUtils.runOnSubThread(new ConnectTask(info));
    }

    /**
     * 获取当前连接设备电量信息
     *
     * @return 电量信息, 0表示错误
     */
    public int getBattery() {
        checkInitialized();
        return curDevInfo != null ? curDevInfo.getBattery() : 0;
    }

    /**
     * 获取当前连接或已连接设备MAC
     *
     * @return 连接或已连接设备MAC
     */
    public String getAddress() {
        checkInitialized();
        return curDevInfo == null ? "" : curDevInfo.getAddress();
    }

    /* 获取当前设备显示名称 */
    public static String getDisplayName(PrintSdk sdk) {
        sdk.checkInitialized();
        // Prefers getNameTwo when it is non-empty and falls back to getName; returns "" when no
        // device is set.
        return sdk.curDevInfo == null ? "" : (!TextUtils.isEmpty(sdk.curDevInfo.getNameTwo()) ? sdk.curDevInfo.getNameTwo() : sdk.curDevInfo.getName());
    }

    /* 获取高度回调 */
    public static OnGetHeightListener getHeightListener(PrintSdk sdk) {
        return sdk.heightListener;
    }

    /**
     * 设置曝光时间
     *
     * @param shuttime 曝光时间
     */
    public void setShutTime(int shuttime) {
        checkInitialized();
        // The shutter time is routed by the current device's family and silently skipped when that
        // backend was never created.
        if (isA3Device(curDevInfo)) {
            if (bleManager != null) {
                bleManager.printer.setShutTime(shuttime);
            }
        } else {
            if (printer != null) {
                printer.setShutTime(shuttime);
            }
        }
    }

    @Override
    public void bleChange(int what) {
        checkInitialized();
        // Bluetooth turning off drops the connection and clears the printing flag; turning on only
        // logs, and other states are ignored.
        switch (what) {
            case BluetoothAdapter.STATE_OFF:
                LogUtil.e("");
                disConnect();
                setPrinting(false);
                break;
            case BluetoothAdapter.STATE_ON:
                LogUtil.e("");
                break;
        }
    }

    @Override
    public void bleDisConnect(BluetoothDevice bluetoothDevice) {
        checkInitialized();
        if (curDevInfo == null) {
            return;
        }
        String address = bluetoothDevice.getAddress();
        // Only a disconnect of the current device is handled. A different address is just logged,
        // which happens when the previous device drops after switching.
        if (address.equals(curDevInfo.getAddress())) {
            if (isA3Device(curDevInfo)) {
                if (bleManager != null) {
                    // The backend is marked disconnected before disconnect is called, so
                    // isConnected reports false from this point. curDevInfo is kept, unlike in
                    // disConnect.
                    bleManager.printer.connection.connected = false;
                    bleManager.disconnect();
                }
            } else {
                if (printer != null) {
                    printer.setIsConnect(false);
                    printer.disconnect();
                }
            }

            setPrinting(false);
            onDisConnect();

        } else {
            LogUtil.e("切换连接上一个设备断开了:" + address);
        }
    }

    /**
     * 断开连接
     */
    public void disConnect() {
        checkInitialized();
        // The two backends are checked independently. curDevInfo is cleared only when one of them
        // was actually connected, and the printing flag is left unchanged.
        if (bleManager != null && bleManager.printer.connection.connected) {
            curDevInfo = null;
            bleManager.disconnect();
        }
        if (printer != null && printer.isConnected()) {
            curDevInfo = null;
            printer.disconnect();
        }
    }

    /**
     * 是否已经连接
     *
     * @return 是否已经连接
     */
    public boolean isConnected() {
        checkInitialized();
        // The backend consulted depends on the current device's name, so with curDevInfo null this
        // returns the IPrint state.
        boolean isA3 = isA3Device(curDevInfo);
        if (isA3) {
            return bleManager != null && bleManager.printer.connection.connected;
        }
        return printer != null && printer.isConnected();
    }

    /**
     * 图片打印
     *
     * @param thickness 浓度
     * @param index     序号
     * @param bitmap    图片无需缩放
     */
    public synchronized void startPrintBitmap(int thickness, int index, Bitmap bitmap, OnSetThicknessListener listener) {
        checkInitialized();
        // Printing does not start here; it starts from PrintBitmapCallback after the density has
        // been set successfully.
        sendThickness(thickness, new PrintBitmapCallback(this, listener, bitmap, index));
    }

    /* 设置浓度 */
    public final void sendThickness(int index, OnSetThicknessListener listener) {
        checkInitialized();
        // A null listener returns silently. Otherwise the listener is stored in thicknessListener,
        // which ThicknessTask and TimeoutHandler read, so a newer call replaces the pending one.
        if (listener == null) {
            return;
        }
        this.thicknessListener = listener;
        // 连接判断
        if (!isConnected()) {
            // A disconnected or busy printer is reported synchronously on the caller's thread, and
            // no task is started.
            listener.onSetThickness(false, "");
            return;
        }
        // 打印判断
        if (isPrinting()) {
            listener.onSetThickness(false, "正在打印，请稍后重试！");
            return;
        }
        // Here index is the density level; ThicknessTask may double it for A3 and A9 devices.
        new Thread(new ThicknessTask(index)).start();
    }

    /**
     * 多张标签打印
     *
     * @param thickness 浓度
     * @param index     序号
     * @param bitmaps   多张标签打印数据
     */
    public synchronized void startPrintLabel(int thickness, int index, List<Bitmap> bitmaps, OnSetThicknessListener listener) {
        checkInitialized();
        sendThickness(thickness, new PrintLabelCallback(this, listener, bitmaps, index));
    }

    /* 设置打印纸宽 */
    public void setA9Size(boolean a9576Portrait) {
        checkInitialized();
        // Maps the current name to devType and printWidth. For example, "PeriPage_A9+" gives 9 and
        // 864 in portrait and 10 and 600 otherwise. The Max models use prefix matching and ignore
        // the flag, and any other name leaves both fields unchanged.
        if (curDevInfo != null) {
            curDevInfo.setA9576(a9576Portrait);
            String name = curDevInfo.getName();
            if (name.startsWith("PeriPage_A9sMax")) {
                devType = 23;
                printWidth = 1248;
            } else if (name.startsWith("PeriPage_A9Max")) {
                devType = 24;
                printWidth = 832;
            } else if (name.equals("PeriPage_A9")) {
                devType = a9576Portrait ? 7 : 8;
                printWidth = a9576Portrait ? 576 : 400;
            } else if (name.equals("PeriPage_A9+")) {
                devType = a9576Portrait ? 9 : 10;
                printWidth = a9576Portrait ? 864 : 600;
            } else if (name.equals("PeriPage_A9Pro+")) {
                devType = a9576Portrait ? 11 : 12;
                printWidth = a9576Portrait ? 864 : 600;
            } else if (name.equals("PeriPage_A9s")) {
                devType = a9576Portrait ? 14 : 15;
                printWidth = a9576Portrait ? 864 : 600;
            } else if (name.equals("PeriPage_Q9s")) {
                devType = a9576Portrait ? 16 : 17;
                printWidth = a9576Portrait ? 864 : 600;
            }
        }
    }

    /* 开始打印图片流程 */
    public final synchronized boolean startBitmapPrint(int index, Bitmap bitmap) {
        checkInitialized();
        boolean connected = isConnected();
        // printing is set before the thread starts, so a second call under the same lock returns
        // false until something clears the flag.
        if (connected && !isPrinting()) {
            setPrinting(true);
            new Thread(new BitmapPrintTask(index, bitmap, true)).start();
            return true;
        }
        return false;
    }

    /* 设置打印状态 */
    public final void setPrinting(boolean printing) {
        checkInitialized();
        this.printing = printing;
    }

    /* 计算打印时间 */
    public final int calcPrintTime(int bmpW, int bmpH, boolean calcOff) {
        checkInitialized();
        // The bitmap height is scaled to the print width, the fixed offset is added when calcOff
        // is true, and the result is multiplied by a per-family factor.
        int nw = getPrintW();
        // Example: print width 384, bitmap 384x1000, calcOff true gives v = 1000 + 100 = 1100. A
        // zero width yields a float infinity, which the int cast clamps to Integer.MAX_VALUE.
        int v = (int) ((float) nw * bmpH / bmpW + (calcOff ? printOffset : 0));
        if (isCurrentA3()) {
            return (int) (v * 10.32f);
        } else if (isPeriPageA8()) {
            return (int) (v * 8.76f);
        } else if (isPeriPageA9()) {
            return (int) (v * 14.09f);
        } else {
            // For devices outside A3, A8 and A9 the factor depends on width: 576 uses 12.35, and
            // any other width uses 8.76 (1100 becomes 9636).
            if (nw == 576) {
                return (int) (v * 12.35f);
            }
            return (int) (v * 8.76f);
        }
    }

    /* 统一打印入口 */
    public final synchronized boolean startLabelThread(int index, List<Bitmap> bitmaps) {
        checkInitialized();
        boolean connected = isConnected();
        // Uses the same connected-and-idle gate as startBitmapPrint and the same instance lock.
        if (connected && !isPrinting()) {
            setPrinting(true);
            new Thread(new LabelPrintTask(index, bitmaps)).start();
            return true;
        }
        return false;
    }

    /* 转发给打印接口的 setOffPaper */
    public static void setOffPaper(PrintSdk sdk, int a) {
        sdk.checkInitialized();
        // Applies only to the IPrint backend; it does nothing when no IPrint was created.
        if (sdk.printer != null) {
            sdk.printer.setOffPaper(a);
        }
    }

    /**
     * 得到打印机宽度
     *
     * @return 打印机宽度
     */
    public int getPrintW() {
        checkInitialized();
        return printWidth;
    }

    /**
     * 获取打印时间，外部使用
     *
     * @param bmpW 图片宽
     * @param bmpH 图片高
     * @return 预计打印时间
     */
    public int getPrintTime(int bmpW, int bmpH) {
        // The estimate always includes printOffset.
        return calcPrintTime(bmpW, bmpH, true);
    }

    /**
     * 获取当前连接设备
     *
     * @return 当前连接设备
     */
    public DevInfo getCurDevInfo() {
        checkInitialized();
        return curDevInfo;
    }

    /**
     * 获取当前连接打印机类型
     *
     * @return 当前连接打印机类型
     */
    public int getDevType() {
        checkInitialized();
        return devType;
    }

    /* SDK操作类型 */
    public static OperteType getOperateType(PrintSdk sdk) {
        // Unlike most accessors, this one skips checkInitialized.
        return sdk.operateType;
    }

    /* 设置打印状态 */
    public static void setPrintingFor(PrintSdk sdk, boolean printing) {
        sdk.checkInitialized();
        // Writes the flag directly; the print tasks use this to clear it on failure paths.
        sdk.printing = printing;
    }

    /* 设置A3连接状态 */
    public static void setConnected(PrintSdk sdk, boolean connected) {
        sdk.checkInitialized();
        if (sdk.bleManager != null) {
            // Sets printer.connected on the A3 controller, not the connection.connected flag that
            // isConnected reads.
            sdk.bleManager.printer.connected = connected;
        }
    }

    /* A3连接成功 */
    public void onDeviceConnected() {
        // Overridable hook that only logs.
        LogUtil.d("A3 连接成功");
    }

    /* 按设备名称设置打印宽度 */
    public final void applyDeviceSize(DevInfo devInfo) {
        checkInitialized();
        // The A9 test uses curDevInfo's name; the given devInfo only supplies the isA9576 flag
        // passed to setA9Size.
        if (devInfo != null && isPeriPageA9()) {
            setA9Size(devInfo.isA9576());
        }
    }

    /* 缺纸 */
    public void onDeviceOutPaper() {
        LogUtil.e("缺纸");
        // Running out of paper ends the print job, so the flag is cleared to allow the next one.
        setPrinting(false);
    }

    /* 关盖 */
    public void onDeviceCloseCover() {
        // Cover events only log and leave the printing state unchanged.
        LogUtil.e("关盖");
    }

    /* 开盖 */
    public void onDeviceOpenCover() {
        LogUtil.e("开盖");
    }

    /* 图片已转换为打印数据 */
    public void onPrintBitmap2ByteComplete() {
        LogUtil.d("图片数据转换完成");
    }

    /* 过热 */
    public void onDeviceOverHeat() {
        LogUtil.e("过热");
        // Overheating also clears the printing flag.
        setPrinting(false);
    }

    /* 开始打印图片 */
    public static boolean printBitmapDirect(PrintSdk sdk, int index, Bitmap bitmap) {
        // Static entry point that goes straight to the connected-and-idle gate, skipping the
        // density step.
        return sdk.startBitmapPrint(index, bitmap);
    }

    /* 开始打印标签 */
    public static boolean printLabelDirect(PrintSdk sdk, int index, List bitmaps) {
        return sdk.startLabelThread(index, bitmaps);
    }

    /* 获取打印数据的线程 */
    public class BitmapPrintTask implements Runnable {
        public int index;
        public Bitmap bitmapCopy;
        public int printOffset;
        public int printTime;

        public BitmapPrintTask(int index, Bitmap bitmap, boolean printA4) {
            // A null or recycled bitmap leaves bitmapCopy null, and run then clears printing. The
            // copy lets the caller recycle the original immediately.
            this.index = index;
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            this.bitmapCopy = bitmap.copy(bitmap.getConfig(), true);
            // Snapshots the offset so that later changes to the field do not affect this job.
            this.printOffset = PrintSdk.this.printOffset;
            // printA4 is used as calcOff, so the estimate includes the offset when it is true.
            this.printTime = calcPrintTime(bitmap.getWidth(), bitmap.getHeight(), printA4);
            // 1 存储打印的bitmap
            if (isCurrentA3()) {
                previewBitmap = bitmap.copy(bitmap.getConfig(), true);
            }
            // 2 恢复标签的默认状态
            labelBitmaps = null;
        }

        @Override
        public void run() {
            if (bitmapCopy == null || bitmapCopy.isRecycled()) {
                PrintSdk.setPrintingFor(PrintSdk.this, false);
                return;
            }
            PrintSdk.this.operateType = OperteType.OPETATE_PRINT;
            int w = bitmapCopy.getWidth();
            int h = bitmapCopy.getHeight();
            // The copy is converted to raw bytes and recycled immediately, so it must not be used
            // after this point.
            byte[] data = DevUtils.bitmapToByte(bitmapCopy, w, h);
            bitmapCopy.recycle();
            onPrintBitmap2ByteComplete();
            // A failed conversion ends the job by clearing printing.
            if (data == null) {
                PrintSdk.setPrintingFor(PrintSdk.this, false);
                return;
            }
            // For A3, the page height is the image height plus printOffset, and the raster is sent
            // as one page with sendPrint(0, 0).
            if (isCurrentA3() && bleManager != null) {
                printIndex = index;
                int printH = h + printOffset;
                bleManager.printer.beginPage(w, printH);
                bleManager.printer.printRaster(0, 0, w, h, data);
                bleManager.sendPrint(0, 0);
            } else if (!isCurrentA3() && printer != null) {
                try {
                    // For A9, the paper offset comes from the stored device record for this
                    // address, falling back to curDevInfo. A one-second pause follows setOffBack
                    // before printing starts.
                    if (isPeriPageA9()) {
                        DevInfo devInfo = DevUtils.getDevice(context, curDevInfo.getAddress());
                        if (devInfo != null) {
                            PrintSdk.setOffPaper(PrintSdk.this, devInfo.getOffBack());
                        } else {
                            PrintSdk.setOffPaper(PrintSdk.this, curDevInfo.getOffBack());
                        }
                        printer.setOffBack();
                        Thread.sleep(1000);
                    }
                    printer.printBitmap(index, w, h, printOffset, printTime, data);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // Neither backend matches the current device, so the job ends without printing.
                PrintSdk.setPrintingFor(PrintSdk.this, false);
            }
        }
    }

    /* 获取标签线程 */
    public class LabelPrintTask implements Runnable {
        public List<Bitmap> bitmaps;
        public int index;

        public LabelPrintTask(int index, List<Bitmap> bitmaps) {
            // The caller's list is kept by reference, not copied.
            this.bitmaps = bitmaps;
            this.index = index;
            // 1 存储标签的bitmaps
            if (isCurrentA3()) {
                labelBitmaps = bitmaps;
                printIndex = index;
            }
            // 2 恢复图片的默认状态
            previewBitmap = null;
        }

        @Override
        public void run() {
            PrintSdk.this.operateType = OperteType.OPETATE_PRINT_LABEL;
            // Runs at background priority because it may send many pages in a row.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            boolean isA3 = isCurrentA3();
            if (isA3 && bleManager != null) {
                // For A3, each label is its own page sized to that bitmap and sent with
                // sendPrint(0, 1), unlike the single-image path.
                for (Bitmap map : bitmaps) {
                    bleManager.printer.beginPage(map.getWidth(), map.getHeight());
                    bleManager.printer.printBitmap(0, 0, map.getWidth(), map.getHeight(), map);
                    bleManager.sendPrint(0, 1);
                }
            } else if (!isA3 && printer != null) {
                // IPrint receives the whole list in one call.
                printer.printLabels(index, bitmaps);
            } else {
                PrintSdk.setPrintingFor(PrintSdk.this, false);
            }
        }
    }

    public class ConnectTask implements Runnable {
        public DevInfo info;

        public ConnectTask(DevInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            // Scanning is stopped and any existing connection dropped before curDevInfo is
            // replaced, because disConnect clears curDevInfo.
            stopDiscovery();
            disConnect();

            curDevInfo = info;
            boolean connectResult = false;
            // curDevInfo already points at the target, so the family checks here use the new
            // device's name.
            boolean isA3 = isA3Device(curDevInfo);
            // The backend should have been created in connect; without it, failure is reported and
            // no attempt is made.
            if (isA3 && bleManager == null) {
                onConnectResult(false, info);
                return;
            }
            if (!isA3 && printer == null) {
                onConnectResult(false, info);
                return;
            }
            try {
                // An exception from either backend is logged and treated as a failed connection.
                connectResult = isA3 ? bleManager.connect(info.getName(), info.getAddress()) : printer.connect(info.getName(), info.getAddress());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (connectResult) {
                curDevInfo = info;
                checkInitialized();
                if (curDevInfo != null) {
                    // IPrint is told that the connection succeeded.
                    if (!isA3Device(curDevInfo) && printer != null) {
                        printer.onConnected();
                    }

                    if (isA3Device(curDevInfo) && bleManager != null) {
                        BlePrintController controller = bleManager.printer;
                        BleConnectionState connectionState = controller.connection;
                        // For A3, pending input is drained and a write is attempted. If the write
                        // fails, the method returns without setting step 3 and without calling
                        // onConnectResult.
                        if (connectionState.connected) {
                            connectionState.drainInput();
                            if (!controller.connection.writeBytes(new byte[]{}, 0, 4)) {
                                return;
                            }
                            controller.step = 3;
                        }
                    }
                }
            } else {
                onConnectResult(false, info);
            }
        }
    }

    public class ThicknessTask implements Runnable {
        public int thickness;

        public ThicknessTask(int index){
            // Computed on the caller's thread when the task is created. A3 and A9 devices receive
            // double the level, so 3 becomes 6.
            this.thickness = isCurrentA3() || PrintSdk.this.isPeriPageA9() ? index * 2 : index;
        }

        @Override
        public void run() {
            boolean isA3 = isA3Device(curDevInfo);
            if (isA3 && bleManager != null) {
                LogUtil.d(LogHelper.startBuilder("A3 开始设置浓度：").append(thickness).toString());
                // 先重置
                timeoutHandler.removeMessages(1);
                BlePrintController controller = bleManager.printer;
                controller.step = 10;
                controller.sendBytes(new byte[]{});
                // 5s超时
                timeoutHandler.sendEmptyMessageDelayed(1, 5000);

            } else if (!isA3 && printer != null) {
                // The result is forwarded to whatever thicknessListener holds when the printer
                // answers, which may be a listener from a newer call.
                printer.setThickness(thickness, new OnSetThicknessListener() {
                    @Override
                    public void onSetThickness(boolean result, String msg) {
                        thicknessListener.onSetThickness(result, msg);
                    }
                });
            } else {
                // Neither backend matches the current device, so failure is reported immediately.
                thicknessListener.onSetThickness(false, "");
            }
        }
    }

    /**
     * Built by the field initializer with the no-argument Handler constructor, so it binds to the
     * Looper of the thread that creates the PrintSdk, and that thread needs one.
     */
    public static class TimeoutHandler extends Handler {
        public final WeakReference<PrintSdk> sdkRef;

        public TimeoutHandler(PrintSdk sdk) {
            // The weak reference keeps a pending timeout from holding the SDK in memory.
            this.sdkRef = new WeakReference<>(sdk);
        }

        @Override
        public void handleMessage(Message msg) {
            PrintSdk sdk = sdkRef.get();
            // Only message code 1, the density timeout, is handled.
            if (sdk == null || msg.what != 1) {
                return;
            }
            OnSetThicknessListener listener = sdk.thicknessListener;
            if (listener != null) {
                listener.onSetThickness(false, "浓度设置超时");
                // The listener is cleared so that a timeout is reported at most once.
                sdk.thicknessListener = null;
            }
        }
    }

    public final Bitmap scaleBitmap(Bitmap bitmap) {
        // 缩放图片
        if (bitmap == null) {
            // A null result makes BitmapPrintTask's constructor skip the copy, so the job later
            // clears printing without sending anything.
            return null;
        }
        Bitmap scaledBitmap;
        int bitmapHeight;
        int bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        // The target width comes from MPrintPP2.getInstance(), not this instance's printWidth. For
        // example, a width of 384 and a 1152x900 bitmap give a ratio of about 0.333 and a 384x300
        // result.
        float wRatio = (float) MPrintPP2.getInstance().getPrintW() / bitmapWidth;
        Matrix m = new Matrix();
        // 按打印纸宽度等比缩放
        m.postScale(wRatio, wRatio);
        // Filtering is enabled so that downscaled lines are smoothed rather than dropped.
        scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, m, true);
        float[] mValues = new float[9];
        m.getValues(mValues);
        float scaleW = mValues[Matrix.MSCALE_X];
        float scaleH = mValues[Matrix.MSCALE_Y];
        return scaledBitmap;
    }

    /**
     * Chains density setting into printing: it wraps the user's listener, and on success it scales
     * the bitmap and starts the print job.
     */
    public static class PrintBitmapCallback implements OnSetThicknessListener {

        public final PrintSdk sdk;
        public final OnSetThicknessListener listener;
        public final Bitmap bitmap;
        public final int index;

        public PrintBitmapCallback(PrintSdk sdk, OnSetThicknessListener listener, Bitmap bitmap, int index) {
            this.sdk = sdk;
            this.listener = listener;
            this.bitmap = bitmap;
            this.index = index;
        }

        @Override
        public void onSetThickness(boolean result, String msg) {
            if (result) {
                // Success is reported before the name check, so the listener may receive true and
                // then false.
                listener.onSetThickness(true, msg);

                // 设备名称为空时失败，否则在子线程中缩放并打印图片
                if (TextUtils.isEmpty(PrintSdk.getDisplayName(sdk))) {
                    listener.onSetThickness(false, "");
                    return;
                }
                // Scaling runs on a worker thread, not the thread that delivered the density
                // result.
                ThreadUtils.runOnSubThread(new BitmapScaleTask(this));
            } else {
                listener.onSetThickness(false, msg);
            }
        }

        public static class BitmapScaleTask implements Runnable {

            public final PrintBitmapCallback callback;

            public BitmapScaleTask(PrintBitmapCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                Bitmap newBitmap = callback.sdk.scaleBitmap(callback.bitmap);
                // If the printer is disconnected or busy, startBitmapPrint returns false, and that
                // result is not passed to the listener.
                callback.sdk.startBitmapPrint(callback.index, newBitmap);
            }

        }

    }

    public static class PrintLabelCallback implements OnSetThicknessListener {

        public final PrintSdk sdk;
        public final OnSetThicknessListener listener;
        public final List bitmaps;
        public final int index;

        public PrintLabelCallback(PrintSdk sdk, OnSetThicknessListener listener, List bitmaps, int index) {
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

                // Each label is scaled on a worker thread before printing.
                ThreadUtils.runOnSubThread(new LabelScaleTask(this));
            } else {
                listener.onSetThickness(false, msg);
            }
        }

        public static class LabelScaleTask implements Runnable {

            public final PrintLabelCallback callback;

            public LabelScaleTask(PrintLabelCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                List<Bitmap> newBitmaps = new ArrayList<>();
                for (Object obj : callback.bitmaps) {
                    // Every element must be a Bitmap, or this cast throws ClassCastException. A
                    // null element becomes a null entry, because scaleBitmap returns null for it.
                    Bitmap bitmap = (Bitmap) obj;
                    Bitmap newBitmap = callback.sdk.scaleBitmap(bitmap);
                    newBitmaps.add(newBitmap);
                }
                // All labels are scaled before printing starts, and the whole list goes to the
                // same connected-and-idle gate.
                callback.sdk.startLabelThread(callback.index, newBitmaps);
            }

        }

    }
}
