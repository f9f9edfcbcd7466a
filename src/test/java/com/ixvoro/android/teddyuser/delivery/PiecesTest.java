package com.ixvoro.android.teddyuser.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.fragment.delivery.AddCommodityFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.CommodityDialogFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendServer;
import backend.Orders;

/** Several pieces, each with its weight, COD and name; the batch fee comes back to the form. */
@RunWith(RobolectricTestRunner.class)
public class PiecesTest {

    @Test
    public void piecesAndTheirFeesComeBackToTheForm() {
        BackendServer server = Steps.loggedInWithSender();
        DeliveryViewFragment delivery = Steps.openSendTab();
        Steps.typeReceiver(delivery, "50200");
        View root = delivery.getView();
        Steps.type(root, R.id.deliveryPiecesEt, "2");
        assertEquals(View.VISIBLE, root.findViewById(R.id.llGoodsAdd).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.weightLl).getVisibility());
        // a new piece count clears the service rows of the fee panel until a fee arrives
        assertEquals(View.VISIBLE, root.findViewById(R.id.codServiceFeeLl).getVisibility());

        Steps.tap(root, R.id.llGoodsAdd);
        BestActivity pieces = Steps.next();
        AddCommodityFragment add = Steps.fragment(pieces);
        RecyclerView list = pieces.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        piece(pieces, row(list, 0), "1", "");
        piece(pieces, row(list, 1), "3", "100");
        // 30 + 10 to another province; 30 + 20 + 10 and a COD fee of 10 (3%, at least 10)
        Steps.waitText(pieces.getWindow().getDecorView(), R.id.totalFee, "110");
        // a cleared COD asks for a new quote without the COD fee; typed again, the fee is back
        Steps.type(row(list, 1), R.id.delivery_cod_et, "");
        Steps.waitText(pieces.getWindow().getDecorView(), R.id.totalFee, "100");
        Steps.type(row(list, 1), R.id.delivery_cod_et, "100");
        Steps.waitText(pieces.getWindow().getDecorView(), R.id.totalFee, "110");
        Steps.tap(pieces.findViewById(R.id.deliverSubmitBtn));
        assertTrue(pieces.isFinishing() || add.isRemoving());

        // the fee hand-over: the host's panel shows the summed fees of the pieces
        Steps.waitText(root, R.id.totalFee, "110");
        assertEquals("2", Steps.text(root, R.id.deliveryPiecesEt));
        assertEquals(View.VISIBLE, root.findViewById(R.id.deliverPendingAccountFl).getVisibility());
    }

    /** Back right after typing a weight, before the quote's 500 ms wait is over: the screen closes cleanly. */
    @Test
    public void leavingRightAfterTypingClosesCleanly() {
        Steps.loggedInWithSender();
        DeliveryViewFragment delivery = Steps.openSendTab();
        Steps.typeReceiver(delivery, "50200");
        Steps.type(delivery.getView(), R.id.deliveryPiecesEt, "2");
        Steps.tap(delivery.getView(), R.id.llGoodsAdd);
        ActivityController<BestActivity> screen = Steps.nextController();
        BestActivity pieces = screen.get();
        Steps.type(row(pieces.findViewById(R.id.recyclerView), 0), R.id.weightEt, "1");
        pieces.onBackPressed();
        assertTrue(pieces.isFinishing());
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The row of a piece, laid out tall enough for all of them to show. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void piece(BestActivity activity, View row, String weight, String cod) {
        Steps.type(row, R.id.weightEt, weight);
        if (!cod.isEmpty()) Steps.type(row, R.id.delivery_cod_et, cod);
        Steps.tap(row, R.id.commodityInfoLl);
        CommodityDialogFragment name = Steps.find(activity.getSupportFragmentManager(), CommodityDialogFragment.class);
        Steps.tap(name.getView(), R.id.tvCommodityTypeTwo);
        Steps.tap(name.getView(), R.id.remarksBtn);
        Steps.idle();
    }
}
