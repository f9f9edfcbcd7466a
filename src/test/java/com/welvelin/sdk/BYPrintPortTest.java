/*
 * Drives BYPrintPort over Robolectric's shadow Bluetooth socket. After connecting, it prints a
 * line feed and a 16-pixel bitmap and checks the exact bytes written to the socket. A reply fed
 * into the socket must then reach the status listener as paper out, and the events list records
 * the connection and status callbacks in order.
 */
package com.welvelin.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The BY port over Robolectric's Bluetooth socket: what it sends and how it reads status replies. */
@RunWith(RobolectricTestRunner.class)
public class BYPrintPortTest {

    private final List<String> events = new ArrayList<>();

    private final OnBYPrinterStatusListener listener = new OnBYPrinterStatusListener() {
        public void onBYOutPaper() { events.add("paper"); }
        public void onBYLowVal() { events.add("power"); }
        public void onBYOverHeat() { events.add("heat"); }
        public void onBYOpenCover() { events.add("cover"); }
    };

    private BYPrintPort port() {
        return new BYPrintPort(RuntimeEnvironment.getApplication(), listener) {
            public void onBYsateOn() { }
            public void onBYsateOFF() { }
            public void onBYConnected() { events.add("connected"); }
            public void onBYdisConnected() { }
            public void onBYReceive(byte[] data) { }
        };
    }

    /**
     * Reaches the socket by reflection, through the port's private BYPrint field and then that
     * object's socket field; renaming either field breaks this helper.
     */
    private static BluetoothSocket socketOf(BYPrintPort port) throws Exception {
        Field f = BYPrintPort.class.getDeclaredField("BYPrint");
        f.setAccessible(true);
        Object driver = f.get(port);
        Field s = driver.getClass().getDeclaredField("socket");
        s.setAccessible(true);
        return (BluetoothSocket) s.get(driver);
    }

    @Test
    public void printsBitmapAsRasterAndReportsPaperOut() throws Exception {
        BYPrintPort port = port();
        assertTrue(port.connectBY("00:11:22:33:44:55", "BY-288"));
        BluetoothSocket socket = socketOf(port);

        // One row of 16 pixels, black only at x 0 and x 9.
        Bitmap bitmap = Bitmap.createBitmap(16, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(9, 0, Color.BLACK);
        port.printLinedotsBY(10);
        port.printBitmapBY(bitmap, 0);

        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] sent = new byte[sink.available()];
        sink.read(sent);
        // 1B 4A 10 is the 10-dot feed. Then comes GS v 0 raster with mode 0, width 2 bytes (16
        // pixels, low byte first) and height 1 row. In the data, pixel 0 sets bit 7 of the first
        // byte (0x80) and pixel 9 sets bit 6 of the second (0x40).
        assertArrayEquals(new byte[]{0x1B, 0x4A, 10,
                0x1D, 0x76, 0x30, 0, 2, 0, 1, 0, (byte) 0x80, 0x40}, sent);

        // A two-byte FF 01 reply is the printer's paper-out report.
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{(byte) 0xFF, 0x01});
        // Polls up to 100 times at 20 ms each, idling the main looper so any callback posted there
        // is delivered.
        for (int i = 0; i < 100 && !events.contains("paper"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The order is exact: the connect callback from connectBY first, then one paper report.
        assertEquals(List.of("connected", "paper"), events);
        port.disconnectBY();
    }
}
