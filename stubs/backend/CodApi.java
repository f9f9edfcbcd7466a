// Stand-in for the courier's backend (see BackendServer): cash on delivery. The user's bank
// accounts for COD remittance (express-cc/cod/add, update, getlist, delete, with an SMS code from
// express-cc/user/sendChangeCodInfoCode; banks from express-cc/cod/openbank/getlist) and the COD
// bills, daily totals and remittances computed from the user's COD orders (express-cc/cod/codbills,
// coddailybills, getcodtransfered, getcodtransfereddetail).
// COD orders come from send-a-parcel (OrderApi hands each to addOrder; cancelled ones in Orders are
// left out); their logistics status and signing time follow the parcel's scans (TrackApi). The COD
// of a parcel signed for is remitted a day later: its COD status goes from 0 (not remitted) to 1
// (remitting) when signed, to 2 (remitted) once that time has come. Remittances are listed per day
// (server zone).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CodApi implements BackendServer.Area {
    /** Outbox kind of the code that guards changes to COD accounts. */
    public static final String CODE_KIND = "codinfo";

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    /** A bank that takes COD remittances: the account-number lengths it allows, comma separated. */
    public static class Bank {
        final long id;
        final String name;
        final String code;
        final String numberList;

        Bank(long id, String name, String code, String numberList) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.numberList = numberList;
        }

        boolean allows(String number) {
            for (String n : numberList.split(",")) {
                if (Integer.parseInt(n.trim()) == number.length()) return true;
            }
            return false;
        }
    }

    /** A user's bank account for COD remittances. */
    public static class CodAccount {
        public int id;
        public long userId;
        public Bank bank;
        public String owner;
        public String number;
    }

    /** A COD order: what the addressee pays on delivery. */
    public static class CodOrder {
        public String waybill;
        public long userId;
        public double codValue;
        public Instant createTime;
        public String addresseeName;
        public String addresseePhone;
        public String province;
        public String county;
        public String subCounty;
        public String logisticsStatus;
        public Instant signTime;
        public String dataSource = "VIAPP";
    }

    private final List<Bank> banks = new ArrayList<>();
    private final List<CodAccount> accounts = new ArrayList<>();
    private final List<CodOrder> orders = new ArrayList<>();
    private int nextAccountId = 1;
    private BackendServer server;

    @Override
    public void install(BackendServer server) {
        this.server = server;
        // seed data: the banks and the account-number lengths they allow
        banks.add(new Bank(1, "Bangkok Bank", "BBL", "10"));
        banks.add(new Bank(2, "Kasikornbank", "KBANK", "10"));
        banks.add(new Bank(3, "Krungthai Bank", "KTB", "10"));
        banks.add(new Bank(4, "Siam Commercial Bank", "SCB", "10"));
        banks.add(new Bank(5, "Bank of Ayudhya", "BAY", "10"));
        banks.add(new Bank(6, "Government Savings Bank", "GSB", "12,15"));
        banks.add(new Bank(7, "Bank for Agriculture and Agricultural Cooperatives", "BAAC", "12"));
        server.register("express-cc/cod/openbank/getlist", c -> BackendServer.Reply.ok(bankList()));
        server.register("express-cc/user/sendChangeCodInfoCode", this::sendCode);
        server.register("express-cc/cod/add", c -> save(c, false));
        server.register("express-cc/cod/update", c -> save(c, true));
        server.register("express-cc/cod/getlist", this::list);
        server.register("express-cc/cod/delete", this::delete);
        server.register("express-cc/cod/coddailybills", this::dailyBills);
        server.register("express-cc/cod/codbills", this::bills);
        server.register("express-cc/cod/getcodtransfered", this::transferred);
        server.register("express-cc/cod/getcodtransfereddetail", this::transferredDetail);
    }

    // ---------------------------------------------------------------- orders (from send-a-parcel)

    /** Records a COD order of the account (what send-a-parcel creates). */
    public CodOrder addOrder(Account owner, String waybill, double codValue, String addresseeName, String addresseePhone,
                             String province, String county, String subCounty) {
        synchronized (server) {
            CodOrder o = new CodOrder();
            o.waybill = waybill;
            o.userId = owner.id;
            o.codValue = codValue;
            o.createTime = Instant.now();
            o.addresseeName = addresseeName;
            o.addresseePhone = addresseePhone;
            o.province = province;
            o.county = county;
            o.subCounty = subCounty;
            orders.add(o);
            return o;
        }
    }

    /** The user's COD orders, leaving out those cancelled in the order store. */
    private List<CodOrder> ordersOf(Account user) {
        Orders store = server.area(Orders.class);
        List<CodOrder> mine = new ArrayList<>();
        for (CodOrder o : orders) {
            Orders.Order order = store == null ? null : store.findByBillCode(o.waybill);
            if (o.userId != user.id || (order != null && order.status == Orders.STATUS_CANCELLED)) continue;
            follow(o);
            mine.add(o);
        }
        return mine;
    }

    /** Takes the logistics status from the parcel's scans; its signing scan signs the COD. */
    private void follow(CodOrder o) {
        List<TrackApi.Scan> scans = server.area(TrackApi.class).scansOf(o.waybill);
        o.logisticsStatus = TrackApi.statusOf(scans);
        for (TrackApi.Scan s : scans) if (TrackApi.SIGN.equals(s.type)) o.signTime = s.time;
    }

    /** The account the COD of the order goes to: the one chosen on the order, else the user's first. */
    private String accountNumber(Account user, CodOrder o) {
        Orders store = server.area(Orders.class);
        Orders.Order order = store == null ? null : store.findByBillCode(o.waybill);
        if (order != null && order.bankCardNo != null && !order.bankCardNo.isEmpty()) return order.bankCardNo;
        for (CodAccount a : accounts) {
            if (a.userId == user.id) return a.number;
        }
        return null;
    }

    /** When the COD of a signed parcel is remitted: a day after signing; null while not signed. */
    static Instant transferTime(CodOrder o) {
        return o.signTime == null ? null : o.signTime.plus(Duration.ofDays(1));
    }

    /** 0 not remitted, 1 remitting (signed, not yet transferred), 2 remitted. */
    static int codStatus(CodOrder o, Instant now) {
        Instant at = transferTime(o);
        if (at == null) return 0;
        return at.isAfter(now) ? 1 : 2;
    }

    private static Instant paidTime(CodOrder o, Instant now) {
        return codStatus(o, now) == 2 ? transferTime(o) : null;
    }


    // ---------------------------------------------------------------- bank accounts

    private JsonArray bankList() {
        JsonArray a = new JsonArray();
        for (Bank b : banks) {
            JsonObject o = new JsonObject();
            o.addProperty("bankId", b.id);
            o.addProperty("bankName", b.name);
            o.addProperty("numberList", b.numberList);
            o.addProperty("code", b.code);
            a.add(o);
        }
        return a;
    }

    private static Account mainAccount(BackendServer.Call c) {
        Account user = c.requireUser();
        if (user.parentId != 0) throw new IllegalArgumentException("Sub-accounts cannot manage COD accounts");
        return user;
    }

    private BackendServer.Reply sendCode(BackendServer.Call c) {
        Account user;
        try {
            user = mainAccount(c);
        } catch (IllegalArgumentException e) {
            return BackendServer.Reply.fail(e.getMessage());
        }
        if (user.phone == null) return BackendServer.Reply.fail("Please bind a phone number first");
        server.sendCode(user.phone, CODE_KIND);
        return BackendServer.Reply.ok("");
    }

    private BackendServer.Reply save(BackendServer.Call c, boolean update) {
        Account user;
        try {
            user = mainAccount(c);
        } catch (IllegalArgumentException e) {
            return BackendServer.Reply.fail(e.getMessage());
        }
        JsonObject body = c.json();
        synchronized (server) {
            CodAccount account = null;
            if (update) {
                account = find(user, c.integer("id", 0));
                if (account == null) return BackendServer.Reply.fail("The bank account does not exist");
            }
            Bank bank = null;
            long bankId = body.has("bankId") && !body.get("bankId").isJsonNull() ? body.get("bankId").getAsLong() : 0;
            for (Bank b : banks) {
                if (b.id == bankId) bank = b;
            }
            if (bank == null) return BackendServer.Reply.fail("Please choose a bank");
            String number = c.string("bankNumber");
            if (number == null || !number.matches("\\d+")) return BackendServer.Reply.fail("Please enter the account number");
            if (!bank.allows(number)) {
                return BackendServer.Reply.fail("The account number must have " + bank.numberList + " digits");
            }
            String owner = c.string("openAccount");
            if (owner == null || owner.trim().isEmpty()) return BackendServer.Reply.fail("Please enter the account owner's name");
            if (user.phone == null || !server.useCode(user.phone, CODE_KIND, c.string("code"))) {
                return BackendServer.Reply.fail("The verification code is wrong or has expired");
            }
            if (account == null) {
                account = new CodAccount();
                account.id = nextAccountId++;
                account.userId = user.id;
                accounts.add(account);
            }
            account.bank = bank;
            account.number = number;
            account.owner = owner.trim();
            return BackendServer.Reply.ok("");
        }
    }

    /** The user's COD bank accounts. */
    public List<CodAccount> accounts(Account user) {
        synchronized (server) {
            List<CodAccount> mine = new ArrayList<>();
            for (CodAccount a : accounts) {
                if (a.userId == user.id) mine.add(a);
            }
            return mine;
        }
    }

    private CodAccount find(Account user, int id) {
        for (CodAccount a : accounts) {
            if (a.id == id && a.userId == user.id) return a;
        }
        return null;
    }

    private BackendServer.Reply list(BackendServer.Call c) {
        Account user = c.requireUser();
        int page = Math.max(1, c.integer("currentPage", 1));
        int size = Math.max(1, c.integer("pageSize", 10));
        synchronized (server) {
            List<JsonObject> rows = new ArrayList<>();
            for (CodAccount a : accounts) {
                if (a.userId != user.id) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", a.id);
                o.addProperty("bankId", a.bank.id);
                o.addProperty("bankName", a.bank.name);
                o.addProperty("openBankCode", a.bank.code);
                o.addProperty("openAccount", a.owner);
                o.addProperty("bankNumber", a.number);
                rows.add(o);
            }
            JsonObject r = BackendServer.page(rows, page, size, row -> row);
            r.addProperty("totalrecords", rows.size());
            return BackendServer.Reply.ok(r);
        }
    }

    private BackendServer.Reply delete(BackendServer.Call c) {
        Account user;
        try {
            user = mainAccount(c);
        } catch (IllegalArgumentException e) {
            return BackendServer.Reply.fail(e.getMessage());
        }
        synchronized (server) {
            CodAccount account = find(user, c.integer("id", 0));
            if (account == null) return BackendServer.Reply.fail("The bank account does not exist");
            if (user.phone == null || !server.useCode(user.phone, CODE_KIND, c.string("code"))) {
                return BackendServer.Reply.fail("The verification code is wrong or has expired");
            }
            accounts.remove(account);
            return BackendServer.Reply.ok("");
        }
    }

    // ---------------------------------------------------------------- bills and remittances

    /** A time of the request ("" or absent: null). */
    private static Instant time(BackendServer.Call c, String key) {
        String s = c.string(key);
        if (s == null || s.isEmpty()) return null;
        return OffsetDateTime.parse(s).toInstant();
    }

    private static boolean within(Instant t, Instant start, Instant end) {
        return t != null && (start == null || !t.isBefore(start)) && (end == null || !t.isAfter(end));
    }

    private static String iso(Instant t) {
        return t == null ? null : ISO.format(t.atZone(ZoneId.systemDefault()));
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private BackendServer.Reply dailyBills(BackendServer.Call c) {
        Account user = c.requireUser();
        Instant start = time(c, "startTime");
        Instant end = time(c, "endTime");
        Instant today = Instant.now();
        synchronized (server) {
            double total = 0, paid = 0, latelyTotal = 0, latelyPaid = 0;
            // the period of the same length just before this one
            Instant latelyStart = start != null && end != null ? start.minus(java.time.Duration.between(start, end)) : null;
            Map<LocalDate, double[]> days = new TreeMap<>();
            for (CodOrder o : ordersOf(user)) {
                boolean remitted = codStatus(o, today) == 2;
                if (within(o.createTime, start, end)) {
                    total += o.codValue;
                    if (remitted) paid += o.codValue;
                    double[] d = days.computeIfAbsent(o.createTime.atZone(ZoneId.systemDefault()).toLocalDate(), k -> new double[2]);
                    d[0] += o.codValue;
                    if (remitted) d[1] += o.codValue;
                } else if (latelyStart != null && o.createTime.isBefore(start) && within(o.createTime, latelyStart, start)) {
                    latelyTotal += o.codValue;
                    if (remitted) latelyPaid += o.codValue;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("currentCodTotalAmount", round(total));
            r.addProperty("currentCodPaidAmount", round(paid));
            r.addProperty("currentCodUnPaidAmount", round(total - paid));
            r.addProperty("latelyCodTotalAmount", round(latelyTotal));
            r.addProperty("latelyCodPaidAmount", round(latelyPaid));
            r.addProperty("latelyCodUnpaidAmount", round(latelyTotal - latelyPaid));
            JsonArray list = new JsonArray();
            for (Map.Entry<LocalDate, double[]> e : days.entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("codBillDate", e.getKey().toString());
                d.addProperty("codTotalAmount", round(e.getValue()[0]));
                d.addProperty("codPaidAmount", round(e.getValue()[1]));
                d.addProperty("codUnPaidAmount", round(e.getValue()[0] - e.getValue()[1]));
                list.add(d);
            }
            r.add("codBillDailyList", list);
            return BackendServer.Reply.ok(r);
        }
    }

    private static Set<String> strings(JsonObject body, String key) {
        if (!body.has(key) || !body.get(key).isJsonArray()) return null;
        Set<String> set = new HashSet<>();
        for (JsonElement e : body.getAsJsonArray(key)) set.add(e.getAsString());
        return set;
    }

    private BackendServer.Reply bills(BackendServer.Call c) {
        Account user = c.requireUser();
        JsonObject body = c.json();
        Instant start = time(c, "startTime");
        Instant end = time(c, "endTime");
        Set<String> codStatuses = strings(body, "codStatuses");
        Set<String> logistics = strings(body, "logisticsStatuses");
        String condition = c.string("condition");
        int page = Math.max(1, c.integer("currentPage", 1));
        int size = Math.max(1, c.integer("pageSize", 10));
        Instant today = Instant.now();
        synchronized (server) {
            List<CodOrder> found = new ArrayList<>();
            for (CodOrder o : ordersOf(user)) {
                if (!within(o.createTime, start, end)) continue;
                if (codStatuses != null && !codStatuses.contains(String.valueOf(codStatus(o, today)))) continue;
                if (logistics != null && !logistics.contains(o.logisticsStatus)) continue;
                if (condition != null && !condition.isEmpty() && !o.waybill.contains(condition)
                        && !(o.addresseeName != null && o.addresseeName.toLowerCase(Locale.ROOT).contains(condition.toLowerCase(Locale.ROOT)))
                        && !(o.addresseePhone != null && o.addresseePhone.contains(condition))) continue;
                found.add(o);
            }
            found.sort(Comparator.comparing((CodOrder o) -> o.createTime).reversed());
            double total = 0, paid = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (CodOrder o : found) {
                int status = codStatus(o, today);
                total += o.codValue;
                if (status == 2) paid += o.codValue;
                JsonObject b = new JsonObject();
                b.addProperty("logisticsStatus", Integer.parseInt(o.logisticsStatus));
                b.addProperty("wayBillNumber", o.waybill);
                b.addProperty("createTime", iso(o.createTime));
                b.addProperty("codStatus", status);
                b.addProperty("codValue", o.codValue);
                b.addProperty("addresseeName", o.addresseeName);
                b.addProperty("addresseePhone", o.addresseePhone);
                b.addProperty("addresseeProvince", o.province);
                b.addProperty("addresseeCounty", o.county);
                b.addProperty("addresseeSubCounty", o.subCounty);
                b.addProperty("codaccountNumber", accountNumber(user, o));
                Instant paidTime = paidTime(o, today);
                if (paidTime != null) b.addProperty("paidTime", iso(paidTime));
                rows.add(b);
            }
            JsonObject r = BackendServer.page(rows, page, size, row -> row);
            r.addProperty("total", rows.size());
            r.addProperty("codPaidAmount", round(paid));
            r.addProperty("totalCodAmount", round(total));
            return BackendServer.Reply.ok(r);
        }
    }

    private BackendServer.Reply transferred(BackendServer.Call c) {
        Account user = c.requireUser();
        Instant start = time(c, "startTime");
        Instant end = time(c, "endTime");
        Instant today = Instant.now();
        synchronized (server) {
            Map<LocalDate, double[]> days = new TreeMap<>();
            double total = 0;
            for (CodOrder o : ordersOf(user)) {
                Instant paidTime = paidTime(o, today);
                if (!within(paidTime, start, end)) continue;
                double[] d = days.computeIfAbsent(paidTime.atZone(ZoneId.systemDefault()).toLocalDate(), k -> new double[2]);
                d[0] += o.codValue;
                d[1]++;
                total += o.codValue;
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<LocalDate, double[]> e : days.entrySet()) {
                JsonObject d = new JsonObject();
                // the day of the transfer (noon, so any zone near the server's reads the same day)
                d.addProperty("transferDate", iso(e.getKey().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()));
                d.addProperty("totalCodAmount", round(e.getValue()[0]));
                d.addProperty("sumOfParcels", (int) e.getValue()[1]);
                list.add(d);
            }
            JsonObject r = new JsonObject();
            r.add("list", list);
            r.addProperty("alreayReturnedCodCharge", round(total));
            return BackendServer.Reply.ok(r);
        }
    }

    private BackendServer.Reply transferredDetail(BackendServer.Call c) {
        Account user = c.requireUser();
        Instant start = time(c, "payOperateTimeStart");
        Instant end = time(c, "payOperateTimeEnd");
        String billCode = c.string("billCode");
        String sortKey = c.string("sortKey");
        boolean asc = "asc".equalsIgnoreCase(c.string("sortDir"));
        int page = Math.max(1, c.integer("currentPage", 1));
        int size = Math.max(1, c.integer("pageSize", 10));
        Instant today = Instant.now();
        synchronized (server) {
            List<CodOrder> found = new ArrayList<>();
            for (CodOrder o : ordersOf(user)) {
                if (!within(paidTime(o, today), start, end)) continue;
                if (billCode != null && !billCode.isEmpty() && !o.waybill.contains(billCode)) continue;
                found.add(o);
            }
            Comparator<CodOrder> order = "DATA_SOURCE".equals(sortKey)
                    ? Comparator.comparing((CodOrder o) -> o.dataSource).thenComparing(o -> o.createTime)
                    : Comparator.comparing((CodOrder o) -> o.createTime);
            found.sort(asc ? order : order.reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (CodOrder o : found) {
                JsonObject d = new JsonObject();
                d.addProperty("province", o.province);
                d.addProperty("city", o.county);
                d.addProperty("country", o.subCounty);
                d.addProperty("phone", o.addresseePhone);
                d.addProperty("wayBill", o.waybill);
                d.addProperty("consigness", o.addresseeName);
                d.addProperty("codAmount", (int) Math.round(o.codValue));
                d.addProperty("dataSource", o.dataSource);
                d.addProperty("signTime", iso(o.signTime));
                rows.add(d);
            }
            JsonObject r = BackendServer.page(rows, page, size, row -> row);
            r.addProperty("total", rows.size());
            return BackendServer.Reply.ok(r);
        }
    }
}
