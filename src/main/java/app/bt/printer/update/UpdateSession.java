/*
 * Carries the state of one update (printer link, handler, firmware bytes, parsed info, mode,
 * progress) and builds the frames sent to the printer. sendCommand wraps a command and payload in
 * a checksummed frame, sends it and returns what the printer reads back; sendCommandNoData flushes
 * first and sends an empty payload.
 */
package app.bt.printer.update;

import android.os.Handler;

import com.example.sdk.PrintPP;

/**
 * 升级Session类
 */
public class UpdateSession {
    public int progress = 0;//升级进度（百分比）
    public byte[] firmware = null;
    public Handler handler = null;
    public PrintPP printer = null;
    public int flags = 0x08008000;
    public UpdateInfo info = new UpdateInfo();
    public int mode = 0;



    /**
     *
     * @param printer
     * @param fw   固件

     * @param handler
     */
    public UpdateSession(PrintPP printer, byte[] fw, Handler handler) {

        this.firmware = fw;
        this.handler = handler;
        this.printer = printer;
    }

    /**
     * 16进制显示
     *
     * @param buffer
     * @return
     */
    public static String toHex(byte[] buffer) {
        // Each byte becomes 0x plus two uppercase hex digits and a comma, so {0x0A, 0xFF} gives
        // 0x0A,0xFF, with a trailing comma.
        String ResultStr = "";
        String NumStr = "";

        for (int i = 0; i < buffer.length; i++) {
            NumStr = Integer.toHexString(buffer[i] & 0xFF).toUpperCase();

            if (NumStr.length() == 1) NumStr = "0" + NumStr;
            ResultStr = ResultStr + "0x" + NumStr + ",";
        }
        return ResultStr;
    }

    public final byte[] sendCommand(final byte command, final byte[] dataArr)

    {
        byte[] result = null;
        byte[] transmitBuffer = null;

        if (dataArr.length <= dataArr.length)
        {
            int length = dataArr.length;
            // Inner packet: command, three zero bytes, payload length in two big-endian bytes,
            // then the payload; 9 data bytes give 15.
            transmitBuffer = new byte[length + 6];
            transmitBuffer[0] = command;
            transmitBuffer[1] = 0;
            transmitBuffer[2] = 0;
            transmitBuffer[3] = 0;
            transmitBuffer[4] = ((byte)(length / 256));
            transmitBuffer[5] = ((byte)(length % 256));
            int j;
            for (j = 0; j < length; j++) {
                transmitBuffer[(j + 6)] = dataArr[j];
            }
            // The outer frame adds 27, 16, the inner length at bytes 2 and 3, two zero bytes and a
            // trailing checksum, so 15 inner bytes give 22.
            result = new byte[transmitBuffer.length + 7];
            result[0] = 27;
            result[1] = 16;
            result[2] = ((byte)(transmitBuffer.length / 256));
            result[3] = ((byte)(transmitBuffer.length % 256));
            for (j = 0; j < transmitBuffer.length; j++) {
                result[(j + 6)] = transmitBuffer[j];
            }
            byte check = 0;
            // Checksum is the byte sum, modulo 256, of every byte before it, the same sum
            // parseFrame checks on replies.
            for (j = 0; j < result.length - 1; j++) {
                check = (byte)(check + result[j]);
            }
            result[(result.length - 1)] = check;
        }
        else
        {
            result = new byte[0];
        }
        printer.portSendCmd(result);
        // Command 3 gets a 2 second pause before its reply is read.
        if (command == 3) {
            //命令3之后休眠2s
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return printer.read(10 * 1000);
    }

    public final byte[] sendCommandNoData(byte command) {
        byte[] arr = new byte[0];
        printer.flush();
        return sendCommand(command, arr);
    }


}
