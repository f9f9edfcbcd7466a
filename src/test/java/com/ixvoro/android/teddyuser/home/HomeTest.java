/*
 * Drives the home tab through the real launcher activity under Robolectric, with a fresh test
 * backend before each test and every opened screen closed after it. Each test first seeds the
 * server (accounts, orders) or the device (clipboard), then launches, waits on the main looper for
 * the background calls to land and checks views, the next started screen or the main pager's
 * position. A tap followed by next() is the pattern for following navigation. shown, order and
 * pull are local helpers for finding the visible form, seeding orders and making a
 * pull-to-refresh.
 */
package com.ixvoro.android.teddyuser.home;

import static com.ixvoro.android.teddyuser.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.DefaultSenderModel;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.ixvoro.android.teddyuser.view.adapter.HomeAdapter;
import com.ixvoro.android.teddyuser.view.fragment.capture.CaptureFragment;
import com.ixvoro.android.teddyuser.view.fragment.complaints.ComplaintMainFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.MyExpressFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.info.ExpressInfoFragment;
import com.ixvoro.android.teddyuser.view.fragment.home.HomeFragment;
import com.ixvoro.android.teddyuser.view.fragment.query.QueryFragment;
import com.ixvoro.android.teddyuser.view.web.WebviewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Set;

import backend.Account;
import backend.BackendServer;
import backend.Orders;

