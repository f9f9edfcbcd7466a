/*
 * Tests the COD overview screen and the screens it opens, against a local test server. setUp seeds
 * one user with two COD orders of 300 and 100, and the 100 order is signed a day and a minute ago.
 * From that seed the monthly total is 400 with 100 remitted, and the chart tab, credit list, bill
 * detail and daily payback tab are each checked against these figures. One test makes the bills
 * route fail partway through paging, to check that the loaded bills stay and that the retry row
 * loads the missing page. Another checks that the payback filter's custom range refuses to confirm
 * without dates. dialogView and option find the filter dialog and its rows by walking fragments
 * and view parents.
 */
package com.ixvoro.android.teddyuser.cod;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestScreens;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.adapter.CodCreditAdapter;
import com.ixvoro.android.teddyuser.view.fragment.cod.CodContainFragment;
import com.ixvoro.android.teddyuser.view.fragment.cod.SelfBarChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;

import backend.Account;
import backend.BackendServer;
import backend.CodApi;
import backend.TrackApi;

import static com.ixvoro.android.teddyuser.TestScreens.click;
import static com.ixvoro.android.teddyuser.TestScreens.layout;
import static com.ixvoro.android.teddyuser.TestScreens.next;
import static com.ixvoro.android.teddyuser.TestScreens.open;
import static com.ixvoro.android.teddyuser.TestScreens.text;
import static com.ixvoro.android.teddyuser.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 2 to 4: the monthly chart, the credit list and the daily payback, from the user's COD orders. */
@RunWith(RobolectricTestRunner.class)
public class CodBillsTest {
    /**
     * Kept as a field so a test can seed more orders or change a route after setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.loginAs("0812345678", "abc123");
        Account user = server.findAccount("0812345678");
        CodApi cod = server.area(CodApi.class);
        // 300 + 100 gives the 400 total that several tests wait for.
        cod.addOrder(user, "TH2612170001", 300, "Nok", "0899999999", "Chiang Mai", "Mueang", "Suthep");
        cod.addOrder(user, "TH2612170002", 100, "Somchai", "0888888888", "Bangkok", "Bang Rak", "Si Lom");
        // the network's sign scan, a day and a minute ago: remitted a minute ago
        server.area(TrackApi.class).scan("TH2612170002", TrackApi.SIGN, "Bang Rak", 13.73, 100.52).time =
                Instant.now().minus(Duration.ofDays(1)).minus(Duration.ofMinutes(1));
    }

    @Test
    public void monthlyChartShowsTheMonthsAmountsAndTurnsFullSize() {
        BestActivity activity = open(new CodContainFragment());
        // The totals load asynchronously. Waiting for the 400 prefix makes sure the data has
        // arrived before the percentages are read.
        waitFor(() -> text(activity, R.id.cod_amount_tv).startsWith("400/"));
        // 25.00% is the 100 remitted out of 400.
        assertTrue(text(activity, R.id.cod_amount_transferred_tv).startsWith("25.00%"));
        assertTrue(text(activity, R.id.cod_amount_transferred_tv).contains("100/THB"));
        assertTrue(text(activity, R.id.cod_amount_not_transferred_tv).contains("300/THB"));
        SelfBarChart chart = activity.findViewById(R.id.cod_chart);
        assertNotNull(chart.getData());

        // A copy of the current configuration, set to landscape, is passed straight to the
        // activity with no real rotation, so the same instance is checked.
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(land);
        // In landscape the chart takes the screen, and the tabs and detail button are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.cod_contain_tl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cod_chart_detailBtn).getVisibility());
    }

    @Test
    public void creditListShowsTheBillsAndOpensOne() {
        BestActivity chart = open(new CodContainFragment());
        waitFor(() -> text(chart, R.id.cod_amount_tv).startsWith("400/"));
        click(chart.findViewById(R.id.cod_chart_detailBtn));
        BestActivity credit = next();
        RecyclerView list = credit.findViewById(R.id.codCreditRv);
        waitFor(() -> {
            layout(credit);
            // Row text is built from the app's waybill format string, so the lookup uses that same
            // format.
            return TestScreens.findText(list, String.format(credit.getString(R.string.waybill_number), "TH2612170001")) != null;
        });
        // The paid sum is 100, from the one signed order.
        assertNotNull(TestScreens.findText(credit.findViewById(R.id.codCreditInfoFbl), String.format(credit.getString(R.string.has_paid), "100")));
        // The parent of the waybill text is taken as the bill row. It holds the delivery status
        // and takes the click.
        View signed = (View) TestScreens.findText(list, String.format(credit.getString(R.string.waybill_number), "TH2612170002")).getParent();
        assertEquals(credit.getString(R.string.status_0x7F), ((TextView) signed.findViewById(R.id.codCreditAdapter_deliveryStatus_tv)).getText().toString());
        click(signed);
        BestActivity detail = next();
        assertEquals("TH2612170002", text(detail, R.id.creditDetailNumberTv));
        // The COD time block is shown for this signed and remitted bill.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.creditDetailCodTimeLl).getVisibility());
    }

    /** When the next page of bills fails, the bills shown stay and the load-more row offers a retry, which loads the page. */
    @Test
    public void creditListKeepsItsBillsWhenTheNextPageFails() {
        Account user = server.findAccount("0812345678");
        // Nine more orders of 50 each: the total becomes 400 + 450 = 850 across eleven bills, one
        // more than a first page of 10.
        for (int i = 3; i <= 11; i++) {
            server.area(CodApi.class).addOrder(user, String.format("TH26121700%02d", i), 50, "Malee", "0877777777", "Phuket", "Kathu", "Patong");
        }
        BestActivity chart = open(new CodContainFragment());
        // The 850 total confirms the extra orders are in before the list opens.
        waitFor(() -> text(chart, R.id.cod_amount_tv).startsWith("850/"));
        click(chart.findViewById(R.id.cod_chart_detailBtn));
        BestActivity credit = next();
        RecyclerView list = credit.findViewById(R.id.codCreditRv);
        CodCreditAdapter bills = (CodCreditAdapter) list.getAdapter();
        // The first page holds 10 of the 11 bills.
        waitFor(() -> bills.getDataList().size() == 10);

        // The failing route is registered only after the first page, so only the load-more request
        // meets it.
        server.register("express-cc/cod/codbills", c -> BackendServer.Reply.fail("Service busy")); // the bills route fails from now on
        // Scrolling to the last item triggers the load-more request for page 2.
        list.scrollToPosition(bills.getItemCount() - 1);
        waitFor(() -> {
            layout(credit);
            View failed = list.findViewById(R.id.load_more_load_fail_view);
            return failed != null && failed.isShown();
        });
        // The failed page leaves the ten bills in place and does not clear them.
        assertEquals(10, bills.getDataList().size());

        server.area(CodApi.class).install(server); // the route answers again
        // The parent of the failure view is the load-more row, and clicking it retries.
        click((View) list.findViewById(R.id.load_more_load_fail_view).getParent());
        waitFor(() -> {
            layout(credit);
            // The count reaches eleven once the retried page adds the last bill.
            return bills.getDataList().size() == 11;
        });
    }

