// Stand-in for a Bluetooth label printer of the BY kind (BY-288, served over a classic serial link),
// the device the app's print SDKs (com.welvelin.sdk, com.example.sdk, com.android.thailand.print)
// talk to. It sits on the two ends of a Bluetooth socket (under Robolectric: ShadowBluetoothSocket's
// output sink and input feeder), records every byte the app sends, decodes the commands (enable
// 10 FF FE 01, wake-up zero bytes, feed ESC J n, raster image GS v 0, the 10 FF control codes) and
// answers from its own state: the status query (FF 00 ready, FF 02 cover open),
// the label height (two bytes, high first), and as ASCII text the model (20 F0), firmware version
// (20 F1), serial number (20 F2), Bluetooth version (20 F3), battery level in percent (50 F1),
// Bluetooth name (30 11), MAC address (30 12), position in the label in dots (70 F2) and its
// information as KEY:VALUE cells (70 F1: PR model, AN app, SV version, SN, BAT, LH label height,
// ST shut time, TH thickness). Shut time (10 FF 12) and thickness (10 FF 10) are kept; learning the
// gap feeds to the next label.
// Firmware update: 10 FF E0 AA AA enters the boot loader; then frames 1B 10, body length, 00 00,
// body (command, 00 00 00, data length, data), low byte of the sum, each answered in the same frame
// with the command and a status byte: 02 gives the cells PR/AN/SV, 03 (type, start, end) starts an
// image, 04 (type, index, length, bytes) takes a block, 06 (type, start, end) checks it: status 0
// and the 32-bit sum of the bytes kept if every frame's sum, block index and length, the range and
// the length end - start agree and the image's first bytes name this model and a version as the
// cells PR:<model>,...,SV:<version> (ended by a zero byte); else status 1, and the image is dropped.
// 07/77 restart into the new firmware.
package labelprinter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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
    private final String model;
    private final String serialNumber;
    private final String mac;
    private String version = "1.0.0";
    private String btVersion = "4.2";
    private int battery = 100;
    private int shutMinutes = 30;
    private int thickness = 2;
    private int position;
    private byte[] firmware;
    private volatile boolean coverOpen;
    private volatile InputStream link;
    private OutputStream toApp;
    private int zeros;
    // the image being received: its range, the blocks so far, and whether every frame checked out
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int imageStart;
    private int imageEnd;
    private boolean imageGood;

    /** A printer loaded with labels of this height (in dots). */
    public LabelPrinter(int labelHeightDots) {
        this("BY-288", "BY288A0001", "00:11:22:33:44:55", labelHeightDots);
    }

    /** A printer of this model, serial number and Bluetooth address, loaded with labels of this height (in dots). */
    public LabelPrinter(String model, String serialNumber, String mac, int labelHeightDots) {
        this.model = model;
        this.serialNumber = serialNumber;
        this.mac = mac;
        this.labelHeightDots = labelHeightDots;
    }

    public void setBattery(int percent) {
        battery = percent;
    }

    /** The name it advertises: the model and the last two bytes of its address. */
    public String btName() {
        return model + "_" + mac.substring(mac.length() - 5).replace(":", "");
    }

    public String mac() {
        return mac;
    }

    /** The firmware image it took last, or null. */
    public synchronized byte[] firmware() {
        return firmware;
    }

    public void setCoverOpen(boolean coverOpen) {
        this.coverOpen = coverOpen;
    }

    /** Joins the link: reads what the app writes from fromApp and answers into toApp, on its own thread. */
    public void plug(InputStream fromApp, OutputStream toApp) {
        this.toApp = toApp;
        link = fromApp;
        Thread t = new Thread(() -> {
            try {
                run(fromApp);
            } catch (IOException ignored) {
                // the link was closed or replaced
            }
        }, "LabelPrinter");
        t.setDaemon(true);
        t.start();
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
        while (link == in) {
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
                answer(0xFF, coverOpen ? 0x02 : 0x00);
            } else if (a == 0x12 || a == 0x10) {
                int value = (next(in) << 8) | next(in);
                synchronized (this) {
                    if (a == 0x12) shutMinutes = value;
                    else thickness = value;
                }
                command((a == 0x12 ? "shutdown " : "thickness ") + value);
            } else if (a == 0xE0) {
                next(in);
                next(in);
                command("bootloader");
            } else {
                int c = next(in);
                String text = null;
                synchronized (this) {
                    if (a == 0x20 && c == 0xF0) text = model;
                    else if (a == 0x20 && c == 0xF1) text = version;
                    else if (a == 0x20 && c == 0xF2) text = serialNumber;
                    else if (a == 0x20 && c == 0xF3) text = btVersion;
                    else if (a == 0x50 && c == 0xF1) text = battery + "%";
                    else if (a == 0x30 && c == 0x11) text = btName();
                    else if (a == 0x30 && c == 0x12) text = mac;
                    else if (a == 0x70 && c == 0xF2) text = String.valueOf(position);
                    else if (a == 0x70 && c == 0xF1) text = info() + ",SN:" + serialNumber + ",BAT:" + battery
                            + ",LH:" + labelHeightDots + ",ST:" + shutMinutes + ",TH:" + thickness;
                }
                if (text != null) {
                    command("query " + hex(a) + " " + hex(c));
                    answer(text.getBytes(StandardCharsets.US_ASCII));
                } else if (a == 0xFE && c == 0x01) {
                    command("enable");
                } else if (a == 0x70 && c == 0x01) {
                    command("labelheight");
                    answer((labelHeightDots >> 8) & 0xFF, labelHeightDots & 0xFF);
                } else if (a == 0x03 && c == 0x01) {
                    // Feeds to the next gap: the head stands at the start of a label.
                    synchronized (this) {
                        position = 0;
                    }
                    command("learngap");
                } else if (a == 0xFE && c == 0x45) {
                    command("stop");
                } else {
                    command("control " + hex(a) + " " + hex(c));
                }
            }
        } else if (b == 0x1B) {
            int j = next(in);
            if (j == 0x10) {
                frame(in);
                return;
            }
            int n = next(in);
            if (j == 0x4A) moved(n);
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
            Image label = new Image(w, h, dots);
            synchronized (this) {
                command("image " + label.widthDots + "x" + h);
                images.add(label);
                moved(h);
            }
        } else {
            command("unknown " + hex(b));
        }
    }

    private synchronized void moved(int dots) {
        position = (position + dots) % labelHeightDots;
    }

    /** The cells naming this printer and its firmware. */
    private String info() {
        return "PR:" + model + ",AN:APP,SV:" + version;
    }

    /** An update frame (after 1B 10): checks its sum, does its command and answers in a frame. */
    private void frame(InputStream in) throws IOException {
        int length = (next(in) << 8) | next(in);
        int sum = 0x1B + 0x10 + (length >> 8) + (length & 0xFF) + next(in) + next(in);
        byte[] body = new byte[length];
        for (int i = 0; i < length; i++) {
            body[i] = (byte) next(in);
            sum += body[i] & 0xFF;
        }
        boolean good = (sum & 0xFF) == next(in) && length >= 6 && ((body[4] & 0xFF) << 8 | body[5] & 0xFF) == length - 6;
        int cmd = length > 0 ? body[0] & 0xFF : 0;
        byte[] data = Arrays.copyOfRange(body, Math.min(6, length), length);
        byte[] reply = {1};
        synchronized (this) {
            if (!good) {
                imageGood = false;
                command("frame " + hex(cmd) + " refused");
            } else if (cmd == 0x02) {
                reply = info().getBytes(StandardCharsets.US_ASCII);
            } else if (cmd == 0x03 && data.length == 9) {
                imageStart = readInt(data, 1);
                imageEnd = readInt(data, 5);
                image.reset();
                imageGood = imageEnd > imageStart;
                reply = new byte[]{0};
            } else if (cmd == 0x04 && data.length >= 7) {
                int blockLength = (data[5] & 0xFF) << 8 | data[6] & 0xFF;
                // Blocks come in order, 256 bytes each but the last.
                if (readInt(data, 1) != image.size() / 256 || image.size() % 256 != 0 || blockLength != data.length - 7) {
                    imageGood = false;
                }
                image.write(data, 7, data.length - 7);
                reply = new byte[]{(byte) (imageGood ? 0 : 1)};
            } else if (cmd == 0x06 && data.length == 9) {
                byte[] taken = image.toByteArray();
                int check = 0;
                for (byte t : taken) check += t & 0xFF;
                String newVersion = imageVersion(taken);
                boolean ok = imageGood && readInt(data, 1) == imageStart && readInt(data, 5) == imageEnd
                        && taken.length == imageEnd - imageStart && newVersion != null;
                reply = new byte[]{(byte) (ok ? 0 : 1), (byte) (check >> 24), (byte) (check >> 16), (byte) (check >> 8), (byte) check};
                if (ok) {
                    firmware = taken;
                    version = newVersion;
                }
                imageGood = false;
                command(ok ? "firmware " + newVersion + ", " + taken.length + " bytes" : "firmware refused");
            } else if (cmd == 0x66 || cmd == 0x07 || cmd == 0x77) {
                reply = new byte[]{0};
                if (cmd != 0x66) command("restart");
            }
        }
        answer(encode(cmd, reply));
    }

    /** The version an image names in its first cells, if they name this model; else null. */
    private String imageVersion(byte[] taken) {
        int end = 0;
        while (end < taken.length && end < 256 && taken[end] != 0) end++;
        String product = null;
        String version = null;
        for (String cell : new String(taken, 0, end, StandardCharsets.US_ASCII).split(",")) {
            String[] kv = cell.split(":");
            if (kv.length != 2) continue;
            if (kv[0].equals("PR")) product = kv[1];
            if (kv[0].equals("SV")) version = kv[1];
        }
        return model.equals(product) ? version : null;
    }

    private static int readInt(byte[] data, int at) {
        return (data[at] & 0xFF) << 24 | (data[at + 1] & 0xFF) << 16 | (data[at + 2] & 0xFF) << 8 | data[at + 3] & 0xFF;
    }

    private static byte[] encode(int cmd, byte[] data) {
        byte[] frame = new byte[data.length + 13];
        frame[0] = 0x1B;
        frame[1] = 0x10;
        frame[2] = (byte) ((data.length + 6) >> 8);
        frame[3] = (byte) (data.length + 6);
        frame[6] = (byte) cmd;
        frame[10] = (byte) (data.length >> 8);
        frame[11] = (byte) data.length;
        System.arraycopy(data, 0, frame, 12, data.length);
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) sum += frame[i];
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }

    private int next(InputStream in) throws IOException {
        while (true) {
            int b;
            try {
                b = in.read();
            } catch (IOException e) {
                if (link != in || String.valueOf(e.getMessage()).contains("closed")) throw e;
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
        answer(new byte[]{(byte) a, (byte) b});
    }

    private void answer(byte[] bytes) {
        try {
            toApp.write(bytes);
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