/** The home tab (tab 0) from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The account each test logs in as; the server looks it up by this same number.
     */
    static final String PHONE = "0812345678";
    private BackendServer server;

    @Before
    public void setUp() {
        // Starting fresh clears the app's statics, so a session or live data from the previous
        // test cannot leak in.
        server = freshStart();
    }

    /** Banners fill the pager, which moves on by itself; a tap opens the banner's page. */
    @After
    public void tearDown() {
        // Runs after every test so screens left open stop calling the server during the next one.
        closeAll();
    }

    @Test
    public void bannersScrollAndOpenTheirPage() {
        LauncherActivity app = launch();
        ViewPager pager = app.findViewById(R.id.home_vp);
        // The pager only gets its adapter once the banner call has returned, so this waits for it.
        waitFor(() -> pager.getAdapter() != null);
        layout(app);
        int first = pager.getCurrentItem();
        // Polls for up to 6 s of real time until the pager advances on its own; if it never moves,
        // the assertion below fails.
        long end = System.currentTimeMillis() + 6_000;
        while (pager.getCurrentItem() == first && System.currentTimeMillis() < end) idle();
        assertNotEquals(first, pager.getCurrentItem());

        // Child 0 is a laid-out banner page; tapping it starts the web screen.
        click(pager.getChildAt(0));
        BestActivity web = next();
        hosted(web, WebviewFragment.class);
        assertTrue(loadedUrl(web).startsWith("http://cc-uat.example/home/banner/"));
    }

    /** Recent shipments: the user's own orders, 50 a page, more on scrolling, pull to refresh; a tap opens the order. */
    @Test
    public void recentShipmentsPageRefreshAndOpen() {
        // Logging in before launch makes the app start with a stored user, so the list loads that
        // user's orders.
        TestBackend.loginAs(PHONE, "abc123");
        Account me = server.findAccount(PHONE);
        // 52 orders give a full first page of 50 and a second page of 2; the last created,
        // "Receiver 51", must head the list, so the list is newest first.
        for (int i = 0; i < 52; i++) order(me, "Receiver " + i);
        Account other = TestBackend.addAccount("0899999999", "abc123");
        // An order of another account: the later counts (52, then 50 with "Newest" on top) only
        // hold if it is never listed.
        order(other, "Not mine");

        LauncherActivity app = launch();
        RecyclerView list = app.findViewById(R.id.home_rv);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        waitFor(() -> adapter.getDataList().size() == 50);
        assertEquals("Receiver 51", adapter.getItem(0).addresseename);

        // Scrolling to the last item triggers loading the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        layout(app);
        waitFor(() -> adapter.getDataList().size() == 52);

        // Created after the list loaded, so only a refresh can show it.
        Orders.Order newest = order(me, "Newest");
        SwipeRefreshLayout refresh = find(app.findViewById(R.id.home_rv).getRootView(), SwipeRefreshLayout.class);
        pull(refresh);
        // A refresh reloads from the first page: 53 own orders exist, but only 50 come back,
        // headed by the newest.
        waitFor(() -> adapter.getDataList().size() == 50 && "Newest".equals(adapter.getItem(0).addresseename));

        list.scrollToPosition(0);
        layout(app);
        // Adapter positions count header rows first, so with one header the first order sits at
        // position 1.
        click(list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView);
        BestActivity info = next();
        hosted(info, ExpressInfoFragment.class);
        // The order screen fetches its details in the background; its order id text matches once
        // they arrive.
        waitFor(() -> newest.orderId.equals(text(info.getWindow().getDecorView(), R.id.tvOrderId)));
    }

    /** The shortcuts open their screens. */
    @Test
    public void shortcutsOpenTheirScreens() {
        TestBackend.loginAs(PHONE, "abc123");
        LauncherActivity app = launch();
        // Waits until the default-sender request has finished, so the shortcut taps below run
        // after the start-up calls.
        waitFor(() -> HomeFragment.defaultSenderLiveData.getValue() != null
                && HomeFragment.defaultSenderLiveData.getValue().type == DefaultSenderModel.HAS_REQUESTED);

        click(app.findViewById(R.id.home_input_waybill_tv));
        hosted(next(), QueryFragment.class);
        click(app.findViewById(R.id.home_mine_express_ll));
        hosted(next(), MyExpressFragment.class);
        click(app.findViewById(R.id.home_cross_ll));
        assertEquals(HttpApi.getCrossBoardUrl(), loadedUrl(next()));
        click(app.findViewById(R.id.llOnlineService));
        hosted(next(), ComplaintMainFragment.class);
        click(app.findViewById(R.id.home_scan_iv));
        // Scanning starts an activity of its own; only that an intent was started is checked, plus
        // the capture fragment registered with BestFragment.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(BestFragment.get(CaptureFragment.class));
        // This shortcut opens no screen: it switches the main pager to position 1.
        click(app.findViewById(R.id.home_delivery_ll));
        assertEquals(1, main(app).getCurrentItemPosition());
    }

    /** A stored user is logged in again at start: FCM topic, default sender and profile follow. */
    @Test
    public void storedUserIsLoggedInAtStart() throws Exception {
        TestBackend.loginAs(PHONE, "abc123");
        launch();
        waitFor(() -> HomeFragment.defaultSenderLiveData.getValue() != null
                && HomeFragment.defaultSenderLiveData.getValue().type == DefaultSenderModel.HAS_REQUESTED);
        // The user name appears once the profile fetched after the stored login has come back.
        waitFor(() -> UserManager.getUserName() != null);
        // The topic set is read from a private field by reflection; the check is that the user id
        // was subscribed as a topic.
        Field topics = FirebaseMessaging.class.getDeclaredField("topics");
        topics.setAccessible(true);
        assertTrue(((Set<?>) topics.get(FirebaseMessaging.getInstance())).contains(UserManager.getUserId()));
    }

    /** An address on the clipboard is parsed; taken as the sender it fills the form shown on tab 1. */
    @Test
    public void clipboardAddressIsHandedToTab1() {
        TestBackend.loginAs(PHONE, "abc123");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Set before launch, since the app reads the clipboard at start.
        clip.setPrimaryClip(ClipData.newPlainText("address", "Malee Suk, 0898765432, 40 Rama IV Rd, Khlong Toei 10110"));
        LauncherActivity app = launch();
        // The parse dialog is found by its confirm button and may appear only after the start-up
        // calls.
        waitFor(() -> dialogWith(R.id.confirm_btn) != null);
        View dialog = dialogWith(R.id.confirm_btn);
        assertEquals("Malee Suk", text(dialog, R.id.parseDialog_nameTv));
        assertEquals("0898765432", text(dialog, R.id.parseDialog_phoneTv));
        // Ticking the sender box before confirming hands the address over as the sender, which
        // switches to tab 1.
        click(dialog.findViewById(R.id.senderCb));
        click(dialog.findViewById(R.id.confirm_btn));
        assertEquals(1, main(app).getCurrentItemPosition());
        layout(app);
        // Only shown views are searched, so the form on the visible page is found even if the same
        // id occurs under hidden views.
        View form = shown(app.getWindow().getDecorView(), R.id.create_address_name_et);
        assertEquals("Malee Suk", ((TextView) form.findViewById(R.id.create_address_name_et)).getText().toString());
        assertEquals("0898765432", ((TextView) form.findViewById(R.id.create_address_contact_number_et)).getText().toString());
        // The city field ends with "/" and the postcode taken from the clipboard text.
        assertTrue(((TextView) form.findViewById(R.id.create_address_city_tv)).getText().toString().endsWith("/10110"));
    }

    /** The shown form (the ScrollView holding it) of the shown view with this id under root, or null. */
    static View shown(View root, int id) {
        // A view that is not shown prunes its whole subtree.
        if (!root.isShown()) return null;
        if (root.getId() == id) {
            View form = root;
            while (!(form instanceof android.widget.ScrollView)) form = (View) form.getParent();
            return form;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = shown(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    static Orders.Order order(Account user, String receiver) {
        Orders.Order o = new Orders.Order();
        o.senderName = "Somchai";
        o.senderCity = "Bang Rak";
        o.addresseeName = receiver;
        o.addresseeCity = "Khlong Toei";
        // Created straight on the server for the given user; the returned order carries the
        // orderId the app shows.
        return TestBackend.server().area(Orders.class).create(user, o);
    }

    /** A pull on the list as the user makes it: the refresh layout calls its listener. */
    static void pull(SwipeRefreshLayout refresh) {
        try {
            // setRefreshing(true) does not call the listener, so the listener is read from the
            // private field and called directly, after setting the spinner as a real pull would.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            refresh.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field turns into a test failure.
            throw new AssertionError(e);
        }
    }
}