    @Test
    public void dailyPaybackListsTheTransfersAndTheirParcels() {
        BestActivity activity = open(new CodContainFragment());
        ((ViewPager) activity.findViewById(R.id.cod_contain_vp)).setCurrentItem(1);
        waitFor(() -> {
            layout(activity);
            // One parcel, because only the signed order has been remitted.
            return "1".equals(text(activity, R.id.codDayParcelsTv));
        });
        RecyclerView days = activity.findViewById(R.id.codAmountTransferredRv);
        waitFor(() -> {
            layout(activity);
            // The row for the 100 remittance is matched by its amount text, exactly as the app
            // formats it.
            return days.getChildCount() > 0 && TestScreens.findText(days, "100.0\u0e3f") != null;
        });
        // Clicking the amount's parent row opens that day's detail.
        click((View) TestScreens.findText(days, "100.0\u0e3f").getParent());
        BestActivity detail = next();
        RecyclerView parcels = detail.findViewById(R.id.cod_returnDetailRv);
        waitFor(() -> {
            layout(detail);
            return TestScreens.findText(parcels, String.format(detail.getString(R.string.waybill_number), "TH2612170002")) != null;
        });
        // The detail counts one parcel, the same as the tab.
        assertEquals("1", text(detail, R.id.cod_return_parcels_tv));
    }

    @Test
    public void paybackFilterRefusesACustomRangeWithoutDates() throws InterruptedException {
        BestActivity activity = open(new CodContainFragment());
        ((ViewPager) activity.findViewById(R.id.cod_contain_vp)).setCurrentItem(1);
        waitFor(() -> {
            layout(activity);
            return "1".equals(text(activity, R.id.codDayParcelsTv));
        });
        click(activity.findViewById(R.id.codDayPayFilterIv));
        // The filter opens as a dialog fragment, and dialogView finds its view.
        View filter = dialogView(activity);
        // Picking a preset and confirming shows that the dialog applies a choice, which appears in
        // the time label.
        click(option(filter, activity.getString(R.string.thisweek)));
        click(filter.findViewById(R.id.filterConfirmBtn));
        waitFor(() -> activity.getString(R.string.thisweek).equals(text(activity, R.id.codDayPayTimeTv)));

        Thread.sleep(600);   // the filter icon takes one tap per 500 ms
        // A second opening gives a new dialog, which is found again as the last one with a view.
        click(activity.findViewById(R.id.codDayPayFilterIv));
        View custom = dialogView(activity);
        // Custom range with no begin date set must be refused with a toast on confirm.
        click(option(custom, activity.getString(R.string.custom_time)));
        click(custom.findViewById(R.id.filterConfirmBtn));
        assertEquals(activity.getString(R.string.not_chose_begin_time), ShadowToast.getTextOfLatestToast());
    }

    /** The view of the dialog screen shown last in the activity. */
    private static View dialogView(BestActivity activity) {
        // Idling first lets a pending dialog transaction commit, so its fragment appears in the
        // list.
        TestScreens.idle();
        java.util.List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The search runs from the end, so the most recently added dialog wins while an earlier
        // one is still listed.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof androidx.fragment.app.DialogFragment && fragments.get(i).getView() != null) {
                return fragments.get(i).getView();
            }
        }
        // Fails the test when no dialog fragment has a view.
        throw new AssertionError("no dialog");
    }

    /** The row of a filter option, found by its text. */
    private static View option(View filter, String label) {
        View v = TestScreens.findText(filter, label);
        ViewGroup options = filter.findViewById(R.id.filterTimeChoseLl);
        while (v.getParent() != options) v = (View) v.getParent();
        return v;
    }
}
