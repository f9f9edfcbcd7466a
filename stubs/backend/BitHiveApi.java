// Stand-in for the BitHive upload service (see BackendServer): the STS token endpoint and the push
// message list on the backend ("bithive/sts", "bithive/messages"), and an OSS-like object store on
// its own loopback port (OSS is another host than the backend) that keeps the objects the Aliyun
// SDK PUTs, if they carry an access key and security token this STS issued. The store stands for a
// bucket's own domain, ENDPOINT (the SDK then puts /<key> without the bucket; with an IP or
// "localhost" endpoint it would need a Host header that BitHiveCore does not configure), reached as
// an HTTP proxy (http.proxyHost 127.0.0.1, http.proxyPort storePort()), so objects are kept by key.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

public class BitHiveApi implements BackendServer.Area {
    /** Lifetime of an issued token. */
    public static final long TOKEN_MILLIS = 60L * 60 * 1000;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer store;
    private static volatile BitHiveApi current;

    /** access key id -> security token, of the tokens issued */
    private final Map<String, String> tokens = new HashMap<>();
    /** object key -> bytes */
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private int stsRequests;

    @Override
    public void install(BackendServer server) {
        current = this;
        server.register("bithive/sts", this::sts);
        server.register("bithive/messages", this::messages);
    }

    /** The bucket domain the store answers for; never resolved, reached through the proxy. */
    public static final String ENDPOINT = "http://oss.bithive.test";

    /** The object store's loopback port, to use as the HTTP proxy; started on first use. */
    public static synchronized int storePort() throws IOException {
        if (store == null) {
            store = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            store.createContext("/", ex -> {
                BitHiveApi api = current;
                if (api == null) {
                    answer(ex, 503, "no backend".getBytes(StandardCharsets.UTF_8));
                } else {
                    api.object(ex);
                }
            });
            store.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "bithive-oss");
                t.setDaemon(true);
                return t;
            }));
            store.start();
        }
        return store.getAddress().getPort();
    }

    /** The bytes stored under a key, or null. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    /** The keys of the stored objects, in order of arrival. */
    public synchronized List<String> objectNames() {
        return new ArrayList<>(objects.keySet());
    }

    /** How many token requests arrived, answered or refused. */
    public synchronized int stsRequests() {
        return stsRequests;
    }

    /** Queues a push message for the apps; its version is one above the last. */
    public synchronized void pushMessage(String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", 1000 + messages.size());
        m.addProperty("version", messages.size() + 1);
        m.addProperty("content", content);
        messages.add(m);
    }

    // An app asks with its appId, user and token; without them the answer is HTTP 401.
    private synchronized BackendServer.Reply sts(BackendServer.Call c) {
        stsRequests++;
        String appId = c.query.get("appId");
        String user = c.query.get("user");
        String token = c.query.get("token");
        if (isEmpty(appId) || isEmpty(user) || isEmpty(token)) {
            return BackendServer.Reply.status(401, "appId, user and token are required");
        }
        String accessKeyId = "STS." + random(12);
        String securityToken = random(32);
        tokens.put(accessKeyId, securityToken);
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("AccessKeyId", accessKeyId);
        o.addProperty("AccessKeySecret", random(24));
        o.addProperty("SecurityToken", securityToken);
        o.addProperty("Expiration", gmt.format(new Date(System.currentTimeMillis() + TOKEN_MILLIS)));
        return BackendServer.Reply.raw("application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    // The messages newer than the app's version.
    private synchronized BackendServer.Reply messages(BackendServer.Call c) {
        int version;
        try {
            version = Integer.parseInt(String.valueOf(c.query.get("version")));
        } catch (NumberFormatException e) {
            version = 0;
        }
        JsonArray data = new JsonArray();
        for (JsonObject m : messages) {
            if (m.get("version").getAsInt() > version) data.add(m);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data);
        return BackendServer.Reply.raw("application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    // PUT /key stores, GET /key reads back; "Authorization: OSS <accessKeyId>:<signature>"
    // and x-oss-security-token must name a token issued here.
    private void object(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String name = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        while (name.startsWith("/")) name = name.substring(1);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String securityToken = ex.getRequestHeaders().getFirst("x-oss-security-token");
        String accessKeyId = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4
                ? auth.substring(4, auth.indexOf(':')) : null;
        synchronized (this) {
            if (accessKeyId == null || securityToken == null || !securityToken.equals(tokens.get(accessKeyId))) {
                answer(ex, 403, "<Error><Code>InvalidAccessKeyId</Code><Message>unknown token</Message></Error>"
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("PUT".equals(ex.getRequestMethod())) {
                objects.put(name, body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", random(12));
                answer(ex, 200, new byte[0]);
            } else if ("GET".equals(ex.getRequestMethod()) && objects.containsKey(name)) {
                answer(ex, 200, objects.get(name));
            } else {
                answer(ex, 404, "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void answer(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
