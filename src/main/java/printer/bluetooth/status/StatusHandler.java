/*
 * Turns numeric status codes posted as Android messages into calls on the printer SDK's callback
 * and its PrintSdk instance, reading any payload from the message Bundle. Each msg.what value
 * selects one branch, and codes with no branch, such as 5, do nothing. Two branches form a
 * device-info chain: once the firmware version arrives, a command is written and the controller's
 * step is set to 7 so the poller reads the next reply as a serial number; once that arrives, step
 * moves to 2 so the following reply is read as battery level. Branch 16 handles multi-copy
 * printing by counting printIndex down and reprinting until it reaches zero.
 */
package printer.bluetooth.status;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welmelio.print.PrintSdk;
import com.welmelio.print.model.OperteType;
import com.welmelio.print.model.PrintPorgress;

import print.sdk.callback.ConnectResultListener;

//处理打印机返回的状态消息
public class StatusHandler extends Handler {

    /**
     * Its callback field must hold a ConnectResultListener, because handleMessage casts it on
     * every message.
     */
    public final BlePrintController connection;

    @Override
    public void handleMessage(Message msg) {
        // The callback is fetched again for each message, so a callback replaced on the controller
        // is used from the next message on.
        ConnectResultListener sdkCallBack = (ConnectResultListener) connection.callback;
        switch (msg.what) {
            case 1:
                sdkCallBack.printSdk.onDeviceOutPaper();
                break;
            case 2:
                // Only a label print job has its printing flag cleared when the cover opens, but
                // progress is reset to 0 of 100 for any job type.
                if (PrintSdk.getOperateType(sdkCallBack.printSdk) == OperteType.OPETATE_PRINT_LABEL) {
                    PrintSdk.setPrintingFor(sdkCallBack.printSdk, false);
                }
                sdkCallBack.printSdk.onPrintProgress(new PrintPorgress(0, 100.0F));
                sdkCallBack.printSdk.onDeviceOpenCover();
                break;
            case 3:
                sdkCallBack.printSdk.onDeviceOverHeat();
                break;
            case 4:
                sdkCallBack.onPrintingDone();
                break;
            case 6:
                Bundle bundle6 = msg.getData();
                int battery = bundle6.getInt("");
                // The battery level is written into the shared device info first, so the callback
                // receives it together with the version and serial stored by branches 10 and 11.
                sdkCallBack.printSdk.curDevInfo.setBattery(battery);
                sdkCallBack.printSdk.onDevInfoCallBack(sdkCallBack.printSdk.context, sdkCallBack.printSdk.curDevInfo);
                break;
            case 7:
                Bundle bundle7 = msg.getData();
                String btName = bundle7.getString("btname");
                sdkCallBack.onNameReceived(btName);
                break;
            case 8:
                Bundle bundle8 = msg.getData();
                String mac = bundle8.getString("mac");
                sdkCallBack.onBleNameReceived(mac);
                break;
            case 9:
                Bundle bundle9 = msg.getData();
                String vesion = bundle9.getString("btVersion");
                sdkCallBack.onSnReceived(vesion);
                break;
            case 10:
                Bundle bundle = msg.getData();
                String fwVersion = bundle.getString("fwVersion");
                sdkCallBack.printSdk.curDevInfo.setVersion(fwVersion);
                if ((sdkCallBack.printSdk.bleManager != null)) {
                    BlePrintController connection2 = sdkCallBack.printSdk.bleManager.printer;
                    BleConnectionState state = connection2.connection;
                    // The query is only sent while the link is up; otherwise the chain stops here
                    // and step keeps its current value.
                    if (state.connected) {// 已连接
                        // Unread input is discarded first, so the next reply the poller reads
                        // belongs to the command written below.
                        state.drainInput();// 重置
                        byte[] cmd = new byte[]{};
                        // On a failed write the handler returns without changing step, so the
                        // poller keeps reading replies under its current step.
                        if (!state.writeBytes(cmd, 0, 4))
                            return;
                        connection2.step = 7;// 状态切换到获取SN阶段
                    }
                }
                break;
            case 11:
                Bundle bundle2 = msg.getData();
                String sn = bundle2.getString("");
                sdkCallBack.printSdk.curDevInfo.setSn(sn);
                if (sdkCallBack.printSdk.bleManager != null) {
                    BlePrintController connection2 = sdkCallBack.printSdk.bleManager.printer;
                    BleConnectionState state = connection2.connection;
                    if (state.connected) {
                        state.drainInput();
                        byte[] cmd = new byte[]{};
                        // Step changes to battery reading only after a successful write, but the
                        // device info below is reported whether the write worked or not.
                        if (state.writeBytes(cmd, 0, 4)) {
                            connection2.step = 2;// 状态切换到获取电量阶段
                        }
                    }
                    sdkCallBack.printSdk.onDevInfoCallBack(sdkCallBack.printSdk.context, sdkCallBack.printSdk.curDevInfo);
                }
                break;
            case 12:
                Bundle bundle12 = msg.getData();
                bundle12.getString("model");
                // The model string is read and dropped; receiving it only starts a status query.
                sdkCallBack.printSdk.bleManager.queryStatus();
                break;
            case 13:
                Bundle bundle13 = msg.getData();
                String state13 = bundle13.getString("status");
                sdkCallBack.onVersionReceived(state13);
                break;
            case 14:
                Bundle bundle14 = msg.getData();
                int height = bundle14.getInt("labelheight");
                // A height of zero or less is not forwarded; two zero bytes from the poller give
                // 0.
                if (PrintSdk.getHeightListener(sdkCallBack.printSdk) != null && height > 0) {
                    PrintSdk.getHeightListener(sdkCallBack.printSdk).ongetLabelSuccess(height);
                }
                break;
            case 15: //判断得到 盖子已经关闭
                sdkCallBack.onCoverClosed();
                break;
            case 16: //判断得到打印完成
                PrintSdk.setPrintingFor(sdkCallBack.printSdk, false);
                // Each completed copy lowers the remaining count, e.g. 3 becomes 2, and that new
                // count is what the progress report carries.
                sdkCallBack.printSdk.printIndex--;
                sdkCallBack.printSdk.onPrintProgress(
                        new PrintPorgress(sdkCallBack.printSdk.printIndex, 100.0F));
                // Remaining copies reprint from the preview bitmap while it exists and is not
                // recycled, otherwise from a non-empty label list; when the count reaches 0, or
                // neither source is usable, onPrintOver ends the job.
                if (sdkCallBack.printSdk.printIndex > 0 && sdkCallBack.printSdk.previewBitmap != null
                        && !sdkCallBack.printSdk.previewBitmap.isRecycled()) {
                    PrintSdk.printBitmapDirect(sdkCallBack.printSdk, sdkCallBack.printSdk.printIndex, sdkCallBack.printSdk.previewBitmap);
                } else if (sdkCallBack.printSdk.printIndex > 0 && sdkCallBack.printSdk.labelBitmaps != null
                        && sdkCallBack.printSdk.labelBitmaps.size() > 0) {
                    PrintSdk.printLabelDirect(sdkCallBack.printSdk, sdkCallBack.printSdk.printIndex, sdkCallBack.printSdk.labelBitmaps);
                } else {
                    sdkCallBack.printSdk.onPrintOver();
                }
                break;
            case 17:
                sdkCallBack.onDensitySet();
                break;
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so
     * handleMessage runs on that thread.
     */
    public StatusHandler(BlePrintController connection) {
        super();
        this.connection = connection;
    }
}
