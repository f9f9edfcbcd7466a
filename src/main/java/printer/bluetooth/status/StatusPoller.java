/*
 * Runs as an endless loop that reads the printer's replies and turns them into numbered messages
 * for the controller's handler. While the controller reports a connection, it waits up to about 2
 * seconds for input, stores the first chunk read as connection.response (or null), and interprets
 * it according to connection.step, which says which request the reply answers. Step 0 is the
 * default mode that watches for error and print-state bytes; almost every branch returns step to 0
 * after its reply, while the handler sets step to 7 or 2 after writing a query. While
 * disconnected, it sleeps 10 seconds between checks.
 */
package printer.bluetooth.status;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

//时刻监测打印机状态，并及时处理解析数据
public class StatusPoller implements Runnable {
    /**
     * Shared with the handler thread: this loop reads and writes step and response, and the
     * handler also writes step.
     */
    public final BlePrintController connection;

    @Override
    public void run() {
        while (true) {
            // The controller's own flag decides between reading and the long idle sleep; the inner
            // connection state's flag further decides whether any bytes are read.
            if (connection.connected) {
                // Holds at most one chunk, because the read loop breaks right after the first
                // read.
                List<byte[]> data = new ArrayList<>();
                BleConnectionState state = connection.connection;
                if (state.connected) {//已连接才读取数据
                    // Any exception, such as a stream error or an interrupted sleep, ends the read
                    // silently and leaves data empty, so response becomes null for this pass.
                    try {
                        long t = SystemClock.elapsedRealtime();
                        // 最多等待2秒读取一次返回数据
                        while (true) {
                            // available() reports how many bytes can be read without blocking, so
                            // the read below never waits on an empty stream.
                            int n = connection.connection.inputStream.available();
                            if (n > 0) {
                                byte[] b = new byte[n];
                                int atleast = state.inputStream.read(b);
                                if (atleast > 0) {
                                    data.add(b);
                                }
                                break;
                            } else if (SystemClock.elapsedRealtime() - t > 2000) {
                                break;
                            }
                            // The 1 ms pause keeps the wait loop from spinning at full CPU during
                            // the 2000 ms window.
                            Thread.sleep(1);
                        }
                    } catch (Exception e) {
                    }
                }

                // Response is overwritten on every pass, so a reply is interpreted only in the
                // iteration it arrived in; a timeout leaves null.
                if(data.size()>0)
                    connection.response = data.get(0);
                else
                    connection.response = null;
                Message statusMsg;
                // The current step chooses the parser; a step with no case here leaves the
                // response unread and step unchanged.
                switch (connection.step) {
                    case 0:// 分析操作执行的结果
                        byte[] response = connection.response;
                        // A two-byte reply whose first byte is -1 carries an error code in its
                        // second byte; codes 1 to 4 map to messages 1 to 4, and other codes send
                        // nothing.
                        if (response != null && response.length == 2 && response[0] == -1) {//错误代码   第1字节为-1 第2字节为错误码
                            // One Message object serves all four checks, which is fine because the
                            // second byte can equal only one code.
                            statusMsg = new Message();
                            if (connection.response[1] == 1) {//缺纸
                                statusMsg.what = 1;
                                connection.handler.sendMessage(statusMsg);
                            }

                            if (connection.response[1] == 2) {//开盖
                                statusMsg.what = 2;
                                connection.handler.sendMessage(statusMsg);
                            }

                            if (connection.response[1] == 3) {//过热
                                statusMsg.what = 3;
                                connection.handler.sendMessage(statusMsg);
                            }

                            if (connection.response[1] == 4) {//完成
                                statusMsg.what = 4;
                                connection.handler.sendMessage(statusMsg);
                            }
                            connection.step = 0;
                        } else if ((connection.response != null) && (connection.response.length == 1)) {//单字节打印状态
                            if (connection.response[0] == -86) {//关盖
                                statusMsg = new Message();
                                statusMsg.what = 15;
                                connection.handler.sendMessage(statusMsg);
                            }
                            if (connection.response[0] == -69) {//打印完成
                                statusMsg = new Message();
                                statusMsg.what = 16;
                                connection.handler.sendMessage(statusMsg);
                            }
                            connection.step = 0;
                        } else {
                            // Any other reply, including null after a timeout, is ignored and step
                            // stays 0.
                            connection.step = 0;
                        }
                        break;
                    case 1:
                        byte[] b = connection.response;
                        String state1 = "";
                        if (b != null && b.length == 2) {
                            if (b[0] == 79) {
                                byte status = b[1];
                            }

                            // Later checks overwrite earlier ones, so with several bits set the
                            // last one matched wins; for example 0x11 sets CoverOpened and then
                            // NoPaper, and NoPaper is sent.
                            if ((connection.response[1] & 0x10) != 0) {//开盖
                                state1 = "CoverOpened";
                            }

                            if ((connection.response[1] & 0x01) != 0) {//纸卷缺失
                                state1 = "NoPaper";
                            }

                            if ((connection.response[1] & 0x08) != 0) {//打印
                                state1 = "Printing";
                            }

                            if ((connection.response[1] & 0x04) != 0) {//电池低
                                state1 = "BatteryLow";
                            }

                            // The message is sent even when no checked bit is set, and then the
                            // status string is empty.
                            Message msg = new Message();
                            msg.what = 13;
                            Bundle bundle = new Bundle();
                            bundle.putString("status", state1);
                            msg.setData(bundle);
                            connection.handler.sendMessage(msg);
                        }
                        connection.step = 0;
                        break;
                    case 2: {// 获取电量，返回的第2字节即为电量
                        // Defaults to 0 when the reply is not exactly two bytes; the byte is
                        // signed, so the value carried ranges from -128 to 127.
                        byte battery = 0;// 电量
                        b = connection.response;
                        if (b != null && b.length == 2) {
                            battery = b[1];
                        }

                        Message msg = new Message();
                        msg.what = 6;
                        Bundle bundle = new Bundle();
                        bundle.putInt("", battery);
                        msg.setData(bundle);
                        connection.handler.sendMessage(msg);
                        connection.step = 0;
                        break;
                    }
                    case 3: {// 获取蓝牙名称
                        String btName = "";

                        b = connection.response;
                        // A null reply, as after a timeout, still sends message 7 with an empty
                        // name.
                        if (b != null) {
                            try {
                                btName = new String(b, "");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        Message msg = new Message();
                        msg.what = 7;
                        Bundle bundle = new Bundle();
                        bundle.putString("btname", btName);
                        msg.setData(bundle);
                        connection.handler.sendMessage(msg);
                        connection.step = 0;
                        break;
                    }
                    case 4: { // 获取MAC
                        String mac = "";

                        b = connection.response;
                        if (b != null) {
                            // The MAC is sent as the hex text that the controller's bytesToHex
                            // builds from the raw reply bytes.
                            mac = connection.bytesToHex(b);
                        }

                        Message msg = new Message();
                        msg.what = 8;
                        Bundle bundle = new Bundle();
                        bundle.putString("mac", mac);
                        msg.setData(bundle);
                        connection.handler.sendMessage(msg);
                        connection.step = 0;
                        break;
                    }
                    case 5: { //获取蓝牙软件版本
                        String btVer = "";

                        b = connection.response;
                        if (b != null) {
                            try {
                                btVer = new String(b, "");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        Message msg = new Message();
                        msg.what = 9;
                        Bundle bundle = new Bundle();
                        bundle.putString("btVersion", btVer);
                        msg.setData(bundle);
                        connection.handler.sendMessage(msg);
                        connection.step = 0;
                        break;
                    }
                    case 6: { //获取固件版本
                        String fwVer = "";

                        b = connection.response;
                        if (b != null) {
                            try {
                                fwVer = new String(b, "");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        }

                        Message msg = new Message();
                        // Message 10 makes the handler store the firmware version and, when
                        // connected, switch step to 7 for the serial query.
                        msg.what = 10;
                        Bundle bundle = new Bundle();
                        bundle.putString("fwVersion", fwVer);
                        msg.setData(bundle);
                        connection.handler.sendMessage(msg);
                        connection.step = 0;
                        break;
                    }
                    case 7: { //获得蓝牙SN
                        String sn = "";
                        b = connection.response;
                        if (b != null) {
                            try {
                                sn = new String(b, "");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        }
                        Message msg = new Message();
                        // Message 11 makes the handler store the serial and, after a successful
                        // write, switch step to 2 for the battery query.
                        msg.what = 11;
                        Bundle bundle = new Bundle();
                        bundle.putString("", sn);
                        msg.setData(bundle);
                        connection.handler.sendMessage(msg);
                        connection.step = 0;
                        break;
                    }
                    case 8: { //获取型号
                        String model = "";

                        b = connection.response;
                        if (b != null) {
                            try {
                                model = new String(b, "");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        Message msg = new Message();
                        // Message 12 makes the handler start a status query; the model text itself
                        // is not used there.
                        msg.what = 12;
                        Bundle bundle = new Bundle();
                        bundle.putString("model", model);
                        msg.setData(bundle);
                        connection.handler.sendMessage(msg);
                        connection.step = 0;
                        break;
                    }
                    case 9: {//解析得到标签高度
                        b = connection.response;
                        // Step stays 9 until a two-byte reply arrives, so replies of other lengths
                        // are skipped and parsing is retried on later passes.
                        if (b != null && b.length == 2) {
                            int height;
                            // Big-endian with bytes masked to 0 to 255; for example bytes 0x01 and
                            // 0xC8 give 1*256+200 = 456, where an unmasked 0xC8 would count as
                            // -56.
                            height = (b[0] & 0xFF) * 256 + (b[1] & 0xFF);
                            Message msg = new Message();
                            msg.what = 14;
                            Bundle bundle = new Bundle();
                            bundle.putInt("labelheight", height);
                            msg.setData(bundle);
                            connection.handler.sendMessage(msg);
                            connection.step = 0;
                        }
                        break;
                    }
                    case 10: {
                        b = connection.response;
                        if (b != null && b.length == 2) {
                            // Only an exact two-byte match sends message 17; any other reply still
                            // resets step to 0.
                            if (b[0] == 79 && b[1] == 75) {// 返回 "OK"
                                Message msg = new Message();
                                msg.what = 17;
                                connection.handler.sendMessage(msg);
                            }
                        }
                        connection.step = 0;
                        break;
                    }
                }

                try {
                    // A 1 ms pause between passes keeps the outer loop from busy-spinning once a
                    // reply has been handled.
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A new connection can wait up to 10 seconds before this loop notices it and
                    // starts reading.
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * run never returns, so this poller needs a thread of its own.
     */
    public StatusPoller(BlePrintController connection) {
        super();
        this.connection = connection;
    }
}
