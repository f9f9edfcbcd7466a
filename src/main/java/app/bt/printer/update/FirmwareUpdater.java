/*
 * Runs a printer firmware update as a fixed sequence of framed commands over the session's printer
 * link. After a handshake it queries with command 2 until the reply echoes 2. It then sends the
 * start address and total length with command 3, streams every block with command 4, and requests
 * a final check with command 6, whose returned value must equal the expected checksum. Finally it
 * confirms with command 2 and sends a closing command. Each reply goes through
 * PacketParser.parseFrame, and its command is read from the static PacketParser.lastCommand right
 * after; progress and outcome go to the session's handler.
 */
package app.bt.printer.update;

import app.log.util.LogHelper;

import android.os.Message;
import android.util.Log;

import com.example.sdk.PrintPP;

import java.util.Random;

/**
 * 升级线程
 */
public class FirmwareUpdater extends BaseRunnable {

    private static final String TAG = "UpdatePrinter";

    /**
     * Holds what the run needs (printer link, handler, update info, mode), and run writes progress
     * back into it.
     */
    public final UpdateSession session;


    public FirmwareUpdater(UpdateSession session) {
        super();
        this.session = session;
    }

    @Override
    public void run() {

        // The info must already hold start address, length, checksum, command type and blocks,
        // since run only reads it.
        UpdateInfo ud = session.info;
        //发送握手信号
        byte[] echo = {(byte) 0x10, (byte) 0xFF, (byte) 0xE0, (byte) 0xAA, (byte) 0xAA};

        // The handshake bytes go out raw, without the frame that sendCommand builds.
        session.printer.portSendCmd(echo);

        //等待1秒
        try {
            // If interrupted, the stack trace is printed and the sequence carries on.
            Thread.sleep(1 * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Random random = new Random();
        // nextInt(0xFF) yields 0 to 254, so the last handshake byte is a random value in that
        // range.
        byte[] echo2 = {(byte) 0x10, (byte) 0xFF, (byte) 0xFF, (byte) (random.nextInt(0xFF) % 256)};
        session.printer.portSendCmd(echo2);

        // Any reply to the handshake is read and its result discarded.
        session.printer.read(2 * 1000);

        // Records the last stage reached and is logged at the end: 6 query, 7 address and size, 8
        // blocks, 9 final check, 10 after checksum match, 0 success.
        int breakReason = 6;
        // Each failure leaves with break update, jumping to the log-and-disconnect code after this
        // block.
        update:
        {
            byte[] revdata;
            byte[] rcdata;
            //发送0x02查询是否在bootload
            for (int i = 0; i < 10; i++) {
                // Up to 10 queries; a missing or unparsable reply aborts at once, while a reply
                // carrying another command is retried.
                revdata = session.sendCommandNoData((byte) 0x02);
                if (revdata == null) {
                    session.handler.sendEmptyMessage(PrintPP.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                    break update;
                }
                rcdata = PacketParser.parseFrame(revdata);
                if (rcdata == null) {
                    session.handler.sendEmptyMessage(PrintPP.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                    break update;
                }
                if (PacketParser.lastCommand == 0x02) {
                    if (PrintPP.isDebug) {
                        LogHelper.logHexBytes(rcdata, LogHelper.appendInt(rcdata.length,
                                LogHelper.startBuilder("the length of  0x02  the revdata is:"), "\uff0cthe revdata is:"), TAG);
                    }
                    // Sent only when the printer echoes command 2; if all 10 replies carry another
                    // command, no start message is sent and the next query decides.
                    session.handler.sendEmptyMessage(PrintPP.MSG_OTA_DATA_START_PRINTER);
                    break;
                }
            }

            // This second command 2 query must also echo 2, whatever the loop found, or the
            // failure message is sent.
            revdata = session.sendCommandNoData((byte) 2);
            if (revdata == null) {
                break update;
            }
            rcdata = PacketParser.parseFrame(revdata);
            if (rcdata == null) {
                break update;
            }
            if (PacketParser.lastCommand != 0x02) {
                session.handler.sendEmptyMessage(PrintPP.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                break update;
            }
            if (PrintPP.isDebug) {
                LogHelper.logHexBytes(rcdata, LogHelper.appendInt(rcdata.length,
                        LogHelper.startBuilder("the length of  0x02  the revdata is:"), "\uff0cthe revdata is:"), TAG);
            }

            breakReason = 7;
            // Nine bytes: command type, then start address and total length as big-endian ints at
            // offsets 1 and 5; the final check reuses this buffer.
            byte[] sendbuf = new byte[9];
            sendbuf[0] = ud.cmdType;
            PacketParser.writeInt(sendbuf, 1, ud.startAddress);
            PacketParser.writeInt(sendbuf, 5, ud.totalLength);
            //发送地址和大小到打印机
            revdata = session.sendCommand((byte) 3, sendbuf);
            if (revdata == null) {
                if (PrintPP.isDebug) {
                    Log.e(TAG, "revdata = sendComm isSuccess = false;");
                }
                break update;
            }
            rcdata = PacketParser.parseFrame(revdata);
            if (rcdata == null) {
                if (PrintPP.isDebug) {
                    Log.e(TAG, "para = DataAnalyze isSuccess = false;");
                }
                break update;
            }
            if (PrintPP.isDebug) {
                LogHelper.logHexBytes(rcdata, LogHelper.appendInt(rcdata.length,
                        LogHelper.startBuilder("the length of  0x03  the revdata is:"), "\uff0cthe revdata is:"), TAG);
            }
            if (PacketParser.lastCommand != 0x03) {
                session.handler.sendEmptyMessage(PrintPP.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                break update;
            }

            //开始发送固件
            breakReason = 8;
            // Block header: command type, block index as a big-endian int at offset 1, block
            // length in two big-endian bytes at 5 and 6.
            byte[] header = new byte[7];
            header[0] = ud.cmdType;
            for (int i = 0; i < ud.getBlockCount(); i++) {
                PacketParser.writeInt(header, 1, i);
                byte[] block = ud.blocks[i];
                // A 1024-byte block gives 4 and 0; only lengths up to 65535 fit these two bytes.
                header[5] = (byte) (block.length / 256);
                header[6] = (byte) (block.length % 256);
                // Payload is the header followed by the block, so a 1024-byte block becomes 1031
                // bytes.
                byte[] tempbuf = new byte[block.length + 7];
                int index;
                for (index = 0; index < 7; ++index) {
                    tempbuf[index] = header[index];
                }
                for (index = 0; index < block.length; ++index) {
                    tempbuf[(index + 7)] = block[index];
                }
                revdata = session.sendCommand((byte) 4, tempbuf);
                if (revdata == null) {
                    break update;
                }
                rcdata = PacketParser.parseFrame(revdata);
                if (rcdata == null) {
                    break update;
                }
                if (PrintPP.isDebug) {
                    LogHelper.logHexBytes(rcdata, LogHelper.appendInt(rcdata.length,
                            LogHelper.startBuilder("the length of  0x04  the revdata is:"), "\uff0cthe revdata is:"), TAG);
                }
                // Every block must be acknowledged with command 4 before the next is sent; there
                // is no retry.
                if (PacketParser.lastCommand != 0x04) {
                    session.handler.sendEmptyMessage(PrintPP.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                    break update;
                }
                Message msg = new Message();
                // Integer percentage of blocks sent before this one: block 3 of 8 gives 300/8 =
                // 37, and the last of 8 gives 87, so this loop never reports 100.
                session.progress = (i * 100 / ud.getBlockCount());
                msg.what = PrintPP.MSG_UPDATE_PROGRESS_BAR_PRINTER;
                msg.obj = session.progress;
                session.handler.sendMessage(msg);
            }

            //最后检查
            breakReason = 9;
            sendbuf[0] = ud.cmdType;
            PacketParser.writeInt(sendbuf, 1, ud.startAddress);
            PacketParser.writeInt(sendbuf, 5, ud.totalLength);
            revdata = session.sendCommand((byte) 6, sendbuf);
            if (revdata == null) {
                break update;
            }
            rcdata = PacketParser.parseFrame(revdata);
            if (rcdata == null) {
                break update;
            }
            if (PrintPP.isDebug) {
                LogHelper.logHexBytes(rcdata, LogHelper.appendInt(rcdata.length,
                        LogHelper.startBuilder("the length of  0x06  the revdata is:"), "\uff0cthe revdata is:"), TAG);
            }
            // Passes only for a command 6 reply whose first data byte is 0; bytes 1 to 4 then hold
            // the printer's checksum.
            if (PacketParser.lastCommand != 0x06 || rcdata[0] != 0) {
                session.handler.sendEmptyMessage(PrintPP.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                break update;
            }

            // 四个字节按无符号大端拼成校验值
            int rchack = 0;
            // Each byte is made unsigned and placed big-endian: bytes 12 34 56 78 hex give
            // 0x12345678.
            int tempbyte = rcdata[1];
            if(tempbyte < 0)
                tempbyte += 256;
            // The long product fits 32 unsigned bits and the int cast wraps it, so 0xFF000000
            // becomes -16777216, the same bits a signed ud.checksum holds.
            rchack = (int) ((long)rchack + (long)tempbyte * (long)Math.pow(2,24));

            tempbyte = rcdata[2];
            if(tempbyte < 0)
                tempbyte += 256;
            rchack = (int) ((long)rchack + (long)tempbyte * (long)Math.pow(2,16));

            tempbyte = rcdata[3];
            if(tempbyte < 0)
                tempbyte += 256;
            rchack = (int) ((long)rchack + (long)tempbyte * (long)Math.pow(2,8));

            tempbyte = rcdata[4];
            if(tempbyte < 0)
                tempbyte += 256;
            rchack += tempbyte;

            if (ud.checksum != rchack) {
                Log.e(TAG, "the check is fail : the ud.getCheck " + ud.checksum + "the rchack is " + rchack);
                break update;
            }

            //成功
            Log.e(TAG, "the check is success : the ud.getCheck " + ud.checksum + "the rchack is " + rchack);
            breakReason = 10;
            // In mode 1 an extra command 0x66 with the address and length buffer is sent; its
            // reply is only logged and does not change the outcome.
            if (session.mode == 1) {
                revdata = session.sendCommand((byte) 0x66, sendbuf);
                if (revdata != null) {
                    rcdata = PacketParser.parseFrame(revdata);
                    if ((rcdata != null) && (PrintPP.isDebug)) {
                        LogHelper.logHexBytes(rcdata, LogHelper.startBuilder("sendComm((byte) 0x66, sendbuf)"), TAG);
                    }
                }
            }
            // A last command 2 query must echo 2 before the update is reported finished.
            revdata = session.sendCommandNoData((byte) 2);
            if (revdata == null) {
                break update;
            }
            rcdata = PacketParser.parseFrame(revdata);
            if (rcdata == null) {
                break update;
            }
            if (PrintPP.isDebug) {
                LogHelper.logHexBytes(rcdata, LogHelper.appendInt(rcdata.length,
                        LogHelper.startBuilder("the length of  0x02  the revdata is:"), "\uff0cthe revdata is:"), TAG);
            }
            if (PacketParser.lastCommand != 0x02) {
                session.handler.sendEmptyMessage(PrintPP.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER);
                break update;
            }
            session.handler.sendEmptyMessage(PrintPP.MSG_OTA_FINISHED_PRINTER);
            session.progress += 0.01;
            // Closing command is 0x77 in mode 1 and 7 otherwise; its reply is not examined.
            if (session.mode == 1)
            {
                session.sendCommandNoData((byte) 0x77);
            }
            else {
                session.sendCommandNoData((byte) 7);
            }
            // Zero is reached only when every stage above succeeded.
            breakReason = 0;
        }
        Log.e(TAG, "the err is" + String.valueOf(breakReason));
        // Runs after success and after every break, so the link is disconnected once the sequence
        // ends.
        session.printer.disconnect();
    }
}
