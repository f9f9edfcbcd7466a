/*
 * Covers the result page after an order and the order for a pre-printed bill code. The first test
 * submits a domestic parcel and, on the result page, opens print and tracking. It then feeds a
 * scanned code to the scanner and waits for the server to bind it. The second test starts from the
 * home tab's scan button. A code the strict check rejects keeps the scanner open with a toast,
 * while an accepted one opens the standalone form. The order that form submits must carry the
 * scanned bill code.
 */
package com.ixvoro.android.teddyuser.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.tracking.ScanTest;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.capture.CaptureFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.info.ExpressInfoFragment;
import com.ixvoro.android.teddyuser.view.fragment.print.PrintOptionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.stream.IntStream;

import backend.BackendServer;
import backend.Orders;

/** Jobs 4 and 5: the result page (print, track, bind a scanned bill code) and the order for a pre-printed bill code. */
@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

    @Test
    public void resultPagePrintsTracksAndBindsAScannedCode() throws Exception {
        // Saves a default sender, so only the receiver and the parcel need filling before submit.
        BackendServer server = Steps.loggedInWithSender();
        DeliveryViewFragment delivery = Steps.openSendTab();
        Steps.typeReceiver(delivery, "50200");
        View root = delivery.getView();
        DomesticOrderTest.fillParcel(delivery, root, "1");
        ((CheckBox) root.findViewById(R.id.deliverCb)).setChecked(true);
        Steps.tap(root, R.id.deliverSubmitBtn);
        // Waits for the stored order, then takes the result screen the app started.
        BestActivity result = nextAfterOrder(server);
        View page = result.getWindow().getDecorView();

        // Each tap starts a screen that next() consumes; the result page itself stays open, so
        // later taps still use page.
        Steps.tap(page, R.id.delivery_print_btn);
        assertTrue(Steps.fragment(Steps.next()) instanceof PrintOptionFragment);
        Steps.tap(page, R.id.delivery_result_check_tv);
        assertTrue(Steps.fragment(Steps.next()) instanceof ExpressInfoFragment);

        Steps.tap(page, R.id.delivery_scan_btn);
        BestActivity scanner = Steps.next();
        CaptureFragment capture = Steps.fragment(scanner);
        // the scanner read a pre-printed label
        Method finished = CaptureFragment.class.getDeclaredMethod("onFinished", String.class);
        finished.setAccessible(true);
        finished.invoke(capture, "TH8800112233");
        Orders orders = server.area(Orders.class);
        // Binding is done on the server; the test waits until the code is found on an order, then
        // until the scan button is disabled.
        Steps.until(() -> orders.findByBillCode("TH8800112233") != null);
        Steps.until(() -> !page.findViewById(R.id.delivery_scan_btn).isEnabled());
    }

    /**
     * The home tab's scan-to-send: the scanner takes only a bill code that passes the strict check, then the
     * standalone form opens; the order takes that bill code.
     */
    @Test
    public void preprintedBillCodeOrder() throws Exception {
        BackendServer server = Steps.loggedInWithSender();
        FragmentActivity app = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // ScanTest prepares the camera so that showToCamera can feed codes to the scanner.
        ScanTest.cameraOn();
        Steps.tap(app.findViewById(R.id.home_scroll_sweep_iv));
        BestActivity scanner = Steps.next();
        // Counts toasts now, so the wait below reacts only to a toast shown after this scan.
        int toasts = ShadowToast.shownToastCount();
        ScanTest.showToCamera(scanner, "TH7700998877");
        Steps.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(scanner.getString(R.string.capture_text_not_legal), ShadowToast.getTextOfLatestToast());
        // A rejected code leaves the scanner open for another try.
        assertFalse(scanner.isFinishing());
        // Tries each digit 0 to 9 in the eighth position of the pattern and keeps the first code
        // ViewUtil.isBillCode accepts; get() fails the test if none passes.
        String billCode = IntStream.range(0, 10).mapToObj(d -> "6601123" + d + "456789").filter(ViewUtil::isBillCode).findFirst().get();
        ScanTest.showToCamera(scanner, billCode);
        BestActivity form = Steps.next();
        DeliveryViewFragment delivery = Steps.fragment(form);
        // The standalone form shows its content without the tab's title view.
        Steps.until(() -> delivery.getView().findViewById(R.id.delivery_cl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, delivery.getView().findViewById(R.id.deliver_titleView).getVisibility());
        Steps.typeReceiver(delivery, "50200");
        View root = delivery.getView();
        DomesticOrderTest.fillParcel(delivery, root, "1");
        ((CheckBox) root.findViewById(R.id.deliverCb)).setChecked(true);
        Steps.tap(root, R.id.deliverSubmitBtn);

        BestActivity result = nextAfterOrder(server);
        // The order must carry the scanned code rather than one the server assigns.
        assertEquals(billCode, server.area(Orders.class).listByUser(server.accounts().get(0).id).get(0).billCode);
        // Opening the result page finishes the form but keeps the result page running.
        assertTrue(form.isFinishing());
        assertFalse(result.isFinishing());
    }

    /**
     * Polls until the logged-in user has an order, then returns the screen started last, which is
     * the result page.
     */
    private static BestActivity nextAfterOrder(BackendServer server) {
        Steps.until(() -> !server.area(Orders.class).listByUser(server.accounts().get(0).id).isEmpty());
        return Steps.next();
    }
}
