/*
 * Exercises the printing screens with Robolectric's Bluetooth shadows and native graphics:
 * choosing a printer, choosing orders, previewing a template and sending labels to a LabelPrinter
 * fed from the socket the print SDK opens. setUp logs in a fresh user, grants Bluetooth and
 * location permissions and enables the adapter, which each test relies on before opening a screen.
 * Screens are opened with BestFragment.show and followed with next(), which builds a BestActivity
 * from a started intent. The local helpers mirror HomeScreens, but opened screens are not tracked
 * for closing and waitFor allows 15 s.
 */
package com.ixvoro.android.teddyuser.print;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.thailand.print.Bluetooth;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.TestScreens;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.view.fragment.print.BluethDeviceFragment;
import com.ixvoro.android.teddyuser.view.fragment.print.PrintContainFragment;
import com.ixvoro.android.teddyuser.view.fragment.print.PrintDialogImageFragment;
import com.ixvoro.android.teddyuser.view.fragment.print.PrintOptionFragment;
import com.welmelio.print.PrintSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Account;
import backend.BackendServer;
import backend.Orders;
import backend.PrintApi;
import labelprinter.LabelPrinter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a printer, choose orders, preview a template, print labels on the stand-in printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTest {
    private static final String PHONE = "0812345678";
    /**
     * The one address used both for the paired device and for the printer saved before printing.
     */
    private static final String BY_ADDRESS = "00:11:22:33:44:55";
    private BackendServer server;
    private Account user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.loginAs(PHONE, "abc123");
        // The owner of every order the tests create.
        user = server.findAccount(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so scanning and connecting go ahead without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The device list shows paired and discovered devices; a tap saves one; the setting screen forgets it. */
    @Test
    public void pickAndForgetPrinter() {
        BluetoothDevice paired = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(BY_ADDRESS);
        shadowOf(paired).setName("BY-288");
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
        // The paired device reaches the list only through the adapter's bonded set.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Collections.singletonList(paired)));

        // A one-item data source; this test never prints it.
        BestActivity option = open(new PrintOptionFragment().setDataSource(Collections.singletonList("x")));
        click(option.findViewById(R.id.chosePrinter));
        BestActivity devices = next();
        BluetoothDevice found = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        shadowOf(found).setName("Peri-A6");
        // A discovered device reaches the device screen only as an ACTION_FOUND broadcast.
        devices.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        RecyclerView list = devices.findViewById(R.id.rvDevices);
        // Layout runs inside the condition so the RecyclerView creates rows as its adapter fills.
        waitFor(() -> {
            layout(devices);
            return list.getChildCount() == 2;
        });
        // The paired row has the match_succeed text after its name, then a newline and the
        // address; the discovered row has no suffix.
        assertEquals("BY-288" + devices.getString(R.string.match_succeed) + "\n" + BY_ADDRESS, rowText(list, 0));
        assertEquals("Peri-A6\n66:77:88:99:AA:BB", rowText(list, 1));

        click(list.getChildAt(0));
        // Lets posted work due within 100 ms run before checking the saved address.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(BY_ADDRESS, Config.getBluetoothDeviceAddress());
        assertTrue(devices.isFinishing());
        assertEquals("BY-288", text(option, R.id.printerNumTv));

        // The device screen again: the saved printer heads it, and its setting screen forgets it.
        // (The kit drops a second tap on the same screen within 500 ms of real time.)
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(option.findViewById(R.id.chosePrinter));
        BestActivity again = next();
        // The saved printer's connect button shows only once the screen has loaded it.
        waitFor(() -> {
            layout(again);
            return again.findViewById(R.id.tvConnect).getVisibility() == View.VISIBLE;
        });
        click(again.findViewById(R.id.tvConnect));
        BestActivity setting = next();
        assertEquals("BY-288\n" + BY_ADDRESS, text(setting, R.id.tvDevice));
        click(setting.findViewById(R.id.tvDisconnect));
        // Forgetting stores an empty address, and both open screens update their text.
        assertEquals("", Config.getBluetoothDeviceAddress());
        assertEquals(again.getString(R.string.text_none_paired), text(again, R.id.tvDevice));
        assertEquals("", text(option, R.id.printerNumTv));
    }

    /** The batch screen lists the user's unprinted orders; ticking counts them and Print opens the printer screen. */
    @Test
    public void chooseOrdersToPrint() {
        order("Bangkok", 1);
        order("Chiang Mai", 1);
        Orders.Order cross = new Orders.Order();
        cross.crossBorder = true;
        cross.senderName = "Somchai";
        cross.addresseeName = "Li Wei";
        server.area(Orders.class).create(user, cross);

        BestActivity batch = open(new PrintContainFragment());
        RecyclerView list = batch.findViewById(R.id.printOrderRv);
        waitFor(() -> {
            layout(batch);
            return list.getChildCount() == 2;
        });
        // Newest first, only the app's own orders (the list asks for VIAPP): the cross-border one is not offered.
        assertEquals("Chiang Mai", ((TextView) list.getChildAt(0).findViewById(R.id.addresseeCountyTv)).getText().toString());
        // The second row is the older Bangkok order, which shows its sender county.
        assertEquals("Sender county", ((TextView) list.getChildAt(1).findViewById(R.id.senderCountyTv)).getText().toString());

        click(list.getChildAt(1));
        // print_number's %d is replaced by hand: one row ticked gives 1, the select-all box then
        // gives 2.
        assertEquals(batch.getString(R.string.print_number).replace("%d", "1"), text(batch, R.id.selectOrderBtn));
        click(batch.findViewById(R.id.selectOrderCb));
        assertEquals(batch.getString(R.string.print_number).replace("%d", "2"), text(batch, R.id.selectOrderBtn));

        click(batch.findViewById(R.id.selectOrderBtn));
        BestActivity printer = next();
        // The printer screen hosts the option fragment as its first fragment.
        assertTrue(fragment(printer) instanceof PrintOptionFragment);
    }

    /** Tapping a template's picture previews it full screen; a tap closes the preview. */
    @Test
    public void previewTemplate() {
        BestActivity option = open(new PrintOptionFragment());
        RecyclerView templates = option.findViewById(R.id.tempPrintRv);
        layout(option);
        // Three templates; the third one's preview names BY-288.
        assertEquals(3, templates.getChildCount());
        click(templates.getChildAt(2).findViewById(R.id.printTemplateIv));
        PrintDialogImageFragment preview = null;
        for (Fragment f : option.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrintDialogImageFragment) preview = (PrintDialogImageFragment) f;
        }
        assertEquals("BY-288", ((TextView) preview.getDialog().findViewById(R.id.dialogTv)).getText().toString());
        click(preview.getDialog().findViewById(R.id.dialogParentView));
        // A tap on the preview's root closes it, removing the fragment.
        assertFalse(preview.isAdded());
    }

    /** BY-288: two pieces give two labels; the printer receives enable, wake-up, feeds and both bitmaps. */
    @Test
    public void printLabelsOnBYPrinter() throws Exception {
        // Two pieces make two labels.
        Orders.Order o = order("Bangkok", 2);
        saveDevice("BY-288", BY_ADDRESS);
        // Set before and checked after, so the print run must leave it at 2.
        Config.setLastPrint(2);
        LabelPrinter printer = new LabelPrinter(600);

        BestActivity option = open(new PrintOptionFragment().setDataSource(Collections.singletonList(o.orderId)));
        click(option.findViewById(R.id.printerSelectBtn));
        // The SDK opens the socket only after the tap, so this polls for it.
        waitFor(() -> socket() != null);
        // The shadow socket's streams let the printer read what was sent and feed replies back.
        printer.plug(shadowOf(socket()).getOutputStreamSink(), shadowOf(socket()).getInputStreamFeeder());
        // Returns how many images arrived within 20 s.
        assertEquals(2, printer.awaitImages(2, 20_000));
        String done = String.format(option.getString(R.string.total_print), 2, 2);
        // The toast is formatted with 2 printed of 2.
        waitFor(() -> done.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        byte[] sent = printer.received();
        // The raw opening bytes are compared as they stand.
        assertArrayEquals(new byte[]{0x10, (byte) 0xFF, (byte) 0xFE, 0x01, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x1B, 0x4A, 10},
                Arrays.copyOf(sent, 19));
        List<String> commands = printer.commands();
        // The first label goes as enable, wakeup, feed 10, an image and feed 63.
        assertEquals(Arrays.asList("enable", "wakeup", "feed 10"), commands.subList(0, 3));
        assertTrue(commands.get(3), commands.get(3).startsWith("image "));
        assertEquals("feed 63", commands.get(4));
        // A bitmap with no black dots would mean a blank label.
        assertTrue(printer.images().get(0).blackDots() > 0);
        // A successful run marks the order printed on the server and closes the option screen.
        assertTrue(server.area(PrintApi.class).isPrinted(o.orderId));
        assertTrue(option.isFinishing());
        assertEquals(2, Config.getLastPrint());
    }

    /** PeriPage: printing ends at PrintSdk.init's package check, which refuses this app (a check that stays in force). */
    @Test
    public void periPagePrintIsRefusedByPrintSdkInit() {
        Orders.Order o = order("Bangkok", 1);
        // This device name routes printing to PrintSdk instead of the port used above.
        saveDevice("PeriPage_A6", "66:77:88:99:AA:BB");
        Config.setLastPrint(1);

        BestActivity option = open(new PrintOptionFragment().setDataSource(Collections.singletonList(o.orderId)));
        NullPointerException refusal = assertThrows(NullPointerException.class, () -> click(option.findViewById(R.id.printerSelectBtn)));
        // The top stack frame must be PrintSdk.init, so the click fails at that call and not
        // elsewhere.
        assertEquals(PrintSdk.class.getName() + ".init", refusal.getStackTrace()[0].getClassName() + "." + refusal.getStackTrace()[0].getMethodName());
        // Stopping there leaves the order unprinted on the server.
        assertFalse(server.area(PrintApi.class).isPrinted(o.orderId));
    }

    // ---------------------------------------------------------------- helpers

    private Orders.Order order(String city, int pieces) {
        Orders.Order o = new Orders.Order();
        o.senderName = "Somchai";
        o.senderPhone = "0811111111";
        o.senderAddress = "1 Silom Rd";
        o.senderCity = "Sender county";
        o.senderDistrict = "Silom";
        o.senderProvince = "Bangkok";
        o.addresseeName = "Malee";
        o.addresseePhone = "0822222222";
        o.addresseeAddress = "9 Nimman Rd";
        o.addresseeCity = city;
        o.addresseeDistrict = "Suthep";
        o.addresseeProvince = city;
        o.addresseePostcode = "50200";
        o.pieces = pieces;
        o.weight = 2;
        o.goodsName = "Books";
        // Every address field is filled so rows and labels have text; pieces decides the label
        // count.
        return server.area(Orders.class).create(user, o);
    }

    private static void saveDevice(String name, String address) {
        BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(d).setName(name);
        // Saved through Config as the device screen does after a tap.
        Config.saveBluetoothDevice(d);
    }

    /** The socket the print SDK opened to the printer, or null while none. */
    private static BluetoothSocket socket() {
        try {
            // Follows private fields: the Bluetooth singleton's printer, its BYPrint driver, then
            // the driver's socket; printer is null until printing starts.
            Field p = Bluetooth.class.getDeclaredField("printer");
            p.setAccessible(true);
            Object printer = p.get(Bluetooth.get(RuntimeEnvironment.getApplication()));
            if (printer == null) return null;
            Field d = com.welvelin.sdk.BYPrintPort.class.getDeclaredField("BYPrint");
            d.setAccessible(true);
            Object driver = d.get(printer);
            // The driver's class is taken at run time, so the socket field is looked up on
            // whatever class it has.
            Field s = driver.getClass().getDeclaredField("socket");
            s.setAccessible(true);
            return (BluetoothSocket) s.get(driver);
        } catch (ReflectiveOperationException e) {
            // A renamed field in the SDK turns into a test failure.
            throw new AssertionError(e);
        }
    }

    private static BestActivity open(BestFragment fragment) {
        fragment.show(RuntimeEnvironment.getApplication());
        return next();
    }

    private static BestActivity next() {
        idle();
        // Takes the first pending intent, unlike HomeScreens.next, which takes the last.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was opened");
        BestActivity activity = Robolectric.buildActivity(BestActivity.class, intent).setup().get();
        // Idling again lets the work posted during setup run before the screen is used.
        idle();
        return activity;
    }

    private static Fragment fragment(BestActivity activity) {
        // Assumes the screen fragment is the first one in the manager.
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // The click's posted work runs before the next check.
        view.performClick();
        idle();
    }

    private static String text(BestActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tvDevInfo)).getText().toString();
    }

    private static void layout(BestActivity activity) {
        TestScreens.layout(activity);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Allows 15 s, since Bluetooth and print steps run on background threads.
        TestScreens.waitFor(condition, 15_000);
    }
}
