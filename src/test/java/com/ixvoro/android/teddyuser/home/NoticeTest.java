/*
 * Checks when the notice dialog appears at start by changing the notice the server returns and the
 * record saved through Config.saveAdvert, then launching and looking for the dialog fragment by
 * tag. The cases in shownByItsRules run in order in one test, so each one inherits the notice
 * fields set by earlier cases. seen() copies showType and showInterval from the server's current
 * notice, so records differ only in version, displayed flag and age.
 */
package com.ixvoro.android.teddyuser.home;

import static com.ixvoro.android.teddyuser.home.HomeScreens.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.model.advert.AdvertImageResponse;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.ixvoro.android.teddyuser.view.fragment.home.AdvertImageDialog;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import backend.HomeApi;

/** The notice popup at start (uc/account/getNotice): its effect window, version and showType rules, kept under key_advert. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    /**
     * Holds the notice the server answers with and a count of notice calls.
     */
    private HomeApi api;

    @Before
    public void setUp() {
        api = freshStart().area(HomeApi.class);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void shownByItsRules() {
        assertTrue("no record: shown", shownAtStart());

        // showType 1 shows once: a record marked displayed hides it.
        api.notice.showType = 1;
        Config.saveAdvert(seen(1, true, 0));
        assertFalse("once, already shown", shownAtStart());
        Config.saveAdvert(seen(1, false, 0));
        assertTrue("once, not yet shown", shownAtStart());

        // showType 0 shows on every start even when a record says it was displayed.
        api.notice.showType = 0;
        Config.saveAdvert(seen(1, true, 0));
        assertTrue("every time", shownAtStart());

        // showType 2 repeats after showInterval hours: 1 hour ago is under 24 and hides it, 25
        // hours ago is over 24 and shows it.
        api.notice.showType = 2;
        api.notice.showInterval = 24;
        Config.saveAdvert(seen(1, true, 1));
        assertFalse("every 24 h, shown an hour ago", shownAtStart());
        Config.saveAdvert(seen(1, true, 25));
        assertTrue("every 24 h, shown a day ago", shownAtStart());

        api.notice.showType = 1;
        // A version newer than the recorded 1 shows again despite showType 1 and a displayed
        // record.
        api.notice.version = 2;
        Config.saveAdvert(seen(1, true, 0));
        assertTrue("a new version", shownAtStart());

        api.notice.effectEndTime = Instant.now().minus(1, ChronoUnit.HOURS);
        // The record is cleared so only the ended effect window decides.
        Config.saveAdvert(null);
        assertFalse("out of its window", shownAtStart());
    }

    /** The record the app keeps of a notice it showed hoursAgo. */
    private AdvertImageResponse seen(int version, boolean displayed, int hoursAgo) {
        AdvertImageResponse r = new AdvertImageResponse();
        r.version = version;
        r.displayed = displayed;
        // Copied from the server's notice as it stands, so seen must be called after the case sets
        // showType.
        r.showType = api.notice.showType;
        r.showInterval = api.notice.showInterval;
        r.lastTime = DateTime.now().minusHours(hoursAgo);
        return r;
    }

    /** Starts the program and tells whether the notice popup came up once the notice was fetched. */
    private boolean shownAtStart() {
        // Waits for the notice call counter to rise past its value before launch, so the check
        // starts after the fetch.
        int before = api.noticeCalls;
        LauncherActivity app = launch();
        waitFor(() -> api.noticeCalls > before);
        // Gives the dialog 800 ms of real time, pumping the looper, and reports true as soon as
        // its tag is found.
        long end = System.currentTimeMillis() + 800;
        while (System.currentTimeMillis() < end) {
            idle();
            if (app.getSupportFragmentManager().findFragmentByTag(AdvertImageDialog.class.getCanonicalName()) != null) return true;
        }
        return false;
    }
}
