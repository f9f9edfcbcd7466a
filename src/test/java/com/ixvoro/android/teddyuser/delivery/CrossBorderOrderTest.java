/*
 * Drives a cross-border send end to end against a backend seeded with one goods code. The test
 * picks the country from the app's dialog and the area from its picker, fills the receiver and the
 * weight, declares one goods item found by its barcode, and submits. It then checks the stored
 * order and the result page. The Steps helpers poll the main looper until each screen or server
 * reply has arrived, so every step acts on what the step before it produced.
 */
package com.ixvoro.android.teddyuser.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestScreens;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryResultFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;
import com.ixvoro.android.teddyuser.view.widget.ChoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.OrderApi;
import backend.Orders;

/** A cross-border order to Malaysia (the one country the app offers): goods declaration, createCrossOrder, result page. */
@RunWith(RobolectricTestRunner.class)
public class CrossBorderOrderTest {

    /**
     * Chooses cross-border on the receiver step and walks through the country dialog, the area
     * picker, the goods declaration screens and the submit, in the order the screens open.
     */
    @Test
    public void declaredGoodsGoToMalaysia() throws Exception {
        BackendServer server = Steps.loggedInWithSender();
        // Registers this barcode under "MY"; the Search on the goods detail screen later finds it,
        // and "Green tea" is the name the test waits for in etGoodsName.
        server.area(OrderApi.class).addGoodsCode("MY", "6901234567892", "Green tea", "box", "Longjing", "250 g");
        // A default sender is already saved, so the step shown first is the receiver step the
        // comment below calls step 2.
        DeliveryViewFragment delivery = Steps.openSendTab();

        // step 2: cross-border, the country from the app's dialog, the area from its picker
        View step = Steps.shownStep(delivery);
        TestScreens.click(step.findViewById(R.id.rbCrossBorder));
        Steps.tap(step, R.id.llChooseCountry);
        ChoiceDialog<?> countries = Steps.find(delivery.getActivity().getSupportFragmentManager(), ChoiceDialog.class);
        RecyclerView list = countries.getView().findViewById(R.id.recyclerView);
        // The dialog's RecyclerView has no child rows until it is laid out, so getChildAt(0) would
        // be null without this layout pass.
        TestScreens.layout(countries.getView());
        // The first row must read Malaysia; the row shows its label in the view with the tvBank
        // id.
        assertEquals("Malaysia", Steps.text(list.getChildAt(0), R.id.tvBank));
        Steps.tap(list.getChildAt(0));
        // The pick only reaches the step's tvCountry once OK confirms it.
        Steps.tap(countries.getView(), R.id.btnOk);
        assertEquals("Malaysia", Steps.text(step, R.id.tvCountry));
        Steps.typeShown(step, R.id.create_address_name_et, "Siti");
        Steps.typeShown(step, R.id.create_address_contact_number_et, "0123456789");
        Steps.tap(step, R.id.create_address_city_ll);
        // Tapping the area starts a new BestActivity; next() builds it from the last started
        // intent.
        BestActivity picker = Steps.next();
        RecyclerView cities = picker.findViewById(R.id.cityRecyclerView);
        // The city rows fill in after a server reply, so the picker is laid out again on each poll
        // until a row exists.
        Steps.until(() -> {
            TestScreens.layout(picker);
            return cities.getChildCount() > 0;
        });
        Steps.tap(cities.getChildAt(0));
        Steps.typeShown(step, R.id.create_address_detail_et, "8 Jalan SS2");
        // Continue leaves the address step; the parcel form is ready once weightEt is in the
        // fragment's view.
        Steps.tap(step, R.id.continue_btn);
        Steps.until(() -> delivery.getView().findViewById(R.id.weightEt) != null);
        View root = delivery.getView();
        // The cross-border info panel must show for this send type.
        assertEquals(View.VISIBLE, root.findViewById(R.id.llCrossInfo).getVisibility());
        Steps.type(root, R.id.weightEt, "3");

        Steps.tap(root, R.id.llGoodsDeclaration);
        // The goods declaration screen opens first, and its add-goods card opens the detail form.
        BestActivity declaration = Steps.next();
        Steps.tap(declaration.findViewById(R.id.cvAddGoods));
        BestActivity detail = Steps.next();
        View form = detail.getWindow().getDecorView();
        Steps.type(form, R.id.etCode, "6901234567892");
        // Search looks up the typed code; the goods name fills in asynchronously, hence the wait.
        Steps.tap(form, R.id.tvSearch);
        Steps.until(() -> Steps.text(form, R.id.etGoodsName).equals("Green tea"));
        Steps.type(form, R.id.etGoodsCount, "2");
        Steps.type(form, R.id.etAmount, "100");
        // Continue on the detail form shows an androidx AlertDialog, which
        // AlertDialogs.latestShowing does not match, so the latest dialog is cast and its positive
        // button accepts the goods.
        Steps.tap(form, R.id.btnContinue);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the accepted goods reach the declaration list before its Continue is tapped.
        Steps.idle();
        Steps.tap(declaration.findViewById(R.id.btnContinue));
        // The count text must be the placeholder string formatted with 1, since exactly one item
        // was declared.
        assertEquals(String.format(delivery.getString(R.string.place_holder_number_of_goods), 1), Steps.text(root, R.id.tvGoodsCount));

        ((CheckBox) root.findViewById(R.id.deliverCb)).setChecked(true);
        Steps.tap(root, R.id.deliverSubmitBtn);
        // The order is stored asynchronously, so the test polls the user's orders until one
        // exists.
        Steps.until(() -> !server.area(Orders.class).listByUser(server.accounts().get(0).id).isEmpty());
        Orders.Order order = server.area(Orders.class).listByUser(server.accounts().get(0).id).get(0);
        assertTrue(order.crossBorder);
        assertEquals("MY", order.addresseeCountry);
        assertEquals(1, order.items.size());
        // After the order, the app starts the result screen, which must host
        // DeliveryResultFragment.
        BestActivity result = Steps.next();
        assertTrue(Steps.fragment(result) instanceof DeliveryResultFragment);
    }
}
