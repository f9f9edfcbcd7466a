// Stand-in for the courier's backend (see BackendServer): tracking. The trace of a parcel is made of the
// scans the network records for its bill code (scan(...), as the branches and couriers would), my-order
// lists and details read the order store (Orders), signed-for pictures come from the signing scan, receipts
// group the parcels a branch took in, and a tracking client that asks too often gets the risk_001 challenge
// (the verify service: verify/instance, verify/image, verify/check) which it must pass to go on.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Keeps scan lists per upper-cased bill code, recorded through scan, and branch receipts in
 * memory, and answers tracking, position, order, signed-picture and receipt requests from them
 * together with the Orders area. An order's status, last trace remark and status time come from
 * the newest scan of its bill code. Tracking queries are counted per token, or per "anonymous".
 * After freeQueries of them the request fails with risk_001 until it carries the instanceId, code
 * and validate of a challenge passed through verify/instance, then verify/image, then
 * verify/check; each pass is good for one query and resets the count. A check is refused until a
 * picture has been served, and a wrong answer makes a new picture necessary. Callers who are
 * neither the sender account nor the addressee must supply the addressee phone's last four digits
 * to get signed-for pictures, with wrong tries per bill code capped by maxCompletions.
 */
public class TrackApi implements BackendServer.Area {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            .withZone(ZoneId.of("Asia/Bangkok"));
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Scan types, in the order a parcel meets them, and the order status each one sets. */
    public static final String PICKUP = "Pickup", PICKUP_FAILED = "PickupFailed", ARRIVAL = "Arrival",
            DEPARTURE = "Departure", DELIVERY = "Delivery", SIGN = "Sign";
    private static final Map<String, String> STATUS_OF = new HashMap<>();

    static {
        STATUS_OF.put(PICKUP, "01");
        STATUS_OF.put(PICKUP_FAILED, "02");
        STATUS_OF.put(ARRIVAL, "03");
        STATUS_OF.put(DEPARTURE, "20");
        STATUS_OF.put(DELIVERY, "16");
        STATUS_OF.put(SIGN, "06");
    }

    /** Tracking queries a client may make before it must pass a challenge. */
    public int freeQueries = 20;
    /** Wrong phone completions a bill code allows before the signed-for picture is refused. */
    public int maxCompletions = 3;

    /** One scan of a parcel at a site. */
    public static class Scan {
        public String type;
        public String siteName;
        public String siteCode;
        public int siteId;
        public double latitude;
        public double longitude;
        public Instant time;
        public String remark;
        /** The URL of the signed-for picture (a signing scan). */
        public String pictureUrl;
    }

    /** A branch receipt: the parcels it took in under one invoice. */
    public static class Receipt {
        public String receiptCode;
        public String invoiceCode;
        public List<String> billCodes = new ArrayList<>();
    }

    /** A challenge of the verify service. */
    private static class Challenge {
        String instanceId;
        String type;
        int[] served;
        /** rotate_pic: the angle the picture is turned by; slide_pic: where the gap is (0..100). */
        int answer;
        /** textSel_pic: the centres (per cent of width and height) of the characters to tap, in order. */
        int[][] points;
        /** A picture was served and not yet answered wrong. */
        boolean shown;
        boolean passed;
        String code;
        String validate;
        boolean used;
    }

    /** The kinds of challenge the app's verify dialogs handle; the service issues them in turn. */
    private static final String[] TYPES = {"inference_pic", "rotate_pic", "slide_pic", "textSel_pic"};
    private final Map<String, List<Scan>> scans = new HashMap<>();
    private Challenge lastImage;
    private final Map<String, Integer> queries = new HashMap<>();
    private final Map<String, Integer> completionFailures = new HashMap<>();
    private final Map<String, Challenge> challenges = new LinkedHashMap<>();
    private final List<Receipt> receipts = new ArrayList<>();
    private BackendServer server;
    private int siteSequence = 1;

