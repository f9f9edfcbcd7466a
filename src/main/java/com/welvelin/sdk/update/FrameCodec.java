/*
 * Builds and parses the framed packets that FirmwareUpdater exchanges with the printer.
 * encodeFrame puts the payload behind a 6-byte command header, then wraps that in a 7-byte
 * envelope: the marker 1B 10, a 2-byte length, two zero bytes, and a final 8-bit additive
 * checksum. decodeFrame checks the marker, the size range and the checksum, stores the command
 * byte in the static frameType, and returns the payload. getFrameType is only meaningful right
 * after a decodeFrame call, since every successful decode overwrites that one shared value.
 */
package com.welvelin.sdk.update;

public class FrameCodec {

    public static void setFrameType(byte frameType) {

    }

    /**
     * Written only by a successful decodeFrame; a rejected frame leaves the previous type in
     * place.
     */
    private static byte frameType;
    /**
     * 把int按大端序写入data数组，从index开始占4个字节，即 data[index+0] ~ data[index+3]
     *
     * @param data  目标数组
     * @param index 起始位置
     * @param value 要写入的值
     */
    public static void writeInt(byte[] data, int index, int value) {
        // For example, the value 0x08008000 written at index 1 fills data[1..4] with 08 00 80 00.
        data[index + 0] = (byte) (value >> 24 & 0xFF);
        data[index + 1] = (byte) (value >> 16 & 0xFF);
        data[index + 2] = (byte) (value >> 8 & 0xFF);
        data[index + 3] = (byte) (value >> 0 & 0xFF);
    }

    /**
     * 在原始数据上添加数据头，封装成发送的数据帧
     *
     * @param cmd  命令类型
     * @param data 给定的数据
     * @param len  有效数据长度
     * @return 数据帧，len大于data长度时返回空数组
     */
    public static byte[] encodeFrame(byte cmd, byte[] data, int len) {
        // A char accumulator; only its low 8 bits end up in the checksum byte, which equals the
        // byte sum modulo 256.
        char lsum = 0;

        if (len > data.length) {
            return new byte[0];
        }

        // Bytes 2 and 3 of the command header stay zero; the payload length goes in bytes 4 and 5,
        // high byte first.
        byte[] cmdFrame = new byte[len + 6]; //命令帧：cmd、0x00、两byte保留、两byte数据长度，后接数据

        cmdFrame[0] = cmd;
        cmdFrame[1] = 0x00;
        cmdFrame[4] = (byte) (len / 256);
        cmdFrame[5] = (byte) (len % 256);
        for (int i = 0; i < len; i++) {
            cmdFrame[i + 6] = data[i];
        }

        // Envelope bytes 4 and 5 stay zero, so the command header starts at offset 6. An empty
        // payload gives a 6-byte header, a 13-byte frame and length bytes 0,6.
        byte Frame[] = new byte[cmdFrame.length + 7]; //两byte标志、两byte长度、两byte填充和最后一byte校验，共7byte；

        Frame[0] = 0x1B;
        Frame[1] = 0x10;
        Frame[2] = (byte) (cmdFrame.length / 256);//高八位
        Frame[3] = (byte) (cmdFrame.length % 256);//低八位
        for (int i = 0; i < cmdFrame.length; i++) {
            Frame[i + 6] = cmdFrame[i];
        }
        // The checksum covers every byte before the final byte.
        for (int i = 0; i < Frame.length - 1; i++) {
            lsum += Frame[i];
        }
        Frame[Frame.length - 1] = (byte) lsum;
        return Frame;
    }

    /**
     * 解码数据帧：检查帧头和校验和，记录帧类型，返回有效数据
     *
     * @param rev 收到的数据帧
     * @return 有效数据，帧无效时返回null
     */
    public static byte[] decodeFrame(byte[] rev) {
        byte lsum = 0;
        // Only frames of 13 to 320 bytes that begin with 1B 10 are examined; anything else returns
        // null.
        if ((rev.length >= 13 && rev.length <= 320) && (rev[0] == 0x1B && rev[1] == 0x10)) {
            for (int i = 0; i < rev.length - 1; i++) {
                lsum += rev[i];
            }
            if (lsum != rev[rev.length - 1]) {//校验
                return null;
            }
            // The payload length is read from bytes 10 and 11 and the payload from byte 12 on,
            // matching the offsets encodeFrame writes; byte 6 is the command type.
            int dataLen = (rev[10] & 0xFF) * 256 + (rev[11] & 0xFF);
            if (dataLen > 300) {
                return null;
            }
            frameType = rev[6];
            byte[] revdata = new byte[dataLen];
            for (int i = 0; i < dataLen; i++) {
                revdata[i] = rev[i + 12];
            }
            return revdata;
        }
        return null;
    }

    public static byte getFrameType() {
        return frameType;
    }
}
