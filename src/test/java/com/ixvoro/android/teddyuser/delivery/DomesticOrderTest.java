package com.ixvoro.android.teddyuser.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.fragment.delivery.CommodityDialogFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryResultFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import backend.Orders;

/** Job 1: a domestic order in three steps from tab 1, ending on the result page. */
@RunWith(RobolectricTestRunner.class)
public class DomesticOrderTest {

    /** Sender (typed: none is saved yet), receiver, then the parcel: pickup slot, weight, commodity, agreement, submit. */
    @Test
    public void orderInThreeStepsEndsOnResultPage() {
        BackendServer server = Steps.loggedIn();
        DeliveryViewFragment delivery = Steps.openSendTab();
        View senderStep = Steps.shownStep(delivery);
        Steps.typeAddress(senderStep, "Somchai", "0812345678", "10110", "12 Rama IV Rd");
        Steps.typeShown(senderStep, R.id.create_address_ID_et, "1101700203451");
        Steps.tap(senderStep, R.id.continue_btn);
        Steps.until(() -> Steps.shownStep(delivery) != senderStep);
        Steps.typeReceiver(delivery, "50200");
        View root = delivery.getView();
        // a sender in the Bangkok area is offered a pickup slot
        assertEquals(View.VISIBLE, root.findViewById(R.id.deliverTimeIv).getVisibility());
        Steps.tap(root, R.id.deliveryTimeLL);
        PopupWindow slots = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.tap(slots.getContentView(), R.id.popuAppoinitmentBtn);
        assertTrue(Steps.text(root, R.id.deliveryAppointmentTimeTv).contains("~"));
        fillParcel(delivery, root, "2");
        // 30 THB the first kg, 10 the next, 10 to another province
        Steps.waitText(root, R.id.totalFee, "50");

        ((CheckBox) root.findViewById(R.id.deliverCb)).setChecked(true);
        Steps.tap(root, R.id.deliverSubmitBtn);
        Steps.until(() -> !server.area(Orders.class).listByUser(server.accounts().get(0).id).isEmpty());
        Orders.Order order = server.area(Orders.class).listByUser(server.accounts().get(0).id).get(0);
        assertEquals(2.0, order.weight, 0.001);
        assertEquals(delivery.getString(R.string.commodity_type_one), order.goodsName);
        assertEquals(50.0, order.fee.total(), 0.001);
        assertTrue(order.billCode.startsWith("TH"));
        assertEquals(1, order.sendType);

        BestActivity result = Steps.next();
        assertTrue(Steps.fragment(result) instanceof DeliveryResultFragment);
        assertEquals(result.getString(R.string.success_delivery), Steps.text(result.getWindow().getDecorView(), R.id.delivery_result_tv));
    }

    /** A remote receiver: the server answers with a dialog; its Send button sends the order again with the key. */
    @Test
    public void remoteAreaDialogSendsWithItsKey() {
        BackendServer server = Steps.loggedInWithSender();
        DeliveryViewFragment delivery = Steps.openSendTab();
        Steps.typeReceiver(delivery, "94000");
        // the remote-area notice from express-cc/fee/getRemoteFee
        Steps.until(() -> AlertDialogs.latestShowing() != null);
        AlertDialogs.latestShowing().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        View root = delivery.getView();
        fillParcel(delivery, root, "1");
        Steps.waitText(root, R.id.remoteFee, "50");
        ((CheckBox) root.findViewById(R.id.deliverCb)).setChecked(true);
        Steps.tap(root, R.id.deliverSubmitBtn);

        Steps.until(() -> Steps.find(delivery.getActivity().getSupportFragmentManager(), com.ixvoro.android.teddyuser.model.delivery.Booking.class) != null
                && buttons(delivery).size() == 2);
        assertTrue(server.area(Orders.class).listByUser(server.accounts().get(0).id).isEmpty());
        Steps.tap(buttons(delivery).get(1));
        Steps.until(() -> !server.area(Orders.class).listByUser(server.accounts().get(0).id).isEmpty());
        assertEquals(50.0, server.area(Orders.class).listByUser(server.accounts().get(0).id).get(0).fee.remoteFee, 0.001);
        assertNotNull(Steps.next());
    }

    static void fillParcel(DeliveryViewFragment delivery, View root, String weight) {
        Steps.type(root, R.id.weightEt, weight);
        Steps.tap(root, R.id.commodityInfoLl);
        CommodityDialogFragment commodity = Steps.find(delivery.getActivity().getSupportFragmentManager(), CommodityDialogFragment.class);
        Steps.tap(commodity.getView(), R.id.tvCommodityTypeOne);
        Steps.tap(commodity.getView(), R.id.remarksBtn);
        assertEquals(delivery.getString(R.string.commodity_type_one), Steps.text(root, R.id.commodityInfoTv));
    }

    /** The buttons of the Booking dialog (every other child is a divider). */
    static List<View> buttons(DeliveryViewFragment delivery) {
        com.ixvoro.android.teddyuser.model.delivery.Booking booking =
                Steps.find(delivery.getActivity().getSupportFragmentManager(), com.ixvoro.android.teddyuser.model.delivery.Booking.class);
        android.view.ViewGroup box = booking.getView().findViewById(R.id.vButton);
        List<View> list = new java.util.ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++) if (box.getChildAt(i) instanceof TextView) list.add(box.getChildAt(i));
        return list;
    }
}
