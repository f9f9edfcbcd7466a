/*
 * Drives the Me tab's coupon screens against coupons granted directly on the server with chosen
 * start and end times. It checks the valid and invalid tabs with their counts, a coupon's detail
 * with its number, discount and QR image, the rules page, and the detail screen when the server
 * refuses. Tests launch LauncherActivity logged in, tap through to each screen and use next() to
 * get the activity each tap starts, waiting with until for answers that arrive later. The second
 * test checks how not-yet-started coupons look, and that usable rows further down do not keep that
 * look.
 */
package com.ixvoro.android.teddyuser.tracking;

import static com.ixvoro.android.teddyuser.tracking.Track.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.LoadingView;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.ixvoro.android.teddyuser.view.fragment.coupon.CouponDetailFragment;
import com.ixvoro.android.teddyuser.view.fragment.coupon.MyCouponFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;

import backend.Account;
import backend.BackendServer;
import backend.CouponApi;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /** My coupons from the Me tab, valid and invalid tabs; a valid one's details with its codes; its rules. */
    @Test
    public void couponListDetailAndRules() {
        BackendServer server = start();
        TestBackend.loginAs("0811111111", "abc123");
        Account me = server.findAccount("0811111111");
        CouponApi coupons = server.area(CouponApi.class);
        Instant now = Instant.now();
        CouponApi.Coupon valid = coupons.grant(me, "Welcome", 20, now.minus(Duration.ofDays(1)), now.plus(Duration.ofDays(30)));
        // One coupon running now and one that ended 30 days ago put one coupon in each tab, so
        // both tab titles end in (1).
        coupons.grant(me, "Summer", 10, now.minus(Duration.ofDays(60)), now.minus(Duration.ofDays(30)));

        LauncherActivity app = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        tap(app.findViewById(R.id.vUser));
        tap(app.findViewById(R.id.tvMyCoupon));
        BestActivity list = next();
        assertTrue(fragment(list) instanceof MyCouponFragment);
        assertEquals("คูปองของฉัน", list.getSupportActionBar().getTitle().toString()); // the title in the action bar, in the app's language
        TabLayout tabs = list.findViewById(R.id.myCoupon_tl);
        until(() -> tabs.getTabAt(0).getText().toString().endsWith("(1)") && tabs.getTabAt(1).getText().toString().endsWith("(1)"));
        // The pager's first child holds the valid coupons' list; it is laid out so its rows exist
        // before they are read.
        RecyclerView rows = layout((RecyclerView) ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.myCoupon_vp)).getChildAt(0).findViewById(R.id.coupon_rv));
        assertTrue(texts(rows).contains("Welcome"));
        tap(rows.getChildAt(0).findViewById(R.id.coupon_toDetail_tv));

        BestActivity detail = next();
        CouponDetailFragment screen = fragment(detail);
        // The detail loads later, so the wait ends when the shown id ends with the granted
        // coupon's number.
        until(() -> ((TextView) detail.findViewById(R.id.couponIdTv)).getText().toString().endsWith(valid.number));
        assertEquals("20", ((TextView) detail.findViewById(R.id.couponDiscountTv)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) detail.findViewById(R.id.qrIv)).getDrawable()).getBitmap());

        // The menu item is passed straight to the fragment's handler, with no menu shown.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rule));
        BestActivity rules = next();
        // The rules text starts with the coupon's name and its discount with two decimals.
        assertTrue(((TextView) rules.findViewById(R.id.rulesCouponDesTv)).getText().toString().startsWith("Welcome: 20.00"));

        // back on the list, the same coupon once more while the server refuses its details: the loading dialog closes
        server.register("coupon/coupondetail", call -> BackendServer.Reply.fail("Busy"));
        tap(rows.getChildAt(0).findViewById(R.id.coupon_toDetail_tv));
        BestActivity refused = next();
        until(() -> "Busy".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the failure toast, no LoadingView dialog may still be open on the refused screen.
        assertNull(dialog(refused, LoadingView.class));
    }

    /** The valid tab greys out coupons not started yet; scrolling on, the usable coupons below show without the stamp or the grey card. */
    @Test
    public void usableCouponsBelowNotStartedOnesShowUsable() {
        BackendServer server = start();
        TestBackend.loginAs("0811111111", "abc123");
        Account me = server.findAccount("0811111111");
        CouponApi coupons = server.area(CouponApi.class);
        Instant now = Instant.now();
        // Five coupons start tomorrow and five are running now, so the valid tab counts all ten.
        // The position checks below show the rows keep the order granted, which puts Ready 5 at
        // position 9.
        for (int i = 1; i <= 5; i++) coupons.grant(me, "Soon " + i, 10, now.plus(Duration.ofDays(1)), now.plus(Duration.ofDays(30)));
        for (int i = 1; i <= 5; i++) coupons.grant(me, "Ready " + i, 20, now.minus(Duration.ofDays(1)), now.plus(Duration.ofDays(30)));

        LauncherActivity app = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        tap(app.findViewById(R.id.vUser));
        tap(app.findViewById(R.id.tvMyCoupon));
        BestActivity list = next();
        TabLayout tabs = list.findViewById(R.id.myCoupon_tl);
        until(() -> tabs.getTabAt(0).getText().toString().endsWith("(10)"));
        RecyclerView rows = ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.myCoupon_vp)).getChildAt(0).findViewById(R.id.coupon_rv);
        // Row 0 is Soon 1, not started yet, so its stamp shows.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.coupon_unable_iv).getVisibility());

        // Row 9 is below the first screen, so its view is reached by scrolling and may be one the
        // RecyclerView rebinds from a not-started row; the stamp and the grey card must be cleared
        // there.
        swipeUp(rows);
        View last = rows.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("Ready 5", ((TextView) last.findViewById(R.id.coupon_name_tv)).getText().toString());
        assertEquals(View.GONE, last.findViewById(R.id.coupon_unable_iv).getVisibility());
        Drawable card = last.findViewById(R.id.coupon_item_cl).getBackground();
        // A row with no background at all also passes; otherwise its background must not come from
        // the gray_coupon drawable.
        assertTrue(card == null || Shadows.shadowOf(card).getCreatedFromResId() != R.drawable.gray_coupon);
    }
}
