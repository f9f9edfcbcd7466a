package com.ixvoro.android.teddyuser.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryResultFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import backend.OrderApi;
import backend.Orders;

/** Job 3: a cross-border order to China: ID photos, goods declaration, createCrossOrder, result page. */
@RunWith(RobolectricTestRunner.class)
public class CrossBorderOrderTest {

    @Test
    public void declaredGoodsGoToChina() throws Exception {
        BackendServer server = Steps.loggedInWithSender();
        server.area(OrderApi.class).addGoodsCode("CN", "6901234567892", "Green tea", "box", "Longjing", "250 g");
        DeliveryViewFragment delivery = Steps.openSendTab();

        // what the receiver form hands over for China: the ID number and both uploaded photos
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        Receiver r = Steps.receiver("518033");
        r.isCrossBorder = true;
        r.addresseecountryname = "CN";
        r.addresseelicencenumber = "11010519491231002X";
        r.addresseelicencefronurl = HttpApi.upLoadIdCard(photo).execute().getResult().data;
        r.addresseelicencebackurl = HttpApi.upLoadIdCard(photo).execute().getResult().data;
        delivery.setData(r);
        View root = delivery.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.llCrossInfo).getVisibility());
        Steps.type(root, R.id.weightEt, "3");

        Steps.tap(root, R.id.llGoodsDeclaration);
        BestActivity declaration = Steps.next();
        Steps.tap(declaration.findViewById(R.id.cvAddGoods));
        BestActivity detail = Steps.next();
        View form = detail.getWindow().getDecorView();
        Steps.type(form, R.id.etCode, "6901234567892");
        Steps.tap(form, R.id.tvSearch);
        Steps.until(() -> Steps.text(form, R.id.etGoodsName).equals("Green tea"));
        Steps.type(form, R.id.etGoodsCount, "2");
        Steps.type(form, R.id.etAmount, "100");
        Steps.tap(form, R.id.btnContinue);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Steps.idle();
        Steps.tap(declaration.findViewById(R.id.btnContinue));
        assertEquals(String.format(delivery.getString(R.string.place_holder_number_of_goods), 1), Steps.text(root, R.id.tvGoodsCount));

        ((CheckBox) root.findViewById(R.id.deliverCb)).setChecked(true);
        Steps.tap(root, R.id.deliverSubmitBtn);
        Steps.until(() -> !server.area(Orders.class).listByUser(server.accounts().get(0).id).isEmpty());
        Orders.Order order = server.area(Orders.class).listByUser(server.accounts().get(0).id).get(0);
        assertTrue(order.crossBorder);
        assertEquals("CN", order.addresseeCountry);
        assertEquals(1, order.items.size());
        BestActivity result = Steps.next();
        assertTrue(Steps.fragment(result) instanceof DeliveryResultFragment);
    }
}
