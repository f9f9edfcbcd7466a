// Stand-in for the courier's backend (see BackendServer): label printing. The user's orders to print
// (express-cc/express/getPrintList, printType 0 not printed yet / 1 printed, of the data source asked
// for, paged) and the data of each label (express-cc/order/printData, one entry per order asked for,
// with its pieces as items; its status from the parcel's scans, the COD amount printed on a COD order).
// Orders come from the order store (Orders); an order counts as printed once its print data was
// handed out. Cancelled orders are not offered.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PrintApi implements BackendServer.Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            .withZone(ZoneId.of("Asia/Bangkok"));

    private final Set<String> printed = new HashSet<>();
    private BackendServer server;

    @Override
    public void install(BackendServer server) {
        this.server = server;
        server.register("express-cc/express/getPrintList", this::printList);
        server.register("express-cc/order/printData", this::printData);
    }

    public boolean isPrinted(String orderId) {
        synchronized (server) {
            return printed.contains(orderId);
        }
    }

    private Orders orders() {
        return server.area(Orders.class);
    }

    private BackendServer.Reply printList(BackendServer.Call c) {
        Account user = c.requireUser();
        int type = c.integer("printType", 0);
        int page = Math.max(1, c.integer("currentPage", 1));
        int size = Math.max(1, c.integer("pageSize", 30));
        String source = c.string("dataSource");
        List<Orders.Order> wanted = new ArrayList<>();
        for (Orders.Order o : orders().listByUser(user.id)) {
            if (o.status != Orders.STATUS_CANCELLED && printed.contains(o.orderId) == (type == 1)
                    && (source == null || source.equals(o.dataSource))) wanted.add(o);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(wanted.size(), page * size); i++) {
            Orders.Order o = wanted.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("orderId", o.orderId);
            r.addProperty("expressId", o.billCode);
            r.addProperty("dataSource", o.dataSource);
            r.addProperty("orderTime", TIME.format(o.createTime));
            r.addProperty("senderName", o.senderName);
            r.addProperty("senderCountyName", o.senderCity);
            r.addProperty("addresseeName", o.addresseeName);
            r.addProperty("addresseeCountyName", o.addresseeCity);
            r.addProperty("status", status(o));
            list.add(r);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", wanted.size());
        data.add("list", list);
        JsonObject p = new JsonObject();
        p.addProperty("currentPage", page);
        p.addProperty("pageSize", size);
        data.add("page", p);
        return BackendServer.Reply.ok(data);
    }

    private BackendServer.Reply printData(BackendServer.Call c) {
        Account user = c.requireUser();
        JsonElement ids = c.json().get("txLogisticIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return BackendServer.Reply.fail("No orders given");
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            Orders.Order o = orders().find(id.getAsString());
            if (o == null || o.userId != user.id) return BackendServer.Reply.fail("No such order: " + id.getAsString());
            if (o.status == Orders.STATUS_CANCELLED) return BackendServer.Reply.fail("The order was cancelled: " + o.orderId);
            if (o.billCode == null) return BackendServer.Reply.fail("The order has no waybill number yet: " + o.orderId);
            out.add(label(o));
        }
        for (JsonElement id : ids.getAsJsonArray()) printed.add(id.getAsString());
        return BackendServer.Reply.ok(out);
    }

    /** 0 waiting for pickup, 1 on its way (the network scanned it). */
    private String status(Orders.Order o) {
        return server.area(TrackApi.class).scansOf(o.billCode).isEmpty() ? "0" : "1";
    }

    private JsonObject label(Orders.Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("orderId", o.orderId);
        d.addProperty("expressId", o.billCode);
        d.addProperty("dataSource", o.dataSource);
        d.addProperty("orderType", String.valueOf(o.orderType));
        d.addProperty("goodsType", o.goodsName);
        d.addProperty("goodsTypeName", o.goodsName);
        d.addProperty("senderName", o.senderName);
        d.addProperty("senderPhone", o.senderPhone);
        d.addProperty("senderAddress", o.senderAddress);
        d.addProperty("senderSubCountyName", o.senderDistrict);
        d.addProperty("senderCountyName", o.senderCity);
        d.addProperty("senderProvName", o.senderProvince);
        d.addProperty("addresseeName", o.addresseeName);
        d.addProperty("addresseePhone", o.addresseePhone);
        d.addProperty("shippingAddress", o.addresseeAddress);
        d.addProperty("addresseeSubCountyName", o.addresseeDistrict);
        d.addProperty("addresseeCountyName", o.addresseeCity);
        d.addProperty("addresseeProvName", o.addresseeProvince);
        d.addProperty("sortCode", sortCode(o.addresseePostcode));
        d.addProperty("note", o.note);
        d.addProperty("piece", o.pieces);
        d.addProperty("isPrintHideCodCharge", o.codValue > 0);
        d.addProperty("codValue", o.codValue);
        d.addProperty("status", status(o));
        JsonArray items = new JsonArray();
        // Pieces of a multi-piece order: the same child codes the tracking area gives them.
        if (o.pieces > 1) {
            for (int i = 1; i <= o.pieces; i++) {
                JsonObject item = i - 1 < o.items.size() && o.items.get(i - 1).isJsonObject()
                        ? o.items.get(i - 1).getAsJsonObject() : null;
                JsonObject ch = new JsonObject();
                ch.addProperty("billCode", String.format(Locale.ROOT, "%s-%03d", o.billCode, i));
                ch.addProperty("itemNo", o.orderId + "-" + i);
                ch.addProperty("orderType", String.valueOf(o.orderType));
                ch.addProperty("codValue", item != null ? Orders.number(item, "codValue") : 0);
                ch.addProperty("itemWeight", item != null ? Orders.number(item, "itemWeight") : o.weight / o.pieces);
                items.add(ch);
            }
        }
        d.add("items", items);
        return d;
    }

    /** The sorting code: the destination's postcode district (first three digits), as the hub sorts. */
    private static String sortCode(String postcode) {
        return postcode != null && postcode.length() >= 3 ? postcode.substring(0, 3) : "000";
    }
}
