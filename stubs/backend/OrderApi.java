// Stand-in for the courier's backend (see BackendServer): send a parcel. Fees
// (express-cc/fee/getUserFee, getUserFeeBatch, getRemoteFee), the checked domestic order
// (express-cc/order/checkToCreateOrder/V2, answered as a toast or as a dialog with buttons), the
// cross-border order (express-cc/crossOrder/createCrossOrder/V2, its areas from queryCrossCanton,
// its goods codes from crossGood/queryCrossGood and createCrossGood, ID-card photos from
// material/uploadidcard) and binding a pre-printed bill code (order/bindexpress).
// Orders are kept in Orders; a COD order is handed to CodApi too, and the sender of an order asking
// for it (saveSenderInfo) is saved in the sender book (AddressApi).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class OrderApi implements BackendServer.Area {
    /** Limits the server enforces, as the app's form does. */
    public static final double MAX_WEIGHT = 500, INSURE_ABOVE = 50, MAX_COD = 50000, MIN_COD = 10, MAX_INSURED = 30000;
    public static final int MAX_PIECES = 10;
    /** The checkKey the app sends back when the user goes on despite the remote-area surcharge. */
    public static final String REMOTE_OK = "REMOTE_OK";

    private final Map<String, JsonObject> goodsCodes = new LinkedHashMap<>();
    private BackendServer server;

    @Override
    public void install(BackendServer server) {
        this.server = server;
        server.register("express-cc/fee/getUserFee", this::userFee);
        server.register("express-cc/fee/getUserFeeBatch", this::userFeeBatch);
        server.register("express-cc/fee/getRemoteFee", this::remoteFee);
        server.register("express-cc/order/checkToCreateOrder/V2", this::checkToCreateOrder);
        server.register("express-cc/crossOrder/queryCrossCanton", this::crossCanton);
        server.register("express-cc/crossOrder/createCrossOrder/V2", this::createCrossOrder);
        server.register("express-cc/crossGood/queryCrossGood", this::queryCrossGood);
        server.register("express-cc/crossGood/createCrossGood", this::createCrossGood);
        server.register("material/uploadidcard", this::uploadIdCard);
        server.register("order/bindexpress", this::bindExpress);
    }

    private Orders orders() {
        return server.area(Orders.class);
    }

    // ---------------------------------------------------------------- fees

    private BackendServer.Reply userFee(BackendServer.Call c) {
        JsonObject r = c.json();
        Fees.Fee f = Fees.of(Orders.number(r, "weight"), Orders.number(r, "codValue"), Orders.number(r, "insuranceValue"),
                (long) Orders.number(r, "startingCantonId"), (long) Orders.number(r, "destinationCantonId"),
                Orders.text(r, "addresseepostcode"), Orders.text(r, "destCountry"));
        return BackendServer.Reply.ok(feeJson(f, "remoteFee"));
    }

    private BackendServer.Reply userFeeBatch(BackendServer.Call c) {
        JsonObject r = c.json();
        JsonArray out = new JsonArray();
        JsonElement details = r.get("details");
        if (details == null || !details.isJsonArray()) return BackendServer.Reply.fail("No pieces given");
        for (JsonElement e : details.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            Fees.Fee f = Fees.of(Orders.number(d, "weight"), Orders.number(d, "codValue"), Orders.number(d, "insuranceValue"),
                    (long) Orders.number(r, "startingCantonId"), (long) Orders.number(d, "destinationCantonId"),
                    Orders.text(d, "addresseepostcode"), null);
            JsonObject o = feeJson(f, "remotefee");
            o.add("serialNo", d.get("serialNo"));
            out.add(o);
        }
        return BackendServer.Reply.ok(out);
    }

    private static JsonObject feeJson(Fees.Fee f, String remoteKey) {
        JsonObject o = new JsonObject();
        o.addProperty("postFee", f.postFee);
        o.addProperty("codServiceFee", f.codServiceFee);
        o.addProperty("insuranceServiceFee", f.insuranceServiceFee);
        o.addProperty(remoteKey, f.remoteFee);
        return o;
    }

    private BackendServer.Reply remoteFee(BackendServer.Call c) {
        String postcode = c.string("postCode");
        JsonObject o = new JsonObject();
        boolean remote = Fees.isRemote(postcode);
        o.addProperty("isRemoteDispFee", remote);
        o.addProperty("remoteFeeRemark", remote ? String.format(Locale.ROOT,
                "Postcode %s is in a remote area: a surcharge of %.0f THB per piece applies.", postcode, Fees.REMOTE_FEE) : "");
        return BackendServer.Reply.ok(o);
    }

    // ---------------------------------------------------------------- domestic order

    private BackendServer.Reply checkToCreateOrder(BackendServer.Call c) {
        Account user = c.requireUser();
        JsonObject req = c.json();
        JsonObject info = req.has("info") && req.get("info").isJsonObject() ? req.getAsJsonObject("info") : new JsonObject();
        JsonObject cfg = req.has("checkCfg") && req.get("checkCfg").isJsonObject() ? req.getAsJsonObject("checkCfg") : new JsonObject();
        Orders.Order o = order(info, false);
        String problem = check(o, info);
        if (problem == null && o.billCode != null && orders().findByBillCode(o.billCode) != null) {
            problem = "The bill code " + o.billCode + " is already used";
        }
        if (problem != null) {
            return BackendServer.Reply.ok(dialog("02", problem, button("OK", "00", null)));
        }
        if (Fees.isRemote(o.addresseePostcode) && !REMOTE_OK.equals(Orders.text(cfg, "checkKey"))) {
            return BackendServer.Reply.ok(dialog("00", String.format(Locale.ROOT,
                    "The receiver is in a remote area: a surcharge of %.0f THB per piece applies. Send anyway?", Fees.REMOTE_FEE),
                    button("Cancel", "00", null), button("Send", "01", REMOTE_OK)));
        }
        o.fee = feeOf(o, info);
        orders().create(user, o);
        if (o.codValue > 0) {
            server.area(CodApi.class).addOrder(user, o.billCode, o.codValue, o.addresseeName, o.addresseePhone,
                    o.addresseeProvince, o.addresseeCity, o.addresseeDistrict);
        }
        if (Boolean.TRUE.equals(bool(info, "saveSenderInfo"))) rememberSender(user, o);
        JsonObject r = new JsonObject();
        r.addProperty("actionState", "01");
        r.addProperty("showMode", "01");
        r.addProperty("msg", "Order placed, bill code " + o.billCode);
        JsonObject business = new JsonObject();
        business.addProperty("orderId", o.orderId);
        business.addProperty("billCode", o.billCode);
        r.add("businessInfo", business);
        return BackendServer.Reply.ok(r);
    }

    /** Why the order can't be taken, or null. */
    static String check(Orders.Order o, JsonObject info) {
        if (blank(o.senderName) || blank(o.senderPhone)) return "Please fill in the sender";
        if (blank(o.addresseeName) || blank(o.addresseeAddress)) return "Please fill in the receiver";
        if (o.addresseePhone == null || !o.addresseePhone.replace(" ", "").matches("\\d{9,10}")) {
            return "The receiver's phone number must have 9 or 10 digits";
        }
        if (o.pieces < 1 || o.pieces > MAX_PIECES) return "From 1 to " + MAX_PIECES + " pieces";
        if (o.weight <= 0) return "Please enter the weight";
        if (o.pieces == 1 && o.weight > MAX_WEIGHT) return "A parcel weighs at most " + (int) MAX_WEIGHT + " kg";
        if (o.pieces == 1 && o.weight > INSURE_ABOVE && o.insuredValue <= 0) return "Parcels over 50 kg must be insured";
        if (o.codValue > 0 && (o.codValue < MIN_COD || o.codValue > MAX_COD * o.pieces)) return "The COD amount must be from 10 to 50000";
        if (o.codValue > 0 && blank(o.bankCardNo)) return "Please choose a COD account";
        if (o.insuredValue > MAX_INSURED * o.pieces) return "The insured value is at most 30000";
        return null;
    }

    private static Fees.Fee feeOf(Orders.Order o, JsonObject info) {
        long senderProv = (long) Orders.number(info, "senderProvId");
        long addresseeProv = (long) Orders.number(info, "addresseeProvId");
        if (o.items.size() > 1) {
            Fees.Fee sum = new Fees.Fee();
            for (JsonElement e : o.items) {
                JsonObject it = e.getAsJsonObject();
                sum = sum.plus(Fees.of(Orders.number(it, "itemWeight"), Orders.number(it, "codValue"),
                        Orders.number(it, "insuranceValue"), senderProv, addresseeProv, o.addresseePostcode, null));
            }
            return sum;
        }
        return Fees.of(o.weight, o.codValue, o.insuredValue, senderProv, addresseeProv, o.addresseePostcode,
                o.crossBorder ? o.addresseeCountry : null).times(o.pieces);
    }

    private static JsonObject dialog(String actionState, String msg, JsonObject... buttons) {
        JsonObject r = new JsonObject();
        r.addProperty("actionState", actionState);
        r.addProperty("showMode", "02");
        r.addProperty("msg", msg);
        JsonObject d = new JsonObject();
        d.addProperty("autoClose", false);
        d.addProperty("forceWait", false);
        d.addProperty("waitTime", 0);
        JsonArray list = new JsonArray();
        for (JsonObject b : buttons) list.add(b);
        d.add("buttons", list);
        r.add("dialog", d);
        return r;
    }

    private static JsonObject button(String text, String action, String key) {
        JsonObject b = new JsonObject();
        b.addProperty("text", text);
        b.addProperty("action", action);
        b.addProperty("actionKey", key);
        return b;
    }

    /** Reads the order the app sent (domestic ExpressOrderNew or cross-border ExpressOrder keys). */
    static Orders.Order order(JsonObject j, boolean cross) {
        Orders.Order o = new Orders.Order();
        o.request = j;
        o.crossBorder = cross;
        o.billCode = blank(Orders.text(j, "expressId")) ? null : Orders.text(j, "expressId").trim();
        o.senderName = Orders.text(j, "senderName");
        o.senderPhone = Orders.text(j, "senderPhone");
        o.senderAddress = Orders.text(j, "senderAddress");
        o.senderProvince = Orders.text(j, "senderProvName");
        o.senderCity = Orders.text(j, "senderCountyName");
        o.senderDistrict = Orders.text(j, "senderSubCountyName");
        o.senderPostcode = Orders.text(j, "senderPostCode");
        o.addresseeName = Orders.text(j, "addresseeName");
        o.addresseePhone = Orders.text(j, "addresseePhone");
        o.addresseeAddress = Orders.text(j, "shippingAddress");
        o.addresseeProvince = Orders.text(j, "addresseeProvName");
        o.addresseeCity = Orders.text(j, "addresseeCountyName");
        o.addresseeDistrict = Orders.text(j, "addresseeSubCountyName");
        o.addresseePostcode = Orders.text(j, "addresseePostCode");
        o.addresseeCountry = cross ? Orders.text(j, "addresseeCountry") : Orders.text(j, "addresseeCountryName");
        o.orderType = (int) Orders.number(j, cross ? "ordertype" : "orderType");
        o.sendType = (int) Orders.number(j, cross ? "sendtype" : "sendType");
        o.collectStartTime = Orders.text(j, cross ? "collectstarttime" : "collectStartTime");
        o.collectEndTime = Orders.text(j, cross ? "collectendtime" : "collectEndTime");
        o.pieces = cross ? 1 : Math.max(1, (int) Orders.number(j, "piece"));
        o.weight = Orders.number(j, "goodsWeight");
        o.codValue = Orders.number(j, cross ? "codvalue" : "codValue");
        o.insuredValue = Orders.number(j, cross ? "insuredvalue" : "insuredValue");
        o.bankCardNo = Orders.text(j, cross ? "bankcardno" : "bankCardNo");
        o.goodsName = Orders.text(j, "goodsName");
        o.remark = Orders.text(j, "remark");
        o.note = Orders.text(j, "note");
        JsonElement items = j.get(cross ? "goodsList" : "items");
        if (items != null && items.isJsonArray()) o.items = items.getAsJsonArray();
        return o;
    }

    // ---------------------------------------------------------------- cross-border order

    private BackendServer.Reply crossCanton(BackendServer.Call c) {
        String country = c.string("country");
        JsonArray list = new JsonArray();
        if ("CN".equals(country)) {
            list.add(canton(1, "Guangdong", "510000", canton(11, "Guangzhou", "510000",
                    canton(111, "Tianhe", "510630"), canton(112, "Yuexiu", "510030")),
                    canton(12, "Shenzhen", "518000", canton(121, "Futian", "518033"), canton(122, "Nanshan", "518052"))));
            list.add(canton(2, "Beijing", "100000", canton(21, "Beijing", "100000",
                    canton(211, "Chaoyang", "100020"), canton(212, "Haidian", "100080"))));
        } else if ("MY".equals(country)) {
            list.add(canton(3, "Selangor", "40000", canton(31, "Petaling", "46000",
                    canton(311, "Petaling Jaya", "46000"), canton(312, "Subang Jaya", "47500"))));
            list.add(canton(4, "Kuala Lumpur", "50000", canton(41, "Kuala Lumpur", "50000",
                    canton(411, "Bukit Bintang", "55100"), canton(412, "Cheras", "56000"))));
        } else {
            return BackendServer.Reply.fail("Not a destination: " + country);
        }
        return BackendServer.Reply.ok(list);
    }

    private static JsonObject canton(int id, String name, String zip, JsonObject... children) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("zipCode", zip);
        o.addProperty("code", String.valueOf(id));
        JsonArray list = new JsonArray();
        for (JsonObject ch : children) list.add(ch);
        o.add("childCantonInfos", list);
        return o;
    }

    private BackendServer.Reply createCrossOrder(BackendServer.Call c) {
        Account user = c.requireUser();
        JsonObject j = c.json();
        Orders.Order o = order(j, true);
        if (blank(o.senderName) || blank(o.senderPhone)) return BackendServer.Reply.fail("Please fill in the sender");
        if (blank(o.addresseeName) || blank(o.addresseePhone) || blank(o.addresseeAddress)) {
            return BackendServer.Reply.fail("Please fill in the receiver");
        }
        if (!"CN".equals(o.addresseeCountry) && !"MY".equals(o.addresseeCountry)) {
            return BackendServer.Reply.fail("Not a destination: " + o.addresseeCountry);
        }
        if (o.weight <= 0 || o.weight > 100) return BackendServer.Reply.fail("A cross-border parcel weighs from 1 to 100 kg");
        if (o.items.size() == 0) return BackendServer.Reply.fail("Please declare the goods");
        if ("CN".equals(o.addresseeCountry)) {
            String id = Orders.text(j, "addresseelicencenumber");
            if (id == null || !id.matches("\\d{17}[\\dXx]")) return BackendServer.Reply.fail("Please enter the receiver's ID number");
            if (blank(Orders.text(j, "addresseelicencefronurl")) || blank(Orders.text(j, "addresseelicencebackurl"))) {
                return BackendServer.Reply.fail("Please upload both sides of the ID card");
            }
        }
        o.fee = Fees.of(o.weight, o.codValue, o.insuredValue, 0, 0, o.addresseePostcode, o.addresseeCountry);
        orders().create(user, o);
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.orderId);
        r.addProperty("datasource", o.dataSource);
        return BackendServer.Reply.ok(r);
    }

    private BackendServer.Reply queryCrossGood(BackendServer.Call c) {
        c.requireUser();
        JsonObject g = goodsCodes.get(c.string("country") + "/" + c.string("productCode"));
        return g == null ? BackendServer.Reply.fail("No goods with this code") : BackendServer.Reply.ok(g);
    }

    private BackendServer.Reply createCrossGood(BackendServer.Call c) {
        c.requireUser();
        // The app sends a JSON array of goods.
        JsonArray list = c.array();
        if (list.size() == 0) return BackendServer.Reply.fail("No goods given");
        JsonArray added = new JsonArray();
        for (JsonElement e : list) {
            JsonObject g = e.getAsJsonObject();
            String code = addGoodsCode(Orders.text(g, "country"), Orders.text(g, "productCode"), Orders.text(g, "declareName"),
                    Orders.text(g, "declareUnit"), Orders.text(g, "productBrand"), Orders.text(g, "productSpecifications"));
            if (code == null) return BackendServer.Reply.fail("Code and name are needed");
            added.add(code);
        }
        return BackendServer.Reply.ok(added);
    }

    /** Registers a goods code for a destination country; returns the code, or null when code or name is missing. */
    public String addGoodsCode(String country, String code, String name, String unit, String brand, String spec) {
        if (blank(code) || blank(name)) return null;
        JsonObject g = new JsonObject();
        g.addProperty("productCode", code.trim());
        g.addProperty("declareName", name);
        g.addProperty("declareUnit", unit);
        g.addProperty("productBrand", brand);
        g.addProperty("productSpecifications", spec);
        g.addProperty("status", "1");
        synchronized (server) {
            goodsCodes.put(country + "/" + code.trim(), g);
        }
        return code.trim();
    }

    private BackendServer.Reply uploadIdCard(BackendServer.Call c) {
        c.requireUser();
        BackendServer.Part p = c.parts.get("file");
        if (p == null || p.bytes.length == 0) return BackendServer.Reply.fail("No picture");
        return BackendServer.Reply.ok(server.storeFile(p.filename, p.contentType, p.bytes));
    }

    private BackendServer.Reply bindExpress(BackendServer.Call c) {
        Account user = c.requireUser();
        String problem = orders().bind(user.id, c.string("orderid"), c.string("expressid"));
        return problem == null ? BackendServer.Reply.ok("") : BackendServer.Reply.fail(problem);
    }

    // ---------------------------------------------------------------- sender book

    /** Keeps the order's sender in the user's sender book unless it is there (same name and phone). */
    private void rememberSender(Account user, Orders.Order o) {
        AddressApi book = server.area(AddressApi.class);
        for (JsonObject x : book.book(user, true)) {
            if (o.senderPhone.equals(Orders.text(x, "phone")) && o.senderName.equals(Orders.text(x, "name"))) return;
        }
        JsonObject j = o.request, s = new JsonObject();
        s.addProperty("name", o.senderName);
        s.addProperty("phone", o.senderPhone);
        s.addProperty("addressDetail", o.senderAddress);
        s.addProperty("zipCode", o.senderPostcode);
        s.addProperty("province", o.senderProvince);
        s.addProperty("provinceId", (long) Orders.number(j, "senderProvId"));
        s.addProperty("city", o.senderCity);
        s.addProperty("cityId", (long) Orders.number(j, "senderCountyId"));
        s.addProperty("country", o.senderDistrict);
        s.addProperty("countryId", (long) Orders.number(j, "senderSubCountyId"));
        book.save(user, true, s);
    }

    private static Boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? null : e.getAsBoolean();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
