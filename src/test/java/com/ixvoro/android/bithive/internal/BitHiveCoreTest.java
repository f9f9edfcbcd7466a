/*
 * Runs BitHiveCore end to end against a local BackendServer that serves both the token URL and the
 * object store. The cases are a synchronous upload with a session token, an asynchronous upload
 * followed by two queued jobs merged into one zip, push messages fetched twice, and a tokenless
 * upload that fails after its retries. tearDown shuts down any core, stops the server and restores
 * the three JVM-wide proxy properties, so they do not leak into later tests.
 */
package com.ixvoro.android.bithive.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvoro.android.bithive.BitHiveConfig;
import com.ixvoro.android.bithive.message.BitHiveMessage;
import com.ixvoro.android.bithive.message.CheckMessageListener;
import com.ixvoro.android.bithive.upload.OnUploadListener;
import com.ixvoro.android.bithive.upload.UploadJob;
import com.ixvoro.android.bithive.upload.UploadResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipInputStream;

import backend.BackendServer;
import backend.BitHiveApi;

@RunWith(RobolectricTestRunner.class)
public class BitHiveCoreTest {
    private BackendServer server;
    private BitHiveCore core;
    /**
     * Saved in setUp so tearDown can put back the previous values.
     */
    private String proxyHost;
    private String proxyPort;
    private String nonProxyHosts;

