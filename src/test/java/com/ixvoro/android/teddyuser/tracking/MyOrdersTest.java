/*
 * Drives the my-orders screens from end to end under Robolectric against the BackendServer of
 * TestBackend. Each test starts a fresh server, logs a user in and creates parcels with
 * Track.parcel. It opens a screen with show and takes the activity that was started with next. The
 * server answers off the main thread, so every check on loaded data waits in until, which runs the
 * main looper between polls. Taps go through Track.tap, which sleeps past the screens' debounce
 * first. As the counts in the first test show, tab 0 of the list screen holds parcels sent to the
 * user and tab 1 those the user sent.
 */
package com.ixvoro.android.teddyuser.tracking;

import static com.ixvoro.android.teddyuser.tracking.Track.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.fragment.express.ExpressFilterFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.ExpressFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.MyExpressFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.info.ExpressInfoFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.info.MoreTicketDetail;
import com.ixvoro.android.teddyuser.view.widget.ChoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Account;
import backend.BackendServer;
import backend.Orders;
import backend.TrackApi;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    /**
     * Reaches one tab's list through the screen's private models list of page fragments, with tab
     * as its index. The page must already have its view, since findViewById is called on getView.
     */
    private static RecyclerView list(MyExpressFragment screen, int tab) {
        ExpressFragment page = ((List<ExpressFragment>) field(screen, "models")).get(tab);
        return page.getView().findViewById(R.id.expressRv);
    }

    /** Received and sent tabs list the user's parcels; the status filter narrows both and shows its chip. */
    @Test
    public void receivedAndSentTabsWithStatusFilter() {
        BackendServer server = start();
        TestBackend.loginAs("0811111111", "abc123");
        Account me = server.findAccount("0811111111");
        TrackApi track = server.area(TrackApi.class);
        Orders.Order picked = parcel(server, me, "0899999999", 1);
        parcel(server, me, "0899999998", 1);
        // Another account sends this parcel to the user's number written with dashes. It still
        // lands on the user's received tab, whose count of 1 is awaited below.
        Orders.Order toMe = parcel(server, TestBackend.addAccount("0822222222", "abc123"), "081-111-1111", 1);
        // The two scans give the parcels different statuses for the filter: picked is picked up,
        // toMe has arrived, and the second sent parcel has no scan.
        track.scan(picked.billCode, TrackApi.PICKUP, "Pathum Wan", 13.74, 100.53);
        track.scan(toMe.billCode, TrackApi.ARRIVAL, "Bangkok Hub", 13.80, 100.55);

        new MyExpressFragment().show(RuntimeEnvironment.getApplication());
        BestActivity orders = next();
        MyExpressFragment screen = fragment(orders);
        // Tab 0 loads first. Tab 1 loads only once it is selected, so each count is awaited on its
        // own.
        until(() -> list(screen, 0).getAdapter().getItemCount() == 1);
        ((TabLayout) orders.findViewById(R.id.myExpressTl)).getTabAt(1).select();
        until(() -> list(screen, 1).getAdapter().getItemCount() == 2);
        assertEquals(android.view.View.VISIBLE, orders.findViewById(R.id.batchPrinterFl).getVisibility());

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        until(() -> dialog(orders, ExpressFilterFragment.class) != null);
        ExpressFilterFragment filter = dialog(orders, ExpressFilterFragment.class);
        ViewGroup chips = filter.getView().findViewById(R.id.filterContainerLl);
        // Chip index 1 depends on the order of the chips in filterContainerLl. If the chips are
        // reordered, this tap picks a different status.
        tap(chips.getChildAt(1)); // "Picked up"
        tap(filter.getView().findViewById(R.id.filterConfirmBtn));
        // The filter narrows both tabs. The sent tab keeps only the picked-up parcel, 2 drops to
        // 1, and the received tab loses its arrived parcel, 1 drops to 0.
        until(() -> list(screen, 1).getAdapter().getItemCount() == 1 && list(screen, 0).getAdapter().getItemCount() == 0);
        assertTrue(texts(layout(list(screen, 1))).contains(picked.orderId));
        // The chip bar holds a single child, the chip of the one status chosen.
        assertEquals(1, ((ViewGroup) orders.findViewById(R.id.myExpressFbl)).getChildCount());
    }

    /** A sent order's details; cancelling it with a reason; back on the list it shows cancelled. */
    @Test
    public void cancelAnOrderFromItsDetails() {
        BackendServer server = start();
        TestBackend.loginAs("0811111111", "abc123");
        Orders.Order o = parcel(server, server.findAccount("0811111111"), "0899999999", 1);

        new MyExpressFragment().show(RuntimeEnvironment.getApplication());
        // The controller is kept so the list activity can be paused and resumed at the end, which
        // brings the cancelled status onto the list.
        ActivityController<BestActivity> ordersController = nextController();
        BestActivity orders = ordersController.get();
        MyExpressFragment screen = fragment(orders);
        ((TabLayout) orders.findViewById(R.id.myExpressTl)).getTabAt(1).select();
        until(() -> list(screen, 1).getAdapter().getItemCount() == 1);
        // The list is laid out by hand so that its first row exists as a child view to tap.
        RecyclerView sent = layout(list(screen, 1));
        tap(sent.getChildAt(0));
        BestActivity detail = next();
        // Waits until the detail screen has loaded this order, not just opened.
        until(() -> o.orderId.equals(((android.widget.TextView) detail.findViewById(R.id.tvOrderId)).getText().toString()));
        assertTrue(fragment(detail) instanceof ExpressInfoFragment);
        // a domestic order: the cross-border country and ID-card rows stay hidden with their views
        assertFalse(detail.findViewById(R.id.tvCountry).isShown() || detail.findViewById(R.id.ivIdcardFront).isShown());

        tap(detail.findViewById(R.id.btCancel));
        until(() -> dialog(detail, ChoiceDialog.class) != null);
        ChoiceDialog<?> reasons = dialog(detail, ChoiceDialog.class);
        RecyclerView rows = layout(reasons.getView().findViewById(R.id.recyclerView));
        // The reason in row index 2 is chosen, and the server check below expects cancelReason 2,
        // so the stored reason matches the row's position.
        tap(rows.getChildAt(2));
        tap(reasons.getView().findViewById(R.id.btnOk));
        // The success toast shows that the cancel request has come back; only then is the server
        // state read.
        until(() -> RuntimeEnvironment.getApplication().getString(R.string.cancel_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Orders.STATUS_CANCELLED, server.area(Orders.class).find(o.orderId).status);
        assertEquals(2, server.area(Orders.class).find(o.orderId).cancelReason);

        // Pausing and resuming the list activity brings the changed status onto the list. The row
        // then shows the status_0xFF text.
        ordersController.pause().resume();
        until(() -> texts(layout(list(screen, 1))).contains(RuntimeEnvironment.getApplication().getString(R.string.status_0xFF)));
    }

    /** An order of several pieces lists each piece with its own bill code. */
    @Test
    public void severalPiecesShowEachPiece() {
        BackendServer server = start();
        TestBackend.loginAs("0811111111", "abc123");
        Orders.Order o = parcel(server, server.findAccount("0811111111"), "0899999999", 3);

        // Opens the detail screen directly by order id, without passing through the list.
        new ExpressInfoFragment().setParam(o.orderId, 0, o.dataSource, null).show(RuntimeEnvironment.getApplication());
        BestActivity detail = next();
        until(() -> "3".equals(((android.widget.TextView) detail.findViewById(R.id.tvAmount)).getText().toString()));
        // Tapping the piece count opens the dialog that lists the pieces.
        tap(detail.findViewById(R.id.tvAmount));
        until(() -> dialog(detail, MoreTicketDetail.class) != null);
        RecyclerView pieces = layout(dialog(detail, MoreTicketDetail.class).getView().findViewById(R.id.recyclerView));
        assertEquals(3, pieces.getAdapter().getItemCount());
        // A piece code is the order's bill code with a dash and a three-digit number, here 002.
        assertTrue(texts(pieces).contains(o.billCode + "-002"));
    }

    /** Without a bound phone the received tab shows the guide, which opens the phone binding. */
    @Test
    public void receivedTabWithoutPhoneShowsTheGuide() {
        BackendServer server = start();
        // This account has an email but no phone. Its password is stored as the lowercase MD5 from
        // the app's cipher, so logging in with the plain password matches it.
        server.addAccount(null, "somchai@example.com", com.ixvoro.android.teddyuser.manager.AppManager.getCipher().md5("abc123").toLowerCase());
        TestBackend.loginAs("somchai@example.com", "abc123");

        new MyExpressFragment().show(RuntimeEnvironment.getApplication());
        BestActivity orders = next();
        // The guide's button appears once the received tab has found that no phone is bound.
        until(() -> orders.findViewById(R.id.btGoActivate) != null);
        // The list content is hidden while the guide shows.
        assertEquals(android.view.View.GONE, orders.findViewById(R.id.llContent).getVisibility());
        tap(orders.findViewById(R.id.btGoActivate));
        assertTrue(fragment(next()) instanceof com.ixvoro.android.teddyuser.view.fragment.user.BindOrChangePhoneFragment);
    }

    /** A list of a bit over two pages (10 a page) loads page after page as the user scrolls to its end, the last page too, and ends with the no-more line. */
    @Test
    public void scrollingToTheEndLoadsTheLastPageAndTheNoMoreLine() {
        BackendServer server = start();
        TestBackend.loginAs("0811111111", "abc123");
        Account me = server.findAccount("0811111111");
        // 21 orders at 10 a page make two full pages and a third page of one order.
        for (int i = 0; i < 21; i++) parcel(server, me, "0899999999", 1);

        new MyExpressFragment().show(RuntimeEnvironment.getApplication());
        BestActivity orders = next();
        MyExpressFragment screen = fragment(orders);
        ((TabLayout) orders.findViewById(R.id.myExpressTl)).getTabAt(1).select();
        RecyclerView sent = list(screen, 1);
        // Only the first page of 10 is loaded before any scroll.
        until(() -> sent.getAdapter().getItemCount() == 10);
        swipeUp(sent);
        until(() -> sent.getAdapter().getItemCount() == 20);
        swipeUp(sent); // to the end of page 2: page 3 holds the last order
        until(() -> sent.getAdapter().getItemCount() == 21);
        // One more swipe scrolls to the very end, so that row 20, the 21st, gets a view holder.
        // The no-more line is a view inside that last row.
        swipeUp(sent);
        until(() -> sent.findViewHolderForAdapterPosition(20) != null);
        assertEquals(android.view.View.VISIBLE, sent.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.tvNoMore).getVisibility());
    }
}
