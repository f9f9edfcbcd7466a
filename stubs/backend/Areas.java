// Stand-in for the courier's backend (see BackendServer): seed data of the domestic area tree that
// express-cc/canton/getcantoninfo serves and the address parse matches against. A few Thai
// provinces, their districts and subdistricts with postcodes (ids in the style of the Thai
// geocodes: province 2 digits, district 4, subdistrict 6; except Bangkok and Nonthaburi, which
// carry the ids that the app names as the Bangkok area, StepDeliveryFragment).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class Areas {
    /** One node: a province, a district or a subdistrict (only subdistricts have their own postcode). */
    public static final class Area {
        public final int id;
        public final String name;
        public final String typeName;
        public final String zipCode;
        public final Area parent;
        public final List<Area> items = new ArrayList<>();

        Area(int id, String name, String typeName, String zipCode, Area parent) {
            this.id = id;
            this.name = name;
            this.typeName = typeName;
            this.zipCode = zipCode;
            this.parent = parent;
            if (parent != null) parent.items.add(this);
        }
    }

    private static final List<Area> PROVINCES = new ArrayList<>();
    private static final Map<Integer, Area> BY_ID = new LinkedHashMap<>();
    /** Words that name the kind of an area in an address, in English and Thai. */
    private static final String PREFIXES = "(?:khwaeng|khet|tambon|amphoe|changwat|sub-?district|district|province|"
            + "แขวง|เขต|ตำบล|ต\\.|อำเภอ|อ\\.|จังหวัด|จ\\.)";

    static {
        Area p = province(62357, "Bangkok");
        Area d = district(p, 1001, "Phra Nakhon");
        sub(d, 100101, "Phra Borom Maha Ratchawang", "10200");
        sub(d, 100102, "Wang Burapha Phirom", "10200");
        d = district(p, 1004, "Bang Rak");
        sub(d, 100403, "Si Lom", "10500");
        sub(d, 100405, "Suriyawong", "10500");
        d = district(p, 1007, "Pathum Wan");
        sub(d, 100701, "Rong Mueang", "10330");
        sub(d, 100704, "Lumphini", "10330");
        d = district(p, 1030, "Chatuchak");
        sub(d, 103001, "Lat Yao", "10900");
        sub(d, 103004, "Chatuchak", "10900");
        d = district(p, 1033, "Khlong Toei");
        sub(d, 103301, "Khlong Toei", "10110");
        sub(d, 103302, "Khlong Tan", "10110");
        sub(d, 103303, "Phra Khanong", "10110");
        p = province(62590, "Nonthaburi");
        d = district(p, 1201, "Mueang Nonthaburi");
        sub(d, 120101, "Suan Yai", "11000");
        sub(d, 120104, "Bang Kraso", "11000");
        d = district(p, 1206, "Pak Kret");
        sub(d, 120601, "Pak Kret", "11120");
        sub(d, 120602, "Bang Talat", "11120");
        p = province(50, "Chiang Mai");
        d = district(p, 5001, "Mueang Chiang Mai");
        sub(d, 500101, "Si Phum", "50200");
        sub(d, 500105, "Chang Phueak", "50300");
        sub(d, 500107, "Suthep", "50200");
        d = district(p, 5012, "Hang Dong");
        sub(d, 501201, "Hang Dong", "50230");
        p = province(83, "Phuket");
        d = district(p, 8301, "Mueang Phuket");
        sub(d, 830101, "Talat Yai", "83000");
        sub(d, 830106, "Rawai", "83130");
        sub(d, 830108, "Karon", "83100");
        d = district(p, 8302, "Kathu");
        sub(d, 830201, "Kathu", "83120");
        sub(d, 830202, "Patong", "83150");
        p = province(84, "Surat Thani");
        d = district(p, 8401, "Mueang Surat Thani");
        sub(d, 840101, "Talat", "84000");
        d = district(p, 8404, "Ko Samui");
        sub(d, 840401, "Ang Thong", "84140");
        sub(d, 840403, "Maret", "84310");
        sub(d, 840405, "Bo Phut", "84320");
        p = province(94, "Pattani");
        d = district(p, 9401, "Mueang Pattani");
        sub(d, 940101, "Sabarang", "94000");
    }

    private Areas() {
    }

    private static Area province(int id, String name) {
        Area a = new Area(id, name, "Province", null, null);
        PROVINCES.add(a);
        BY_ID.put(id, a);
        return a;
    }

    private static Area district(Area province, int id, String name) {
        Area a = new Area(id, name, "District", null, province);
        BY_ID.put(id, a);
        return a;
    }

    private static void sub(Area district, int id, String name, String zipCode) {
        BY_ID.put(id, new Area(id, name, "Subdistrict", zipCode, district));
    }

    /** The tree as the app reads it (City: addressId, name, typeName, zipCode, code, items). */
    public static JsonArray tree() {
        JsonArray list = new JsonArray();
        for (Area p : PROVINCES) list.add(json(p));
        return list;
    }

    private static JsonObject json(Area a) {
        JsonObject o = new JsonObject();
        o.addProperty("addressId", a.id);
        o.addProperty("name", a.name);
        o.addProperty("typeName", a.typeName);
        // A district is listed under the postcode of its first subdistrict.
        o.addProperty("zipCode", a.zipCode != null ? a.zipCode : a.parent != null ? a.items.get(0).zipCode : null);
        o.addProperty("code", String.valueOf(a.id));
        JsonArray items = new JsonArray();
        for (Area c : a.items) items.add(json(c));
        o.add("items", items);
        return o;
    }

    /** A subdistrict by id, or null. */
    public static Area find(int id) {
        Area a = BY_ID.get(id);
        return a != null && "Subdistrict".equals(a.typeName) ? a : null;
    }

    /** The subdistricts with this postcode. */
    public static List<Area> byZipCode(String zipCode) {
        List<Area> out = new ArrayList<>();
        for (Area a : BY_ID.values()) if (zipCode.equals(a.zipCode)) out.add(a);
        return out;
    }

    /**
     * The subdistricts whose name the text holds (as whole words, any case); where several do, those
     * whose district or province the text names too.
     */
    public static List<Area> named(String text) {
        List<Area> out = new ArrayList<>();
        for (Area a : BY_ID.values()) if (a.zipCode != null && holds(text, a.name)) out.add(a);
        if (out.size() > 1) {
            List<Area> narrowed = new ArrayList<>();
            for (Area a : out) if (holds(text, a.parent.name) || holds(text, a.parent.parent.name)) narrowed.add(a);
            if (!narrowed.isEmpty()) return narrowed;
        }
        return out;
    }

    /** The text without the names of areas and the words that mark them. */
    public static String stripNames(String text) {
        List<Area> all = new ArrayList<>(BY_ID.values());
        all.sort(Comparator.comparingInt((Area a) -> a.name.length()).reversed());
        String out = text;
        for (Area a : all) out = word(a.name).matcher(out).replaceAll(" ");
        return Pattern.compile("(?iu)(?<![\\p{L}\\d])" + PREFIXES + "(?![\\p{L}\\d])").matcher(out).replaceAll(" ")
                .replaceAll("\\s+", " ").trim();
    }

    private static boolean holds(String text, String name) {
        return word(name).matcher(text).find();
    }

    private static Pattern word(String name) {
        return Pattern.compile("(?iu)(?<![\\p{L}\\d])" + Pattern.quote(name.toLowerCase(Locale.ROOT)) + "(?![\\p{L}\\d])");
    }
}
