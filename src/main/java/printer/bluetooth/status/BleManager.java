/*
 * Opens and checks the Bluetooth serial link to a printer and drives print and status commands
 * through the shared BlePrintController singleton. connect resets the controller's flags, closes
 * any old socket, waits for the adapter, and opens an RFCOMM socket. It then confirms the device
 * with either a challenge exchange or a digit-reply probe, marks it connected and ready, and
 * notifies the callback. queryStatus, sendPrint and disconnect act on that same controller state.
 * sendPrint returns "Invalid Device" until connect has set connected.
 */
package printer.bluetooth.status;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.welmelio.print.PrintSdk;
import com.peripage.a3.A3SDK;

import print.sdk.callback.ConnectResultListener;

import java.io.IOException;
import java.util.UUID;

public class BleManager {

    public static volatile BleManager instance;

    public BlePrintController printer;

    public BleManager(Context context, ConnectionListener listener) {
        printer = BlePrintController.getInstance(context, listener);
    }

    /**
     * Later calls return the first instance and ignore their arguments. The lock is
     * BlePrintController.class, the same one the controller's getInstance uses.
     */
    public static BleManager getInstance(Context context, ConnectionListener listener) {
        if (instance == null) {
            synchronized (BlePrintController.class) {
                if (instance == null) {
                    instance = new BleManager(context, listener);
                }
            }
        }
        return instance;
    }

