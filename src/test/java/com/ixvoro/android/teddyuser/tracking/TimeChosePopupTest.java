/*
 * Works the time popup as a user would: set a range, press confirm, and collect what its listener
 * receives. A reversed range is refused with a toast and nothing is handed over. An accepted range
 * reaches the listener stretched to whole days.
 */
package com.ixvoro.android.teddyuser.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.TimeChosePopuWindow;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimeChosePopupTest {

    /** The popup refuses a reversed range and hands a taken one over as whole days. */
    @Test
    public void popupHandsOverWholeDays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<DateTime[]> chosen = new ArrayList<>();
        // An earliest limit of 364 days leaves a range ending today and starting 3 days back well
        // inside it.
        TimeChosePopuWindow popup = new TimeChosePopuWindow(activity).setEarliestTime(364).build();
        popup.setmListener((start, end) -> chosen.add(new DateTime[]{start, end}));
        DateTime today = DateTime.now();

        // The start comes after the end, so confirm must refuse this range.
        popup.setTime(today, today.minusDays(3));
        popup.getContentView().findViewById(R.id.timePopuConfirmTv).performClick();
        // Idling the main looper lets the refusal toast appear before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chosen.isEmpty());
        assertEquals(activity.getString(R.string.time_start_after_end), ShadowToast.getTextOfLatestToast());

        popup.setTime(today.minusDays(3), today);
        popup.getContentView().findViewById(R.id.timePopuConfirmTv).performClick();
        assertEquals(1, chosen.size());
        // The start moves to the beginning of its day, and the end moves to 23:59:59 with 0 ms of
        // its day.
        assertEquals(today.minusDays(3).withTimeAtStartOfDay(), chosen.get(0)[0]);
        assertEquals(today.withTime(23, 59, 59, 0), chosen.get(0)[1]);
    }
}
