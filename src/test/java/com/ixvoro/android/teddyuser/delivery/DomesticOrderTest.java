package com.ixvoro.android.teddyuser.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.model.delivery.Booking;
import com.ixvoro.android.teddyuser.view.fragment.delivery.CommodityDialogFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryResultFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.info.ExpressInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Orders;

/** A domestic order in three steps from tab 1, ending on the result page and the order's screen. */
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
        PopupWindow slots = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.tap(slots.getContentView(), R.id.popuAppoinitmentBtn);
        String slot = Steps.text(root, R.id.deliveryAppointmentTimeTv);
        assertTrue(slot.contains("~"));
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
        // the order screen shows the slot picked (MM-dd HH:mm there, dd-MM HH:mm here)
        View info = checkOrder(result);
        Steps.until(() -> Steps.text(info, R.id.tvAppointTime).equals(slot.replaceAll("(\\d+)-(\\d+) ", "$2-$1 ").replace("~", " ~ ")));
    }

    /** A remote receiver: the server answers with a dialog; its Send button sends the order again with the key. Dropped off, as its order screen says. */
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
        root.findViewById(R.id.dropOffCb).performClick(); // a tap on the box (no click listener, so not Steps.tap)
        Steps.waitText(root, R.id.remoteFee, "50");
        ((CheckBox) root.findViewById(R.id.deliverCb)).setChecked(true);
        Steps.tap(root, R.id.deliverSubmitBtn);

        Steps.until(() -> Steps.find(delivery.getActivity().getSupportFragmentManager(), Booking.class) != null
                && buttons(delivery).size() == 2);
        assertTrue(server.area(Orders.class).listByUser(server.accounts().get(0).id).isEmpty());
        Steps.tap(buttons(delivery).get(1));
        Steps.until(() -> !server.area(Orders.class).listByUser(server.accounts().get(0).id).isEmpty());
        assertEquals(50.0, server.area(Orders.class).listByUser(server.accounts().get(0).id).get(0).fee.remoteFee, 0.001);
        View info = checkOrder(Steps.next());
        Steps.until(() -> Steps.text(info, R.id.tvDeliverWay).equals(info.getContext().getString(R.string.self_send)));
    }

    /** Taps the result page's link to the order and returns the order screen. */
    static View checkOrder(BestActivity result) {
        Steps.tap(result.getWindow().getDecorView(), R.id.delivery_result_check_tv);
        BestActivity info = Steps.next();
        assertTrue(Steps.fragment(info) instanceof ExpressInfoFragment);
        return info.getWindow().getDecorView();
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
        Booking booking = Steps.find(delivery.getActivity().getSupportFragmentManager(), Booking.class);
        ViewGroup box = booking.getView().findViewById(R.id.vButton);
        List<View> list = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++) if (box.getChildAt(i) instanceof TextView) list.add(box.getChildAt(i));
        return list;
    }
}