    @Override
    public void install(BackendServer server) {
        this.server = server;
        server.register("express-cc/express/expresslistinfo", this::expressListInfo);
        server.register("express-cc/express/getPositionList", this::positionList);
        server.register("express-cc/express/myExpressList", this::myExpressList);
        server.register("express-cc/order/getorderinfo", c -> orderInfo(c, false));
        server.register("express-cc/order/receivedorderinfo", c -> orderInfo(c, true));
        server.register("express-cc/crossOrder/crossOrderDetail/V2", this::crossOrderDetail);
        server.register("express-cc/order/cancelorder", this::cancelOrder);
        server.register("express-cc/crossOrder/cancelCrossOrder", this::cancelCrossOrder);
        server.register("express-cc/order/getSignedPictureByPhone", c -> signedPicture(c, true));
        server.register("express-cc/order/getSignedPictureByPhoneNoLogin", c -> signedPicture(c, false));
        server.register("express-cc/express/getOrderByInvoice", this::orderByInvoice);
        server.register("verify/instance", this::verifyInstance);
        server.register("verify/image", this::verifyImage);
        server.register("verify/check", this::verifyCheck);
    }

    // ---------------------------------------------------------------- the network's side

    /** Records a scan of the parcel at a site (the site's code and id follow from its name). */
    public Scan scan(String billCode, String type, String siteName, double latitude, double longitude) {
        synchronized (server) {
            Scan s = new Scan();
            s.type = type;
            s.siteName = siteName;
            s.siteCode = siteCodeOf(siteName);
            s.siteId = Integer.parseInt(s.siteCode.substring(2));
            s.latitude = latitude;
            s.longitude = longitude;
            s.time = Instant.now();
            s.remark = remarkOf(type, siteName);
            if (SIGN.equals(type)) {
                s.pictureUrl = server.storeFile("signed.png", "image/png", picture(billCode));
            }
            scans.computeIfAbsent(billCode.toUpperCase(Locale.ROOT), k -> new ArrayList<>()).add(s);
            return s;
        }
    }

    /** A branch takes the parcels in: one receipt with a new receipt and invoice code. */
    public Receipt issueReceipt(List<String> billCodes) {
        synchronized (server) {
            Receipt r = new Receipt();
            int n = receipts.size() + 1;
            r.receiptCode = String.format(Locale.ROOT, "BR%06d", n);
            r.invoiceCode = String.format(Locale.ROOT, "BI%06d", n);
            r.billCodes.addAll(billCodes);
            receipts.add(r);
            return r;
        }
    }

    /** The two tiles swapped in the picture served last (what a person sees at a glance), or null. */
    public int[] swappedTiles() {
        synchronized (server) {
            if (lastImage == null || lastImage.served == null) return null;
            List<Integer> moved = new ArrayList<>();
            for (int i = 0; i < lastImage.served.length; i++) if (lastImage.served[i] != i) moved.add(i);
            return new int[]{moved.get(0), moved.get(1)};
        }
    }

    /** The angle the picture served last is turned by (what a person sees at a glance). */
    public int turnedBy() {
        synchronized (server) {
            return lastImage.answer;
        }
    }

