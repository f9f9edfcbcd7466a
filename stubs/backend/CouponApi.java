// Stand-in for the courier's backend (see BackendServer): coupons. A coupon is granted to an account
// (grant(...), as the activation of an account or a campaign would); its status follows from its dates:
// 0 usable, 2 expired, 3 not started yet.
package backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CouponApi implements BackendServer.Area {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            .withZone(ZoneId.of("Asia/Bangkok"));
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy").withZone(ZoneId.of("Asia/Bangkok"));
    /** The list asked for: usable ones (with those not started yet), or expired ones. */
    public static final int LIST_VALID = 0, LIST_INVALID = 3;

    /** One coupon of an account. */
    public static class Coupon {
        public String number;
        public long userId;
        public String name;
        public double discountAmount;
        public Instant startDate;
        public Instant endDate;
        public String rules;

        public int status(Instant now) {
            if (now.isAfter(endDate)) return 2;
            if (now.isBefore(startDate)) return 3;
            return 0;
        }
    }

    private final List<Coupon> coupons = new ArrayList<>();
    private BackendServer server;

    @Override
    public void install(BackendServer server) {
        this.server = server;
        server.register("coupon/cardcouponlist", this::list);
        server.register("coupon/coupondetail", this::detail);
    }

    /** Gives the account a coupon worth the discount, valid between the two times. */
    public Coupon grant(Account user, String name, double discount, Instant start, Instant end) {
        synchronized (server) {
            Coupon c = new Coupon();
            c.number = String.format(Locale.ROOT, "CP%014d", coupons.size() + 1);
            c.userId = user.id;
            c.name = name;
            c.discountAmount = discount;
            c.startDate = start;
            c.endDate = end;
            c.rules = String.format(Locale.ROOT, "%s: %.2f \u0e3f off the postage of one parcel.\n"
                    + "Valid from %s to %s. One coupon per order; it cannot be exchanged for cash.",
                    name, discount, DAY.format(start), DAY.format(end));
            coupons.add(c);
            return c;
        }
    }

    private BackendServer.Reply list(BackendServer.Call c) {
        Account user = c.requireUser();
        int kind = c.integer("couponstatus", LIST_VALID);
        int page = Math.max(1, c.integer("pagenumber", 1));
        int size = Math.max(1, c.integer("pagesize", 10));
        Instant now = Instant.now();
        List<Coupon> found = new ArrayList<>();
        for (Coupon x : coupons) {
            if (x.userId != user.id) continue;
            int s = x.status(now);
            boolean valid = s == 0 || s == 3;
            if (kind == LIST_INVALID ? !valid : valid) found.add(x);
        }
        JsonObject d = BackendServer.page(found, page, size, x -> json(x, now));
        d.addProperty("totalrecords", found.size());
        return BackendServer.Reply.ok(d);
    }

    private BackendServer.Reply detail(BackendServer.Call c) {
        Account user = c.requireUser();
        String number = c.string("couponNumber");
        for (Coupon x : coupons) {
            if (x.userId == user.id && x.number.equals(number)) {
                JsonObject d = new JsonObject();
                d.add("coupon", json(x, Instant.now()));
                d.addProperty("rules", x.rules);
                return BackendServer.Reply.ok(d);
            }
        }
        return BackendServer.Reply.fail("No such coupon");
    }

    static JsonObject json(Coupon x, Instant now) {
        JsonObject o = new JsonObject();
        o.addProperty("number", x.number);
        o.addProperty("name", x.name);
        o.addProperty("discountamount", x.discountAmount);
        o.addProperty("status", x.status(now));
        o.addProperty("startdate", ISO.format(x.startDate));
        o.addProperty("enddate", ISO.format(x.endDate));
        return o;
    }
}
