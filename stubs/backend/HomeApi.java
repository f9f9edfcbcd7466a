// Stand-in for the courier's backend (see BackendServer): the home tab. The banner carousel
// (uc/account/getCarouseliImages) and the notice popup (uc/account/getNotice) come from the data
// below (their pictures are drawn and served here, their links are plain pages), and the recent
// shipments (express-cc/express/recent/getlist) are the caller's own orders in the order store,
// newest first, paged.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class HomeApi implements BackendServer.Area {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            .withZone(ZoneId.of("Asia/Bangkok"));
    private static final String HOST = "http://cc-uat.example/";

    /** One banner: the colour of its picture and the page it links to. */
    public static class Banner {
        public final String name;
        public final Color color;

        Banner(String name, Color color) {
            this.name = name;
            this.color = color;
        }
    }

    /** The notice popup; tests may change it (null: none). */
    public static class Notice {
        public int version = 1;
        public int enable = 1;
        /** 0 every time, 1 once, 2 every showInterval hours. */
        public int showType = 1;
        public int showInterval = 24;
        public int showSecond = 3;
        public Instant effectStartTime = Instant.now().minus(1, ChronoUnit.DAYS);
        public Instant effectEndTime = Instant.now().plus(30, ChronoUnit.DAYS);
        public String link = HOST + "home/notice/page";
    }

    public final List<Banner> banners = new ArrayList<>();
    public Notice notice = new Notice();
    /** How often the notice was asked for. */
    public volatile int noticeCalls;
    private BackendServer server;

    @Override
    public void install(BackendServer server) {
        this.server = server;
        banners.add(new Banner("parcel-week", new Color(0xE6, 0x00, 0x12)));
        banners.add(new Banner("cod-free", new Color(0x00, 0xAF, 0xFF)));
        banners.add(new Banner("cross-border", new Color(0x35, 0xCD, 0x8F)));
        server.register("uc/account/getCarouseliImages", this::banners);
        server.register("uc/account/getNotice", this::notice);
        server.register("express-cc/express/recent/getlist", this::recent);
        for (int i = 0; i < 3; i++) {
            final int n = i;
            server.register("home/banner/" + n + ".png", c -> picture(banners.get(n).color, 720, 300));
            server.register("home/banner/" + banners.get(n).name, c -> BackendServer.Reply.page("Campaign " + banners.get(n).name,
                    "The campaign page the home banner " + banners.get(n).name + " links to."));
        }
        server.register("home/notice/image.png", c -> picture(new Color(0xFF, 0xBE, 0x31), 480, 640));
        server.register("home/notice/page", c -> BackendServer.Reply.page("Notice", "The page the home notice links to."));
    }

    private BackendServer.Reply banners(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < banners.size(); i++) {
            JsonObject b = new JsonObject();
            b.addProperty("imageurl", HOST + "home/banner/" + i + ".png");
            b.addProperty("link", HOST + "home/banner/" + banners.get(i).name);
            list.add(b);
        }
        return BackendServer.Reply.ok(list);
    }

    private BackendServer.Reply notice(BackendServer.Call c) {
        noticeCalls++;
        Notice n = notice;
        if (n == null || n.enable == 0) return BackendServer.Reply.ok(null);
        JsonObject o = new JsonObject();
        o.addProperty("link", n.link);
        o.addProperty("imageUrl", HOST + "home/notice/image.png");
        o.addProperty("effectStartTime", ISO.format(n.effectStartTime));
        o.addProperty("effectEndTime", ISO.format(n.effectEndTime));
        o.addProperty("version", n.version);
        o.addProperty("enable", n.enable);
        o.addProperty("showType", n.showType);
        o.addProperty("showInterval", n.showInterval);
        o.addProperty("showSecond", n.showSecond);
        return BackendServer.Reply.ok(o);
    }

    private BackendServer.Reply recent(BackendServer.Call c) {
        Account user = c.requireUser();
        int page = Math.max(1, c.integer("currentPage", 1));
        int size = Math.max(1, c.integer("pageSize", 10));
        List<Orders.Order> mine = server.area(Orders.class).listByUser(user.id);
        TrackApi track = server.area(TrackApi.class);
        JsonObject d = BackendServer.page(mine, page, size, o -> track.summary(o, 0));
        d.addProperty("total", mine.size());
        return BackendServer.Reply.ok(d);
    }

    private static BackendServer.Reply picture(Color color, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return BackendServer.Reply.raw("image/png", out.toByteArray());
    }
}
