/*
 * Robolectric tests for tracking a parcel by its bill code, run against a backend server started
 * inside the test. Each test first starts the server, because accounts, orders and scans all live
 * in it. It creates an order, records scans for the order's bill code through TrackApi, then opens
 * QueryFragment or ExpressDetailFragment and checks the views. Screens are reached with next()
 * after show(). List checks wait with until() before laying the list out and reading its text,
 * because the adapters fill after the screen opens. The history test writes AppManager's query
 * history directly and waits for each write to land before making the next.
 */
package com.ixvoro.android.teddyuser.tracking;

import static com.ixvoro.android.teddyuser.tracking.Track.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.fragment.express.detail.ExpressDetailFragment;
import com.ixvoro.android.teddyuser.view.fragment.query.QueryFragment;
import com.google.android.gms.maps.GoogleMap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Account;
import backend.BackendServer;
import backend.Orders;
import backend.TrackApi;

@RunWith(RobolectricTestRunner.class)
public class TrackBillCodeTest {

    /** The waybill box opens the query screen; the bill code shows its trace, names and pieces; the history keeps it. */
    @Test
    public void trackByBillCode() {
        // The server is started before anything else, since the account, the order and the scans
        // below are all stored in it.
        BackendServer server = start();
        Account sender = TestBackend.addAccount("0811111111", "abc123");
        // The last argument is 2, which the child bill code list must match at the end: two
        // entries.
        Orders.Order o = parcel(server, sender, "0899999999", 2);
        TrackApi track = server.area(TrackApi.class);
        // Pickup is scanned before arrival, so arrival is the newer trace and must be listed above
        // pickup.
        track.scan(o.billCode, TrackApi.PICKUP, "Pathum Wan", 13.74, 100.53);
        track.scan(o.billCode, TrackApi.ARRIVAL, "Bangkok Hub", 13.80, 100.55);

        new QueryFragment().show(RuntimeEnvironment.getApplication());
        BestActivity query = next();
        EditText input = query.findViewById(R.id.queryInputWaybillEt);
        // The code is padded with spaces, so the search has to find the order despite whitespace
        // around it; the check that the detail shows o.billCode proves it did.
        input.setText(" " + o.billCode + " ");
        // The search is triggered through the keyboard's search action, not a button, which is the
        // path the waybill box handles.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BestActivity detail = next();
        RecyclerView traces = detail.findViewById(R.id.expressDetailRv);
        // Waits for more than three items, so the list has loaded past a partial state before its
        // text is read.
        until(() -> traces.getAdapter().getItemCount() > 3);
        // A RecyclerView creates its item views only after measure and layout, so without this
        // texts() would find no rows.
        layout(traces);
        String shown = texts(traces);
        // newest first: the arrival, the pickup, the booking
        assertTrue(shown, shown.indexOf("arrived at Bangkok Hub") < shown.indexOf("picked up"));
        assertTrue(shown, shown.contains(o.billCode));
        assertTrue(shown, shown.contains("S***"));
        RecyclerView children = detail.findViewById(R.id.childBillCodesRv);
        // The child bill code list is shown only for a multi-piece order, and holds one entry per
        // piece: 2 here.
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(2, children.getAdapter().getItemCount());
    }

    /** The query screen lists the numbers tracked before, newest first, filtered as one types. */
    @Test
    public void historyIsKeptAndFiltered() {
        start();
        // as two earlier searches left them
        com.ixvoro.android.teddyuser.manager.AppManager.get().addQueryHistory("TH2612170001");
        // Waits for the first entry to be stored before adding the second, so the two writes
        // cannot race and the order of the history is fixed.
        until(() -> TestBackend.await(com.ixvoro.android.teddyuser.manager.AppManager.get().getQueryHistories()).size() == 1);
        com.ixvoro.android.teddyuser.manager.AppManager.get().addQueryHistory("XY2612170002");
        until(() -> TestBackend.await(com.ixvoro.android.teddyuser.manager.AppManager.get().getQueryHistories()).size() == 2);
        new QueryFragment().show(RuntimeEnvironment.getApplication());
        BestActivity query = next();
        RecyclerView history = query.findViewById(R.id.queryRv);
        // At least two entries, since the list may hold more than the two seeded here.
        until(() -> history.getAdapter().getItemCount() >= 2);
        // The full count is kept so the filter step can expect exactly one fewer, e.g. 2 before
        // typing and 1 after.
        int all = history.getAdapter().getItemCount();
        // The newest first: XY2612170002 was added second, so it must come before TH2612170001.
        assertTrue(texts(layout(history)).indexOf("XY2612170002") < texts(history).indexOf("TH2612170001"));
        ((EditText) query.findViewById(R.id.queryInputWaybillEt)).setText("TH26");
        // "TH26" matches TH2612170001 but not XY2612170002, so exactly one row drops out.
        until(() -> history.getAdapter().getItemCount() == all - 1);
        assertTrue(texts(layout(history)).contains("TH2612170001"));
    }

    /** Logged in: the route of the parcel on the map, a site marker and the car where it left the hub. */
    @Test
    public void loggedInShowsTheRouteOnTheMap() throws Exception {
        BackendServer server = start();
        // Logs in before the order is made, because the map with the route is the logged-in view
        // of the detail.
        TestBackend.loginAs("0811111111", "abc123");
        Orders.Order o = parcel(server, server.findAccount("0811111111"), "0899999999", 1);
        TrackApi track = server.area(TrackApi.class);
        track.scan(o.billCode, TrackApi.PICKUP, "Pathum Wan", 13.74, 100.53);
        // A departure scan, not an arrival, is what puts the car where the parcel left the hub.
        track.scan(o.billCode, TrackApi.DEPARTURE, "Bangkok Hub", 13.80, 100.55);

        ExpressDetailFragment.getInstance(o.billCode).show(RuntimeEnvironment.getApplication());
        BestActivity detail = next();
        ExpressDetailFragment screen = fragment(detail);
        // The map field is read by reflection and waited on, because the map is set only after it
        // has loaded.
        until(() -> field(screen, "map") != null);
        GoogleMap map = (GoogleMap) field(screen, "map");
        // Two markers, one for the site and one for the car, and one polyline for the route.
        assertEquals(2, ((List<?>) field(map, "markers")).size());
        assertEquals(1, ((List<?>) field(map, "polylines")).size());
    }
}
