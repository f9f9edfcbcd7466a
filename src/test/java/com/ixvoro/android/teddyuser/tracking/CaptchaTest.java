/*
 * Covers the check that guards tracking queries. With free queries used up, the detail screen
 * shows a VerifyDialog whose right answer lets the query run again. The first test solves a
 * tile-swap picture wrongly, then rightly, then a rotation picture, reading the expected answers
 * from TrackApi. The second test checks which results AppManager.verify says need a check. Helpers
 * find the dialog among the screen's child fragments and tap tiles by adapter position.
 */
package com.ixvoro.android.teddyuser.tracking;

import static com.ixvoro.android.teddyuser.tracking.Track.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.view.fragment.express.detail.ExpressDetailFragment;
import com.ixvoro.android.verify.VerifyDialog;
import com.ixvoro.android.verify.VerifyRes;
import com.ixvoro.android.verify.VerifyRotateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Orders;
import backend.TrackApi;

@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {

    /**
     * The server asks for the check; a wrong answer gets a new picture, the right one repeats the query, which then
     * answers. The next check is the next kind the service issues in turn.
     */
    @Test
    public void trackingAsksForTheCheckAndRepeatsTheQuery() {
        BackendServer server = start();
        Orders.Order o = parcel(server, TestBackend.addAccount("0811111111", "abc123"), "0899999999", 1);
        TrackApi track = server.area(TrackApi.class);
        // The pickup scan gives the order a trace entry whose text, picked up, appears once the
        // check is passed.
        track.scan(o.billCode, TrackApi.PICKUP, "Pathum Wan", 13.74, 100.53);
        // With no free queries left, the next tracking query is refused until the check is passed.
        track.freeQueries = 0;

        ExpressDetailFragment.getInstance(o.billCode).show(RuntimeEnvironment.getApplication());
        BestActivity detail = next();
        ExpressDetailFragment screen = fragment(detail);
        // Waits for the dialog, its four tiles and the server's record of which two tiles it
        // swapped; reading swappedTiles earlier could give null.
        until(() -> dialog(screen) != null && tiles(screen) != null && tiles(screen).getChildCount() == 4 && track.swappedTiles() != null);
        RecyclerView detailRv = detail.findViewById(R.id.expressDetailRv);
        assertEquals(1, detailRv.getAdapter().getItemCount()); // only the header: no trace yet

        int[] swapped = track.swappedTiles();
        // other is the lowest tile index outside the swapped pair: for {0, 2} it is 1 and for {0,
        // 1} it is 2, so with four tiles it is always 0 to 2.
        int other = 0;
        while (other == swapped[0] || other == swapped[1]) other++;
        tapTile(screen, swapped[0]);
        tapTile(screen, other); // a wrong swap: the server refuses and a new picture comes
        until(() -> "The pieces are not in place".equals(ShadowToast.getTextOfLatestToast()));
        // The new picture is ready when the progress overlay is gone and four tiles show again;
        // swappedTiles is read only after that, so it returns the new pair.
        until(() -> progressGone(screen) && tiles(screen).getChildCount() == 4);
        int[] again = track.swappedTiles();
        tapTile(screen, again[0]);
        tapTile(screen, again[1]);
        // More than two items means rows beyond the header have arrived from the repeated query.
        until(() -> detailRv.getAdapter().getItemCount() > 2);
        assertTrue(texts(layout(detailRv)).contains("picked up"));

        // The next check is the next kind in turn: a picture turned by some angle, to be slid upright.
        ExpressDetailFragment.getInstance(o.billCode).show(RuntimeEnvironment.getApplication());
        BestActivity second = next();
        ExpressDetailFragment turned = fragment(second);
        until(() -> dialog(turned) instanceof VerifyRotateView && progressGone(turned)
                && ((ImageView) dialog(turned).getView().findViewById(com.ixvoro.android.verify.R.id.verifyIv)).getDrawable() != null);
        View slider = dialog(turned).getView().findViewById(com.ixvoro.android.verify.R.id.slideIv);
        // Takes the slider's full width as 100 percent at 3.6 degrees per percent, so sliding (360
        // minus the turn) / 3.6 percent completes the turn. A turn of 90 gives 75 percent, which
        // is 300 pixels on a 400-pixel slider.
        float x = (360 - track.turnedBy()) / 3.6f * slider.getWidth() / 100;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at x 0, then move and up at x: one drag at y 10 from the start to the computed
            // point.
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 0 : x, 10, 0));
        }
        RecyclerView againRv = second.findViewById(R.id.expressDetailRv);
        until(() -> againRv.getAdapter().getItemCount() > 2);
    }

    /** The rule the retry rests on: only risk_001 asks for the check; the callback gets the passed check to send along. */
    @Test
    public void onlyRisk001AsksForTheCheck() {
        start();
        HttpResult<String> ok = new HttpResult<>();
        ok.success = true;
        // verify returns true when no check is needed, both for a success and for another risk
        // code such as risk_002.
        assertTrue(AppManager.get().verify(null, ok, res -> { }));
        HttpResult<String> other = new HttpResult<>();
        other.errorCode = "risk_002";
        assertTrue(AppManager.get().verify(null, other, res -> { }));
        HttpResult<String> risk = new HttpResult<>();
        risk.errorCode = "risk_001";
        List<VerifyRes> retried = new ArrayList<>();
        // risk_001 returns false, and retried stays empty because no check has been passed here.
        assertFalse(AppManager.get().verify(null, risk, retried::add));
        assertTrue(retried.isEmpty());
    }

    /**
     * Returns null until the dialog has been added as a child fragment of the screen.
     */
    private static VerifyDialog dialog(ExpressDetailFragment screen) {
        for (Fragment f : screen.getChildFragmentManager().getFragments()) if (f instanceof VerifyDialog) return (VerifyDialog) f;
        return null;
    }

    private static RecyclerView tiles(ExpressDetailFragment screen) {
        VerifyDialog d = dialog(screen);
        // Returns null while the dialog or its view is missing, so waits can call this before the
        // dialog is shown; the tile grid carries the id verifyIv.
        return d == null || d.getView() == null ? null : d.getView().findViewById(com.ixvoro.android.verify.R.id.verifyIv);
    }

    private static boolean progressGone(ExpressDetailFragment screen) {
        VerifyDialog d = dialog(screen);
        return d != null && d.getView() != null && d.getView().findViewById(com.ixvoro.android.verify.R.id.progressFl).getVisibility() == View.GONE;
    }

    private static void tapTile(ExpressDetailFragment screen, int position) {
        // The holder at that position must be bound, since findViewHolderForAdapterPosition
        // returns null otherwise.
        tiles(screen).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
