/*
 * Drives the branch-service screens end to end under Robolectric. Each test starts through the
 * shared home-screen helpers, logged in as one account with location permission granted, then
 * opens an entry on the site tab and checks what the screens show. The helpers at the bottom set a
 * GPS fix on the location services, type into fields one character at a time, run keyboard
 * searches, wait for list rows and pick provinces from the area picker dialog. Every test ends in
 * closeAll before the next freshStart.
 */
package com.ixvoro.android.teddyuser.site;

import static com.ixvoro.android.teddyuser.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.MapLocation;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.ixvoro.android.teddyuser.view.fragment.city.CityFragment;
import com.ixvoro.android.teddyuser.view.fragment.inquire.SiteFeeInquireFragment;
import com.ixvoro.android.teddyuser.view.fragment.inquire.SiteInquireDetailFragment;
import com.ixvoro.android.teddyuser.view.fragment.inquire.SiteInquireFragment;
import com.ixvoro.android.teddyuser.view.fragment.inquire.SiteInquireMapFragment;
import com.ixvoro.android.teddyuser.view.fragment.inquire.SiteSendFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The site service tab (tab 2) from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SiteTest {

    @Before
    public void setUp() {
        freshStart();
        TestBackend.loginAs("0812345678", "abc123");
        // Location permissions are granted up front so the finder can read the GPS fix without a
        // permission prompt. gpsOffOffersTheSettings still gets the settings notice because there
        // GPS itself is switched off, not the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Branches near the phone, then by postcode (digits) or by name; a row opens the detail and the map panel. */
    @After
    public void tearDown() {
        // JUnit runs this after each test, including one that fails.
        closeAll();
    }

    @Test
    public void findsBranchesNearByPostcodeAndByName() {
        // The fix lies near Si Lom, which must be the first list row before any keyword is typed.
        gps(true, 13.7300, 100.5300);
        BestActivity finder = openTab2(R.id.toSiteSearch);
        hosted(finder, SiteInquireFragment.class);
        // The finder opens on another view; this menu item switches it to the list whose rows the
        // rest of the test reads.
        shadowOf(finder).clickMenuItem(R.id.menu_action_change_to_list);
        idle();
        RecyclerView list = finder.findViewById(R.id.recyclerView);
        firstRow(finder, list, "Si Lom");

        // A digit-only keyword searches by postcode, and 10110 puts Khlong Toei first; the
        // lower-case name search below still finds Chatuchak.
        search(finder, "10110");
        firstRow(finder, list, "Khlong Toei");
        search(finder, "chatuchak");
        firstRow(finder, list, "Chatuchak");
        // Exactly one branch matches the name, so the row tapped below is Chatuchak.
        assertEquals(1, list.getAdapter().getItemCount());

        // The detail opens in a new activity returned by next(), while the list stays in the
        // finder, so the map button below is still pressed on the finder's list.
        click(list.getChildAt(0).findViewById(R.id.toDetail));
        View detail = hosted(next(), SiteInquireDetailFragment.class).getView();
        assertEquals("021000901", text(detail, R.id.sitePhone));
        assertEquals("Anan P.", text(detail, R.id.siteCharger));
        assertEquals("10900", text(detail, R.id.siteZipCode));

        click(list.getChildAt(0).findViewById(R.id.toMap));
        // The map child fragment is looked up only after layout, so its views and the info panel
        // exist before they are read.
        layout(finder);
        View map = hosted(finder, SiteInquireFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SiteInquireMapFragment).findFirst().get().getView();
        View panel = map.findViewById(R.id.frameLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Chatuchak", text(panel, R.id.siteName));
    }

    /** With GPS off the finder offers the location settings. */
    @Test
    public void gpsOffOffersTheSettings() {
        // With the provider off no fix is simulated, so the coordinates are ignored.
        gps(false, 0, 0);
        openTab2(R.id.toSiteSearch);
        // The notice is found by its settings button; pressing it must start the system
        // location-source settings screen, read back as the next started activity.
        View notice = dialogWith(R.id.btnSetting);
        click(notice.findViewById(R.id.btnSetting));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }

    /** Origin and destination provinces, weight and size give the fee; Ship goes to tab 1. */
    @Test
    public void estimatesTheFeeAndShips() {
        // Opens the fee screen by hand rather than with openTab2, because app is needed at the end
        // to check which main tab is selected.
        LauncherActivity app = launch();
        click(app.findViewById(R.id.vSite));
        click(app.findViewById(R.id.toFeeSearch));
        BestActivity fee = next();
        hosted(fee, SiteFeeInquireFragment.class);
        pickProvince(fee, R.id.startPlaceTv, "Bangkok");
        pickProvince(fee, R.id.endPlaceTv, "Phuket");
        type(fee, R.id.weight, "2.5");
        type(fee, R.id.length, "30");
        type(fee, R.id.width, "20");
        type(fee, R.id.height, "10");
        View search = fee.findViewById(R.id.searchPrice);
        assertTrue(search.isEnabled());
        click(search);
        // The price field reads 0.0 until an answer arrives, so the wait ends on the first other
        // value; that value must then parse as a positive number.
        waitFor(() -> !"0.0".equals(text(fee.getWindow().getDecorView(), R.id.tvPrice)));
        assertTrue(Double.parseDouble(text(fee.getWindow().getDecorView(), R.id.tvPrice)) > 0);
        View ship = fee.findViewById(R.id.tvShip);
        assertEquals(View.VISIBLE, ship.getVisibility());
        click(ship);
        assertTrue(fee.isFinishing());
        // Main tab positions count from 0 in the order home, delivery, site, me (the order
        // StartTest checks), so 1 is the delivery tab.
        assertEquals(1, main(app).getCurrentItemPosition());
    }

    /** Weight takes two decimals and at most 500; each side at most 200; over a limit the search is off. */
    @Test
    public void weightAndSizeLimits() {
        BestActivity fee = openTab2(R.id.toFeeSearch);
        EditText weight = fee.findViewById(R.id.weight);
        // The filter drops the third decimal as it is typed: 1.234 ends as 1.23.
        type(fee, R.id.weight, "1.234");
        assertEquals("1.23", weight.getText().toString());
        // All three sides are set to 10, well inside 200, so in the checks below only the field
        // under test can be over a limit.
        type(fee, R.id.length, "10");
        type(fee, R.id.width, "10");
        type(fee, R.id.height, "10");

        type(fee, R.id.weight, "500.01");
        assertEquals(View.VISIBLE, fee.findViewById(R.id.tvTip).getVisibility());
        assertFalse(fee.findViewById(R.id.searchPrice).isEnabled());
        // 500 itself is allowed: the weight limit is inclusive, as 200 is for the sides below.
        type(fee, R.id.weight, "500");
        assertEquals(View.GONE, fee.findViewById(R.id.tvTip).getVisibility());

        type(fee, R.id.height, "201");
        assertEquals(View.VISIBLE, fee.findViewById(R.id.tvTip).getVisibility());
        type(fee, R.id.height, "200");
        assertEquals(View.GONE, fee.findViewById(R.id.tvTip).getVisibility());

        // a side typed "5." and then the 5 deleted leaves "."
        type(fee, R.id.width, "5.");
        ((EditText) fee.findViewById(R.id.width)).getText().delete(0, 1);
        // Idling lets the field's listeners react to the deletion before the checks.
        idle();
        assertEquals(".", ((EditText) fee.findViewById(R.id.width)).getText().toString());
        // A lone dot shows no tip and leaves the price at its initial 0.0, so the screen copes
        // with a side that holds no digits.
        assertEquals(View.GONE, fee.findViewById(R.id.tvTip).getVisibility());
        assertEquals("0.0", text(fee.getWindow().getDecorView(), R.id.tvPrice));
    }

    /** What may not be sent: the screen titled so holds the contraband page, in the language the app starts in (Thai). */
    @Test
    public void showsWhatMayNotBeSent() throws Exception {
        BestActivity page = openTab2(R.id.toSendWarning);
        hosted(page, SiteSendFragment.class);
        assertEquals("สิ่งของต้องห้าม", page.getTitle().toString());
        // loadedUrl gives the address the page loaded; its query names the content (type) and the
        // language (lang).
        Uri shown = Uri.parse(loadedUrl(page));
        assertEquals("contraband", shown.getQueryParameter("type"));
        assertEquals("th", shown.getQueryParameter("lang"));
    }

    /**
     * Starts from the launcher, moves to the site tab and presses the given entry; next() returns
     * the activity that entry starts.
     */
    private static BestActivity openTab2(int entry) {
        LauncherActivity app = launch();
        click(app.findViewById(R.id.vSite));
        click(app.findViewById(entry));
        return next();
    }

    /** Turns GPS on at a place, or off, for this test's application (and the one AppManager holds). */
    private static void gps(boolean on, double lat, double lng) {
        // Both contexts are set because AppManager holds its own context, which may not be this
        // test's application, and a fix set on only one LocationManager could miss code that reads
        // the other.
        for (Context app : new Context[]{RuntimeEnvironment.getApplication(), AppManager.get().getContext()}) {
            gps((LocationManager) app.getSystemService(Context.LOCATION_SERVICE), on, lat, lng);
        }
    }

    private static void gps(LocationManager lm, boolean on, double lat, double lng) {
        // The provider is switched before any fix is sent; with it off no fix is sent at all, so
        // the finder sees GPS as unavailable.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        if (on) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            l.setLongitude(lng);
            // The fix gets the current time rather than the default of zero.
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(l);
        }
    }

    private static void search(BestActivity finder, String keyword) {
        EditText box = finder.findViewById(R.id.etSearch);
        box.setText(keyword);
        // onEditorAction with the search action runs the field's editor-action listener, as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Waits (at most 10 s) until the list's first row is this branch: the answer to the latest search. */
    private static void firstRow(BestActivity activity, RecyclerView list, String siteName) {
        waitFor(() -> {
            // Laying out inside the wait makes the RecyclerView create its rows; without it
            // getChildCount may stay 0 and the wait would time out.
            layout(activity);
            return list.getChildCount() > 0 && siteName.equals(text(list.getChildAt(0), R.id.siteName));
        });
    }

    /** Types as the keyboard does, one character at a time, so the input filters apply. */
    private static void type(BestActivity activity, int id, String text) {
        EditText box = activity.findViewById(id);
        // Clearing first makes the field hold only the typed text, so type replaces a value as
        // well as filling an empty field.
        box.setText("");
        for (char c : text.toCharArray()) box.getText().append(c);
        idle();
    }

    /** Picks a province in the area picker (CityFragment, level 1) that the place field opens. */
    private static void pickProvince(BestActivity fee, int field, String province) {
        // The picker is a dialog fragment, so its rows live in the dialog's own window and are
        // found from that window's decor view, not from the fee activity's.
        click(fee.findViewById(field));
        CityFragment picker = (CityFragment) fee.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CityFragment).findFirst().get();
        View root = ((DialogFragment) picker).getDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.cityEdit)).setText(province);
        RecyclerView rows = root.findViewById(R.id.cityRecyclerView);
        waitFor(() -> {
            layout(root);
            // Typing the province filters the list; the wait ends when the first row begins with
            // that name.
            return rows.getChildCount() > 0 && text(rows.getChildAt(0), R.id.tvCity).startsWith(province);
        });
        click(rows.getChildAt(0));
        // After the pick the field holds exactly the province name.
        assertEquals(province, text(fee.getWindow().getDecorView(), field));
    }
}
