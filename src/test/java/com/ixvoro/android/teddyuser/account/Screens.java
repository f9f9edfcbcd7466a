package com.ixvoro.android.teddyuser.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.TestScreens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** What a user does on the account screens: open the next screen, type, tap, wait for the server. */
final class Screens {
    private Screens() {
    }

    /** Starts the backend stand-in for a test (TestBackend clears the app's statics) and forgets this helper's screens. */
    static backend.BackendServer startBackend() {
        running.clear();
        return com.ixvoro.android.teddyuser.TestBackend.start();
    }

    /** The screen the app started last (fragment.show starts BestActivity), running. */
    static BestActivity next() {
        closeFinished();
        Intent[] intent = new Intent[1];
        until(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        org.robolectric.android.controller.ActivityController<BestActivity> c =
                Robolectric.buildActivity(BestActivity.class, intent[0]).setup();
        running.add(c);
        return c.get();
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<BestActivity>> running = new java.util.ArrayList<>();

    /** Destroys the screens that finished, as Android does (a finished screen leaves the kit's list then). */
    static void closeFinished() {
        idle();
        for (java.util.Iterator<org.robolectric.android.controller.ActivityController<BestActivity>> it = running.iterator(); it.hasNext(); ) {
            org.robolectric.android.controller.ActivityController<BestActivity> c = it.next();
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                it.remove();
            }
        }
        idle();
    }

    /** The next started screen of this kind, passing over others opened meanwhile (at most 5). */
    static BestActivity next(Class<? extends BestFragment> type) {
        for (int i = 0; i < 5; i++) {
            BestActivity a = next();
            if (type.isInstance(fragment(a))) return a;
        }
        throw new AssertionError("no " + type.getSimpleName() + " was opened");
    }

    /** The screen shown by an activity. */
    static <F extends BestFragment> F fragment(Activity activity) {
        return TestScreens.fragment(activity);
    }

    static void idle() {
        TestScreens.idle();
    }

    /** Runs the main looper until the condition holds (the server answers on another thread); at most 10 s. */
    static void until(BooleanSupplier condition) {
        try {
            TestScreens.waitFor(condition);
        } catch (AssertionError timedOut) {
            Dialog d = ShadowDialog.getLatestDialog();
            throw new AssertionError("condition not met within 10 s; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + "; dialog: " + (d == null ? null : dialogText(d.getWindow().getDecorView())));
        }
    }

    private static String dialogText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(dialogText(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** A tap; the screens drop a second tap on one view within 500 ms, so such a tap waits that out first. */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static final java.util.Map<View, Long> lastTap = new java.util.WeakHashMap<>();

    static void tap(View view) {
        Long last = lastTap.get(view);
        long wait = last == null ? 0 : last + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        boolean heard = view.performClick();
        lastTap.put(view, System.currentTimeMillis());
        if (!heard) throw new AssertionError("nothing listens to " + view);
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Types a code into a VerifyCodeLayout, one box a digit. */
    static void typeCode(Activity activity, int id, String code) {
        ViewGroup boxes = activity.findViewById(id);
        for (int i = 0; i < code.length(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog shown last that holds a view with this id, or null. */
    static View dialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.findViewById(id);
    }
}
