/*
 * Example runs under Robolectric, each printing what library calls return. They cover a BitHive
 * upload and push-message check against a local backend, BestNetState following connectivity
 * broadcasts, NetMonitorUtil's helpers and record cleanup, BYPrintPort's queries and firmware
 * update, and a PrintPP firmware update. Printer tests set PrinterSocket.inReach before
 * connecting, because the PrinterSocket shadow plugs that LabelPrinter into the socket's streams
 * as the connection opens. Replies, listener calls and handler messages collect in thread-safe
 * lists, and waitUntil polls them while idling the main looper, failing after 30 seconds. System
 * properties set here stay for later tests in the same JVM.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.example.sdk.OnPrinterStatusListener;
import com.example.sdk.PrintPP;
import com.ixvoro.android.bithive.BitHiveConfig;
import com.ixvoro.android.bithive.internal.BitHiveCore;
import com.ixvoro.android.bithive.message.BitHiveMessage;
import com.ixvoro.android.bithive.message.CheckMessageListener;
import com.ixvoro.android.bithive.upload.UploadJob;
import com.ixvoro.android.bithive.upload.UploadResult;
import com.ixvoro.android.netmonitor.config.SPConfig;
import com.ixvoro.android.netmonitor.db.NetMonitorDBHelper;
import com.ixvoro.android.netmonitor.util.NetMonitorUtil;
import com.ixvoro.android.netstate.BestNetState;
import com.ixvoro.android.teddyuser.TestBackend;
import com.welvelin.sdk.BYPrintPort;
import com.welvelin.sdk.OnBYGetHeightListener;
import com.welvelin.sdk.OnBYPrinterStatusListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.BitHiveApi;
import labelprinter.LabelPrinter;

/**
 * The libraries' calls that the app itself doesn't make, one example each, on Robolectric against
 * the stand-ins (the backend for BitHive, LabelPrinter on Robolectric's Bluetooth for the printers).
 * Each prints what came back. Run: mvn -B -ntp test -Dtest=Examples -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Examples.PrinterSocket.class)
public class Examples {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static, so the listener stays strongly reachable for the whole bitHive run.
     */
    private static CheckMessageListener listener;

    /** BitHive: a file goes into the object store with a token from the STS; then the push messages. */
    @Test
    public void bitHive() throws Exception {
        // Starts the backend and logs in to obtain the token that the config below carries.
        BackendServer server = TestBackend.start();
        String token = TestBackend.loginAs("0812345678", "abc123").token;
        // The store stands for the bucket's domain, reached as HTTP proxy; the STS on 127.0.0.1 directly.
        System.setProperty("http.nonProxyHosts", "localhost|127.*");
        System.setProperty("http.proxyHost", "127.0.0.1");
        // System properties are JVM-wide, so this proxy setup remains for every later HTTP request
        // in the same run.
        System.setProperty("http.proxyPort", String.valueOf(BitHiveApi.storePort()));
        String base = "http://" + server.host() + ":" + server.port() + "/bithive/";
        // The STS and message URLs sit under the backend's /bithive/ base, while the endpoint is
        // reached through the proxy set above.
        BitHiveCore core = new BitHiveCore(app, new BitHiveConfig.Builder().appId("teddy").userId("0812345678")
                .token(token).bucket("parcels").endpoint(BitHiveApi.ENDPOINT)
                .stsTokenUrl(base + "sts").messageUrl(base + "messages").build());
        File file = new File(app.getCacheDir(), "pod-TH0042.txt");
        Files.write(file.toPath(), "Delivered TH0042 to Malee, Chiang Mai".getBytes(StandardCharsets.UTF_8));

        // Uploads the single file as a "pods" job; the store is then listed to show what arrived.
        UploadResult result = core.syncUpload(new UploadJob("pods", Collections.singletonList(file.getPath())));
        BitHiveApi store = server.area(BitHiveApi.class);
        System.out.println("BitHiveCore.syncUpload(" + file.getName() + ", " + file.length() + " bytes) -> " + result);
        for (String key : store.objectNames()) {
            System.out.println("  object store: " + key + " holds " + store.object(key).length + " bytes");
        }

        // Two messages are queued in the store before the first check.
        store.pushMessage("Service paused tonight 22:00-23:00");
        store.pushMessage("New drop-off point: Silom 12");
        List<List<BitHiveMessage>> checks = new CopyOnWriteArrayList<>();
        // The core holds the listener weakly: this strong reference keeps it until both answers came.
        listener = checks::add;
        core.checkPushMessages(listener);
        waitUntil(() -> checks.size() == 1);
        // Issued only after the first answer arrived, and its printed count shows what a repeat
        // check returns.
        core.checkPushMessages(listener);
        waitUntil(() -> checks.size() == 2);
        for (BitHiveMessage m : checks.get(0)) {
            System.out.println("BitHiveCore.checkPushMessages -> v" + m.getVersion() + " \"" + m.getContent() + "\"");
        }
        System.out.println("BitHiveCore.checkPushMessages again -> " + checks.get(1).size() + " new");
        core.shutdown();
    }

    /** BestNetState: the listener hears Wi-Fi giving way to LTE, then no network, then Wi-Fi again. */
    @Test
    public void bestNetState() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starts on connected Wi-Fi: type TYPE_WIFI, subtype 0, available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The listener prints each state change that BestNetState reports.
        BestNetState.init(app, state -> System.out.println("NetChangeListener.onNetChanged -> " + state));
        System.out.println("BestNetState on Wi-Fi: " + BestNetState.getNetStateStr() + ", isWIFI " + BestNetState.isWIFI());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        // The broadcast signals the change, and idling the main looper delivers it before the
        // state is read.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("BestNetState on LTE: isMobileData " + BestNetState.isMobileData());

        // No active network at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("BestNetState with no network: available " + BestNetState.available());

        // Wi-Fi again: the state is the JVM's, and the other examples need a network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("BestNetState back on Wi-Fi: available " + BestNetState.available());
    }

    /** NetMonitorUtil: paths, times and IP text; the monitor's records cleaned by age; the auto-clean setting. */
    @Test
    public void netMonitor() throws Exception {
        // Initialises the monitor's database helper and preferences, which getDefault and the
        // settings calls below use.
        NetMonitorDBHelper.init(app);
        SPConfig.init(app);
        String url = "https://uat.teddy.test/v2/order/list?page=2";
        System.out.println("NetMonitorUtil.getPath(" + url + ") -> " + NetMonitorUtil.getPath(url, "uat.teddy.test"));
        System.out.println("NetMonitorUtil.getTime(2024-03-01) -> " + NetMonitorUtil.getTime("2024-03-01"));
        System.out.println("NetMonitorUtil.getIP(C0 A8 01 14) -> " + NetMonitorUtil.getIP(new byte[]{(byte) 0xC0, (byte) 0xA8, 1, 20}));

        // Three requests as the monitor records them, made on three days.
        String[] days = {"2024-02-20", "2024-02-28", "2024-03-05"};
        // Rows go straight into net_record, and create_time comes from getTime, the same scale
        // that cleanDb is given.
        for (String day : days) {
            ContentValues row = new ContentValues();
            row.put("url", url);
            row.put("path", "v2/order/list");
            row.put("code", 200);
            row.put("duration", 120);
            row.put("create_time", NetMonitorUtil.getTime(day));
            NetMonitorDBHelper.getDefault().getWritableDatabase().insert("net_record", null, row);
        }
        // Two of the three days fall before the cutoff, so one row should remain; waitUntil polls
        // the count and fails if it is not one within 30 seconds.
        NetMonitorUtil.cleanDb(NetMonitorUtil.getTime("2024-03-01"));
        waitUntil(() -> records() == 1);
        System.out.println("NetMonitorUtil.cleanDb(before 2024-03-01): " + days.length + " records -> " + records() + " left");

        NetMonitorUtil.setCleanDay(3);
        NetMonitorUtil.setIsAutoClean(false);
        // The settings are kept in the monitor's preferences.
        SharedPreferences settings = app.getSharedPreferences("net_monitor_config", Context.MODE_PRIVATE);
        // The defaults -1 and true would show if a key had not been written.
        System.out.println("NetMonitorUtil.setCleanDay(3), setIsAutoClean(false) -> kept: clean_time "
                + settings.getLong("clean_time", -1) + ", auto_clean " + settings.getBoolean("auto_clean", true));
    }

    /**
     * Counts every row in net_record, whatever its age.
     */
    private static long records() {
        return DatabaseUtils.queryNumEntries(NetMonitorDBHelper.getDefault().getReadableDatabase(), "net_record");
    }

    /** BYPrintPort: each status and setting call against the printer, and its answer. */
    @Test
    public void byPrintPortQueries() {
        LabelPrinter printer = new LabelPrinter("BY-288", "BY288A0042", "00:11:22:33:44:55", 600);
        printer.setBattery(87);
        // Set before connectBY, because PrinterSocket.connect plugs this printer into the new
        // socket.
        PrinterSocket.inReach = printer;
        List<String> status = new CopyOnWriteArrayList<>();
        List<byte[]> replies = new CopyOnWriteArrayList<>();
        // Status callbacks land in status as text, and raw replies land in replies, which ask
        // reads.
        BYPrintPort port = byPort(status, replies);
        System.out.println("BYPrintPort.connectBY(" + printer.mac() + ") -> " + port.connectBY(printer.mac(), printer.btName()));

        // Each query runs only after the previous answer arrived, since ask clears replies and
        // waits for a new one.
        System.out.println("printerSNBY -> " + ask(replies, port::printerSNBY));
        System.out.println("printerModelBY -> " + ask(replies, port::printerModelBY));
        System.out.println("printerVersionBY -> " + ask(replies, port::printerVersionBY));
        System.out.println("printerBtVersionBY -> " + ask(replies, port::printerBtVersionBY));
        System.out.println("printerBatteryVolBY -> " + ask(replies, port::printerBatteryVolBY));
        System.out.println("printerBtnameBY -> " + ask(replies, port::printerBtnameBY));
        System.out.println("printerMacBY -> " + ask(replies, port::printerMacBY));

        int[] height = {0};
        // The listener writes a nonzero value either way, the height on success and -1 on failure,
        // so the wait ends in both cases. A success value of 0 would look unanswered and time out.
        port.getLabelHeightBY(3000, new OnBYGetHeightListener() {
            public void onBYGetLabelSuccess(int value) { height[0] = value; }
            public void onBYGetLabelFail() { height[0] = -1; }
        });
        waitUntil(() -> height[0] != 0);
        System.out.println("getLabelHeightBY -> " + height[0] + " dots");

        port.printLinedotsBY(120);
        System.out.println("printLinedotsBY(120), printerPositionBY -> " + ask(replies, port::printerPositionBY));
        port.learnLabelGapBY();
        // learnLabelGapBY gives no answer, so the wait is on the printer's command log before the
        // position query.
        waitUntil(() -> printer.commands().contains("learngap"));
        System.out.println("learnLabelGapBY, printerPositionBY -> " + ask(replies, port::printerPositionBY));

        port.setShutTimeBY(45);
        port.setThicknessBY(3);
        // The two settings give no reply, and printerInforBY's answer is read after them.
        System.out.println("setShutTimeBY(45), setThicknessBY(3), printerInforBY -> " + ask(replies, port::printerInforBY));

        port.stopPrintJobBY();
        waitUntil(() -> printer.commands().contains("stop"));
        System.out.println("stopPrintJobBY -> printer: " + printer.commands().get(printer.commands().size() - 1));

        printer.setCoverOpen(true);
        // Returns whether the query was sent; the cover report arrives later through the status
        // listener.
        boolean sent = port.printerStatusBY();
        waitUntil(() -> !status.isEmpty());
        System.out.println("printerStatusBY (cover open) -> sent " + sent + ", listener: " + status);
        // Releases the link so the next example can connect afresh.
        port.disconnectBY();
    }

    /** BYPrintPort.updatePrinterBY (com.welvelin.sdk.update): progress, the new version; an image for another model is refused. */
    @Test
    public void byFirmwareUpdate() {
        LabelPrinter printer = new LabelPrinter("BY-288", "BY288A0042", "00:11:22:33:44:55", 600);
        PrinterSocket.inReach = printer;
        List<byte[]> replies = new CopyOnWriteArrayList<>();
        BYPrintPort port = byPort(new ArrayList<>(), replies);
        port.connectBY(printer.mac(), printer.btName());
        System.out.println("BY printer version before: " + ask(replies, port::printerVersionBY));

        // A 730-byte image naming the same model as the printer.
        byte[] image = image("BY-288", "1.1.0", 730);
        System.out.println("updatePrinterBY(" + image.length + " bytes) -> " + updateAndReconnect(port, printer, image));
        System.out.println("BY printer version after: " + ask(replies, port::printerVersionBY)
                + " (printer keeps " + printer.firmware().length + " bytes)");

        // An image naming another model; its events and the version read afterwards show the
        // refusal.
        System.out.println("updatePrinterBY(image for BY-388) -> " + updateAndReconnect(port, printer, image("BY-388", "2.0.0", 730)));
        System.out.println("BY printer version after the refused image: " + ask(replies, port::printerVersionBY));
        port.disconnectBY();
    }

    /** Runs one update to its end, then links again (the updater disconnects); the handler's events. */
    private static List<String> updateAndReconnect(BYPrintPort port, LabelPrinter printer, byte[] image) {
        // Handler messages for progress, finished and failed land here.
        List<String> events = new CopyOnWriteArrayList<>();
        port.updatePrinterBY(image, handler(events, BYPrintPort.MSG_UPDATE_PROGRESS_BAR_PRINTER,
                BYPrintPort.MSG_OTA_FINISHED_PRINTER, BYPrintPort.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER));
        // Waits first for the end message, then for the disconnect the updater makes, before
        // linking again.
        waitUntil(() -> events.contains("finished") || events.contains("failed"));
        waitUntil(() -> !port.isConnectedBY());
        // Robolectric keeps one socket, closed now; a new link needs a new one.
        ShadowBluetoothDevice.reset();
        // With the shadow reset, connectBY gets a fresh socket, and PrinterSocket plugs inReach
        // into it again.
        port.connectBY(printer.mac(), printer.btName());
        return events;
    }

    /** app.bt.printer.update: PrintPP.updatePrinter runs an UpdateSession through FirmwareUpdater. */
    @Test
    public void sessionFirmwareUpdate() {
        LabelPrinter printer = new LabelPrinter("PeriPage_A8", "A8P0007", "66:77:88:99:AA:BB", 400);
        PrinterSocket.inReach = printer;
        List<byte[]> replies = new CopyOnWriteArrayList<>();
        // onReceive collects replies for ask, as onBYReceive does for the BY port.
        PrintPP pp = new PrintPP(app, new OnPrinterStatusListener() {
            public void onOutPaper() { }
            public void onOpenCover() { }
            public void onOverHeat() { }
            public void onLowVal() { }
            public void onCloseCover() { }
        }) {
            public void onConnected() { }
            public void onReceive(byte[] data) { replies.add(data); }
            public void ondisConnected() { }
        };
        // PrintPP.connect takes the name before the MAC, the reverse of connectBY.
        System.out.println("PrintPP.connect(" + printer.btName() + ") -> " + pp.connect(printer.btName(), printer.mac()));

        byte[] image = image("PeriPage_A8", "3.2.1", 1000);
        List<String> events = new CopyOnWriteArrayList<>();
        pp.updatePrinter(image, handler(events, PrintPP.MSG_UPDATE_PROGRESS_BAR_PRINTER,
                PrintPP.MSG_OTA_FINISHED_PRINTER, PrintPP.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER));
        waitUntil(() -> events.contains("finished") || events.contains("failed"));
        System.out.println("UpdateSession/FirmwareUpdater(" + image.length + " bytes) -> " + events);
        // Waits for isConnected to turn false, the disconnect that follows an update.
        waitUntil(pp::isConnected, false);
        ShadowBluetoothDevice.reset();
        pp.connect(printer.btName(), printer.mac());
        System.out.println("PeriPage printer version after: " + ask(replies, pp::printerVersion)
                + " (printer keeps " + printer.firmware().length + " bytes)");
        pp.disconnect();
    }

    // ---------------------------------------------------------------- what a caller writes around them

    private static BYPrintPort byPort(List<String> status, List<byte[]> replies) {
        // Maps the four status callbacks to readable text and collects every received reply.
        return new BYPrintPort(RuntimeEnvironment.getApplication(), new OnBYPrinterStatusListener() {
            public void onBYOutPaper() { status.add("out of paper"); }
            public void onBYLowVal() { status.add("low power"); }
            public void onBYOverHeat() { status.add("overheated"); }
            public void onBYOpenCover() { status.add("cover open"); }
        }) {
            public void onBYsateOn() { }
            public void onBYsateOFF() { }
            public void onBYConnected() { }
            public void onBYdisConnected() { }
            public void onBYReceive(byte[] data) { replies.add(data); }
        };
    }

    /** A firmware image: the cells naming its model and version, a zero byte, then its code. */
    private static byte[] image(String model, String version, int size) {
        // A new array is all zeros, so the byte right after the header stays zero.
        byte[] image = new byte[size];
        // ASCII header cells, for example PR:BY-288,AN:APP,SV:1.1.0 for the first BY image.
        byte[] head = ("PR:" + model + ",AN:APP,SV:" + version).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, image, 0, head.length);
        // Fills the code with the low byte of i * 31: at i = 100, 3100 minus 12 * 256 gives 28.
        for (int i = head.length + 1; i < size; i++) image[i] = (byte) (i * 31);
        return image;
    }

    /** Collects the update messages: each progress percent, then finished or failed. */
    private static Handler handler(List<String> events, int progress, int finished, int failed) {
        // Bound to the main looper, so its messages are handled as waitUntil idles it.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Progress messages carry the percent in obj.
                if (msg.what == progress) events.add(msg.obj + "%");
                else if (msg.what == finished) events.add("finished");
                else if (msg.what == failed) events.add("failed");
            }
        };
    }

    /** Sends one query and returns the printer's answer as text. */
    private static String ask(List<byte[]> replies, Runnable query) {
        // Clearing first means the reply read below comes after this query.
        replies.clear();
        query.run();
        waitUntil(() -> !replies.isEmpty());
        // Decodes only the first reply as US-ASCII, and any later chunks are ignored.
        return new String(replies.get(0), StandardCharsets.US_ASCII);
    }

    private static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, true);
    }

    private static void waitUntil(BooleanSupplier condition, boolean value) {
        // A 30-second deadline on the wall clock; once it passes, the wait throws AssertionError.
        long end = System.currentTimeMillis() + 30_000;
        while (condition.getAsBoolean() != value) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in 30 s");
            // Idling runs everything posted to the main looper, such as handler messages, and the
            // short sleep gives other threads time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Robolectric's Bluetooth socket that joins the printer in reach when it connects. */
    @Implements(BluetoothSocket.class)
    public static class PrinterSocket extends ShadowBluetoothSocket {
        /**
         * Static and volatile because the test thread sets it and connect reads it, possibly on
         * another thread.
         */
        static volatile LabelPrinter inReach;

        @Implementation
        @Override
        protected void connect() throws IOException {
            // The base connect runs first, and then the printer is joined to this socket's sink
            // and feeder.
            super.connect();
            // The printer reads what the port writes from the sink and answers through the feeder;
            // with no printer set, nothing answers.
            if (inReach != null) inReach.plug(getOutputStreamSink(), getInputStreamFeeder());
        }
    }
}
