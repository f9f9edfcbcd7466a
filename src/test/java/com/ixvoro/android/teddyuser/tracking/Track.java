package com.ixvoro.android.teddyuser.tracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.TestScreens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Account;
import backend.BackendServer;
import backend.Orders;

/** What a user does on the tracking screens: open the next screen, tap, wait for the server; and the parcels the server holds. */
final class Track {
    private Track() {
    }

    /** Starts the backend stand-in (TestBackend forgets the screens and the user of an earlier test). */
    static BackendServer start() {
        return TestBackend.start();
    }

    /** A parcel the user sent from Bangkok to Chiang Mai, as the send-a-parcel screens leave it on the server. */
    static Orders.Order parcel(BackendServer server, Account sender, String addresseePhone, int pieces) {
        Orders.Order o = new Orders.Order();
        o.senderName = "Somchai";
        o.senderPhone = sender.phone;
        o.senderProvince = "Bangkok";
        o.senderCity = "Pathum Wan";
        o.senderAddress = "1 Rama I Road";
        o.addresseeName = "Malee";
        o.addresseePhone = addresseePhone;
        o.addresseeProvince = "Chiang Mai";
        o.addresseeCity = "Mueang";
        o.addresseeAddress = "9 Nimman Road";
        o.pieces = pieces;
        o.weight = 2;
        o.sendType = 1;
        return server.area(Orders.class).create(sender, o);
    }

    /** The screen the app started last (fragment.show starts BestActivity), running. */
    static BestActivity next() {
        return nextController().get();
    }

    static org.robolectric.android.controller.ActivityController<BestActivity> nextController() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was opened");
        return Robolectric.buildActivity(BestActivity.class, intent).setup();
    }

    /** A private field of a screen (what the user sees through it). */
    static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The dialog screen of this type shown over the activity, or null. */
    static <F extends androidx.fragment.app.Fragment> F dialog(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    static <F extends BestFragment> F fragment(Activity activity) {
        return TestScreens.fragment(activity);
    }

    /** Runs what is due on the main thread, a frame later (so views are laid out). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    /** Runs the main looper until the condition holds (the server answers on another thread); at most 10 s. */
    static void until(BooleanSupplier condition) {
        try {
            TestScreens.waitFor(() -> {
                idle();
                return condition.getAsBoolean();
            });
        } catch (AssertionError timedOut) {
            throw new AssertionError("condition not met within 10 s; toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A tap after the screens' 500 ms debounce. */
    static void tap(View view) {
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (!view.performClick()) throw new AssertionError("nothing listens to " + view);
        idle();
    }

    /** The user's finger drags the list a long way up and lets go. */
    static void swipeUp(RecyclerView list) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y - 5000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 5000, 0));
        idle();
    }

    /** Lays the list out on a phone-sized screen so its rows exist. */
    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 2000));
        return list;
    }

    /** All texts under a view, in order. */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