    /**
     * 连接机器
     */
    public boolean connect(String printerModel, String address) {
        // Flags are cleared first, so each path that returns false leaves connected false without
        // setting it again.
        this.printer.connected = false;
        this.printer.mode = 0;
        if (this.printer.isEmpty(address) || this.printer.isEmpty(printerModel)) {
            this.printer.ready = false;
            this.printer.connected = false;
            return false;
        }
        // An open link from an earlier call is closed before the same BleConnectionState is
        // reused.
        if (this.printer.connection.connected) {
            this.printer.connection.close();
        }
        BleConnectionState connection = this.printer.connection;
        int timeout = this.printer.timeout;
        connection.connected = false;
        if (address != null) {
            connection.adapter = BluetoothAdapter.getDefaultAdapter();
            connection.address = address;
            // timeout (3000 by default in the controller) is clamped to 1000–6000 ms. It bounds
            // the wait for the adapter and the connect-attempt check.
            if (timeout < 1000) {
                timeout = 1000;
            }
            if (timeout > 6000) {
                timeout = 6000;
            }
            long startTime = SystemClock.elapsedRealtime();
            // 等待蓝牙开启后建立 SPP 连接
            while (true) {
                // Until the adapter reports STATE_ON, the loop sleeps 200 ms and checks again.
                // With timeout 3000, that is about 15 checks before it gives up with connected
                // false.
                if (BluetoothAdapter.STATE_ON == connection.adapter.getState()) {
                    BluetoothSocket socket;
                    try {
                        BluetoothDevice device = connection.adapter.getRemoteDevice(connection.address);
                        socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                        device.getName();
                    } catch (Exception e) {
                        Log.e("PP", "createRfcommSocketToServiceRecord exception");
                        connection.connected = false;
                        break;
                    }
                    connection.socket = socket;
                    long connectStart = SystemClock.elapsedRealtime();
                    try {
                        connection.socket.connect();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("PP", "connect exception");
                        // Only one connect() is attempted. Whether or not the timeout has passed,
                        // the socket is closed and the loop ends with connected false; the elapsed
                        // check only decides the log line and the extra 200 ms sleep.
                        if (SystemClock.elapsedRealtime() - connectStart > timeout) {
                            try {
                                connection.socket.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            connection.connected = false;
                            Log.e("PP", "connet timeout");
                            break;
                        }
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        try {
                            connection.socket.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        break;
                    }
                    try {
                        // If either stream cannot be obtained, the socket is closed and connected
                        // stays false, so the read and write helpers keep refusing.
                        connection.outputStream = connection.socket.getOutputStream();
                        connection.inputStream = connection.socket.getInputStream();
                    } catch (IOException e) {
                        e.printStackTrace();
                        try {
                            connection.socket.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        break;
                    }
                    connection.connected = true;
                    Log.e("PP", "connect ok");
                    break;
                }
                if (SystemClock.elapsedRealtime() - startTime > timeout) {
                    Log.e("PP", "adapter state on timeout");
                    break;
                }
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        // The challenge path runs for models whose name lacks "380" on API levels above 19. "380"
        // models and older systems use the isReady probe instead.
        if (!printerModel.contains("380") && this.printer.getSdkVersion() > 19) {
            // A model rejected by A3SDK.CheckPrinter is disconnected and falls through to the
            // shared false return.
            if (!A3SDK.CheckPrinter(printerModel)) {
                this.printer.connected = false;
                if (this.printer.connection.connected) {
                    this.printer.connection.close();
                }
            } else {
                // 校验打印机的合法性
                boolean valid = true;
                if (this.printer.connection.connected && this.printer.getSdkVersion() > 19) {
                    byte[] response = new byte[4];
                    this.printer.connection.drainInput();
                    // check supplies eight values. The low bytes of the first four follow the two
                    // header bytes in the request, and the last four are the reply expected back.
                    int[] check = A3SDK.CheckValidPrinter(77175792);
                    byte[] checkBytes = new byte[8];
                    for (int i = 0; i < 8; i++) {
                        checkBytes[i] = (byte) (check[i] & 0xff);
                    }
                    byte[] request = new byte[6];
                    request[0] = 30;
                    request[1] = 101;
                    for (int i = 0; i < 4; i++) {
                        request[i + 2] = (byte) check[i];
                    }
                    // The reply must be four bytes within 3000 ms. Each is read unsigned, so byte
                    // -16 becomes 240 before it is compared with check[i + 4]. The first mismatch
                    // clears valid.
                    if (this.printer.connection.writeBytes(request, 0, 6) && this.printer.connection.readBytes(response, 4, 3000)) {
                        int[] received = new int[4];
                        for (int i = 0; i < 4; i++) {
                            received[i] = response[i] & 0xff;
                            if (check[i + 4] != received[i]) {
                                valid = false;
                                break;
                            }
                        }
                        Log.e("checkValidPrinter", valid ? "success" : "false");
                    } else {
                        Log.e("checkValidPrinter", "false");
                    }
                }
                // mode stays 0 on this path, so sendPrint later sends the gap-sense header rather
                // than the trailing byte.
                if (valid) {
                    this.printer.connected = true;
                    this.printer.ready = true;
                    if (this.printer.callback != null) {
                        ((ConnectResultListener) this.printer.callback).notifyDeviceConnected();
                    }
                    return true;
                }
                this.printer.connected = false;
                if (this.printer.connection.connected) {
                    this.printer.connection.close();
                }
            }
        } else {
            // isReady needs one ASCII digit back. mode 1 makes sendPrint append byte 14 instead of
            // sending the gap-sense header.
            if (this.printer.isReady()) {
                this.printer.connected = true;
                this.printer.mode = 1;
                this.printer.ready = true;
                if (this.printer.callback != null) {
                    ((ConnectResultListener) this.printer.callback).notifyDeviceConnected();
                }
                return true;
            }
            this.printer.connected = false;
            if (this.printer.connection.connected) {
                this.printer.connection.close();
            }
        }
        // Shared failure exit. connected was already cleared, either at the start or in the
        // branches above.
        this.printer.ready = false;
        return false;
    }

    /**
     * 查询打印机的状态
     */
    public void queryStatus() {
        // Pending input is cleared, then the 4-byte status query is sent. step becomes 6 only
        // when the write succeeds, and no reply is read here.
        if (this.printer.connection.connected) {
            byte[] statusCommand = new byte[]{0x10, -1, ' ', -15};
            this.printer.connection.drainInput();
            if (this.printer.connection.writeBytes(statusCommand, 0, statusCommand.length)) {
                this.printer.step = 6;
            }
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // ready is cleared even when no link is open. The 100 ms pause comes before the socket is
        // closed.
        this.printer.ready = false;
        if (this.printer.connection.connected) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The listener's printSdk is told of the disconnect only when close returns true.
            if (this.printer.connection.close()) {
                if (this.printer.callback != null) {
                    ConnectResultListener listener = (ConnectResultListener) this.printer.callback;
                    listener.printSdk.onDisConnect();
                    PrintSdk.setConnected(listener.printSdk, false);
                }
            }
        }
    }

    /**
     * 发送文本到机器打印
     */
    public String sendPrint(int isSingleBordered, int spaceBottom) {
        String result = "Invalid Device";
        if (!this.printer.connected) {
            return "Invalid Device";
        }
        // Example: mode 0, spaceBottom 5, isSingleBordered 0 sends GAP-SENSE/FORM, then PRINT.
        // Mode 1 with the same values sends PRINT, then byte 14. spaceBottom 0 sends only the
        // print line.
        if (!(this.printer.mode == 1 || spaceBottom <= 0)) {
            this.printer.sendText("GAP-SENSE\r\nFORM\r\n");
        }
        if (isSingleBordered == 0) {
            this.printer.sendText("PRINT\r\n");
        } else {
            this.printer.sendText("POPRINT\r\n");
        }
        if (!(this.printer.mode != 1 || spaceBottom <= 0)) {
            this.printer.sendBytes(new byte[]{14});
        }

        // "Ok" is returned whenever connected is set, because the send results are not checked.
        result = "Ok";

        return result;

    }
}
