/*
 * Sends a firmware image to a printer over a BYPrintPort on a background thread and reports
 * progress and outcome through an Android Handler. startUpdate loads the supplied bytes into a
 * FirmwareImage and starts an UpdateTask. That task calls performUpdate, which runs
 * transferFirmware and then disconnects the port whatever the result. transferFirmware works
 * through a fixed series of framed commands: request 2, command 3, command 4 for each block,
 * command 6, request 2, then request 7. Each reply is decoded by FrameCodec and checked against
 * the frame type that FrameCodec stores in shared static state. Each stage fails with its own code
 * from 6 to 10, and a full run returns 0.
 */
package com.welvelin.sdk.update;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welvelin.sdk.BYPrintPort;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class FirmwareUpdater {
    private static final String LOG_TAG = "BYUpdatePrinter";
    /**
     * The raw image given to the constructor; it is only loaded into firmware when startUpdate
     * runs.
     */
    private byte[] firmwareData;
    private FirmwareImage firmware;
    private BYPrintPort port;
    private Handler handler;
    /**
     * The percentage sent as msg.obj with MSG_UPDATE_PROGRESS_BAR_PRINTER after each block is
     * acknowledged.
     */
    private int progress = 0;
    /**
     * startUpdate sets this value again before loading, so the value here only matters until then.
     */
    private int startAddress = 0x08008000;
    private boolean running = false;


    public FirmwareUpdater(BYPrintPort bluetoothPort, byte[] bFile, Handler mHandler) {
        firmware = new FirmwareImage();
        firmwareData = bFile;
        handler = mHandler;
        port = bluetoothPort;
    }

    /**
     * The high nibble of the result is the OR of the two input nibbles, and the low nibble is
     * their AND. For example, 0x35 gives OR 7 and AND 1, so the result is 0x71.
     */
    private byte mixNibbles(byte nibbles) {
        int numVal1 = ((nibbles >> 4) & 0xF);
        int numVal2 = (nibbles & 0xF);
        int numVal3 = (numVal1 | numVal2);
        int numVal4 = (numVal3 << 4);
        int numVal5 = ((numVal1 & numVal2) | numVal4);
        nibbles = (byte) numVal5;
        return nibbles;
    }

    private int transferFirmware(FirmwareImage ud) {
        // Sends a fixed command sequence and then waits one second before the handshake command
        // below.
        port.portSendCmdBY(new byte[]{16, -1, -32, -86, -86});

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Random random = new Random();
        // The last byte is random in 0..254; the % 0xFF leaves it unchanged because it is already
        // below 255.
        byte[] writeBt = new byte[]{16, -1, -1, (byte)(random.nextInt(0xFF)%0xFF)};

        port.portSendCmdBY(writeBt);
        // The reply to this handshake is read with a 2000 timeout and not inspected.
        port.readDataBY(2000);

        byte[] revdata = null;
        // Sends request 2 up to ten times and stops early on a valid type-2 frame. A null or
        // undecodable reply aborts with code 6. A valid frame of another type just retries, and
        // after ten such frames control still falls through to the next step.
        for (int i = 0; i < 10; i++) {
            revdata = sendRequest((byte) 2);
            if (revdata != null) {
                if ((revdata = FrameCodec.decodeFrame(revdata)) != null) {
                    if (FrameCodec.getFrameType() == 2) {
                        if (BYPrintPort.isDebug)
                            Log.e(LOG_TAG, "the length of  0x02  the revdata is:" + String.valueOf(revdata.length) + "，the revdata is:" + toHexString(revdata));
                        handler.sendEmptyMessage(BYPrintPort.MSG_OTA_DATA_START_PRINTER);
                        break;
                    }
                } else {
                    running = false;
                    handler.sendEmptyMessage(BYPrintPort.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                    return 6;
                }
            } else {
                running = false;
                handler.sendEmptyMessage(BYPrintPort.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                return 6;
            }
        }
        // A fresh request 2 is sent whatever the loop received, and only this reply decides
        // whether the transfer goes ahead.
        revdata = sendRequest((byte) 2);

        if (revdata != null) {
            if ((revdata = FrameCodec.decodeFrame(revdata)) != null) {
                if (FrameCodec.getFrameType() == 2) {
                    if (BYPrintPort.isDebug)
                        Log.e(LOG_TAG, "the length of  0x02  the revdata is:" + String.valueOf(revdata.length) + "，the revdata is:" + toHexString(revdata));
                    // Payload for command 3: the command type byte, then the start and end
                    // addresses as 4-byte big-endian values at offsets 1 and 5.
                    byte[] para = new byte[9];
                    para[0] = ud.getCmdType();
                    int startAddr = ud.getStartAddress();
                    int endAddr = ud.getEndAddress();
                    FrameCodec.writeInt(para, 1, ud.getStartAddress());
                    FrameCodec.writeInt(para, 5, ud.getEndAddress());

                    // sendCommand adds a 2-second pause after sending command 3, before it reads
                    // the reply.
                    revdata = sendCommand((byte) 3, para);
                    if (revdata != null) {
                        if ((revdata = FrameCodec.decodeFrame(revdata)) != null) {
                            if (BYPrintPort.isDebug)
                                Log.e(LOG_TAG, "the length of  0x03  the revdata is:" + String.valueOf(revdata.length) + "，the revdata is:" + toHexString(revdata));

                            if (FrameCodec.getFrameType() == 3) {
                                // A 7-byte block header: the command type, the block index as a
                                // 4-byte big-endian value, then the block length as 2 bytes, high
                                // then low.
                                para = new byte[7];
                                para[0] = ud.getCmdType();
                                byte[] blockData;
                                for (int j = 0; j < ud.getBlockCount(); j++) {
                                    FrameCodec.writeInt(para, 1, j);
                                    blockData = ud.getBlock(j);
                                    // A full block gives length bytes 1,0; an 88-byte last block
                                    // gives 0,88.
                                    para[5] = (byte) (blockData.length / 256);
                                    para[6] = (byte) (blockData.length % 256);
                                    // Each command 4 payload is the 7-byte header followed by the
                                    // block bytes.
                                    byte[] writeData = new byte[blockData.length + 7];
                                    for (int i = 0; i < 7; i++) {
                                        writeData[i] = para[i];
                                    }
                                    for (int j1 = 0; j1 < blockData.length; j1++) {
                                        writeData[j1 + 7] = blockData[j1];
                                    }

                                    revdata = sendCommand((byte) 4, writeData);
                                    if (revdata != null) {
                                        if ((revdata = FrameCodec.decodeFrame(revdata)) != null) {
                                            if (BYPrintPort.isDebug)
                                                Log.e(LOG_TAG, "the length of  0x04  the revdata is:" + String.valueOf(revdata.length) + "，the revdata is:" + toHexString(revdata));
                                            // A valid reply of a type other than 4 aborts with
                                            // code 8 and posts the failure message. Null or
                                            // undecodable replies also return 8, but post no
                                            // message.
                                            if (FrameCodec.getFrameType() != 4) {
                                                handler.sendEmptyMessage(BYPrintPort.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                                                running = false;
                                                return 8;
                                            } else {
                                                Message msg = new Message();
                                                // Progress is taken from the index of the block just
                                                // acknowledged. With 3 blocks it goes 0, 33, 66, so
                                                // this loop never reports 100. The long arithmetic
                                                // keeps j*100 from overflowing.
                                                progress = (int) (((long) j * 100L) / (long) ud.getBlockCount());
                                                msg.what = BYPrintPort.MSG_UPDATE_PROGRESS_BAR_PRINTER;
                                                msg.obj = progress;
                                                handler.sendMessage(msg);
                                            }
                                        } else {
                                            running = false;
                                            return 8;
                                        }
                                    } else {
                                        running = false;
                                        return 8;
                                    }

                                }
                                // Command 6 resends the same 9-byte address range; its reply
                                // carries the device's checksum.
                                para = new byte[9];
                                para[0] = ud.getCmdType();
                                FrameCodec.writeInt(para, 1, ud.getStartAddress());
                                FrameCodec.writeInt(para, 5, ud.getEndAddress());
                                revdata = sendCommand((byte) 6, para);
                                if (revdata != null) {
                                    if ((revdata = FrameCodec.decodeFrame(revdata)) != null) {
                                        if (BYPrintPort.isDebug)
                                            Log.e(LOG_TAG, "the length of  0x06  the revdata is:" + String.valueOf(revdata.length) + "，the revdata is:" + toHexString(revdata));
                                        // The reply must be of type 6 with status byte 0, and its
                                        // bytes 1..4 hold a big-endian checksum.
                                        if (FrameCodec.getFrameType() == 6 && revdata[0] == 0) {
                                            int rcheck = 0;
                                            // Rebuilds the unsigned big-endian value; for example,
                                            // bytes 00 01 2C 10 give 0x12C10, which is 76816.
                                            rcheck += (long) (revdata[1] < 0 ? revdata[1] + 256 : revdata[1]) * (long) Math.pow(2, 24);
                                            rcheck += (long) (revdata[2] < 0 ? revdata[2] + 256 : revdata[2]) * (long) Math.pow(2, 16);
                                            rcheck += (long) (revdata[3] < 0 ? revdata[3] + 256 : revdata[3]) * (long) Math.pow(2, 8);
                                            rcheck += (long) (revdata[4] < 0 ? revdata[4] + 256 : revdata[4]);
                                            // On a mismatch this returns 9 with no Handler message
                                            // and running left as it was.
                                            if (ud.getChecksum() != rcheck) {
                                                Log.e(LOG_TAG, "the check is fail : the ud.getCheck " + ud.getChecksum() + "the rchack is " + rcheck);
                                                return 9;
                                            } else {
                                                Log.e(LOG_TAG, "the check is success : the ud.getCheck " + ud.getChecksum() + "the rchack is " + rcheck);
                                                // After a matching checksum, another request 2 must
                                                // come back as type 2. Then request 7 is sent, its
                                                // reply is not read, and MSG_OTA_FINISHED_PRINTER is
                                                // posted.
                                                revdata = sendRequest((byte) 2);
                                                if (revdata != null) {
                                                    if ((revdata = FrameCodec.decodeFrame(revdata)) != null) {
                                                        if (BYPrintPort.isDebug)
                                                            Log.e(LOG_TAG, "the length of  0x02  the revdata is:" + String.valueOf(revdata.length) + "，the revdata is:" + toHexString(revdata));
                                                        if (FrameCodec.getFrameType() == 2) {
                                                            sendRequest((byte) 7);
                                                            handler.sendEmptyMessage(BYPrintPort.MSG_OTA_FINISHED_PRINTER);
                                                            progress += 0.01;
                                                            return 0;
                                                        } else {
                                                            //处理没收到0x02的情况
                                                            handler.sendEmptyMessage(BYPrintPort.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                                                            running = false;
                                                            return 10;
                                                        }
                                                    } else {
                                                        running = false;
                                                        return 10;
                                                    }
                                                } else {
                                                    running = false;
                                                    return 10;
                                                }
                                            }
                                        } else {
                                            handler.sendEmptyMessage(BYPrintPort.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                                            running = false;
                                            return 9;
                                        }
                                    } else {
                                        running = false;
                                        return 9;
                                    }
                                } else {
                                    running = false;
                                    return 9;
                                }
                            } else {
                                handler.sendEmptyMessage(BYPrintPort.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                                running = false;
                                return 7;
                            }
                        } else {
                            if (BYPrintPort.isDebug)
                                Log.e(LOG_TAG, "para = BYDataAnalyze isSuccess = false;");
                            running = false;
                            return 7;
                        }
                    } else {
                        if (BYPrintPort.isDebug) Log.e(LOG_TAG, "revdata = sendComm isSuccess = false;");
                        running = false;
                        return 7;
                    }
                } else {
                    handler.sendEmptyMessage(BYPrintPort.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                    running = false;
                    return 6;
                }
            } else {
                running = false;
                return 6;
            }
        } else {
            running = false;
            return 6;
        }
    }

    /**
     * Formats each byte as "0x", two uppercase hex digits and a comma; {0x0A, -1} gives
     * "0x0A,0xFF,", including the trailing comma. An empty array gives an empty string.
     */
    public static String toHexString(byte[] in) {
        String hex = "";

        for (int i = 0; i < in.length; i++) {
            String number = Integer.toHexString(in[i] & 0XFF).toUpperCase();
            if (number.length() == 1) {
                number = "0" + number;
            }
            number = "0x" + number + ",";
            hex += number;
        }
        return hex;
    }


    /**
     * Wraps the command and payload with FrameCodec.encodeFrame using the whole array as payload,
     * sends it, and returns the raw reply from readDataBY with a 10000 timeout. Callers treat a
     * null result as a failed stage.
     */
    private byte[] sendCommand(byte cmd, byte[] para) {
        byte[] frame = FrameCodec.encodeFrame(cmd, para, para.length);
        port.portSendCmdBY(frame);
        if (cmd == 0x03) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return port.readDataBY(10000);
    }

    /**
     * Both branches disconnect the port, so each run ends the connection. The returned code is one
     * of transferFirmware's: 0, or 6 to 10.
     */
    final int performUpdate() {
        int uptflag = transferFirmware(this.firmware);
        Log.e(LOG_TAG, "the err is" + String.valueOf(uptflag));
        if (uptflag != 0) {
            port.disconnectBY();
            running = false;
            return uptflag;
        } else {
            port.disconnectBY();
            return 0;
        }
    }

    /**
     * Calls flushBY before sending a command with no payload. With no payload, encodeFrame builds
     * a 13-byte frame, which is also the smallest length decodeFrame accepts.
     */
    private byte[] sendRequest(byte cmd) {
        byte[] para = new byte[0];
        port.flushBY();
        byte revdata[] = sendCommand(cmd, para);

        return revdata;
    }

    /**
     * 开启线程同时更新固件
     */
    public void startUpdate() {
        // 升级地址
        startAddress = 0x08008000;
        // With null data nothing happens: no thread starts and no Handler message is posted.
        if (firmwareData != null) {
            firmware.setModelName("APP ");//设置固件名称
            firmware.setVersionName("未知");//设置固件版本
            firmware.setCmdType((byte) 0);//设置升级固件类型
            if (firmware.loadFirmware(startAddress, firmwareData) == 0) {
                // startUpdate returns at once; the result reaches the caller only through Handler
                // messages, because UpdateTask ignores performUpdate's return value.
                new Thread(new UpdateTask(FirmwareUpdater.this)).start();//开线程升级
            }
        }

    }


    /**
     * Both arrays are sized from the file length at call time, and each chunk read is appended to
     * content at offset start. A missing file has length 0 here, then FileInputStream throws and
     * the method returns null.
     */
    public byte[] readFile(String fileName) {
        InputStream is = null;
        byte buffer[] = new byte[(int) new File(fileName).length()];
        byte content[] = new byte[(int) new File(fileName).length()];
        int start = 0;
        try {
            int length;
            //获取InputStream流
            is = new FileInputStream(fileName);
            //每次读取到buffer中，读到末尾时结束
            while ((length = is.read(buffer)) > 0) {
                //把本次读取的字节复制到content中
                System.arraycopy(buffer, 0, content, start, length);
                // start marks how many bytes have been copied so far, so the next chunk goes after
                // them.
                start = start + length;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            //关闭流
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A return in the finally block replaces the pending result, so a failed close
                    // yields null even after a full read.
                    return null;
                }
            }
        }
        return content;
    }


}
