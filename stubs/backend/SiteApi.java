// Stand-in for the courier's backend (see BackendServer): the branch finder of the site service tab.
// A handful of branches are held as data below; express-cc/app/site/nearSite answers those within
// NEAR_KM of the given point, nearest first, searchSitebyPost those whose postcode starts with the
// digits given, searchsitebyname those whose name or address holds the words given. The pages of
// HttpApi.getSiteWaringUrl() and getCrossBoardUrl() are BackendServer's plain pages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SiteApi implements BackendServer.Area {
    /** How far nearSite looks, in kilometres. */
    public static final double NEAR_KM = 50;

    /** One branch. */
    public static class Branch {
        public final String name, address, postcode, phone, principal, range;
        public final double latitude, longitude;

        Branch(String name, String address, String postcode, String phone, String principal, String range,
               double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.postcode = postcode;
            this.phone = phone;
            this.principal = principal;
            this.range = range;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public final List<Branch> branches = new ArrayList<>();

    @Override
    public void install(BackendServer server) {
        branches.add(new Branch("Si Lom", "88 Si Lom Rd, Bang Rak, Bangkok", "10500", "021000501", "Somchai K.",
                "Si Lom, Suriyawong", 13.7286, 100.5340));
        branches.add(new Branch("Pathum Wan", "12 Rama I Rd, Pathum Wan, Bangkok", "10330", "021000331", "Malee S.",
                "Rong Mueang, Lumphini", 13.7466, 100.5393));
        branches.add(new Branch("Chatuchak", "5 Phahonyothin Rd, Chatuchak, Bangkok", "10900", "021000901", "Anan P.",
                "Lat Yao, Chatuchak", 13.8282, 100.5597));
        branches.add(new Branch("Khlong Toei", "40 Rama IV Rd, Khlong Toei, Bangkok", "10110", "021000111", "Nida R.",
                "Khlong Toei, Khlong Tan, Phra Khanong", 13.7126, 100.5830));
        branches.add(new Branch("Nonthaburi", "9 Rattanathibet Rd, Mueang Nonthaburi", "11000", "021100001", "Prasert W.",
                "Suan Yai, Bang Kraso", 13.8621, 100.5144));
        branches.add(new Branch("Pak Kret", "77 Chaeng Watthana Rd, Pak Kret, Nonthaburi", "11120", "021100121", "",
                "Pak Kret, Bang Talat", 13.9130, 100.4986));
        branches.add(new Branch("Chiang Mai Si Phum", "3 Ratchadamnoen Rd, Mueang Chiang Mai", "50200", "053000201", "Kanya T.",
                "Si Phum, Suthep", 18.7883, 98.9853));
        branches.add(new Branch("Patong", "21 Rat-U-Thit Rd, Kathu, Phuket", "83150", "076000151", "Wichai L.",
                "Patong, Kathu", 7.8961, 98.2966));
        branches.add(new Branch("Surat Thani Talat", "1 Talat Mai Rd, Mueang Surat Thani", "84000", "077000001", "Suda N.",
                "Talat", 9.1382, 99.3215));
        server.register("express-cc/app/site/nearSite", this::nearSite);
        server.register("express-cc/app/site/searchSitebyPost", this::byPost);
        server.register("express-cc/app/site/searchsitebyname", this::byName);
    }

    private BackendServer.Reply nearSite(BackendServer.Call c) {
        String lat = c.string("latitude"), lng = c.string("longitude");
        if (lat == null || lng == null) return BackendServer.Reply.fail("Your location is not known");
        double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
        List<Branch> found = new ArrayList<>();
        for (Branch b : branches) if (km(la, lo, b) <= NEAR_KM) found.add(b);
        found.sort((x, y) -> Double.compare(km(la, lo, x), km(la, lo, y)));
        JsonArray list = new JsonArray();
        for (Branch b : found) list.add(json(b, km(la, lo, b)));
        return BackendServer.Reply.ok(list);
    }

    private BackendServer.Reply byPost(BackendServer.Call c) {
        String code = c.string("postCode");
        if (code == null || !code.trim().matches("[0-9]+")) return BackendServer.Reply.fail("Enter a postcode");
        JsonArray list = new JsonArray();
        for (Branch b : branches) if (b.postcode.startsWith(code.trim())) list.add(json(b, 0));
        return BackendServer.Reply.ok(list);
    }

    private BackendServer.Reply byName(BackendServer.Call c) {
        String name = c.string("siteName");
        if (name == null || name.trim().isEmpty()) return BackendServer.Reply.fail("Enter a branch name");
        String[] words = name.trim().toLowerCase(Locale.ROOT).split("\\s+");
        JsonArray list = new JsonArray();
        for (Branch b : branches) {
            String text = (b.name + " " + b.address).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all) list.add(json(b, 0));
        }
        return BackendServer.Reply.ok(list);
    }

    private static JsonObject json(Branch b, double distance) {
        JsonObject o = new JsonObject();
        o.addProperty("siteName", b.name);
        o.addProperty("address", b.address);
        o.addProperty("postcode", b.postcode);
        o.addProperty("phone", b.phone);
        o.addProperty("sitePhone", b.phone);
        o.addProperty("sitePrincipal", b.principal);
        o.addProperty("deliveryRange", b.range);
        o.addProperty("latitude", b.latitude);
        o.addProperty("longitude", b.longitude);
        o.addProperty("distance", Math.round(distance * 100) / 100.0);
        return o;
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat, double lng, Branch b) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
