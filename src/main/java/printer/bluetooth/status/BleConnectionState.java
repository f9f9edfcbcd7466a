/*
 * Holds one RFCOMM socket, its two streams and a connected flag, and wraps them in blocking read,
 * write, drain and close helpers. BleManager.connect fills these fields. After that,
 * BlePrintController and BleManager send commands with writeBytes, clear stale input with
 * drainInput and collect fixed-length replies with readBytes. Read, write and drain refuse to act
 * until connected is true.
 */
package printer.bluetooth.status;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 蓝牙服务通讯的状态维护
 */
public class BleConnectionState {
    public BluetoothAdapter adapter;
    public String address;
    public BluetoothSocket socket;
    /**
     * Set true only by BleManager.connect, once both streams are obtained. close clears it, even
     * when closing throws.
     */
    public boolean connected;
    public OutputStream outputStream;
    public InputStream inputStream;

    /**
     * The default adapter taken here is fetched again by connect before use.
     */
    public BleConnectionState() {
        this.adapter = null;
        this.address = null;
        this.socket = null;
        this.connected = false;
        this.outputStream = null;
        this.inputStream = null;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }


    /**
     * 从蓝牙里面读出打印的数据
     */
    public boolean readBytes(byte[] htBytes, int length, int timeout) {
        boolean result = true;
        if (!this.connected) {
            return false;
        }
        // The timeout is clamped to 200–5000 ms. A request for 100 ms waits 200 ms, and a request
        // for 10000 ms waits only 5 s.
        if (timeout < 200) {
            timeout = 200;
        }
        long startTime;
        int count;
        try {
            if (timeout > 5000) {
                timeout = 5000;
            }
            count = 0;
            startTime = SystemClock.elapsedRealtime();
            while (true) {
                // read is called only when available() is positive, so the deadline check keeps
                // running. A read may return fewer bytes than asked, so count moves the write
                // offset and length tracks what is still missing.
                if (this.inputStream.available() > 0) {
                    int len = this.inputStream.read(htBytes, count, length);
                    count += len;
                    length -= len;
                }
                if (length == 0) {
                    break;
                } else if (SystemClock.elapsedRealtime() - startTime > ((long) timeout)) {
                    break;
                } else {
                    Thread.sleep(20);
                }
            }
            // True only when every requested byte arrived. A timeout, an interrupted sleep or an
            // IOException returns false and leaves any partial bytes in htBytes.
            if (length != 0) {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    public boolean close() {
        boolean z = true;
        // Returns true when the socket was closed, or when it was present but not connected. A
        // null socket returns false. If a close throws, connected is cleared but socket stays set.
        if (this.socket != null) {
            if (this.connected) {
                try {
                    if (this.outputStream != null) {
                        this.outputStream.close();
                        this.outputStream = null;
                    }
                    if (this.inputStream != null) {
                        this.inputStream.close();
                        this.inputStream = null;
                    }
                    this.socket.close();
                    Log.e("PP", "close success");
                } catch (Exception e) {
                    this.connected = false;
                    z = false;
                    Log.e("PP", "close exception");
                    return z;
                }
            }
            this.connected = false;
            this.socket = null;
        } else {
            this.connected = false;
            z = false;
            Log.e("PP", "mmBtSocket null");
        }
        return z;
    }

    /**
     * Writes temp bytes of bytes, starting at offset output, in a single call.
     */
    public boolean writeBytes(byte[] bytes, int output, int temp) {
        if (!this.connected) {
            return false;
        }
        if (this.socket == null) {
            Log.e("PP", "mmBtSocket null");
            return false;
        } else if (this.outputStream == null) {
            Log.e("PP", "mmOutStream null");
            return false;
        } else {
            try {
                this.outputStream.write(bytes, output, temp);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Reads and discards at most 64 bytes at a time until available() reports 0, so the next reply
     * read starts empty. Returns false when not connected or when the stream throws.
     */
    public boolean drainInput() {
        byte[] buffer = new byte[64];
        if (!this.connected) {
            return false;
        }
        while (true) {
            try {
                int bytesAvailable = this.inputStream.available();
                if (bytesAvailable == 0) {
                    return true;
                }
                if (bytesAvailable > 0) {
                    if (bytesAvailable > 64) {
                        bytesAvailable = 64;
                    }
                    this.inputStream.read(buffer, 0, bytesAvailable);
                }
            } catch (IOException e) {
                return false;
            }
            try {
                // The pause lets bytes still in transit show up in available(), so they are
                // discarded too.
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        }
    }

    //代表关闭连接
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        close();
    }
}
