/*
 * Forwards connection-layer events into the PrintSdk it was built with, mostly by updating its
 * current device info and calling its notifier methods. Several events are accepted and ignored.
 */
package print.sdk.callback;

import android.text.TextUtils;

import com.welmelio.print.PrintSdk;
import com.welmelio.print.listener.OnSetThicknessListener;
import com.welmelio.print.model.DevInfo;
import com.welmelio.print.util.LogUtil;

import printer.bluetooth.status.ConnectionListener;

public class ConnectResultListener implements ConnectionListener {

    public final PrintSdk printSdk;

    public ConnectResultListener(PrintSdk printSdk) {
        this.printSdk = printSdk;
    }

    @Override
    public void onBleNameReceived(String bleName) {

    }

    @Override
    public void onSnReceived(String sn) {

    }

    @Override
    public void onVersionReceived(String version) {

    }

    @Override
    public void onDensitySet() {
        LogUtil.e("A3 setDensitySuccessful 浓度设置成功");
        // Removes message 1 from the timeout handler so the pending density timeout does not fire.
        // It then reports success to the one-shot thickness listener and drops it.
        printSdk.timeoutHandler.removeMessages(1);
        if (printSdk.thicknessListener != null) {
            printSdk.thicknessListener.onSetThickness(true, "浓度设置成功");
            printSdk.thicknessListener = null;
        }
    }

    @Override
    public void onCoverClosed() {

    }

    //连接成功
    @Override
    public void notifyDeviceConnected() {

        printSdk.onDeviceConnected();
    }

    @Override
    public void onNameReceived(String name) {
        // A non-empty name completes the connection. A prefixed name replaces the stored name, the
        // second name copies it, the device size is applied and a successful connect is reported.
        // The status query runs even when the name is empty.
        if (!TextUtils.isEmpty(name)) {
            if (name.startsWith("PeriPage")) {
                printSdk.curDevInfo.setName(name);
            }
            printSdk.curDevInfo.setNameTwo(printSdk.curDevInfo.getName());
            printSdk.applyDeviceSize(printSdk.curDevInfo);
            printSdk.onConnectResult(true, printSdk.curDevInfo);
        }

        if (printSdk.bleManager != null) {
            printSdk.bleManager.queryStatus();
        }
    }

    @Override
    public void onPrintingDone() {

    }


}
