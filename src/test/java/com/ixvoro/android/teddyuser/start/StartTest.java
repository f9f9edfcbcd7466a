/*
 * Checks what the app does from its entry points under Robolectric with native graphics: a plain
 * launch of LauncherActivity, a launcher intent carrying a Logistics message, and messages handed
 * to MyFirebaseMessagingService. Each test first calls TestBackend.start. The launch tests read
 * the view tree, the fragments BestFragment finds and the activities the application records as
 * started. The push tests read the notifications posted and the intent saved in the tapped
 * notification's PendingIntent. The first test also renders the screen to a PNG file and prints
 * its texts.
 */
package com.ixvoro.android.teddyuser.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.MyFirebaseMessagingService;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.ixvoro.android.teddyuser.view.fragment.express.info.ExpressInfoFragment;
import com.ixvoro.android.teddyuser.view.fragment.home.HomeFragment;
import com.ixvoro.android.teddyuser.view.fragment.login.LoginFragment;
import com.ixvoro.android.teddyuser.view.fragment.main.MainFragment;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The program's start: LauncherActivity as Android launches it (MAIN/LAUNCHER), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** The start command: shows the main screen with its four tabs (in Thai) and the home tab; writes start.png and prints the texts. */
    @Test
    public void launcherShowsMainScreenWithFourTabsAndHome() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible; idling
        // the main looper then runs the work it posted, such as fragment transactions.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // No language saved: the first screen comes up in Thai, the language the app holds then.
        String[] thai = {"หน้าแรก", "ส่งพัสดุ", "บริการสาขา", "ฉัน"};
        int[] tabs = {R.id.vHome, R.id.vDelivery, R.id.vSite, R.id.vUser};
        for (int i = 0; i < tabs.length; i++) {
            // Each Thai label is checked against the tab id at the same index.
            assertEquals(thai[i], ((TextView) root.findViewById(tabs[i])).getText().toString());
        }
        assertTrue(root.findViewById(R.id.vHome).isSelected());
        MainFragment main = (MainFragment) BestFragment.get(MainFragment.class);
        List<Fragment> shown = main.getChildFragmentManager().getFragments();
        // The home fragment must be among MainFragment's children and also visible, not only
        // added.
        assertTrue(shown.stream().anyMatch(f -> f instanceof HomeFragment && f.isVisible()));

        // The decor view is measured and laid out at exactly 1080 by 1920 before drawing, so it
        // fills the bitmap of the same size whatever size the test window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // With GraphicsMode NATIVE on the class, drawing puts real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // The path comes from the start.png system property and defaults to target/start.png;
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png", "target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Visible texts: " + texts);

        // Tab 1 asks a user who is not logged in to log in first.
        root.findViewById(R.id.vDelivery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the tab started an activity rather than switching tabs. Robolectric records that
        // activity, and building BestActivity from its intent creates the fragment it hosts so
        // that fragment can be looked up.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        Robolectric.buildActivity(BestActivity.class, next).setup();
        assertTrue(BestFragment.get(LoginFragment.class) instanceof LoginFragment);
    }

    /** A Logistics message tapped by a logged-in user opens that order's info screen. */
    @Test
    public void logisticsIntentOpensOrderInfoForLoggedInUser() {
        TestBackend.loginAs("0812345678", "abc123");
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The launch may already have started activities; clearing them makes the next started
        // activity below the one the new intent caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent push = new Intent(launcher.get(), LauncherActivity.class)
                .putExtra("MessageType", "Logistics").putExtra("OrderId", "T1001")
                .putExtra("QueryExpressType", "Sent").putExtra("DataSource", "1");
        // newIntent delivers the intent to the running launcher through onNewIntent rather than
        // creating a new one.
        launcher.newIntent(push);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(BestFragment.get(ExpressInfoFragment.class) instanceof ExpressInfoFragment);
    }

    /** A push message becomes a notification whose tap opens LauncherActivity with the message's data. */
    @Test
    public void pushMessageNotificationCarriesTheOrderToTheLauncher() {
        Intent message = new Intent(FirebaseMessagingService.ACTION_RECEIVE)
                .putExtra("gcm.n.title", "Parcel T1001").putExtra("gcm.n.body", "Delivered")
                .putExtra("MessageType", "Logistics").putExtra("OrderId", "T1001");
        Intent tap = tapOfTheOneNotification(message);
        assertEquals("Logistics", tap.getStringExtra("MessageType"));
        assertEquals("T1001", tap.getStringExtra("OrderId"));
    }

    /** A data-only push message (no notification part) still becomes a notification carrying the order to the launcher. */
    @Test
    public void dataOnlyPushMessageStillNotifiesWithTheOrder() {
        Intent message = new Intent(FirebaseMessagingService.ACTION_RECEIVE)
                .putExtra("MessageType", "Logistics").putExtra("OrderId", "T1002");
        Intent tap = tapOfTheOneNotification(message);
        assertEquals("T1002", tap.getStringExtra("OrderId"));
    }

    /** Hands the message to the messaging service; it shows one notification, whose tap opens LauncherActivity. */
    private static Intent tapOfTheOneNotification(Intent message) {
        // startCommand(0, 1) passes flags 0 and start id 1; the service turns the received message
        // into a notification.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Robolectric gives each test a fresh application, so exactly one notification means this
        // message produced one.
        assertEquals(1, shown.size());
        // The shadow of the content PendingIntent returns the intent it wraps, which is what a tap
        // would send.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    /**
     * Walks depth-first and skips any view that is not VISIBLE, together with all its children. It
     * keeps the non-empty text of every TextView, including buttons and edit fields because they
     * extend TextView.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
