/*
 * Callbacks reporting printer events; BleManager.connect invokes notifyDeviceConnected on the
 * stored callback once a connection is confirmed.
 */
package printer.bluetooth.status;

/**
 * 通讯过程接口类
 */
public interface ConnectionListener {
    void onBleNameReceived(String bleName);

    void onSnReceived(String sn);

    void onVersionReceived(String version);

    void onDensitySet();

    void onCoverClosed();

    void notifyDeviceConnected();

    void onNameReceived(String name);

    void onPrintingDone();
}
