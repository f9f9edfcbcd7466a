/*
 * Unpacks reply frames and writes big-endian ints into outgoing buffers; parseFrame sets the
 * static lastCommand only for a frame that passes every check.
 */
package app.bt.printer.update;

public class PacketParser {
    public static byte lastCommand = 0;



    public static void writeInt( byte[] data, int position, int value)
    {
        data[(position + 0)] = ((byte)(value >> 24));
        data[(position + 1)] = ((byte)(value >> 16));
        data[(position + 2)] = ((byte)(value >> 8));
        data[(position + 3)] = ((byte)(value >> 0));
    }

    public static byte[] parseFrame( byte[] arr) {
        byte[] returnArr = null;


        // A frame must start with 27, 16 and be 13 to 320 bytes long.
        if ((arr.length < 13) || (arr.length > 320) || (arr[0] != 27) || (arr[1] != 16))
        {
            return returnArr;
        }
        byte checkByte = 0;
        for (int i = 0; i < arr.length - 1; i++) {
            checkByte = (byte)(checkByte + arr[i]);
        }
        if (checkByte != arr[(arr.length - 1)])
        {
            return returnArr;
        }
        int len = 0;
        // Big-endian length from bytes 10 and 11: 0x01, 0x2C gives 300 and is accepted; 0x01, 0x2D
        // gives 301 and is rejected.
        len += arr[10] & 0xFF;
        len *= 256;
        len += arr[11] & 0xFF;
        if (len > 300)
        {
            return returnArr;
        }
        lastCommand = arr[6];
        returnArr = new byte[len];
        for (int i = 0; i < len; i++) {
            returnArr[i] = arr[(12 + i)];
        }
        return returnArr;
    }
}
