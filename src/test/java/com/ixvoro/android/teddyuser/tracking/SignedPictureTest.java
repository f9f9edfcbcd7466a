/*
 * Tests the gate in front of a signed parcel's signed-for picture. The parcel is scanned as picked
 * up and then signed, the tracking header is tapped, and the picture screen asks, in a
 * PhoneNumberCompletionDialog child fragment, for the missing digits of the addressee's phone.
 * Wrong digits bring a mismatch toast and leave the picture pager empty. A second attempt from the
 * tracking screen with the right digits fills the pager with one picture.
 */
package com.ixvoro.android.teddyuser.tracking;

import static com.ixvoro.android.teddyuser.tracking.Track.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.fragment.express.detail.ExpressDetailFragment;
import com.ixvoro.android.teddyuser.view.widget.PhoneNumberCompletionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Orders;
import backend.TrackApi;

@RunWith(RobolectricTestRunner.class)
public class SignedPictureTest {

    /** A signed parcel's tracking offers the signed-for picture; a stranger first completes the addressee's phone. */
    @Test
    public void strangerCompletesThePhoneToSeeThePicture() {
        BackendServer server = start();
        Orders.Order o = parcel(server, TestBackend.addAccount("0811111111", "abc123"), "0899995678", 1);
        TrackApi track = server.area(TrackApi.class);
        track.scan(o.billCode, TrackApi.PICKUP, "Pathum Wan", 13.74, 100.53);
        // The sign scan after the pickup makes the tracking header that leads to the pictures
        // visible.
        track.scan(o.billCode, TrackApi.SIGN, "Chiang Mai", 18.79, 98.98);

        ExpressDetailFragment.getInstance(o.billCode).show(RuntimeEnvironment.getApplication());
        BestActivity detail = next();
        until(() -> detail.findViewById(R.id.express_header_view_ll) != null
                && detail.findViewById(R.id.express_header_view_ll).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.express_header_view_ll));
        BestActivity pictures = next();
        Fragment screen = fragment(pictures);
        until(() -> completion(screen) != null);
        // The dialog shows the first six digits of the addressee phone, 089999 of 0899995678, and
        // leaves the last four to type.
        assertEquals("089999", ((android.widget.TextView) completion(screen).getView().findViewById(R.id.tvFrontPhoneNumber)).getText().toString());

        type(completion(screen), "1234"); // wrong
        until(() -> pictures.getString(R.string.phone_number_does_not_match).equals(ShadowToast.getTextOfLatestToast()));
        // After the mismatch, the pager holds no picture.
        assertEquals(0, ((ViewPager) pictures.findViewById(R.id.viewPager)).getAdapter().getCount());

        tap(detail.findViewById(R.id.express_header_view_ll)); // once more, with the right digits
        BestActivity again = next();
        Fragment second = fragment(again);
        until(() -> completion(second) != null);
        // 5678 are the last four digits of the addressee phone, so this entry matches.
        type(completion(second), "5678");
        ViewPager pager = again.findViewById(R.id.viewPager);
        until(() -> pager.getAdapter().getCount() == 1);
    }

    /**
     * Finds the completion dialog among the picture screen's child fragments. Only one with a view
     * counts, otherwise it returns null, so until can poll it.
     */
    private static PhoneNumberCompletionDialog completion(Fragment screen) {
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof PhoneNumberCompletionDialog && f.getView() != null) return (PhoneNumberCompletionDialog) f;
        }
        return null;
    }

    /**
     * Puts one digit into each entry box, in order. The idle call then runs what the entries post
     * to the main thread, such as the phone check.
     */
    private static void type(PhoneNumberCompletionDialog dialog, String digits) {
        ViewGroup boxes = dialog.getView().findViewById(R.id.completionPhoneNumber);
        for (int i = 0; i < digits.length(); i++) ((EditText) boxes.getChildAt(i)).setText(digits.substring(i, i + 1));
        idle();
    }
}
