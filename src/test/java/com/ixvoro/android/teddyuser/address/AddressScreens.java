package com.ixvoro.android.teddyuser.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.TestScreens;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the address tests do as a user: open a screen as the app does, tap, wait for the server. */
final class AddressScreens {
    private AddressScreens() {
    }

    /** Shows the screen as the app does (BestActivity with its UUID) and returns that activity. */
    static BestActivity open(BestFragment fragment) {
        fragment.show(RuntimeEnvironment.getApplication());
        return next();
    }

    /** The activity the last tap started. */
    static BestActivity next() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was opened");
        BestActivity activity = Robolectric.buildActivity(BestActivity.class, intent).setup().get();
        layout(activity);
        return activity;
    }

    static void idle() {
        TestScreens.idle();
    }

    /** Runs the main looper until the condition holds (the app's calls run on background threads), at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        TestScreens.waitFor(condition);
    }

    static void click(View view) {
        TestScreens.click(view);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the activity out at phone size, so lists bind their rows. */
    static void layout(Activity activity) {
        TestScreens.layout(activity);
    }

    static void layout(View root) {
        TestScreens.layout(root);
    }

    /** Waits until the list shows this many rows (laid out again each time) and returns it. */
    static RecyclerView rows(Activity activity, int listId, int count) {
        return rows(activity, (RecyclerView) activity.findViewById(listId), count);
    }

    static RecyclerView rows(Activity activity, RecyclerView list, int count) {
        waitFor(() -> {
            layout(activity);
            return dataRows(list) == count && list.getChildCount() >= count;
        });
        return list;
    }

    /** The rows of data a list shows (a HeadAdapter adds its load-more row after them). */
    static int dataRows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter == null) return -1;
        return adapter instanceof HeadAdapter ? ((HeadAdapter<?, ?>) adapter).getDataList().size() : adapter.getItemCount();
    }

    /** Waits until the list has rows from the server. */
    static RecyclerView filled(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> {
            layout(activity);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        return list;
    }
}
