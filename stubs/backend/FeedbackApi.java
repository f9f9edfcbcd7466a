// Stand-in for the courier's backend (see BackendServer): complaints and feedback. A feedback is created
// with or without a login (express-cc/feedBack/createFeedBack, createFeedBackNoLogin), listed by the
// logged-in customer by time range and waybill, or found without login by exact waybill and phone
// (express-cc/feedBack/searchFeedBack); customer service closes one with a solution (close(...)).
// The types and their reasons (express-cc/feedBack/feedBackType) are a small seed list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedbackApi implements BackendServer.Area {
    private static final ZoneId BANGKOK = ZoneId.of("Asia/Bangkok");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            .withZone(BANGKOK);
    /** The longest description the app lets the customer type. */
    public static final int MAX_DESC = 255;
    public static final String OPEN = "PROCESSING", CLOSED = "CLOSED";

    /** The seed list: type code and name, then its reasons (code, name). */
    private static final Map<String[], String[][]> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put(new String[]{"01", "Delivery"}, new String[][]{
                {"0101", "Parcel delivered late"}, {"0102", "Parcel not received"}, {"0103", "Courier did not call"}});
        TYPES.put(new String[]{"02", "Parcel damaged or lost"}, new String[][]{
                {"0201", "Parcel damaged"}, {"0202", "Parcel lost"}, {"0203", "Items missing"}});
        TYPES.put(new String[]{"03", "Service"}, new String[][]{
                {"0301", "Courier's attitude"}, {"0302", "Pickup not on time"}, {"0303", "Extra charge asked"}});
        TYPES.put(new String[]{"04", "COD"}, new String[][]{
                {"0401", "COD not paid back"}, {"0402", "Wrong COD amount"}});
    }

    /** One feedback as stored. */
    public static class Feedback {
        public long id;
        /** The account that created it while logged in, else 0. */
        public long userId;
        public String name, phone, wayBill, type, typeName, reason, reasonName, detailDesc;
        public String status = OPEN;
        public String solution;
        public Instant createdTime;
        public Instant completeTime;
    }

    private final List<Feedback> feedbacks = new ArrayList<>();
    private long nextId = 1;
    private BackendServer server;

    @Override
    public void install(BackendServer server) {
        this.server = server;
        server.register("express-cc/feedBack/feedBackType", c -> BackendServer.Reply.ok(types()));
        server.register("express-cc/feedBack/createFeedBack", c -> create(c, c.requireUser()));
        server.register("express-cc/feedBack/createFeedBackNoLogin", c -> create(c, null));
        server.register("express-cc/feedBack/searchFeedBack", this::search);
    }

    public List<Feedback> feedbacks() {
        synchronized (server) {
            return new ArrayList<>(feedbacks);
        }
    }

    /** Customer service closes the feedback with a solution. */
    public void close(Feedback f, String solution) {
        synchronized (server) {
            f.status = CLOSED;
            f.solution = solution;
            f.completeTime = Instant.now();
        }
    }

    private static JsonArray types() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String[], String[][]> t : TYPES.entrySet()) {
            JsonObject type = new JsonObject();
            type.addProperty("code", t.getKey()[0]);
            type.addProperty("name", t.getKey()[1]);
            JsonArray items = new JsonArray();
            for (String[] r : t.getValue()) {
                JsonObject reason = new JsonObject();
                reason.addProperty("code", r[0]);
                reason.addProperty("name", r[1]);
                items.add(reason);
            }
            type.add("item", items);
            list.add(type);
        }
        return list;
    }

    /** The reasons of a type code, or null when there is no such type. */
    private static String[][] reasonsOf(String type) {
        for (Map.Entry<String[], String[][]> t : TYPES.entrySet()) {
            if (t.getKey()[0].equals(type)) return t.getValue();
        }
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private BackendServer.Reply create(BackendServer.Call c, Account user) {
        Feedback f = new Feedback();
        f.name = c.string("name");
        f.phone = c.string("phone");
        f.wayBill = c.string("wayBill");
        f.type = c.string("type");
        f.typeName = c.string("typeName");
        f.reason = c.string("reason");
        f.reasonName = c.string("reasonName");
        f.detailDesc = c.string("detailDesc");
        if (blank(f.name) || blank(f.phone) || blank(f.wayBill)) {
            return BackendServer.Reply.fail("Please enter the name, phone number and waybill number");
        }
        String[][] reasons = reasonsOf(f.type);
        boolean reasonOk = false;
        if (reasons != null) for (String[] r : reasons) reasonOk |= r[0].equals(f.reason);
        if (!reasonOk) return BackendServer.Reply.fail("Please choose a complaint type and reason");
        if (blank(f.detailDesc)) return BackendServer.Reply.fail("Please describe the problem");
        if (f.detailDesc.length() > MAX_DESC) {
            return BackendServer.Reply.fail("The description is longer than " + MAX_DESC + " characters");
        }
        f.id = nextId++;
        f.userId = user == null ? 0 : user.id;
        f.createdTime = Instant.now();
        feedbacks.add(f);
        return BackendServer.Reply.ok(f.id);
    }

    private BackendServer.Reply search(BackendServer.Call c) {
        String exactCode = c.string("exactExpressCode");
        String exactPhone = c.string("exactCallNumber");
        List<Feedback> found = new ArrayList<>();
        int page, size;
        if (exactCode != null || exactPhone != null) {
            // without login: the waybill and the phone given at creation must both match
            if (blank(exactCode) || blank(exactPhone)) return BackendServer.Reply.fail("Please enter the phone number and waybill number");
            for (Feedback f : feedbacks) {
                if (exactCode.trim().equalsIgnoreCase(f.wayBill) && exactPhone.replace(" ", "").equals(f.phone.replace(" ", ""))) {
                    found.add(f);
                }
            }
            page = 1;
            size = Math.max(found.size(), 1);
        } else {
            Account user = c.requireUser();
            page = Math.max(1, c.integer("currentPage", 1));
            size = Math.max(1, c.integer("pageSize", 10));
            String key = c.string("wayBill");
            // the range is of whole days (Bangkok), as the app shows and picks dates
            Instant from = dayStart(c.string("startTime"), 0);
            Instant to = dayStart(c.string("endTime"), 1);
            for (Feedback f : feedbacks) {
                if (f.userId != user.id) continue;
                if (key != null && !key.isEmpty() && (f.wayBill == null || !f.wayBill.toUpperCase().contains(key.trim().toUpperCase()))) continue;
                if (from != null && f.createdTime.isBefore(from)) continue;
                if (to != null && !f.createdTime.isBefore(to)) continue;
                found.add(f);
            }
        }
        found.sort(Comparator.comparing((Feedback f) -> f.createdTime).thenComparingLong(f -> f.id).reversed());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) list.add(json(found.get(i)));
        JsonObject r = new JsonObject();
        r.addProperty("currentPage", page);
        r.addProperty("pageSize", size);
        r.addProperty("total", found.size());
        r.add("list", list);
        return BackendServer.Reply.ok(r);
    }

    /** The start of the day of an ISO time in Bangkok, plus days; null when none is given. */
    private static Instant dayStart(String iso, int plusDays) {
        if (blank(iso)) return null;
        LocalDate d = OffsetDateTime.parse(iso).atZoneSameInstant(BANGKOK).toLocalDate().plusDays(plusDays);
        return d.atStartOfDay(BANGKOK).toInstant();
    }

    private static JsonObject json(Feedback f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("wayBill", f.wayBill);
        o.addProperty("status", f.status);
        o.addProperty("type", f.type);
        o.addProperty("typeName", f.typeName);
        o.addProperty("reason", f.reason);
        o.addProperty("reasonName", f.reasonName);
        o.addProperty("detailDesc", f.detailDesc);
        o.addProperty("sulation", f.solution);
        o.addProperty("name", f.name);
        o.addProperty("phone", f.phone);
        o.addProperty("createdTime", ISO.format(f.createdTime));
        o.addProperty("completeTime", f.completeTime == null ? null : ISO.format(f.completeTime));
        return o;
    }
}
