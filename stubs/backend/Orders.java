// Stand-in for the courier's backend (see BackendServer): the order store. Send-a-parcel (OrderApi)
// creates orders here; tracking, my orders, COD and printing read them through the plain methods
// below (server.area(Orders.class)). An order keeps the JSON the app sent, so any field can be read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Orders implements BackendServer.Area {
    /** Data sources: a domestic order from the app, a cross-border order. */
    public static final String VIAPP = "VIAPP";
    public static final String CROSS = "CROSS";
    /** Order status: waiting for pickup, cancelled. */
    public static final int STATUS_WAIT_PICKUP = 0x01;
    public static final int STATUS_CANCELLED = 0xFF;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyMMdd").withZone(ZoneId.of("Asia/Bangkok"));

    /** One order. */
    public static class Order {
        public String orderId;
        /** The waybill number; null for a cross-border order until one is bound. */
        public String billCode;
        public String dataSource;
        public long userId;
        public boolean crossBorder;
        public int status = STATUS_WAIT_PICKUP;
        public int cancelReason;
        public Instant createTime;
        public String senderName, senderPhone, senderAddress, senderProvince, senderCity, senderDistrict, senderPostcode;
        public String addresseeName, addresseePhone, addresseeAddress, addresseeProvince, addresseeCity, addresseeDistrict,
                addresseePostcode, addresseeCountry;
        /** 0 COD, 1 ordinary, 4 insured, 5 COD and insured. */
        public int orderType = 1;
        /** 1 pickup at the sender's address, 0 drop-off at a branch. */
        public int sendType;
        /** The pickup slot the app sent (its JSON time text), or null. */
        public String collectStartTime, collectEndTime;
        public int pieces = 1;
        public double weight;
        public double codValue;
        public double insuredValue;
        public String goodsName, remark, note;
        public String bankCardNo;
        /** The fee charged (all pieces). */
        public Fees.Fee fee;
        /** The pieces (domestic) or declared goods (cross-border), as the app sent them. */
        public JsonArray items = new JsonArray();
        /** The order as the app sent it. */
        public JsonObject request;
    }

    private final List<Order> orders = new ArrayList<>();
    private BackendServer server;
    private int sequence = 1;

    @Override
    public void install(BackendServer server) {
        this.server = server;
    }

    /** Stores a new order for the user and gives it an id (and a bill code unless it has one or is cross-border). */
    public Order create(Account user, Order o) {
        synchronized (server) {
            int n = sequence++;
            o.userId = user.id;
            o.createTime = Instant.now();
            o.orderId = String.format(Locale.ROOT, "%s%s%05d", o.crossBorder ? "CB" : "OD", DAY.format(o.createTime), n);
            if (o.dataSource == null) o.dataSource = o.crossBorder ? CROSS : VIAPP;
            if (o.billCode == null && !o.crossBorder) o.billCode = newBillCode();
            orders.add(o);
            return o;
        }
    }

    /** A fresh waybill number nobody holds: TH, the day and a running number. */
    public String newBillCode() {
        synchronized (server) {
            String code;
            do {
                code = String.format(Locale.ROOT, "TH%s%04d", DAY.format(Instant.now()), sequence++);
            } while (findByBillCode(code) != null);
            return code;
        }
    }

    public Order find(String orderId) {
        synchronized (server) {
            for (Order o : orders) if (o.orderId.equals(orderId)) return o;
            return null;
        }
    }

    public Order findByBillCode(String billCode) {
        if (billCode == null) return null;
        synchronized (server) {
            for (Order o : orders) if (billCode.equalsIgnoreCase(o.billCode)) return o;
            return null;
        }
    }

    /** The user's orders, newest first. */
    public List<Order> listByUser(long userId) {
        synchronized (server) {
            List<Order> list = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).userId == userId) list.add(orders.get(i));
            return list;
        }
    }

    /** Cancels a waiting order of the user; false when there is none or it is already on its way. */
    public boolean cancel(long userId, String orderId, int reason) {
        synchronized (server) {
            Order o = find(orderId);
            if (o == null || o.userId != userId || o.status != STATUS_WAIT_PICKUP) return false;
            o.status = STATUS_CANCELLED;
            o.cancelReason = reason;
            return true;
        }
    }

    /** Gives the order a pre-printed bill code; null when done, else why not. */
    public String bind(long userId, String orderId, String billCode) {
        synchronized (server) {
            Order o = find(orderId);
            if (o == null || o.userId != userId) return "No such order";
            if (billCode == null || !billCode.matches("[A-Za-z0-9]{8,20}")) return "The bill code is not valid";
            Order holder = findByBillCode(billCode);
            if (holder != null && holder != o) return "This bill code is already used";
            if (o.status == STATUS_CANCELLED) return "The order was cancelled";
            o.billCode = billCode;
            return null;
        }
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double number(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
