/*
 * Checks that the parcel step clamps typed values to their caps and refuses a COD below the
 * minimum on submit. With a receiver filled in, the test types an over-limit weight, turns on COD
 * with insurance through the service popup, and types over-limit COD and insured amounts, reading
 * back each clamped value. It then submits with a COD of 5 and expects a toast and no stored
 * order.
 */
package com.ixvoro.android.teddyuser.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Orders;

/** The parcel step's limits: weight 500 (over 50 needs insurance), COD 10 to 50000, insured value 15000 or 30000 for documents. */
@RunWith(RobolectricTestRunner.class)
public class LimitsTest {

    @Test
    public void weightCodAndInsuredValueLimits() {
        BackendServer server = Steps.loggedInWithSender();
        DeliveryViewFragment delivery = Steps.openSendTab();
        Steps.typeReceiver(delivery, "50200");
        View root = delivery.getView();

        // A weight of 600 is cut back to 500 in the field itself, and the over-weight tip appears.
        Steps.type(root, R.id.weightEt, "600");
        assertEquals("500", Steps.text(root, R.id.weightEt));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvTipOverWeight).getVisibility());

        // COD and insured, chosen in the service popup
        Steps.tap(root, R.id.deliverPackageServiceLl);
        // The service popup is the latest PopupWindow Robolectric recorded; the checkbox is
        // clicked directly, and idle lets the form react.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ps_cod_insure_cb).performClick();
        Steps.idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.deliverCodFl).getVisibility());
        Steps.type(root, R.id.delivery_cod_et, "60000");
        assertEquals("50000", Steps.text(root, R.id.delivery_cod_et));
        Steps.type(root, R.id.deliveryInsureEt, "40000");
        // Before a commodity is chosen, an insured value of 40000 is clamped to 15000.
        assertEquals("15000", Steps.text(root, R.id.deliveryInsureEt));
        DomesticOrderTest.fillParcel(delivery, root, "500");
        Steps.type(root, R.id.deliveryInsureEt, "40000");
        // After fillParcel sets weight 500 and commodity type one, the same 40000 is clamped to
        // 30000.
        assertEquals("30000", Steps.text(root, R.id.deliveryInsureEt));

        // a COD under 10 is refused before anything is sent
        Steps.type(root, R.id.delivery_cod_et, "5");
        ((CheckBox) root.findViewById(R.id.deliverCb)).setChecked(true);
        Steps.tap(root, R.id.deliverSubmitBtn);
        assertEquals(delivery.getString(R.string.cod_hint), ShadowToast.getTextOfLatestToast());
        // The check is made right after the tap, without polling, because a refused COD must never
        // reach the server.
        assertTrue(server.area(Orders.class).listByUser(server.accounts().get(0).id).isEmpty());
    }
}
