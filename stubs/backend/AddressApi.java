// Stand-in for the courier's backend (see BackendServer): the address book and the areas. Sender and
// receiver books per account (express-cc/sender/* and express-cc/addressee/*: add, update, the
// paged and prefix-searched lists, edit/getcontent, delete, defaultaddress), the parse of a pasted
// address (express-cc/address/parse: phone, postcode and name taken from the text, the postcode
// matched against the area tree) and the domestic area tree (express-cc/canton/getcantoninfo) from
// the seed data in Areas. The cross-border areas (crossOrder/queryCrossCanton) are in OrderApi.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressApi implements BackendServer.Area {
    /** Page size when the app sends none (the prefix search). */
    static final int DEFAULT_PAGE_SIZE = 20;

    /** One book: the senders or the receivers of every account. */
    private static class Book {
        final List<JsonObject> entries = new ArrayList<>();
        final boolean defaults;
        int nextId = 1;

        Book(boolean defaults) {
            this.defaults = defaults;
        }
    }

    private final Book senders = new Book(true);
    private final Book receivers = new Book(false);
    private int nextParseId = 1;
    private BackendServer server;

    @Override
    public void install(BackendServer server) {
        this.server = server;
        server.register("express-cc/sender/add", c -> save(c, senders, false));
        server.register("express-cc/sender/update", c -> save(c, senders, true));
        server.register("express-cc/sender/getsearchlist", c -> list(c, senders, "total"));
        server.register("express-cc/sender/edit/getcontent", c -> content(c, senders));
        server.register("express-cc/sender/delete", c -> delete(c, senders));
        server.register("express-cc/sender/defaultaddress", this::defaultSender);
        server.register("express-cc/addressee/add", c -> save(c, receivers, false));
        server.register("express-cc/addressee/update", c -> save(c, receivers, true));
        server.register("express-cc/addressee/getlist", c -> list(c, receivers, "totalrecords"));
        server.register("express-cc/addressee/edit/getcontent", c -> content(c, receivers));
        server.register("express-cc/addressee/delete", c -> delete(c, receivers));
        server.register("express-cc/address/parse", this::parse);
        server.register("express-cc/canton/getcantoninfo", c -> BackendServer.Reply.ok(Areas.tree()));
    }

    // ---------------------------------------------------------------- books

    /**
     * Adds an entry to the account's sender or receiver book under the rules of add (e.g. a sender
     * kept from the order form); the new id, or -1 when refused.
     */
    public int save(Account user, boolean sender, JsonObject entry) {
        synchronized (server) {
            JsonObject s = entry.deepCopy();
            return check(s) == null ? store(user, sender ? senders : receivers, s, null) : -1;
        }
    }

    /** A copy of the account's sender or receiver book, as the lists give it. */
    public List<JsonObject> book(Account user, boolean sender) {
        synchronized (server) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : entries(user, sender)) out.add(publicEntry(e));
            return out;
        }
    }

    /** The account's entries of a book, default first, newest first otherwise. */
    private List<JsonObject> entries(Account user, boolean sender) {
        List<JsonObject> out = new ArrayList<>();
        Book book = sender ? senders : receivers;
        for (int i = book.entries.size() - 1; i >= 0; i--) {
            JsonObject e = book.entries.get(i);
            if (owner(e) != user.id) continue;
            if (book.defaults && isDefault(e)) out.add(0, e);
            else out.add(e);
        }
        return out;
    }

    private BackendServer.Reply save(BackendServer.Call c, Book book, boolean update) {
        Account user = c.requireUser();
        JsonObject s = c.json().deepCopy();
        String problem = check(s);
        if (problem != null) return BackendServer.Reply.fail(problem);
        JsonObject old = null;
        if (update) {
            old = find(book, user, (int) Orders.number(s, "id"));
            if (old == null) return BackendServer.Reply.fail("No such address");
        }
        return BackendServer.Reply.ok(String.valueOf(store(user, book, s, old)));
    }

    /** What the server refuses: no name or no phone. */
    static String check(JsonObject s) {
        if (blank(Orders.text(s, "name")) || blank(Orders.text(s, "phone"))) return "Please fill in the name and phone";
        return null;
    }

    private int store(Account user, Book book, JsonObject s, JsonObject old) {
        int id;
        if (old != null) {
            id = (int) Orders.number(old, "id");
            book.entries.remove(old);
        } else {
            id = book.nextId++;
        }
        s.addProperty("id", id);
        s.addProperty("owner", user.id);
        // A subdistrict of the tree gives the names of its area, whatever the app sent.
        Areas.Area sub = Areas.find((int) Orders.number(s, "countryId"));
        if (sub != null) {
            s.addProperty("country", sub.name);
            s.addProperty("city", sub.parent.name);
            s.addProperty("cityId", sub.parent.id);
            s.addProperty("province", sub.parent.parent.name);
            s.addProperty("provinceId", sub.parent.parent.id);
            if (blank(Orders.text(s, "zipCode"))) s.addProperty("zipCode", sub.zipCode);
        }
        if (book.defaults) {
            boolean first = true;
            for (JsonObject x : book.entries) if (owner(x) == user.id) first = false;
            if (first) s.addProperty("isDefault", true);
            if (isDefault(s)) {
                for (JsonObject x : book.entries) if (owner(x) == user.id) x.addProperty("isDefault", false);
            } else {
                s.addProperty("isDefault", false);
            }
        } else {
            s.remove("isDefault");
        }
        book.entries.add(s);
        return id;
    }

    private BackendServer.Reply list(BackendServer.Call c, Book book, String totalKey) {
        Account user = c.requireUser();
        JsonObject r = c.json();
        String condition = lower(Orders.text(r, "condition"));
        String name = lower(Orders.text(r, "prefixName"));
        String phone = Orders.text(r, "prefixPhone");
        String address = lower(Orders.text(r, "prefixAddress"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : entries(user, book == senders)) {
            if (condition != null && !contains(e, condition)) continue;
            if (name != null && !starts(Orders.text(e, "name"), name)) continue;
            if (phone != null && !starts(Orders.text(e, "phone"), phone.trim())) continue;
            if (address != null && !starts(Orders.text(e, "addressDetail"), address)) continue;
            found.add(e);
        }
        int size = Math.max(1, c.integer("pageSize", DEFAULT_PAGE_SIZE));
        int page = Math.max(1, c.integer("currentPage", 1));
        JsonObject o = BackendServer.page(found, page, size, e -> publicEntry(e));
        o.addProperty(totalKey, found.size());
        return BackendServer.Reply.ok(o);
    }

    /** The search box's match: name, phone, detail or any area name contains the text. */
    private static boolean contains(JsonObject e, String text) {
        for (String k : new String[]{"name", "phone", "addressDetail", "country", "city", "province", "zipCode"}) {
            String v = lower(Orders.text(e, k));
            if (v != null && v.contains(text)) return true;
        }
        return false;
    }

    private BackendServer.Reply content(BackendServer.Call c, Book book) {
        JsonObject e = find(book, c.requireUser(), c.integer("id", -1));
        return e == null ? BackendServer.Reply.fail("No such address") : BackendServer.Reply.ok(publicEntry(e));
    }

    private BackendServer.Reply delete(BackendServer.Call c, Book book) {
        Account user = c.requireUser();
        JsonObject e = find(book, user, c.integer("id", -1));
        if (e == null) return BackendServer.Reply.fail("No such address");
        book.entries.remove(e);
        return BackendServer.Reply.ok("");
    }

    private BackendServer.Reply defaultSender(BackendServer.Call c) {
        Account user = c.requireUser();
        for (JsonObject e : entries(user, true)) if (isDefault(e)) return BackendServer.Reply.ok(publicEntry(e));
        return BackendServer.Reply.ok(null);
    }

    private static JsonObject find(Book book, Account user, int id) {
        for (JsonObject e : book.entries) if (owner(e) == user.id && (int) Orders.number(e, "id") == id) return e;
        return null;
    }

    private static JsonObject publicEntry(JsonObject e) {
        JsonObject o = e.deepCopy();
        o.remove("owner");
        return o;
    }

    // ---------------------------------------------------------------- parse

    private static final Pattern PHONE = Pattern.compile("(?<!\\d)(?:\\+66|66)?[ -]?(0?\\d{1,2})[ -]?(\\d{3})[ -]?(\\d{3,4})(?!\\d)");
    private static final Pattern POSTCODE = Pattern.compile("(?<!\\d)(\\d{5})(?!\\d)");

    /**
     * Takes a pasted address apart: the phone (9 or 10 digits, +66 read as 0), the postcode (five
     * digits) with every subdistrict that has it as candidates (or, without a postcode, the
     * subdistricts named in the text), the name (the first piece without digits that names no area)
     * and the rest as the detailed address.
     */
    private BackendServer.Reply parse(BackendServer.Call c) {
        c.requireUser();
        String text = c.string("address");
        if (blank(text)) return BackendServer.Reply.fail("Nothing to parse");
        String rest = text;
        String phone = null;
        Matcher m = PHONE.matcher(rest);
        while (m.find()) {
            String digits = m.group(1) + m.group(2) + m.group(3);
            if (!digits.startsWith("0")) digits = "0" + digits;
            if (digits.length() == 9 || digits.length() == 10) {
                phone = digits;
                rest = rest.substring(0, m.start()) + "\n" + rest.substring(m.end());
                break;
            }
        }
        String postcode = null;
        m = POSTCODE.matcher(rest);
        if (m.find()) {
            postcode = m.group(1);
            rest = rest.substring(0, m.start()) + "\n" + rest.substring(m.end());
        }
        List<Areas.Area> subs = postcode != null ? Areas.byZipCode(postcode) : new ArrayList<>();
        if (subs.isEmpty()) subs = Areas.named(rest);
        else {
            List<Areas.Area> named = Areas.named(rest);
            subs.sort((x, y) -> Boolean.compare(named.contains(y), named.contains(x)));
        }
        if (postcode == null && !subs.isEmpty()) postcode = subs.get(0).zipCode;
        // Area names (and their prefixes) are no part of the name or the detailed address.
        List<String> pieces = new ArrayList<>();
        for (String piece : rest.split("[,;|\\n\\r]+")) {
            String p = Areas.stripNames(piece).trim();
            if (!p.isEmpty()) pieces.add(p);
        }
        String name = null;
        for (String p : pieces) {
            if (!p.matches(".*\\d.*")) {
                name = p;
                break;
            }
        }
        if (name != null) pieces.remove(name);
        String address = String.join(" ", pieces).replaceAll("\\s+", " ").trim();
        if (phone == null && postcode == null) return BackendServer.Reply.fail("The address could not be recognised");
        JsonObject o = new JsonObject();
        o.addProperty("parseId", "P" + (nextParseId++));
        o.addProperty("name", name);
        o.addProperty("phone", phone);
        o.addProperty("address", address.isEmpty() ? null : address);
        o.addProperty("postCode", postcode);
        JsonArray candidates = new JsonArray();
        for (Areas.Area sub : subs) {
            JsonObject d = new JsonObject();
            d.add("province", bean(sub.parent.parent));
            d.add("city", bean(sub.parent));
            d.add("district", bean(sub));
            candidates.add(d);
        }
        o.add("candidates", candidates);
        return BackendServer.Reply.ok(o);
    }

    private static JsonObject bean(Areas.Area a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static long owner(JsonObject e) {
        return (long) Orders.number(e, "owner");
    }

    private static boolean isDefault(JsonObject e) {
        JsonElement d = e.get("isDefault");
        return d != null && d.isJsonPrimitive() && d.getAsJsonPrimitive().isBoolean() && d.getAsBoolean();
    }

    private static String lower(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim().toLowerCase(Locale.ROOT);
    }

    private static boolean starts(String value, String prefix) {
        String v = lower(value);
        return v != null && v.startsWith(prefix.toLowerCase(Locale.ROOT));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
