// Stand-in for a Bluetooth label printer of the BY kind (BY-288, served over a classic serial link),
// the device the app's print SDKs (com.welvelin.sdk, com.android.thailand.print) talk to. It sits on
// the two ends of a Bluetooth socket (under Robolectric: ShadowBluetoothSocket's output sink and
// input feeder), records every byte the app sends, decodes the commands (enable 10 FF FE 01, wake-up
// zero bytes, feed ESC J n, raster image GS v 0, the 10 FF control codes) and answers those the app
// waits for: the status query (FF 00 ready, FF 01 out of paper, FF 02 cover open) and the label
// height (two bytes, high first). An image sent while out of paper is not printed and FF 01 is sent.
package labelprinter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class LabelPrinter {

    /** A printed label: the raster as sent (1 bit a dot, most significant bit first). */
    public static class Image {
        public final int widthDots;
        public final int heightDots;
        public final byte[] dots;

        Image(int widthBytes, int heightDots, byte[] dots) {
            this.widthDots = widthBytes * 8;
            this.heightDots = heightDots;
            this.dots = dots;
        }

        /** How many dots of the label are black. */
        public int blackDots() {
            int n = 0;
            for (byte b : dots) n += Integer.bitCount(b & 0xFF);
            return n;
        }
    }

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final List<String> commands = new ArrayList<>();
    private final List<Image> images = new ArrayList<>();
    private final int labelHeightDots;
    private volatile boolean paper = true;
    private volatile boolean coverOpen;
    private volatile boolean plugged;
    private OutputStream toApp;
    private int zeros;

    /** A printer loaded with labels of this height (in dots). */
    public LabelPrinter(int labelHeightDots) {
        this.labelHeightDots = labelHeightDots;
    }

    public void setPaper(boolean paper) {
        this.paper = paper;
    }

    public void setCoverOpen(boolean coverOpen) {
        this.coverOpen = coverOpen;
    }

    /** Joins the link: reads what the app writes from fromApp and answers into toApp, on its own thread. */
    public void plug(InputStream fromApp, OutputStream toApp) {
        this.toApp = toApp;
        plugged = true;
        Thread t = new Thread(() -> {
            try {
                run(fromApp);
            } catch (IOException ignored) {
                // the link was closed
            }
            plugged = false;
        }, "LabelPrinter");
        t.setDaemon(true);
        t.start();
    }

    public void unplug() {
        plugged = false;
    }

    /** Every byte received so far. */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    /** The commands decoded so far, e.g. "enable", "wakeup", "feed 10", "image 384x300", "status". */
    public synchronized List<String> commands() {
        return new ArrayList<>(commands);
    }

    /** The labels printed so far. */
    public synchronized List<Image> images() {
        return new ArrayList<>(images);
    }

    /** Waits (at most timeoutMs) until this many labels were printed; returns how many were. */
    public int awaitImages(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (images().size() < count && System.currentTimeMillis() < end) Thread.sleep(10);
        return images().size();
    }

    private void run(InputStream in) throws IOException {
        while (plugged) {
            int b;
            try {
                b = in.read();
            } catch (IOException e) {
                // A piped link fails a read while no writer thread is alive; wait for the next one.
                if (String.valueOf(e.getMessage()).contains("closed")) return;
                sleep();
                continue;
            }
            if (b < 0) return;
            take(b, in);
        }
    }

    private void take(int b, InputStream in) throws IOException {
        if (b == 0x00) {
            record(b);
            // The wake-up is a run of twelve zero bytes.
            if (++zeros == 12) {
                command("wakeup");
                zeros = 0;
            }
            return;
        }
        zeros = 0;
        record(b);
        if (b == 0x10) {
            int ff = next(in);
            int a = next(in);
            if (ff != 0xFF) {
                command("unknown 10 " + hex(ff));
                return;
            }
            if (a == 0x40) {
                command("status");
                answer(0xFF, !paper ? 0x01 : coverOpen ? 0x02 : 0x00);
            } else if (a == 0x12 || a == 0x10) {
                int hi = next(in);
                int lo = next(in);
                command((a == 0x12 ? "shutdown " : "thickness ") + ((hi << 8) | lo));
            } else {
                int c = next(in);
                if (a == 0xFE && c == 0x01) {
                    command("enable");
                } else if (a == 0x70 && c == 0x01) {
                    command("labelheight");
                    answer((labelHeightDots >> 8) & 0xFF, labelHeightDots & 0xFF);
                } else {
                    command("control " + hex(a) + " " + hex(c));
                }
            }
        } else if (b == 0x1B) {
            int j = next(in);
            int n = next(in);
            command(j == 0x4A ? "feed " + n : "unknown 1B " + hex(j));
        } else if (b == 0x1D) {
            int v = next(in);
            int zero = next(in);
            if (v != 0x76 || zero != 0x30) {
                command("unknown 1D " + hex(v) + " " + hex(zero));
                return;
            }
            next(in); // mode
            int w = next(in) | (next(in) << 8);
            int h = next(in) | (next(in) << 8);
            byte[] dots = new byte[w * h];
            for (int i = 0; i < dots.length; i++) dots[i] = (byte) next(in);
            Image image = new Image(w, h, dots);
            synchronized (this) {
                command("image " + image.widthDots + "x" + h);
                if (paper) {
                    images.add(image);
                }
            }
            if (!paper) answer(0xFF, 0x01);
        } else {
            command("unknown " + hex(b));
        }
    }

    private int next(InputStream in) throws IOException {
        while (true) {
            int b;
            try {
                b = in.read();
            } catch (IOException e) {
                if (!plugged || String.valueOf(e.getMessage()).contains("closed")) throw e;
                sleep();
                continue;
            }
            if (b < 0) throw new IOException("closed");
            record(b);
            return b;
        }
    }

    private synchronized void record(int b) {
        received.write(b);
    }

    private synchronized void command(String c) {
        commands.add(c);
    }

    private void answer(int a, int b) {
        try {
            toApp.write(new byte[]{(byte) a, (byte) b});
            toApp.flush();
        } catch (IOException ignored) {
            // nobody is listening any more
        }
    }

    private static String hex(int b) {
        return String.format("%02X", b);
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