    @Before
    public void setUp() throws Exception {
        // Jobs are kept in the database for retries; each test starts from its own application's empty one.
        java.lang.reflect.Field db = com.ixvoro.android.bithive.db.BitHiveDatabase.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        // The first null is the target, which is ignored for a static field; the second is the new
        // value.
        db.set(null, null);
        server = new BackendServer().start();
        // The OSS endpoint is reached through the store as HTTP proxy; the STS on 127.0.0.1 bypasses it.
        proxyHost = System.getProperty("http.proxyHost");
        proxyPort = System.getProperty("http.proxyPort");
        nonProxyHosts = System.getProperty("http.nonProxyHosts");
        // Patterns are separated by '|', and a trailing '*' is a wildcard.
        System.setProperty("http.nonProxyHosts", "localhost|127.*");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(BitHiveApi.storePort()));
    }

    @After
    public void tearDown() {
        // core is null when a test failed before building one.
        if (core != null) core.shutdown();
        server.stop();
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
        restore("http.nonProxyHosts", nonProxyHosts);
    }

    private static void restore(String key, String value) {
        // A property that was unset before is cleared, not set to an empty string.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /**
     * Shared settings, including 3 retries and a 5000 timeout; each test adds a token or other
     * options before build.
     */
    private BitHiveConfig.Builder config() throws Exception {
        return new BitHiveConfig.Builder().appId("teddy").userId("u1").bucket("parcels")
                .endpoint(BitHiveApi.ENDPOINT)
                .stsTokenUrl("http://" + server.host() + ":" + server.port() + "/bithive/sts")
                .maxErrorRetry(3).timeout(5000);
    }

    @Test
    public void uploadsFileWithStsTokenToStore() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "label.txt");
        Files.write(file.toPath(), "parcel 42".getBytes(StandardCharsets.UTF_8));
        core = new BitHiveCore(RuntimeEnvironment.getApplication(), config().token("session-1").build());

        // The result is checked as soon as the call returns, so the upload must be finished by
        // then.
        UploadResult result = core.syncUpload(new UploadJob("labels", Collections.singletonList(file.getPath())));

        assertTrue(String.valueOf(result), result.isSuccess());
        BitHiveApi api = server.area(BitHiveApi.class);
        // The object key is appId/userId/job folder/file name, built from the builder values and
        // the job's first argument.
        assertArrayEquals("parcel 42".getBytes(StandardCharsets.UTF_8), api.object("teddy/u1/labels/label.txt"));
        // One file needs one token request.
        assertEquals(1, api.stsRequests());
    }

    @Test
    public void asyncUploadTellsListenerAndMergedJobsGoAsOneZip() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File a = new File(dir, "a.jpg");
        File b = new File(dir, "b.jpg");
        Files.write(a.toPath(), new byte[]{1});
        Files.write(b.toPath(), new byte[]{2});
        // The merge count is set at build time; the first, asynchronous job is not marked for
        // merging.
        core = new BitHiveCore(RuntimeEnvironment.getApplication(), config().token("session-1").autoMergeFileCount(2).build());
        final List<UploadResult> results = new ArrayList<>();
        core.asyncUpload(new UploadJob("pods", Collections.singletonList(a.getPath())), new OnUploadListener() {
            @Override
            public void onUploadSuccess(UploadJob job, UploadResult result) {
                results.add(result);
            }

            @Override
            public void onUploadFailure(UploadJob job, UploadResult result) {
                results.add(result);
            }
        });
        waitFor(results, 1);
        assertTrue(String.valueOf(results.get(0)), results.get(0).isSuccess());
        assertArrayEquals(new byte[]{1}, server.area(BitHiveApi.class).object("teddy/u1/pods/a.jpg"));

        // Two queued jobs that allow merging reach the count of 2 files: one zip holds both.
        core.queueUpload(new UploadJob("pods", Collections.singletonList(a.getPath())).setAutoMerge(true));
        core.queueUpload(new UploadJob("pods", Collections.singletonList(b.getPath())).setAutoMerge(true));
        BitHiveApi api = server.area(BitHiveApi.class);
        // Polls up to 500 × 10 ms for the zip to appear as the second object.
        for (int i = 0; i < 500 && api.objectNames().size() < 2; i++) Thread.sleep(10);
        assertEquals(2, api.objectNames().size());
        // Index 1 relies on objectNames keeping upload order, with a.jpg first.
        String zip = api.objectNames().get(1);
        assertTrue(zip, zip.startsWith("teddy/u1/pods/Temp_") && zip.endsWith(".zip"));
        ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(api.object(zip)));
        // Each entry is prefixed with its place in the merge: 0_ for the first job's file, 1_ for
        // the second.
        assertEquals("0_a.jpg", entries.getNextEntry().getName());
        assertEquals("1_b.jpg", entries.getNextEntry().getName());
    }

    @Test
    public void pushMessagesReachListenerOnce() throws Exception {
        // The message is queued on the server before the core is built.
        server.area(BitHiveApi.class).pushMessage("Service paused tonight");
        core = new BitHiveCore(RuntimeEnvironment.getApplication(), config().token("session-1")
                .messageUrl("http://" + server.host() + ":" + server.port() + "/bithive/messages").build());
        final List<List<BitHiveMessage>> received = new ArrayList<>();
        // The listener records every list it is given, so an empty delivery counts too.
        CheckMessageListener listener = received::add;

        core.checkPushMessages(listener);
        waitFor(received, 1);
        // Asked again, the server has nothing newer than the stored version.
        core.checkPushMessages(listener);
        waitFor(received, 2);

        assertEquals(1, received.get(0).size());
        assertEquals("Service paused tonight", received.get(0).get(0).getContent());
        assertEquals(1, received.get(0).get(0).getVersion());
        // The second check still calls the listener, with an empty list rather than no call.
        assertTrue(received.get(1).isEmpty());
    }

    private static void waitFor(List<?> list, int size) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds; each round runs tasks queued on the main
        // looper, which under Robolectric do not run by themselves while the test thread waits.
        for (int i = 0; i < 500 && list.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with the actual count if the list did not reach the size in time, and also if more
        // items arrived.
        assertEquals(size, list.size());
    }

    @Test
    public void refusedTokenIsRetriedThenReported() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.txt");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // No token: the STS answers 401 each time.
        core = new BitHiveCore(RuntimeEnvironment.getApplication(), config().build());

        UploadResult result = core.syncUpload(new UploadJob("labels", Collections.singletonList(file.getPath())));

        assertFalse(result.isSuccess());
        // The exact message is compared, so any change to its wording in the core breaks this
        // check.
        assertEquals("Failed to get STS token after max retries.", result.getMessage());
        BitHiveApi api = server.area(BitHiveApi.class);
        // 3 token requests match the maxErrorRetry(3) from config().
        assertEquals(3, api.stsRequests());
        // Nothing reaches the store once getting the token fails.
        assertTrue(api.objectNames().isEmpty());
    }
}
