// Stand-in for the courier's backend (the hosts in ApiServer): a loopback HTTP server with in-memory
// state that answers the app's HttpApi calls. The app reaches it as an HTTP proxy (http.proxyHost /
// http.proxyPort), so requests arrive with absolute URIs and are routed by path only.
// Each area registers its paths in its own class in this package (an implementation of Area,
// found and installed when the server starts or is reset).
package backend;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class BackendServer {

    /** One area of the API: registers its paths on the server. */
    public interface Area {
        void install(BackendServer server);
    }

    /** Answers one path. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** Thrown by {@link Call#requireUser()}: the answer is HTTP 401. */
    public static class Unauthorized extends RuntimeException {
    }

    /**
     * The app's JSON rules (JsonKit): field names lower-cased unless @SerializedName, nulls kept.
     */
    public static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field f) {
                    return f.getName().toLowerCase(Locale.ROOT);
                }
            })
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            .create();

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Class<?>, Area> areas = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<Message> outbox = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private long nextId = 10001;
    private HttpServer http;

    // ---------------------------------------------------------------- life cycle

    /** Starts on a free loopback port and installs every area. */
    public synchronized BackendServer start() throws IOException {
        if (http != null) return this;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        reset();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String host() {
        return http.getAddress().getAddress().getHostAddress();
    }

    /** Forgets all state and installs fresh areas. */
    public synchronized void reset() {
        routes.clear();
        areas.clear();
        files.clear();
        outbox.clear();
        accounts.clear();
        sessions.clear();
        nextId = 10001;
        for (Class<?> c : areaClasses()) {
            try {
                Area area = (Area) c.getDeclaredConstructor().newInstance();
                areas.put(c, area);
                area.install(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(c.getName(), e);
            }
        }
    }

    /** The installed instance of an area, so areas can read each other's state. */
    @SuppressWarnings("unchecked")
    public synchronized <A extends Area> A area(Class<A> type) {
        return (A) areas.get(type);
    }

    /** Every concrete Area in this package, found on the class path beside this class. */
    private static List<Class<?>> areaClasses() {
        List<String> names = new ArrayList<>();
        try {
            URL url = BackendServer.class.getResource("BackendServer.class");
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith("backend/") && n.indexOf('/', 8) < 0) names.add(n.substring(8));
                }
            } else {
                String[] list = new File(url.toURI()).getParentFile().list();
                if (list != null) Collections.addAll(names, list);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list backend areas", e);
        }
        Collections.sort(names);
        List<Class<?>> found = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith(".class") || n.contains("$")) continue;
            try {
                Class<?> c = Class.forName("backend." + n.substring(0, n.length() - 6), false,
                        BackendServer.class.getClassLoader());
                if (Area.class.isAssignableFrom(c) && !c.isInterface()
                        && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
                    found.add(c);
                }
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- registry

    /** Registers a handler for a path such as "uc/account/login" (no leading slash). */
    public synchronized void register(String path, Handler handler) {
        routes.put(trim(path), handler);
    }

    // ---------------------------------------------------------------- accounts and sessions

    public synchronized Account addAccount(String phone, String email, String passwordMd5) {
        Account a = new Account();
        a.id = nextId++;
        a.uuid = UUID.randomUUID().toString();
        a.phone = phone;
        a.email = email;
        a.passwordMd5 = passwordMd5 == null ? null : passwordMd5.toLowerCase(Locale.ROOT);
        a.name = phone != null ? phone : email;
        accounts.add(a);
        return a;
    }

    /** Finds an account by phone or (case-insensitive) e-mail. */
    public synchronized Account findAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        String phone = account.replace(" ", "");
        for (Account a : accounts) {
            if (!a.closed && (phone.equals(a.phone) || account.equalsIgnoreCase(a.email))) return a;
        }
        return null;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts);
    }

    /** A new bearer token for the account. */
    public synchronized String openSession(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        return token;
    }

    public synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    /** Makes every token invalid, as when they expire: the next authorised call gets 401. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    // ---------------------------------------------------------------- outbox (SMS and mail)

    /** A message the server "sent": a verification code to a phone or e-mail address. */
    public static class Message {
        public final String to;
        public final String kind;
        public final String code;

        Message(String to, String kind, String code) {
            this.to = to;
            this.kind = kind;
            this.code = code;
        }

        @Override
        public String toString() {
            return kind + " code " + code + " to " + to;
        }
    }

    /** Sends a new 6-digit code of this kind to the address and returns it. */
    public synchronized String sendCode(String to, String kind) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        outbox.add(new Message(to, kind, code));
        return code;
    }

    /** Everything sent so far, oldest first. */
    public synchronized List<Message> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The latest code sent to this address (any kind), or null. */
    public synchronized String lastCode(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equalsIgnoreCase(to)) return outbox.get(i).code;
        }
        return null;
    }

    /** True when the code is the latest of its kind sent to the address; it is then used up. */
    public synchronized boolean useCode(String to, String kind, String code) {
        if (to == null || code == null) return false;
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Message m = outbox.get(i);
            if (m.to.equalsIgnoreCase(to) && m.kind.equals(kind)) {
                if (!m.code.equals(code.trim())) return false;
                outbox.set(i, new Message(m.to, m.kind + ":used", m.code));
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- stored files

    private static class StoredFile {
        final String type;
        final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public synchronized String storeFile(String name, String contentType, byte[] bytes) {
        String path = "files/" + UUID.randomUUID().toString().replace("-", "") + "/"
                + (name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(path, new StoredFile(contentType == null ? "application/octet-stream" : contentType, bytes));
        return "http://cc-uat.example/" + path;
    }

    /** The bytes behind a URL from storeFile, or null. */
    public synchronized byte[] file(String url) {
        StoredFile f = files.get(trim(pathOf(url)));
        return f == null ? null : f.bytes;
    }

    // ---------------------------------------------------------------- replies

    /** {list, page: {totalpages, pagesize}} of one page of the rows, each turned into JSON; the caller adds its total. */
    static <T> JsonObject page(List<T> rows, int page, int size, Function<? super T, ? extends JsonElement> toJson) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(toJson.apply(rows.get(i)));
        JsonObject p = new JsonObject();
        p.addProperty("totalpages", (rows.size() + size - 1) / size);
        p.addProperty("pagesize", size);
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.add("page", p);
        return r;
    }

    /** An answer: the envelope {success, message, errorCode, data}, or a bare HTTP status. */
    public static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        private Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply ok(Object data) {
            return envelope(true, null, null, data);
        }

        public static Reply fail(String message) {
            return envelope(false, message, null, null);
        }

        public static Reply fail(String message, String errorCode, Object data) {
            return envelope(false, message, errorCode, data);
        }

        public static Reply envelope(boolean success, String message, String errorCode, Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("success", success);
            o.addProperty("message", message);
            o.addProperty("errorCode", errorCode);
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply status(int status, String message) {
            return new Reply(status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply raw(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        /** A web page: its title as the heading, then the text. */
        public static Reply page(String title, String text) {
            return raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>" + text.replace("<", "&lt;") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- one request

    /** A multipart part. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The request as a handler sees it. */
    public class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, Part> parts = new LinkedHashMap<>();
        private final HttpExchange exchange;
        private JsonObject json;
        private JsonArray array;

        Call(HttpExchange exchange, String path, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            parseUrlEncoded(exchange.getRequestURI().getRawQuery(), query);
            String rawType = header("Content-Type") == null ? "" : header("Content-Type");
            String type = rawType.toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(text, form);
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, rawType.substring(type.indexOf("boundary=") + 9), parts);
            } else if (!text.trim().isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (e.isJsonArray()) array = e.getAsJsonArray();
            }
        }

        /** A JSON array body as it came, or an empty array. */
        public JsonArray array() {
            return array == null ? new JsonArray() : array;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /**
         * The request's JSON: the JSON body; for a legacy form, the field "req" or else each
         * field (every form value is JSON written by Http.add).
         */
        public JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                if (form.containsKey("req")) {
                    JsonElement e = formJson("req");
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                } else {
                    for (String k : form.keySet()) json.add(k, formJson(k));
                }
            }
            return json;
        }

        /** The request's JSON read into a class under the app's JSON rules. */
        public <T> T body(Class<T> type) {
            return GSON.fromJson(json(), type);
        }

        /** A form value read as the JSON it is; plain text when it is not JSON. */
        public JsonElement formJson(String name) {
            String v = form.get(name);
            if (v == null) return com.google.gson.JsonNull.INSTANCE;
            try {
                return JsonParser.parseString(v);
            } catch (RuntimeException e) {
                return new JsonPrimitive(v);
            }
        }

        /** A string member of the request's JSON (exact key, then any case), or null. */
        public String string(String key) {
            JsonElement e = member(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int integer(String key, int fallback) {
            JsonElement e = member(key);
            try {
                return e == null || e.isJsonNull() ? fallback : e.getAsInt();
            } catch (RuntimeException ex) {
                return fallback;
            }
        }

        private JsonElement member(String key) {
            JsonObject o = json();
            if (o.has(key)) return o.get(key);
            for (String k : o.keySet()) if (k.equalsIgnoreCase(key)) return o.get(k);
            return null;
        }

        public String token() {
            String auth = header("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) return null;
            return auth.substring(7).trim();
        }

        /** The account of the bearer token, or null. */
        public Account user() {
            synchronized (BackendServer.this) {
                String t = token();
                Account a = t == null ? null : sessions.get(t);
                return a == null || a.closed ? null : a;
            }
        }

        /** The account of the bearer token; without one the answer is 401. */
        public Account requireUser() {
            Account a = user();
            if (a == null) throw new Unauthorized();
            return a;
        }

        public BackendServer server() {
            return BackendServer.this;
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = trim(pathOf(ex.getRequestURI().toString()));
            Call call = new Call(ex, path, body);
            synchronized (this) {
                reply = route(call);
            }
        } catch (Unauthorized e) {
            reply = Reply.status(401, "Unauthorized");
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Call call) throws Exception {
        Handler h = routes.get(call.path);
        if (h != null) return h.handle(call);
        StoredFile f = files.get(call.path);
        if (f != null) return Reply.raw(f.type, f.bytes);
        return Reply.status(404, "No such API: " + call.path);
    }

    /** The path of an absolute or relative URI, without query. */
    static String pathOf(String uri) {
        String s = uri;
        int scheme = s.indexOf("://");
        if (scheme >= 0) {
            int slash = s.indexOf('/', scheme + 3);
            s = slash < 0 ? "/" : s.substring(slash);
        }
        int q = s.indexOf('?');
        if (q >= 0) s = s.substring(0, q);
        int h = s.indexOf('#');
        if (h >= 0) s = s.substring(0, h);
        return s;
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, Part> into) {
        boundary = boundary.replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd));
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) into.put(name, new Part(name, filename, type, data));
            pos = next;
        }
    }

    private static String attribute(String line, String attr) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(attr + "=")) return p.substring(attr.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
