/*
 * Checks the custom-range rule of the time popup on its own. checkRange gets a start, an end, a
 * given today and an earliest-day limit, and returns 0 when it accepts the range or the string
 * resource of the rule that is broken.
 */
package com.ixvoro.android.teddyuser.tracking;

import static org.junit.Assert.assertEquals;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.TimeChosePopuWindow;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateRangeTest {

    /** The rules of a custom range: start not after end, end not after today, start not before the earliest day. */
    @Test
    public void rangeRules() {
        // A fixed today, not the clock, keeps every boundary case the same on each run.
        LocalDate today = new LocalDate(2026, 12, 17);
        // A limit of 0 does not refuse a start 30 days back.
        assertEquals(0, TimeChosePopuWindow.checkRange(today.minusDays(30), today, today, 0));
        // A range of one day, start equal to end equal to today, passes.
        assertEquals(0, TimeChosePopuWindow.checkRange(today, today, today, 364));
        assertEquals(R.string.time_end_after_today, TimeChosePopuWindow.checkRange(today, today.plusDays(1), today, 0));
        // With a limit of 364, a start 365 days back is refused, while the next assertion lets 364
        // days back through: the limit itself is allowed.
        assertEquals(R.string.time_start_too_early, TimeChosePopuWindow.checkRange(today.minusDays(365), today, today, 364));
        assertEquals(0, TimeChosePopuWindow.checkRange(today.minusDays(364), today, today, 364));
    }
}
