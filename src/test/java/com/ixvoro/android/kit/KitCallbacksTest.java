/*
 * Checks that the kit hands events and crashes to registered listeners. The event test logs one
 * named event with a bundle and one exception through AppManager. It expects two events in that
 * order, carrying the name, the bundle's value and the very same exception object. The crash test
 * installs a crash callback, invokes the default uncaught handler directly, and restores the
 * earlier handler afterwards.
 */
package com.ixvoro.android.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.core.EventKit;
import com.ixvoro.android.teddyuser.manager.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The kit's crash callback and event listeners get what they are sent. */
@RunWith(RobolectricTestRunner.class)
public class KitCallbacksTest {

    @Test
    public void eventListenerReceivesTheAppsEvents() {
        // AppManager is initialised with the test's application before anything is logged through
        // it.
        AppManager.get().init(RuntimeEnvironment.getApplication());
        List<EventKit.Event> events = new ArrayList<>();
        EventKit.EventListener listener = events::add;
        BestKit.get().event().addEventListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString("screen", "home");
        AppManager.get().logEvent("open", bundle);
        IllegalStateException failure = new IllegalStateException("boom");
        AppManager.get().logException(failure);
        // The listener is removed before the asserts, so later logging through the same kit does
        // not add to this list.
        BestKit.get().event().removeEventListener(listener);

        assertEquals(2, events.size());
        assertEquals("open", events.get(0).getName());
        assertEquals("home", events.get(0).getParam().get("screen"));
        assertSame(failure, events.get(1).getFailure());
    }

    @Test
    public void crashCallbackReceivesTheUncaughtException() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Context context = RuntimeEnvironment.getApplication();
        List<Throwable> crashes = new ArrayList<>();
        try {
            // The callback is reached through Thread's default uncaught handler, so the test calls
            // that handler directly instead of letting an exception escape.
            BestKit.get().crash().setCrashCallback(context, (c, ex) -> crashes.add(ex));
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(1, crashes.size());
            assertSame(crash, crashes.get(0));
        } finally {
            // Restoring the earlier handler in finally keeps the crash handler set here from
            // receiving later tests' exceptions, even when an assert above fails.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
