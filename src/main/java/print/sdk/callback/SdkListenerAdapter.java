/*
 * Adapts OnPrintSdkListener events onto PrintSdk. Paper, cover and heat events pass straight
 * through. Completion, disconnect and label-mode cover-open events also clear the printing flag.
 * Name, version, serial and battery replies fill in curDevInfo when one exists.
 */
package print.sdk.callback;

import com.welmelio.print.PrintSdk;
import com.welmelio.print.listener.OnPrintSdkListener;
import com.welmelio.print.model.DevInfo;
import com.welmelio.print.model.OperteType;
import com.welmelio.print.model.PrintPorgress;
import com.welmelio.print.util.DevUtils;

public class SdkListenerAdapter implements OnPrintSdkListener {

    public final PrintSdk printSdk;

    public SdkListenerAdapter(PrintSdk printSdk) {
        this.printSdk = printSdk;
    }

    @Override
    public void onOutPaper() {
        printSdk.onDeviceOutPaper();
    }

    @Override
    public void onCloseCover() {
        printSdk.onDeviceCloseCover();
    }

    @Override
    public void onOpenCover() {
        if (printSdk.operateType == OperteType.OPETATE_PRINT_LABEL) {
            PrintSdk.setPrintingFor(printSdk, false);
        }
        // Opening the cover reports a progress of (0, 100.0F) before the cover-open event. The
        // printing flag is dropped first, but only during label printing.
        printSdk.onPrintProgress(new PrintPorgress(0, 100.0F));
        printSdk.onDeviceOpenCover();
    }

    @Override
    public void ondisConnected() {
        // The disconnect is reported before the printing flag is cleared, whereas print completion
        // clears the flag first.
        printSdk.onDisConnect();
        PrintSdk.setPrintingFor(printSdk, false);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onOverHeat() {
        printSdk.onDeviceOverHeat();
    }

    @Override
    public void onLowVal() {

    }

    @Override
    public void onPrintComplete() {
        PrintSdk.setPrintingFor(printSdk, false);
        printSdk.onPrintOver();
    }

    @Override
    public void onPrintProgress(int max, float progress) {
        printSdk.onPrintProgress(new PrintPorgress(max, progress));
    }

    @Override
    public void onGetBLEName(String name) {
        if (printSdk.curDevInfo != null) {
            if (name.startsWith("PeriPage")) {
                printSdk.curDevInfo.setName(name);
                // For prefixed names, the off-paper value comes from the device stored for this
                // address, or from the current device info when none is stored.
                DevInfo devInfo = DevUtils.getDevice(printSdk.context, printSdk.curDevInfo.getAddress());
                if (devInfo != null) {
                    PrintSdk.setOffPaper(printSdk, devInfo.getOffBack());
                } else {
                    PrintSdk.setOffPaper(printSdk, printSdk.curDevInfo.getOffBack());
                }
            }
            printSdk.curDevInfo.setNameTwo(printSdk.curDevInfo.getName());
            printSdk.applyDeviceSize(printSdk.curDevInfo);
            printSdk.onConnectResult(true, printSdk.curDevInfo);
        }
    }

    @Override
    public void onGetPrinterVer(String ver) {
        if (printSdk.curDevInfo != null) {
            // The version is only stored; serial and battery replies also push the device info
            // through onDevInfoCallBack.
            printSdk.curDevInfo.setVersion(ver);
        }
    }

    @Override
    public void onGetSN(String sn) {
        if (printSdk.curDevInfo != null) {
            printSdk.curDevInfo.setSn(sn);
            printSdk.onDevInfoCallBack(printSdk.context, printSdk.curDevInfo);
        }
    }

    @Override
    public void onGetBattery(int battery) {
        if (printSdk.curDevInfo != null) {
            printSdk.curDevInfo.setBattery(battery);
            printSdk.onDevInfoCallBack(printSdk.context, printSdk.curDevInfo);
        }
    }
}
