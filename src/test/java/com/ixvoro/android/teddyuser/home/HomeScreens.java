package com.ixvoro.android.teddyuser.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.TestScreens;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.ixvoro.android.teddyuser.view.fragment.home.HomeFragment;
import com.ixvoro.android.teddyuser.view.fragment.main.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the home and site tests do as a user: start the app, tap, wait for the server, follow the screen opened. */
public final class HomeScreens {
    private HomeScreens() {
    }

    /** The stand-in server, fresh, and the app logged out (TestBackend clears the app's statics). */
    public static BackendServer freshStart() {
        return TestBackend.start();
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts the program as Android does and lays it out at phone size. */
    public static LauncherActivity launch() {
        ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup();
        OPENED.add(c);
        layout(c.get());
        return c.get();
    }

    /**
     * Closes every screen a test opened. Robolectric keeps the app's static state between tests, so screens
     * left open would go on calling the server (with the last test's session) during the next test.
     */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that cannot close cleanly here is left as it is
            }
        }
        OPENED.clear();
        idle();
    }

    /** The tab screen of this type inside the main screen of the activity. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F tab(Activity activity, Class<F> type) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return (F) c;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static MainFragment main(Activity activity) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) return (MainFragment) f;
        }
        throw new AssertionError("no main screen");
    }

    /** The shown dialog holding a view with this id. */
    public static View dialogWith(int id) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) return d.getWindow().getDecorView();
        }
        return null;
    }

    /** The screen the last tap opened (BestActivity with its UUID), set up. */
    public static BestActivity next() {
        idle();
        Intent intent = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) intent = i;
        if (intent == null) throw new AssertionError("no screen was opened");
        ActivityController<BestActivity> c = Robolectric.buildActivity(BestActivity.class, intent).setup();
        OPENED.add(c);
        layout(c.get());
        return c.get();
    }

    /** The screen fragment an activity hosts. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F hosted(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    /** Opens the fragment as the app does and returns its activity. */
    public static BestActivity open(BestFragment fragment) {
        fragment.show(RuntimeEnvironment.getApplication());
        return next();
    }

    public static void idle() {
        TestScreens.idle();
    }

    /** Runs the main looper until the condition holds (the app's calls run on background threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        TestScreens.waitFor(condition);
    }

    public static void click(View view) {
        TestScreens.click(view);
    }

    public static void layout(Activity activity) {
        TestScreens.layout(activity);
    }

    public static void layout(View root) {
        TestScreens.layout(root);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of this class under root, or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The address the web screen of this activity loaded. */
    public static String loadedUrl(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        if (web == null) throw new AssertionError("no web view");
        return shadowOf(web).getLastLoadedUrl();
    }
}
