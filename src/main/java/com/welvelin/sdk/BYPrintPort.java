/*
 * Puts a printer connection behind one public facade. The constructor creates a ClassicPrintDriver
 * from this port, the supplied Context and the status listener, and almost every method forwards a
 * single call to that driver, returning its result unchanged. Subclasses implement the abstract
 * callbacks for printhead state, connection changes and received bytes. Firmware update is the one
 * path that does more than forward: it prepares the driver and then runs a FirmwareUpdater. The
 * driver field is set only in the constructor, so every method relies on construction having
 * finished.
 */
package com.welvelin.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.welvelin.sdk.update.FirmwareUpdater;

public abstract class BYPrintPort {

    /**
     * 升级数据发送失败
     */
    public static final int MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER = 2;

    /**
     * 开始升级固件
     */
    public static final int MSG_OTA_DATA_START_PRINTER = 3;
    /**
     * 升级进度更新
     */
    public static final int MSG_UPDATE_PROGRESS_BAR_PRINTER = 1;
    /**
     * 升级固件完成
     */
    public static final int MSG_OTA_FINISHED_PRINTER = 68;
    /**
     * This field is assigned once in the constructor and never replaced, so all calls on one port
     * go to the same driver instance.
     */
    private PrintDriver BYPrint;
    public static boolean isDebug = true;

    private boolean portSendCmdBY(String cmd) {
        // Hands the text to the driver's string command sender and returns its success flag as is.
        return BYPrint.sendStringCommand(cmd);
    }

    public boolean portSendCmdBY(byte[] cmd) {
        return BYPrint.sendCommand(cmd);
    }

    public byte[] readDataBY(int readDataLength) {
        // Returns the driver's readData result for the requested length directly, with no check on
        // its size here.
        return BYPrint.readData(readDataLength);
    }

    public BYPrintPort(Context context, OnBYPrinterStatusListener printerSateListener) {
        // The driver receives this port as well as the listener; the port itself keeps no
        // reference to the listener.
        BYPrint = new ClassicPrintDriver(this, context, printerSateListener);
    }

    /**
     * 连接打印机指令
     *
     * @param macAddress printer macAddress
     * @return boolean
     */
    public boolean connectBY(String macAddress, String pair) {

        // Both the address and the pair value pass to the driver unchanged, and its connect result
        // is returned directly.
        return BYPrint.connect(macAddress, pair);

    }

    /**
     * 断开打印机指令
     **/
    public void disconnectBY() {

        BYPrint.disconnect();

    }

    /**
     * 启用打印机
     **/
    public void enablePrinterBY() {

        BYPrint.enablePrinter();

    }

    /**
     * 打印指令 获取打印机状态
     **/
    public boolean printerStatusBY() {

        return BYPrint.checkStatus();

    }

    /**
     * 打印指令 清缓存指令
     **/
    public void flushBY() {
        BYPrint.flush();
    }

    /**
     * 打印机是否已连接
     **/
    public boolean isConnectedBY() {

        return BYPrint.isConnected();

    }

    /**
     * 打印指令 打印图片
     *
     * @param bitMap 图片
     */
    public void printBitmapBY(Bitmap bitMap, int mode) {

        // The mode value is not checked here; its meaning and range are left to the driver.
        BYPrint.printBitmap(bitMap, mode);

    }

    /**
     * 打印指令 打印图片数据
     *
     * @param dataBime       图片
     * @param labelWidth     标签宽
     * @param labelHeight    标签高
     * @param printDirection 方向
     */
    public void printBitmapBY(byte[] dataBime, int labelWidth, int labelHeight, int printDirection) {

        // Sends prepared image bytes together with the label width, height and print direction,
        // with no checks here on sizes or direction.
        BYPrint.printBitmapData(dataBime, labelWidth, labelHeight, printDirection);

    }

    /**
     * 打印指令 走纸指令
     **/
    public void printLinedotsBY(int width) {

        BYPrint.feedLineDots(width);

    }

    /***
     * 校正间隙指令
     */
    public void learnLabelGapBY() {

        BYPrint.learnLabelGap();

    }

    /**
     * 重写Bluetooth Print接口方法 打印头开启状态
     **/
    public abstract void onBYsateOn();

    /**
     * 重写Bluetooth Print接口方法 打印头闭合状态
     **/
    public abstract void onBYsateOFF();

    /**
     * 重写Bluetooth Print接口方法 打印机接连成功
     **/
    public abstract void onBYConnected();

    /**
     * 重写Bluetooth Print接口方法 打印机断链
     **/
    public abstract void onBYdisConnected();

    /**
     * 重写Bluetooth Print接口方法 打印机接受到的数据
     **/
    public abstract void onBYReceive(byte[] data);

    /**
     * 获取打印机信息一：序列号
     **/
    public void printerSNBY() {

        BYPrint.querySerialNumber();

    }

    /**
     * 些指令是获取蓝牙版本的指令
     **/
    public void printerBtVersionBY() {

        BYPrint.queryBtVersion();

    }

    /**
     * 此指令是获取打印机版本指令
     **/
    public void printerVersionBY() {

        BYPrint.queryVersion();

    }

    /**
     * 获取打印机信息四：电池电量
     **/
    public void printerBatteryVolBY() {

        BYPrint.queryBatteryVoltage();

    }

    /**
     * 获取打印机信息二：蓝牙名字
     **/
    public void printerBtnameBY() {

        BYPrint.queryBtName();

    }

    /**
     * 获取打印机信息三：蓝牙MAC地址
     **/
    public void printerMacBY() {

        BYPrint.queryMac();

    }

    /**
     * 获取打印机信息五：打印机型号
     **/
    public void printerModelBY() {

        BYPrint.queryModel();

    }

    /**
     * 获取标签高度
     **/
    public void getLabelHeightBY(int timeout, OnBYGetHeightListener getHeightListener) {

        // Nothing is returned here; the driver receives the timeout as given, and the result is
        // delivered through the listener's success or fail method.
        BYPrint.getLabelHeight(timeout, getHeightListener);

    }

    /**
     * 唤醒打印机
     **/
    public void printerWakeupBY() {

        BYPrint.wakeUp();

    }

    /**
     * 设置休眠时间指令  关机时间
     **/
    public void setShutTimeBY(int minutes) {

        // Minutes go to the driver unchecked, so zero or negative values are not filtered here.
        BYPrint.setShutTime(minutes);

    }

    /**
     * 设置打印机浓度等级
     **/
    public void setThicknessBY(int thickness) {

        BYPrint.setThickness(thickness);

    }

    /**
     * 获取打印机信息
     **/
    public void printerInforBY() {

        BYPrint.queryPrinterInfo();

    }

    /**
     * 停止打印任务
     */
    public void stopPrintJobBY() {

        BYPrint.stopPrintJob();
    }

    /**
     * 获取打印机位置信息
     */
    public void printerPositionBY() {

        BYPrint.queryPosition();
    }


    /**
     * 更新打印机固件
     */
    public void updatePrinterBY(byte[] data, Handler hander) {
        // The driver is prepared before the updater is built and started, so its preparation
        // always comes ahead of startUpdate.
        BYPrint.prepareFirmwareUpdate();
        // The updater is built around this port, the image bytes and the caller's Handler; it
        // lives only in this local variable, so the port keeps no reference to it afterward.
        FirmwareUpdater updater = new FirmwareUpdater(this, data, hander);
        updater.startUpdate();

    }
}
