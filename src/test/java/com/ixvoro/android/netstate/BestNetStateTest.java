/*
 * Checks how BestNetState reacts to connectivity broadcasts. The shadow ConnectivityManager's
 * active network is set before init and then swapped. A CONNECTIVITY_ACTION broadcast followed by
 * a main-looper idle delivers each change. The listener must hear only real changes: Wi-Fi to LTE
 * gives "4G", a repeat broadcast gives nothing, and no active network gives "NONE".
 */
package com.ixvoro.android.netstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BestNetStateTest {

    @Test
    public void networkChangeReachesListener() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        final List<String> changes = new ArrayList<>();
        BestNetState.init(app, changes::add);
        // isWIFI reflects the Wi-Fi state set before init without any broadcast. Init itself adds
        // nothing to changes, as the later size check shows.
        assertTrue(BestNetState.isWIFI());

        // Wi-Fi drops, LTE comes up.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast receivers run on the main looper, so idling it delivers the intent before the
        // next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The same state again is not a change.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Only one entry: the second broadcast found the same LTE state and was not reported.
        assertEquals(1, changes.size());
        assertEquals("4G", changes.get(0));
        assertTrue(BestNetState.isMobileData());

        // A null active network means no connection. The listener gets "NONE" and available()
        // turns false.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("NONE", changes.get(1));
        assertFalse(BestNetState.available());
    }
}
