/*
 * Runs the inference-picture challenge end to end: a loopback HttpServer answers the dialog's
 * instance, image and check requests, and the test taps tiles in the dialog's RecyclerView. The
 * first answer swaps the wrong pair and must come back as a failure. The dialog then loads a fresh
 * image, and the right swap yields a success carrying the instance id, code and validate values.
 * The server and the dialog work off the test thread, so each step waits by polling while idling
 * the main looper.
 */
package com.ixvoro.android.verify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvoro.android.kit.core.BestKit;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VerifyInferenceViewTest {
    /** Served tile i shows piece SERVED[i]: pieces 0 and 1 come swapped. */
    private static final int[] SERVED = {1, 0, 2, 3};
    /**
     * Started before each test and stopped after it; port 0 at creation lets the system pick a
     * free port.
     */
    private HttpServer server;

    /**
     * A small challenge service: an inference instance, four tiles, and a check that the answer
     * puts every piece back in its place.
     */
    @Before
    public void setUp() throws Exception {
        BestKit.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Routes by path suffix: instance requests get the type and id, and image requests get a
     * picture and four tiles. Any other path is taken as the answer check.
     */
    private void answer(HttpExchange ex) throws java.io.IOException {
        JsonObject request = JsonParser.parseString(read(ex.getRequestBody())).getAsJsonObject();
        JsonObject reply = new JsonObject();
        JsonObject data = new JsonObject();
        String path = ex.getRequestURI().getPath();
        reply.addProperty("success", true);
        if (path.endsWith("verify/instance")) {
            data.addProperty("type", "inference_pic");
            data.addProperty("instanceId", "inst-1");
        } else if (path.endsWith("verify/image")) {
            // Only four bytes, reused as the whole picture and as every tile.
            String png = Base64.getEncoder().encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            data.addProperty("image", png);
            JsonArray tiles = new JsonArray();
            // One tile per SERVED entry, so the list always has four.
            for (int ignored : SERVED) tiles.add(png);
            data.add("imageList", tiles);
        } else {
            // The answer arrives as a JSON array encoded inside the string field data, and entry
            // pos names the served tile placed at pos. For [1, 0, 2, 3], each SERVED[tile] equals
            // pos, so it passes. For [2, 1, 0, 3], SERVED[2] is 2 rather than 0, so it fails.
            JsonArray answer = JsonParser.parseString(request.get("data").getAsString()).getAsJsonArray();
            boolean right = true;
            for (int pos = 0; pos < answer.size(); pos++) {
                right &= SERVED[answer.get(pos).getAsInt()] == pos;
            }
            // Overrides the success flag set above, so a wrong answer still gets status 200 with
            // success false.
            reply.addProperty("success", right);
            // Echoes the instance id so the result shows which instance the check belonged to.
            data.addProperty("code", "c-" + request.get("instanceId").getAsString());
            data.addProperty("validate", "v-ok");
        }
        reply.add("data", data);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Reads until read returns -1 at end of stream, then decodes the bytes as UTF-8.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    /**
     * Gives up silently after 500 rounds of 10 ms, about five seconds, and the assertions that
     * follow report the timeout. Each round idles the main looper so work posted there runs.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The holder exists only once the list has laid out that position; otherwise this throws a
     * NullPointerException. That is why taps come after the four-children wait.
     */
    private static void tap(RecyclerView tiles, int position) {
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void wrongSwapFailsThenRightSwapPasses() throws Exception {
        // A set-up activity supplies the fragment manager that the dialog is shown in.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<VerifyRes> results = new ArrayList<>();
        // The base URL uses the port the server actually bound, and each VerifyRes handed back is
        // appended to results.
        VerifyDialog dialog = new VerifyConfig("http://127.0.0.1:" + server.getAddress().getPort())
                .show(activity.getSupportFragmentManager(), results::add);
        final RecyclerView[] tiles = new RecyclerView[1];
        // The lambda stores the found RecyclerView in a one-slot array because captured locals
        // must be effectively final.
        waitUntil(() -> dialog.getView() != null
                && (tiles[0] = dialog.getView().findViewById(R.id.verifyIv)) != null
                && tiles[0].getChildCount() == 4);
        assertEquals(4, tiles[0].getChildCount());

        // Tiles 0 and 2 are not the swapped pair, so the check fails.
        tap(tiles[0], 0);
        tap(tiles[0], 2);
        waitUntil(() -> results.size() == 1);
        assertEquals(VerifyRes.STATUS_FAILURE, results.get(0).status);

        // A new image came; swapping the first two tiles restores it.
        waitUntil(() -> dialog.getView().findViewById(R.id.progressFl).getVisibility() == android.view.View.GONE
                && tiles[0].getChildCount() == 4);
        // These are the positions of the served pair, so this answer puts every piece back.
        tap(tiles[0], 0);
        tap(tiles[0], 1);
        waitUntil(() -> results.size() == 2);
        VerifyRes res = results.get(1);
        assertEquals(VerifyRes.STATUS_SUCCESS, res.status);
        // The instance id from the instance request, the code built from it and the fixed validate
        // value all reach the result.
        assertEquals("inst-1", res.instanceId);
        assertEquals("c-inst-1", res.code);
        assertEquals("v-ok", res.validate);
    }
}
