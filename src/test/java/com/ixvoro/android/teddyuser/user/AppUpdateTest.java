/*
 * Tests AppUpdate against the update server of the in-process backend. setUp starts the server and
 * sets up the shared AppUpdate singleton with a minimum version of 0, the API url and a site code.
 * It also installs a listener that turns each callback into a string in events. Because setUp
 * resets the minimum version each time, the Integer.MAX_VALUE set by one test does not carry into
 * the next. Tests call checkUpdate() or startDownload() and then block in await() until the
 * expected event string has been recorded.
 */
package com.ixvoro.android.teddyuser.user;

import com.ixvoro.android.teddyuser.TestBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvoro.android.appupdate.AppInfo;
import com.ixvoro.android.appupdate.AppUpdate;
import com.ixvoro.android.appupdate.AppUpdateListener;
import com.ixvoro.android.kit.core.BestKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.UserApi;

/**
 * The app update against the update server of the backend stand-in (ApiServer.UAT.updateUrl):
 * an optional release is found, downloaded with progress and handed out as a uri; a forced one
 * (by the server, or by the minimum version) says so.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * The base url handed to AppUpdate; the checks against the server's release data pass only if
     * requests to it reach the started server.
     */
    private static final String UPDATE_URL = "http://cc-test.example/";
    private BackendServer server;
    /**
     * Callbacks are kept in arrival order, so a failed await prints the whole sequence that did
     * happen.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        AppUpdate.get().setMiniVersion(0).setApiUrl(UPDATE_URL).setSiteCode("10001")
                .setAppUpdateListener(new AppUpdateListener() {
                    public void onCheckStart() { events.add("checkStart"); }
                    public void onCheckFail(String moduleCode, Throwable e) { events.add("checkFail"); }
                    // The flag is put into the string, so a test can wait for "new=true" and not
                    // match a check that found nothing new.
                    public void onCheckSuccess(boolean isNewVersion) { events.add("new=" + isNewVersion); }
                    public void onDownloadStart() { events.add("downloadStart"); }
                    public void onDownloadProgress(long progress) { events.add("progress"); }
                    public void onDownloadFail(String moduleCode, Throwable e) { events.add("downloadFail"); }
                    public void onDownloadSuccess() { events.add("downloaded"); }
                });
    }

    /**
     * Polls at most 200 times, 25 ms apart, about 5 seconds in all, before the assertion fails
     * with the events seen so far.
     */
    private void await(String event) throws InterruptedException {
        for (int i = 0; i < 200 && !events.contains(event); i++) {
            Thread.sleep(25);
            // Runs the work posted to the main looper each round; Robolectric does not run it on
            // its own, so listener callbacks posted there would never arrive.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events + " has no " + event, events.contains(event));
    }

    @Test
    public void optionalReleaseIsDownloadedAndHandedToTheInstaller() throws Exception {
        AppUpdate.get().checkUpdate();
        await("new=true");
        AppInfo info = AppUpdate.get().getAppInfo();
        // The server's default release must be version 197 and not forced.
        assertEquals(197, info.versionCode);
        assertFalse(info.forceUpdate);
        assertFalse(AppUpdate.get().isAppDownloaded());

        AppUpdate.get().startDownload();
        await("downloaded");
        assertTrue(events.contains("progress"));
        assertTrue(AppUpdate.get().isAppDownloaded());
        android.net.Uri uri = AppUpdate.get().getApkUri();
        // The apk is handed out as a content uri under the app's provider authority, not as a
        // plain file path.
        assertEquals("com.ixvoro.android.teddyuser.BestProvider", uri.getAuthority());
        // The file is found under the cache dir's update folder by the uri's last segment, and its
        // bytes are compared with the server's release file to prove the whole download arrived.
        java.io.File apk = new java.io.File(BestKit.get().getContext().getCacheDir(),
                "update/" + uri.getLastPathSegment());
        assertArrayEquals(server.area(UserApi.class).releaseFile(), java.nio.file.Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void minimumVersionForcesTheUpdate() throws Exception {
        // Publishes 199 with force set to false, so any forced result below must come from the
        // minimum version.
        server.area(UserApi.class).publish(199, "1.44.0", false, "");
        // With the minimum at Integer.MAX_VALUE no version can meet it, so the update is forced
        // although the server did not force it.
        AppUpdate.get().setMiniVersion(Integer.MAX_VALUE).checkUpdate();
        await("new=true");
        assertTrue(AppUpdate.get().getAppInfo().forceUpdate);
    }
}
