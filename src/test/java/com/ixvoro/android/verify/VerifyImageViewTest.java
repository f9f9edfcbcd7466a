/*
 * Checks that VerifyImageView, laid out at 300 by 200 with a two-point target, fires its click
 * listener once, and only after two distinct points are tapped. It also checks that getPoints
 * stores each tap as a percentage of the view's width and height.
 */
package com.ixvoro.android.verify;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerifyImageViewTest {

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void answersOnceAllPointsAreChosen() {
        VerifyImageView view = new VerifyImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 300, 200);
        view.setPointSize(2);
        final int[] clicks = {0};
        view.setOnClickListener(v -> clicks[0]++);

        tap(view, 150, 100);
        // Inside the first circle (radius 36): not a new point.
        tap(view, 160, 110);
        // The near tap added no point, so with one of two points chosen the listener has not
        // fired.
        assertEquals(0, clicks[0]);
        tap(view, 30, 50);

        assertEquals(1, clicks[0]);
        List<VerifyPoint> points = view.getPoints();
        assertEquals(2, points.size());
        // Percentages of the 300 by 200 bounds: the tap at (150, 100) becomes 150/300 = 50 and
        // 100/200 = 50, and the tap at (30, 50) becomes 10 and 25.
        assertEquals(50f, points.get(0).centerX, 0.01f);
        assertEquals(50f, points.get(0).centerY, 0.01f);
        assertEquals(10f, points.get(1).centerX, 0.01f);
        assertEquals(25f, points.get(1).centerY, 0.01f);
    }
}
