/*
 * Keeps the shared connection, status flags and callback for one printer, and turns page setup,
 * raster images and text into printer commands. Text goes through sendText, which encodes it as
 * GB2312. All output ends in sendBytes, which splits data into 10-byte writes on the
 * BleConnectionState. The constructor also creates a StatusHandler and starts a thread running
 * StatusPoller with this controller, so that thread begins with the first getInstance call.
 */
package printer.bluetooth.status;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;

import java.io.UnsupportedEncodingException;

public class BlePrintController {
    public static volatile BlePrintController instance;
    public boolean connected;

    //连接蓝牙服务
    public BleConnectionState connection;
    //连接的回调
    public ConnectionListener callback;
    /**
     * While false, sendText and sendBytes return false and write nothing.
     */
    public boolean enabled;
    public boolean ready;
    /**
     * 0 after connect's challenge path, 1 after its isReady path. sendPrint picks its extra
     * command from it.
     */
    public int mode;
    public byte[] response;
    public Handler handler;
    /**
     * Set to 0 here, and to 6 by BleManager.queryStatus once the status query is written.
     */
    public int step;
    public int timeout;

    public BlePrintController(Context context, ConnectionListener callback) {
        this.connection = null;
        this.timeout = 3000;
        this.connected = false;
        this.mode = 0;
        this.ready = false;
        this.enabled = true;
        this.response = null;
        this.handler = new StatusHandler(this);
        //蓝牙服务连接
        this.connection = new BleConnectionState();
        //服务连接callback
        this.callback = callback;
        this.step = 0;
        new Thread(new StatusPoller(this)).start();
    }

    public static BlePrintController getInstance(Context context, ConnectionListener listener) {
        if (instance == null) {
            synchronized (BlePrintController.class) {
                if (instance == null) {
                    instance = new BlePrintController(context, listener);
                }
            }
        }
        return instance;
    }

    /**
     * 将位图转换为单色点阵并以 CG 命令发送
     */
    public void printBitmap(int x, int y, int width, int height, Bitmap bitmap) {
        // Each row packs 8 pixels per byte, rounded up: width 10 gives 2 bytes per row. Sizes
        // above 999 bytes per row or 65535 rows return without sending anything.
        int bytesPerRow = width % 8 == 0 ? width / 8 : width / 8 + 1;
        if (bytesPerRow > 999 || height > 65535) {
            return;
        }
        byte[] data;
        try {
            int rowBytes = width % 8 == 0 ? width / 8 : width / 8 + 1;
            int size = height * rowBytes;
            data = new byte[size];
            for (int i = 0; i < size; i++) {
                data[i] = 0;
            }
            int row = 0;
            int index = 0;
            while (row < height) {
                int[] pixels = new int[width];
                bitmap.getPixels(pixels, 0, width, 0, row, width, 1);
                int bit = 0;
                for (int col = 0; col < width; col++) {
                    // bit counts 1–8 within the current byte, and the ninth pixel moves index on.
                    // For width 10, pixels 0–7 use masks 0x80 to 0x01 in data[0], and pixels 8–9
                    // use 0x80 and 0x40 in data[1].
                    bit++;
                    int pixel = pixels[col];
                    if (bit > 8) {
                        index++;
                        bit = 1;
                    }
                    // -1 is opaque white, so it is skipped without computing gray.
                    if (pixel != -1) {
                        int mask = 1 << 8 - bit;
                        // 灰度低于 128 视为黑点
                        if ((Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3 < 128) {
                            data[index] |= mask;
                        }
                    }
                }
                row++;
                // index jumps to the next row's first byte, so a partly filled last byte does not
                // shift the following row.
                index = rowBytes * row;
            }
        } catch (Exception e) {
            // Any failure, such as a bitmap smaller than width × height, sends nothing at all.
            e.printStackTrace();
            data = null;
            return;
        }
        sendText("CG " + bytesPerRow + " " + height + " " + x + " " + String.valueOf(y) + " ");
        sendBytes(data);
        sendText("\r\n\r\n");
    }

    public final String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            // For example, {0x1E, -1} gives "1E FF " with a trailing space.
            builder.append(String.format("%02x", bytes[i]).toUpperCase());
            builder.append(" ");
        }
        return builder.toString();
    }

    /**
     * 设置页面长度
     */
    public void setPageLength(int length) {
        // The length is split high byte first: 300 gives 1 and 44.
        sendBytes(new byte[]{16, -1, 20, (byte) (length / 256), (byte) (length % 256)});
    }

    /**
     * 设置关机时间（分钟），高字节在前
     */
    public void setShutTime(int minutes) {
        sendBytes(new byte[]{16, -1, 18, (byte) (minutes / 256), (byte) (minutes % 256)});
    }

    /**
     * 开始一页，设置页面高度和宽度
     */
    public void beginPage(int pageWidth, int pageHeight) {
        // beginPage(384, 240) sends "! 0 200 200 240 1\r\nPAGE-WIDTH 384\r\n".
        sendText("! 0 200 200 " + pageHeight + " 1\r\nPAGE-WIDTH " + String.valueOf(pageWidth) + "\r\n");
    }

    /**
     * 以 CG 命令发送已转换好的点阵数据
     */
    public void printRaster(int x, int y, int width, int height, byte[] data) {
        int bytesPerRow = width / 8;
        if (width % 8 != 0) {
            bytesPerRow++;
        }
        if (bytesPerRow > 999 || height > 65535) {
            return;
        }
        // data is sent as given; its length is not checked against bytesPerRow × height.
        sendText("CG " + bytesPerRow + " " + height + " " + x + " " + String.valueOf(y) + " ");
        sendBytes(data);
        sendText("\r\n\r\n");
    }

    /**
     * 查询打印机是否返回数字应答
     */
    public final boolean isReady() {
        if (this.connection.connected) {
            byte[] response = new byte[1];
            // Draining first keeps a stale byte from being taken as the reply. Only bytes 48–57
            // ('0' to '9') count as ready.
            this.connection.drainInput();
            if (this.connection.writeBytes(new byte[]{30, 100, 67}, 0, 3) && this.connection.readBytes(response, 1, 3000)
                    && response[0] >= 48 && response[0] <= 57) {
                return true;
            }
        }
        return false;
    }

    public final boolean isEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    public boolean sendText(String text) {
        if (text != null && this.enabled) {
            byte[] bytes;
            try {
                // If GB2312 is unsupported, the text is dropped and false is returned.
                bytes = text.getBytes("GB2312");
            } catch (UnsupportedEncodingException e) {
                return false;
            }
            return sendBytes(bytes);
        }
        return false;
    }

    /**
     * 按每次 10 字节分段发送
     */
    public boolean sendBytes(byte[] data) {
        if (this.connection.connected && this.enabled) {
            int remaining = data.length;
            while (true) {
                try {
                    // Example: 25 bytes go out as 10 at offset 0, 10 at offset 10, then 5 at
                    // offset 20, each after a 1 ms sleep. A failed chunk stops the rest, and an
                    // empty array still makes one zero-length write.
                    Thread.sleep(1L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (remaining <= 10) {
                    return this.connection.writeBytes(data, data.length - remaining, remaining);
                }
                if (!this.connection.writeBytes(data, data.length - remaining, 10)) {
                    return false;
                }
                remaining -= 10;
            }
        }
        return false;
    }

    /**
     * connect uses this to take the challenge path only above API level 19.
     */
    public final int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
