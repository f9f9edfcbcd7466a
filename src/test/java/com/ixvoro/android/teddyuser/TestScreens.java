package com.ixvoro.android.teddyuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the screen tests do as a user: open a screen as the app does, tap, wait for the server. */
public final class TestScreens {
    private TestScreens() {
    }

    /** Shows the screen as the app does (BestActivity with its UUID) and returns that activity. */
    public static BestActivity open(BestFragment fragment) {
        fragment.show(RuntimeEnvironment.getApplication());
        return next();
    }

    /** The activity the last tap started (some open only when the server has answered: at most 10 s). */
    public static BestActivity next() {
        long end = System.currentTimeMillis() + 10_000;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (intent == null) throw new AssertionError("no screen was opened");
        BestActivity activity = Robolectric.buildActivity(BestActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's calls run on background threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10_000);
    }

    /** As waitFor(condition), at most timeoutMillis. */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("timed out");
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the activity out at phone size, so lists bind their rows. */
    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** Lays a window's root out at phone size. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    /** The screen a BestActivity shows. */
    @SuppressWarnings("unchecked")
    public static <F extends BestFragment> F fragment(Activity activity) {
        try {
            java.lang.reflect.Field f = BestActivity.class.getDeclaredField("bestFragment");
            f.setAccessible(true);
            return (F) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
    /** The screen fragment the activity hosts. */
    @SuppressWarnings("unchecked")
    public static <F extends androidx.fragment.app.Fragment> F fragment(BestActivity activity, Class<F> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** The RecyclerView's adapter item count (0 without an adapter). */
    public static int rows(Activity activity, int id) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the row at this adapter position of the list (laid out first). */
    public static View row(Activity activity, int id, int position) {
        layout(activity);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(id);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " not laid out");
        return holder.itemView;
    }
}
