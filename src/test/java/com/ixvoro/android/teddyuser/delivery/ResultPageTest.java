package com.ixvoro.android.teddyuser.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.fragment.capture.CaptureFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.info.ExpressInfoFragment;
import com.ixvoro.android.teddyuser.view.fragment.print.PrintOptionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import backend.BackendServer;
import backend.Orders;

/** Jobs 4 and 5: the result page (print, track, bind a scanned bill code) and the order for a pre-printed bill code. */
@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

    @Test
    public void resultPagePrintsTracksAndBindsAScannedCode() throws Exception {
        BackendServer server = Steps.loggedInWithSender();
        DeliveryViewFragment delivery = Steps.openSendTab();
        delivery.setData(Steps.receiver("10110"));
        View root = delivery.getView();
        DomesticOrderTest.fillParcel(delivery, root, "1");
        ((CheckBox) root.findViewById(R.id.deliverCb)).setChecked(true);
        Steps.tap(root, R.id.deliverSubmitBtn);
        BestActivity result = nextAfterOrder(server);
        View page = result.getWindow().getDecorView();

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
        Steps.until(() -> orders.findByBillCode("TH8800112233") != null);
        Steps.until(() -> !page.findViewById(R.id.delivery_scan_btn).isEnabled());
    }

    /** HomeFragment's scan of a blank label opens the standalone form; the order takes that bill code. */
    @Test
    public void preprintedBillCodeOrder() {
        BackendServer server = Steps.loggedInWithSender();
        DeliveryViewFragment tab = Steps.openSendTab();
        new DeliveryViewFragment().hideTitleView(true).setExpressId("TH7700998877").show(tab.getActivity());
        BestActivity form = Steps.next();
        DeliveryViewFragment delivery = Steps.fragment(form);
        Steps.until(() -> delivery.getView().findViewById(R.id.delivery_cl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, delivery.getView().findViewById(R.id.deliver_titleView).getVisibility());
        delivery.setData(Steps.receiver("10110"));
        View root = delivery.getView();
        DomesticOrderTest.fillParcel(delivery, root, "1");
        ((CheckBox) root.findViewById(R.id.deliverCb)).setChecked(true);
        Steps.tap(root, R.id.deliverSubmitBtn);

        BestActivity result = nextAfterOrder(server);
        assertEquals("TH7700998877", server.area(Orders.class).listByUser(server.accounts().get(0).id).get(0).billCode);
        assertTrue(form.isFinishing());
        assertFalse(result.isFinishing());
    }

    private static BestActivity nextAfterOrder(BackendServer server) {
        Steps.until(() -> !server.area(Orders.class).listByUser(server.accounts().get(0).id).isEmpty());
        return Steps.next();
    }
}