    public List<Scan> scansOf(String billCode) {
        synchronized (server) {
            List<Scan> list = scans.get(billCode == null ? "" : billCode.toUpperCase(Locale.ROOT));
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    private String siteCodeOf(String siteName) {
        for (List<Scan> list : scans.values()) {
            for (Scan s : list) if (s.siteName.equals(siteName)) return s.siteCode;
        }
        return String.format(Locale.ROOT, "TH%04d", siteSequence++);
    }

    private static String remarkOf(String type, String site) {
        switch (type) {
            case PICKUP: return "The courier of " + site + " picked up the parcel";
            case PICKUP_FAILED: return "The courier of " + site + " could not pick up the parcel";
            case ARRIVAL: return "The parcel arrived at " + site;
            case DEPARTURE: return "The parcel left " + site;
            case DELIVERY: return "The courier of " + site + " is delivering the parcel";
            case SIGN: return "The parcel was signed for at " + site;
            default: return type + " at " + site;
        }
    }

    /** The status code the app shows for the order: from its last scan, else from the order. */
    String statusOf(Orders.Order o) {
        return o.status == Orders.STATUS_CANCELLED ? "09" : statusOf(scansOf(o.billCode));
    }

    /** The status code the last of the scans sets, "00" before any. */
    static String statusOf(List<Scan> list) {
        return list.isEmpty() ? "00" : STATUS_OF.getOrDefault(list.get(list.size() - 1).type, "00");
    }

    private Instant statusTime(Orders.Order o) {
        List<Scan> list = scansOf(o.billCode);
        return list.isEmpty() ? o.createTime : list.get(list.size() - 1).time;
    }

    private Orders orders() {
        return server.area(Orders.class);
    }

    /** The order of a bill code, or of one of its pieces' codes (bill code + "-" + piece number). */
    private Orders.Order orderOfCode(String code) {
        Orders.Order o = orders().findByBillCode(code);
        if (o != null) return o;
        int dash = code.lastIndexOf('-');
        return dash > 0 ? orders().findByBillCode(code.substring(0, dash)) : null;
    }

    private static List<String> childCodes(Orders.Order o) {
        List<String> list = new ArrayList<>();
        if (o.pieces > 1 && o.billCode != null) {
            for (int i = 1; i <= o.pieces; i++) list.add(String.format(Locale.ROOT, "%s-%03d", o.billCode, i));
        }
        return list;
    }

    // ---------------------------------------------------------------- tracking and the challenge

    private BackendServer.Reply expressListInfo(BackendServer.Call c) {
        String client = c.token() != null ? c.token() : "anonymous";
        if (!passed(c.query.get("instanceId"), c.query.get("code"), c.query.get("validate"))) {
            int n = queries.getOrDefault(client, 0);
            if (n >= freeQueries) {
                return BackendServer.Reply.fail("Please pass the security check", "risk_001", null);
            }
            queries.put(client, n + 1);
        } else {
            queries.put(client, 0);
        }
        Account user = c.user();
        JsonArray list = new JsonArray();
        JsonElement ids = c.json().get("expressIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                String code = e.getAsString().trim();
                Orders.Order o = orderOfCode(code);
                if (o == null || o.billCode == null) continue;
                list.add(trace(code, o, user));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("needGraphicVerifyCode", false);
        data.add("expressList", list);
        return BackendServer.Reply.ok(data);
    }

    private JsonObject trace(String code, Orders.Order o, Account user) {
        JsonObject b = new JsonObject();
        List<Scan> list = scansOf(o.billCode);
        b.addProperty("expressId", code);
        b.addProperty("currentScanType", list.isEmpty() ? null : list.get(list.size() - 1).type);
        b.addProperty("goodsType", 0);
        JsonArray traces = new JsonArray();
        traces.add(traceLine(o.status == Orders.STATUS_CANCELLED ? "The order was booked and then cancelled"
                : "The order was booked; waiting for pickup", null, 0, o.createTime, "Order"));
        for (Scan s : list) traces.add(traceLine(s.remark, s.siteName, s.siteId, s.time, s.type));
        b.add("traceDetails", traces);
        boolean mine = user != null && (user.id == o.userId || samePhone(user.phone, o.addresseePhone));
        JsonObject u = new JsonObject();
        u.addProperty("senderName", mine ? o.senderName : mask(o.senderName));
        u.addProperty("senderProvName", o.senderProvince);
        u.addProperty("addresseeName", mine ? o.addresseeName : mask(o.addresseeName));
        u.addProperty("addresseeProvName", o.addresseeProvince);
        b.add("expressUser", u);
        JsonArray children = new JsonArray();
        if (code.equalsIgnoreCase(o.billCode)) for (String child : childCodes(o)) children.add(child);
        b.add("childBillCodes", children);
        return b;
    }

    private static JsonObject traceLine(String remark, String site, int siteId, Instant time, String type) {
        JsonObject t = new JsonObject();
        t.addProperty("remark", remark);
        t.addProperty("acceptAddress", site);
        t.addProperty("acceptSiteId", siteId);
        t.addProperty("acceptTime", ISO.format(time));
        t.addProperty("scanTypeName", type);
        return t;
    }

    private static String mask(String name) {
        if (name == null || name.isEmpty()) return name;
        return name.charAt(0) + "***";
    }

    /** True when the three values name a passed challenge not used before; it is then used up. */
    private boolean passed(String instanceId, String code, String validate) {
        Challenge ch = instanceId == null ? null : challenges.get(instanceId);
        if (ch == null || !ch.passed || ch.used || !ch.code.equals(code) || !ch.validate.equals(validate)) return false;
        ch.used = true;
        return true;
    }

    private BackendServer.Reply verifyInstance(BackendServer.Call c) {
        Challenge ch = new Challenge();
        ch.instanceId = UUID.randomUUID().toString().replace("-", "");
        // The service picks the kind of challenge, each in turn.
        ch.type = TYPES[challenges.size() % TYPES.length];
        challenges.put(ch.instanceId, ch);
        JsonObject d = new JsonObject();
        d.addProperty("type", ch.type);
        d.addProperty("instanceId", ch.instanceId);
        return verifyReply(true, "0000", null, d);
    }

    private BackendServer.Reply verifyImage(BackendServer.Call c) throws IOException {
        Challenge ch = challenges.get(c.string("instanceId"));
        if (ch == null) return verifyReply(false, "5001", "The check has expired", null);
        ch.passed = false;
        ch.shown = true;
        lastImage = ch;
        if (!"inference_pic".equals(ch.type)) return verifyReply(true, "0000", null, challengePicture(ch));
        // A new picture each time: tile i shows piece served[i]; two pieces are swapped.
        int a = RANDOM.nextInt(4), b = (a + 1 + RANDOM.nextInt(3)) % 4;
        ch.served = new int[]{0, 1, 2, 3};
        ch.served[a] = b;
        ch.served[b] = a;
        JsonObject d = new JsonObject();
        d.addProperty("image", png(-1));
        JsonArray tiles = new JsonArray();
        for (int piece : ch.served) tiles.add(png(piece));
        d.add("imageList", tiles);
        return verifyReply(true, "0000", null, d);
    }

    private BackendServer.Reply verifyCheck(BackendServer.Call c) {
        Challenge ch = challenges.get(c.string("instanceId"));
        if (ch == null || !ch.shown) return verifyReply(false, "5001", "The check has expired", null);
        boolean right;
        try {
            String data = c.string("data");
            if ("rotate_pic".equals(ch.type)) {
                int off = Math.floorMod(ch.answer + Integer.parseInt(data.trim()), 360);
                right = Math.min(off, 360 - off) <= 10;
            } else if ("slide_pic".equals(ch.type)) {
                right = Math.abs(Integer.parseInt(data.trim()) - ch.answer) <= 3;
            } else {
                JsonArray answer = com.google.gson.JsonParser.parseString(data).getAsJsonArray();
                int n = "textSel_pic".equals(ch.type) ? ch.points.length : ch.served.length;
                right = answer.size() == n;
                for (int pos = 0; right && pos < n; pos++) {
                    if ("textSel_pic".equals(ch.type)) {
                        JsonObject p = answer.get(pos).getAsJsonObject();
                        right = Math.hypot(p.get("x").getAsDouble() - ch.points[pos][0], p.get("y").getAsDouble() - ch.points[pos][1]) <= 8;
                    } else {
                        int tile = answer.get(pos).getAsInt();
                        right = tile >= 0 && tile < n && ch.served[tile] == pos;
                    }
                }
            }
        } catch (RuntimeException e) {
            right = false;
        }
        if (!right) {
            ch.served = null;
            ch.shown = false;
            return verifyReply(false, "5002", "inference_pic".equals(ch.type) ? "The pieces are not in place" : "Not right, please try again", null);
        }
        ch.passed = true;
        ch.code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        ch.validate = UUID.randomUUID().toString().replace("-", "");
        JsonObject d = new JsonObject();
        d.addProperty("code", ch.code);
        d.addProperty("validate", ch.validate);
        return verifyReply(true, "0000", null, d);
    }

    /**
     * The picture of a rotate, slide or text challenge with its answer kept: a picture turned by a
     * random angle; a picture with a gap at a random place and the piece that fills it; or letters
     * at random places, to be tapped in the order listed.
     */
    private static JsonObject challengePicture(Challenge ch) throws IOException {
        JsonObject d = new JsonObject();
        boolean rotate = "rotate_pic".equals(ch.type);
        BufferedImage img = new BufferedImage(rotate ? 160 : 240, rotate ? 160 : 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x249AFF));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.WHITE);
        if (rotate) {
            ch.answer = 30 + RANDOM.nextInt(300);
            g.rotate(Math.toRadians(ch.answer), 80, 80);
            g.setColor(new Color(0xFFBE31));
            g.fillPolygon(new int[]{80, 40, 120}, new int[]{20, 140, 140}, 3);
        } else if ("slide_pic".equals(ch.type)) {
            ch.answer = 10 + RANDOM.nextInt(81);
            int x = ch.answer * (240 - 40) / 100;
            BufferedImage crop = new BufferedImage(40, 120, BufferedImage.TYPE_INT_ARGB);
            Graphics2D cg = crop.createGraphics();
            cg.setColor(new Color(0x35CD8F));
            cg.fillRect(0, 40, 40, 40);
            cg.dispose();
            d.addProperty("cropImage", base64(crop));
            g.setColor(Color.DARK_GRAY);
            g.fillRect(x, 40, 40, 40);
        } else {
            String letters = "ABCDEFGHJKLMNPRSTUVWXYZ";
            JsonArray words = new JsonArray();
            ch.points = new int[3][];
            int turn = RANDOM.nextInt(3);
            for (int i = 0; i < 3; i++) {
                String w;
                do w = String.valueOf(letters.charAt(RANDOM.nextInt(letters.length()))); while (words.contains(new com.google.gson.JsonPrimitive(w)));
                words.add(w);
                ch.points[i] = new int[]{10 + (i + turn) % 3 * 30 + RANDOM.nextInt(20), 20 + RANDOM.nextInt(60)};
                g.drawString(w, ch.points[i][0] * 240 / 100 - 4, ch.points[i][1] * 120 / 100 + 5);
            }
            d.add("textList", words);
        }
        g.dispose();
        d.addProperty("image", base64(img));
        return d;
    }

    private static String base64(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The verify service's envelope: {success, code, message, data}. */
    private static BackendServer.Reply verifyReply(boolean success, String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return BackendServer.Reply.raw("application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A Base64 PNG: the whole picture (piece -1) or one of its four quarters. */
    private static String png(int piece) throws IOException {
        int w = piece < 0 ? 160 : 80, h = piece < 0 ? 160 : 80;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color[] colors = {new Color(0xF63834), new Color(0x249AFF), new Color(0x35CD8F), new Color(0xFFBE31)};
        for (int q = 0; q < 4; q++) {
            if (piece >= 0 && q != piece) continue;
            int x = piece < 0 ? (q % 2) * 80 : 0, y = piece < 0 ? (q / 2) * 80 : 0;
            g.setColor(colors[q]);
            g.fillRect(x, y, 80, 80);
            g.setColor(Color.WHITE);
            g.drawString(String.valueOf(q + 1), x + 36, y + 44);
        }
        g.dispose();
        return base64(img);
    }

    /** The signed-for picture: the bill code written on a plain card. */
    private static byte[] picture(String billCode) {
        try {
            BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 240, 160);
            g.setColor(Color.BLACK);
            g.drawString("Signed: " + billCode, 20, 80);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private BackendServer.Reply positionList(BackendServer.Call c) {
        Account user = c.requireUser();
        String code = c.string("billCode");
        Orders.Order o = code == null ? null : orderOfCode(code);
        if (o == null || !(user.id == o.userId || samePhone(user.phone, o.addresseePhone))) {
            return BackendServer.Reply.fail("No such parcel");
        }
        List<Scan> list = scansOf(o.billCode);
        JsonObject d = new JsonObject();
        d.addProperty("expressid", o.billCode);
        d.addProperty("orderid", o.orderId);
        d.addProperty("datasource", o.dataSource);
        JsonArray points = new JsonArray();
        for (Scan s : list) points.add(location(s.siteName, s.siteCode, s.siteId, s.latitude, s.longitude));
        if (!list.isEmpty()) {
            Scan last = list.get(list.size() - 1);
            JsonObject current = location(last.siteName, last.siteCode, last.siteId, last.latitude, last.longitude);
            if (DEPARTURE.equals(last.type)) {
                // On the road: the car is where the parcel left, the entry with site id -1.
                points.add(location(last.siteName, last.siteCode, -1, last.latitude, last.longitude));
            }
            d.add("currentlocation", current);
        }
        d.addProperty("isequal", false);
        d.add("list", points);
        return BackendServer.Reply.ok(d);
    }

    private static JsonObject location(String name, String code, int id, double lat, double lng) {
        JsonObject p = new JsonObject();
        p.addProperty("siteName", name);
        p.addProperty("siteCode", code);
        p.addProperty("siteId", id);
        p.addProperty("latitude", lat);
        p.addProperty("longitude", lng);
        return p;
    }

    // ---------------------------------------------------------------- my orders

    private BackendServer.Reply myExpressList(BackendServer.Call c) {
        Account user = c.requireUser();
        int type = c.integer("type", 0);
        int page = Math.max(1, c.integer("currentPage", 1));
        int size = Math.max(1, c.integer("pageSize", 10));
        int dateType = c.integer("dateType", 1);
        Instant start = time(c.string("startTime"));
        Instant end = time(c.string("endTime"));
        String status = c.string("status");
        String condition = c.string("condition");
        List<String> statuses = new ArrayList<>();
        if (status != null) for (String s : status.split(",")) if (!s.trim().isEmpty()) statuses.add(s.trim());
        List<Orders.Order> mine = new ArrayList<>();
        for (Orders.Order o : allOrders()) {
            boolean owner = type == 0 ? o.userId == user.id
                    : o.billCode != null && samePhone(user.phone, o.addresseePhone) && !scansOf(o.billCode).isEmpty();
            if (!owner) continue;
            if (!statuses.isEmpty() && !statuses.contains(statusOf(o))) continue;
            Instant at = dateType == 2 ? statusTime(o) : o.createTime;
            if ((start != null && at.isBefore(start)) || (end != null && at.isAfter(end))) continue;
            if (condition != null && !condition.trim().isEmpty() && !matches(o, condition.trim())) continue;
            mine.add(o);
        }
        JsonObject d = BackendServer.page(mine, page, size, o -> summary(o, type));
        d.addProperty("total", mine.size());
        return BackendServer.Reply.ok(d);
    }

    /** Every order held, newest first. */
    private List<Orders.Order> allOrders() {
        List<Orders.Order> all = new ArrayList<>();
        for (Account a : server.accounts()) all.addAll(orders().listByUser(a.id));
        all.sort((x, y) -> y.createTime.compareTo(x.createTime));
        return all;
    }

    private static boolean matches(Orders.Order o, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String v : new String[]{o.billCode, o.orderId, o.senderName, o.senderPhone, o.addresseeName, o.addresseePhone}) {
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    /** One order as the lists show it (my orders, recent shipments): status, last trace and times from its scans. */
    JsonObject summary(Orders.Order o, int type) {
        JsonObject s = new JsonObject();
        List<Scan> list = scansOf(o.billCode);
        s.addProperty("dataSource", o.dataSource);
        s.addProperty("status", statusOf(o));
        s.addProperty("orderId", o.orderId);
        s.addProperty("expressId", o.billCode);
        s.addProperty("expressType", type);
        s.addProperty("senderName", o.senderName);
        s.addProperty("senderCounty", o.senderCity);
        s.addProperty("addresseeName", o.addresseeName);
        s.addProperty("addresseePhone", o.addresseePhone);
        s.addProperty("addresseeProv", o.addresseeProvince);
        s.addProperty("addresseeCounty", o.addresseeCity);
        s.addProperty("crossBorder", o.crossBorder);
        s.addProperty("traceDetail", list.isEmpty() ? null : list.get(list.size() - 1).remark);
        s.addProperty("goodsType", 0);
        s.addProperty("orderTime", ISO.format(o.createTime));
        s.addProperty("statusUpDatetime", ISO.format(statusTime(o)));
        s.addProperty("statusTime", ISO.format(statusTime(o)));
        s.addProperty("scanCounty", list.isEmpty() ? null : list.get(list.size() - 1).siteName);
        return s;
    }

    private BackendServer.Reply orderInfo(BackendServer.Call c, boolean received) {
        Account user = c.requireUser();
        Orders.Order o = orders().find(c.string("orderId"));
        if (o == null || !(received ? samePhone(user.phone, o.addresseePhone) : o.userId == user.id)) {
            return BackendServer.Reply.fail("No such order");
        }
        return BackendServer.Reply.ok(detail(o));
    }

    private BackendServer.Reply crossOrderDetail(BackendServer.Call c) {
        Account user = c.requireUser();
        Orders.Order o = orders().find(c.string("txLogisticId"));
        if (o == null || !o.crossBorder || !(o.userId == user.id || samePhone(user.phone, o.addresseePhone))) {
            return BackendServer.Reply.fail("No such order");
        }
        return BackendServer.Reply.ok(detail(o));
    }

    private JsonObject detail(Orders.Order o) {
        JsonObject d = new JsonObject();
        List<Scan> list = scansOf(o.billCode);
        d.addProperty("orderId", o.orderId);
        d.addProperty("expressId", o.billCode);
        d.addProperty("dataSource", o.dataSource);
        d.addProperty("senderName", o.senderName);
        d.addProperty("senderPhone", o.senderPhone);
        d.addProperty("senderPostCode", o.senderPostcode);
        d.addProperty("senderProvName", o.senderProvince);
        d.addProperty("senderCountyName", o.senderCity);
        d.addProperty("senderSubCountyName", o.senderDistrict);
        d.addProperty("senderAddress", o.senderAddress);
        d.addProperty("addresseeName", o.addresseeName);
        d.addProperty("addresseePhone", o.addresseePhone);
        d.addProperty("addresseePostCode", o.addresseePostcode);
        d.addProperty("addresseeProvName", o.addresseeProvince);
        d.addProperty("addresseeCountyName", o.addresseeCity);
        d.addProperty("addresseeSubCountyName", o.addresseeDistrict);
        d.addProperty("addresseeCountryName", o.addresseeCountry);
        d.addProperty("shippingAddress", o.addresseeAddress);
        d.addProperty("remark", o.remark);
        d.addProperty("note", o.note);
        d.addProperty("goodsName", o.goodsName);
        d.addProperty("goodsWeight", o.weight);
        d.addProperty("orderType", o.orderType);
        d.addProperty("insuredValue", o.insuredValue);
        d.addProperty("codValue", o.codValue);
        d.addProperty("bankCardNo", o.bankCardNo);
        d.addProperty("sendType", o.sendType);
        d.addProperty("collectStartTime", o.collectStartTime);
        d.addProperty("collectEndTime", o.collectEndTime);
        d.addProperty("orderTime", ISO.format(o.createTime));
        d.addProperty("status", statusOf(o));
        d.addProperty("traceDetail", list.isEmpty() ? null : list.get(list.size() - 1).remark);
        d.addProperty("canceled", o.status == Orders.STATUS_CANCELLED);
        if (o.status == Orders.STATUS_CANCELLED) d.addProperty("cancelReason", o.cancelReason);
        d.addProperty("insuranceServiceFee", o.fee == null ? 0 : o.fee.insuranceServiceFee);
        d.addProperty("piece", o.pieces);
        d.addProperty("enablePrint", o.status != Orders.STATUS_CANCELLED && !o.crossBorder);
        for (Scan s : list) {
            if (PICKUP.equals(s.type)) {
                d.addProperty("employee", "Courier of " + s.siteName);
                d.addProperty("employeePhone", "02" + s.siteCode.substring(2) + "0000");
            }
        }
        JsonArray children = new JsonArray();
        List<String> codes = childCodes(o);
        for (int i = 0; i < codes.size(); i++) {
            JsonObject ch = new JsonObject();
            JsonObject item = i < o.items.size() && o.items.get(i).isJsonObject() ? o.items.get(i).getAsJsonObject() : null;
            ch.addProperty("billCode", codes.get(i));
            ch.addProperty("itemNo", o.orderId + "-" + (i + 1));
            ch.addProperty("itemWeight", item != null ? Orders.number(item, "itemWeight") : o.weight / o.pieces);
            ch.addProperty("codValue", item != null ? Orders.number(item, "codValue") : 0);
            ch.addProperty("insuranceValue", item != null ? Orders.number(item, "insuranceValue") : 0);
            ch.addProperty("orderType", String.valueOf(o.orderType));
            ch.addProperty("itemName", item != null ? Orders.text(item, "itemName") : o.goodsName);
            children.add(ch);
        }
        d.add("items", children);
        if (o.crossBorder) d.add("goodsList", o.items);
        return d;
    }

    private BackendServer.Reply cancelOrder(BackendServer.Call c) {
        Account user = c.requireUser();
        String orderId = c.string("orderId");
        Orders.Order o = orders().find(orderId);
        if (o != null && o.billCode != null && !scansOf(o.billCode).isEmpty()) {
            return BackendServer.Reply.fail("The parcel was already picked up");
        }
        if (!orders().cancel(user.id, orderId, c.integer("cancelReason", 0))) {
            return BackendServer.Reply.fail("This order can no longer be cancelled");
        }
        return BackendServer.Reply.ok(orderId);
    }

    private BackendServer.Reply cancelCrossOrder(BackendServer.Call c) {
        Account user = c.requireUser();
        String orderId = c.string("txLogisticId");
        Orders.Order o = orders().find(orderId);
        if (o == null || !o.crossBorder || !orders().cancel(user.id, orderId, 0)) {
            return BackendServer.Reply.fail("This order can no longer be cancelled");
        }
        return BackendServer.Reply.ok(orderId);
    }

    // ---------------------------------------------------------------- signed-for pictures

    private BackendServer.Reply signedPicture(BackendServer.Call c, boolean login) {
        Account user = login ? c.requireUser() : null;
        String code = c.string("billCode");
        Orders.Order o = code == null ? null : orderOfCode(code);
        if (o == null) return BackendServer.Reply.fail("No such parcel");
        List<String> pictures = new ArrayList<>();
        for (Scan s : scansOf(o.billCode)) if (s.pictureUrl != null) pictures.add(s.pictureUrl);
        JsonObject d = new JsonObject();
        boolean mine = user != null && (user.id == o.userId || samePhone(user.phone, o.addresseePhone));
        String digits = o.addresseePhone == null ? "" : o.addresseePhone.replaceAll("\\D", "");
        String front = digits.length() > 4 ? digits.substring(0, digits.length() - 4) : "";
        if (!mine) {
            String completion = c.string("completionPhoneNumber");
            int failures = completionFailures.getOrDefault(o.billCode, 0);
            if (failures >= maxCompletions) {
                d.addProperty("completionCode", "MAX_COMPLETION_NUM");
                return BackendServer.Reply.ok(d);
            }
            if (completion == null) {
                // The caller must give the hidden last digits of the addressee's phone.
                d.addProperty("needCompletion", true);
                d.addProperty("showPhoneNumber", front);
                return BackendServer.Reply.ok(d);
            }
            if (!digits.equals(front + completion.replaceAll("\\D", ""))) {
                completionFailures.put(o.billCode, failures + 1);
                d.addProperty("completion", false);
                d.addProperty("completionCode", failures + 1 >= maxCompletions ? "MAX_COMPLETION_NUM" : "COMPLETION_FAIL");
                return BackendServer.Reply.ok(d);
            }
            d.addProperty("completion", true);
        }
        d.addProperty("needCompletion", false);
        JsonArray list = new JsonArray();
        for (String p : pictures) list.add(p);
        d.add("signedPictures", list);
        return BackendServer.Reply.ok(d);
    }

    // ---------------------------------------------------------------- receipts

    private BackendServer.Reply orderByInvoice(BackendServer.Call c) {
        String receiptCode = c.string("receiptCode");
        String invoiceCode = c.string("invoiceCode");
        String condition = c.string("condition");
        int page = Math.max(1, c.integer("currentPage", 1));
        int size = Math.max(1, c.integer("pageSize", 10));
        Receipt r = null;
        for (Receipt x : receipts) {
            if ((receiptCode == null || receiptCode.equals(x.receiptCode)) && (invoiceCode == null || invoiceCode.equals(x.invoiceCode))
                    && (receiptCode != null || invoiceCode != null)) {
                r = x;
            }
        }
        if (r == null) return BackendServer.Reply.fail("No such receipt");
        List<Orders.Order> found = new ArrayList<>();
        for (String code : r.billCodes) {
            Orders.Order o = orders().findByBillCode(code);
            if (o == null) continue;
            if (condition != null && !condition.trim().isEmpty() && !matches(o, condition.trim())) continue;
            found.add(o);
        }
        JsonObject d = BackendServer.page(found, page, size, TrackApi::receiptRow);
        d.addProperty("total", found.size());
        return BackendServer.Reply.ok(d);
    }

    /** One parcel of a receipt: its bill code, service type and the two parties. */
    private static JsonObject receiptRow(Orders.Order o) {
        JsonObject e = new JsonObject();
        e.addProperty("expressId", o.billCode);
        e.addProperty("orderType", o.orderType);
        e.addProperty("orderTypeName", o.orderType == 0 ? "COD" : o.orderType == 4 ? "Insured"
                : o.orderType == 5 ? "COD and insured" : "Ordinary");
        e.addProperty("senderName", o.senderName);
        e.addProperty("addresseeName", o.addresseeName);
        e.addProperty("addresseePhone", o.addresseePhone);
        e.addProperty("addresseeProv", o.addresseeProvince);
        e.addProperty("addresseeCounty", o.addresseeCity);
        e.addProperty("addresseeSubCounty", o.addresseeDistrict);
        return e;
    }

    // ---------------------------------------------------------------- helpers

    private static boolean samePhone(String a, String b) {
        if (a == null || b == null) return false;
        String x = a.replaceAll("\\D", ""), y = b.replaceAll("\\D", "");
        if (x.startsWith("66")) x = "0" + x.substring(2);
        if (y.startsWith("66")) y = "0" + y.substring(2);
        return !x.isEmpty() && x.equals(y);
    }

    private static Instant time(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
