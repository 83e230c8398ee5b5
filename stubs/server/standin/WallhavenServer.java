// Stand-in: a small working replacement for the wallhaven web API, which can't be reached here. Compiled with the
// tests only. It answers /api/v1/search, /api/v1/w/{id}, /api/v1/collections/{user} and /api/v1/collections/{user}/{id}
// from catalogue.tsv, and serves the plain PNG images its answers point at.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class WallhavenServer {
    public static final int PER_PAGE = 24;
    private static final long HOUR = 3_600_000L;

    static final class Item {
        String id, category, purity, uploader;
        int width, height, favorites, views;
        long created;
        List<String> tags;
    }

    static final class Collection {
        String owner, label;
        int id, views;
        boolean isPublic;
        List<String> ids;
    }

    private final List<Item> items = new ArrayList<>();
    private final List<Collection> collections = new ArrayList<>();
    private final long seed = new Random().nextLong();
    private final Gson gson = new Gson();
    private HttpServer server;
    private String base;
    /** The path and query of every API request, in the order they came, for tests to read. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** When not 0, every API request is answered with this status, as wallhaven does when rate-limited (429). */
    public volatile int failWith;
    /** Wallpapers a page; a test may lower it to spread the catalogue over more pages. */
    public volatile int perPage = PER_PAGE;

    public WallhavenServer() throws IOException {
        long now = System.currentTimeMillis();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                WallhavenServer.class.getResourceAsStream("catalogue.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split("\t");
                if (f[0].equals("wallpaper")) {
                    Item it = new Item();
                    it.id = f[1];
                    it.category = f[2];
                    it.purity = f[3];
                    it.width = Integer.parseInt(f[4]);
                    it.height = Integer.parseInt(f[5]);
                    it.favorites = Integer.parseInt(f[6]);
                    it.views = Integer.parseInt(f[7]);
                    // Upload times are counted back in hours from when this server was built, so
                    // created_at and the toplist ranges move with each run.
                    it.created = now - Long.parseLong(f[8]) * HOUR;
                    it.uploader = f[9];
                    it.tags = Arrays.asList(f[10].split(","));
                    items.add(it);
                } else if (f[0].equals("collection")) {
                    Collection c = new Collection();
                    c.owner = f[1];
                    c.id = Integer.parseInt(f[2]);
                    c.label = f[3];
                    c.isPublic = f[4].equals("1");
                    c.views = Integer.parseInt(f[5]);
                    c.ids = Arrays.asList(f[6].split(","));
                    collections.add(c);
                }
            }
        }
    }

    /** Starts on a free port of the loopback address and returns the base URL, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> ids() {
        return items.stream().map(i -> i.id).collect(Collectors.toList());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        // Any non-empty apikey counts as valid here; the real API answers an unknown key with 401.
        boolean key = !q.getOrDefault("apikey", "").isEmpty();
        String[] seg = path.substring(1).split("/");
        Object answer = null;
        if (path.startsWith("/api/")) {
            requests.add(ex.getRequestURI().toString());
            if (failWith != 0) {
                send(ex, failWith, "application/json", "{\"error\":\"Too many requests\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        try {
            if (path.equals("/api/v1/search")) {
                answer = search(q, key);
            } else if (seg.length == 4 && path.startsWith("/api/v1/w/")) {
                Item it = find(seg[3]);
                // A hidden nsfw wallpaper gets 404 here, where the real API answers a guest with
                // 401.
                if (it != null && (key || !it.purity.equals("nsfw"))) answer = Collections.singletonMap("data", detail(it));
            } else if (seg.length == 4 && path.startsWith("/api/v1/collections/")) {
                answer = collections(seg[3], key);
            } else if (seg.length == 5 && path.startsWith("/api/v1/collections/")) {
                answer = collection(seg[3], seg[4], q, key);
            } else if (seg.length == 2 && (seg[0].equals("thumb") || seg[0].equals("full") || seg[0].equals("avatar"))) {
                // Image sizes ignore the listed resolution: a full image is always 320×240 (320 ×
                // 3/4), a thumb 120×90 and an avatar 64×48.
                send(ex, 200, "image/png", png(seg[1].replace(".png", ""), seg[0].equals("avatar") ? 64 : seg[0].equals("thumb") ? 120 : 320));
                return;
            }
        } catch (NumberFormatException e) {
            answer = null;
        }
        if (answer == null) {
            send(ex, 404, "application/json", "{\"error\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> search(Map<String, String> q, boolean key) {
        String text = q.getOrDefault("q", "").trim();
        List<Item> found = new ArrayList<>();
        for (Item it : items) {
            if (flag(q.get("categories"), "111", Arrays.asList("general", "anime", "people").indexOf(it.category))
                    && flag(q.get("purity"), "100", Arrays.asList("sfw", "sketchy", "nsfw").indexOf(it.purity))
                    && (key || !it.purity.equals("nsfw"))
                    && matches(it, text) && atLeast(it, q.get("atleast")) && ratio(it, q.get("ratios"))
                    && inRange(it, q.get("sorting"), q.get("topRange"))) {
                found.add(it);
            }
        }
        sort(found, q.getOrDefault("sorting", "date_added"), q.getOrDefault("order", "desc"));
        return page(found, q, text);
    }

    private Map<String, Object> collections(String user, boolean key) {
        List<Map<String, Object>> data = new ArrayList<>();
        boolean known = false;
        for (Collection c : collections) {
            if (!c.owner.equalsIgnoreCase(user)) continue;
            known = true;
            if (!c.isPublic && !key) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("label", c.label);
            m.put("views", c.views);
            m.put("public", c.isPublic ? 1 : 0);
            m.put("count", c.ids.size());
            data.add(m);
        }
        boolean uploader = items.stream().anyMatch(i -> i.uploader.equalsIgnoreCase(user));
        return known || uploader ? Collections.singletonMap("data", data) : null;
    }

    private Map<String, Object> collection(String user, String id, Map<String, String> q, boolean key) {
        for (Collection c : collections) {
            if (c.owner.equalsIgnoreCase(user) && String.valueOf(c.id).equals(id) && (c.isPublic || key)) {
                List<Item> found = new ArrayList<>();
                for (String wid : c.ids) {
                    Item it = find(wid);
                    if (it != null && (key || !it.purity.equals("nsfw"))) found.add(it);
                }
                return page(found, q, null);
            }
        }
        return null;
    }

    private Map<String, Object> page(List<Item> found, Map<String, String> q, String text) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int perPage = this.perPage;
        int last = Math.max(1, (found.size() + perPage - 1) / perPage);
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) data.add(summary(found.get(i)));
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("current_page", page);
        meta.put("last_page", last);
        meta.put("per_page", perPage);
        meta.put("total", found.size());
        meta.put("query", text == null || text.isEmpty() ? null : text);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        m.put("meta", meta);
        return m;
    }

    private boolean matches(Item it, String text) {
        if (text.isEmpty()) return true;
        if (text.startsWith("@")) return it.uploader.equalsIgnoreCase(text.substring(1));
        if (text.startsWith("like:")) {
            Item like = find(text.substring(5));
            return like != null && like != it && it.tags.stream().anyMatch(like.tags::contains);
        }
        String word = text.replace("\"", "").toLowerCase(Locale.ROOT);
        return it.tags.stream().anyMatch(t -> t.contains(word) || word.contains(t)) || it.id.equals(word);
    }

    private static boolean flag(String flags, String dflt, int index) {
        String f = flags == null || flags.length() != 3 ? dflt : flags;
        return f.charAt(index) == '1';
    }

    private static boolean atLeast(Item it, String atleast) {
        if (atleast == null || !atleast.contains("x")) return true;
        String[] wh = atleast.split("x");
        return it.width >= Integer.parseInt(wh[0]) && it.height >= Integer.parseInt(wh[1]);
    }

    private static boolean ratio(Item it, String ratios) {
        if (ratios == null || ratios.isEmpty()) return true;
        for (String r : ratios.split(",")) {
            if (r.equals("landscape") && it.width > it.height) return true;
            if (r.equals("portrait") && it.width < it.height) return true;
            String[] wh = r.split("x");
            if (wh.length == 2 && Math.abs((double) it.width / it.height - Double.parseDouble(wh[0]) / Double.parseDouble(wh[1])) < 0.02) return true;
        }
        return false;
    }

    private static boolean inRange(Item it, String sorting, String topRange) {
        if (!"toplist".equals(sorting)) return true;
        String r = topRange == null ? "1M" : topRange;
        long n = Long.parseLong(r.substring(0, r.length() - 1));
        long unit;
        switch (r.charAt(r.length() - 1)) {
            case 'd': unit = 24 * HOUR; break;
            case 'w': unit = 7 * 24 * HOUR; break;
            case 'M': unit = 30 * 24 * HOUR; break;
            default: unit = 365 * 24 * HOUR;
        }
        return System.currentTimeMillis() - it.created <= n * unit;
    }

    private void sort(List<Item> found, String sorting, String order) {
        Comparator<Item> by;
        switch (sorting) {
            case "random":
                // The order comes from one seed per server, so every page agrees; the real API's
                // seed query parameter is ignored here and meta carries no seed.
                Collections.shuffle(found, new Random(seed));
                return;
            case "views": by = Comparator.comparingInt(i -> i.views); break;
            case "favorites":
            case "toplist": by = Comparator.comparingInt(i -> i.favorites); break;
            case "hot": by = Comparator.comparingDouble(i -> i.favorites / Math.pow((System.currentTimeMillis() - i.created) / (double) HOUR + 2, 1.5)); break;
            default: by = Comparator.comparingLong(i -> i.created);
        }
        found.sort(order.equals("asc") ? by : by.reversed());
    }

    private Map<String, Object> summary(Item it) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", it.id);
        m.put("url", base + "w/" + it.id);
        m.put("short_url", base + it.id);
        m.put("views", it.views);
        m.put("favorites", it.favorites);
        m.put("source", "");
        m.put("purity", it.purity);
        m.put("category", it.category);
        m.put("dimension_x", it.width);
        m.put("dimension_y", it.height);
        m.put("resolution", it.width + "x" + it.height);
        m.put("ratio", String.format(Locale.ROOT, "%.2f", (double) it.width / it.height));
        // file_size is an estimate of 2000 bytes per 10,000 pixels, not the size of the PNG
        // served: 1920×1080 gives 207 × 2000 = 414,000.
        m.put("file_size", 2000 * (it.width * it.height / 10000));
        m.put("file_type", "image/png");
        m.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(it.created)));
        m.put("colors", Collections.singletonList(String.format("#%06x", color(it.id).getRGB() & 0xffffff)));
        m.put("path", base + "full/wallhaven-" + it.id + ".png");
        Map<String, String> thumbs = new LinkedHashMap<>();
        // All three thumb sizes point at one 120-pixel image, where the real API gives images of
        // different sizes.
        thumbs.put("large", base + "thumb/" + it.id + ".png");
        thumbs.put("original", base + "thumb/" + it.id + ".png");
        thumbs.put("small", base + "thumb/" + it.id + ".png");
        m.put("thumbs", thumbs);
        return m;
    }

    private Map<String, Object> detail(Item it) {
        Map<String, Object> m = summary(it);
        Map<String, String> avatar = new LinkedHashMap<>();
        for (String size : new String[] {"200px", "128px", "32px", "20px"}) avatar.put(size, base + "avatar/" + it.uploader + ".png");
        Map<String, Object> uploader = new LinkedHashMap<>();
        uploader.put("username", it.uploader);
        uploader.put("group", "User");
        uploader.put("avatar", avatar);
        m.put("uploader", uploader);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String t : it.tags) {
            Map<String, Object> tag = new LinkedHashMap<>();
            // Tag ids are hashes of the name. The alias, category_id, purity and created_at values
            // are fixed rather than the tag's own, and the category is the wallpaper's category.
            tag.put("id", Math.abs(t.hashCode() % 100000));
            tag.put("name", t);
            tag.put("alias", "");
            tag.put("category_id", 1);
            tag.put("category", it.category);
            tag.put("purity", "sfw");
            tag.put("created_at", "2020-01-01 00:00:00");
            tags.add(tag);
        }
        m.put("tags", tags);
        return m;
    }

    private Item find(String id) {
        for (Item it : items) if (it.id.equals(id)) return it;
        return null;
    }

    private static Color color(String name) {
        return Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
    }

    private static byte[] png(String name, int size) throws IOException {
        BufferedImage img = new BufferedImage(size, size * 3 / 4, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(color(name.replace("wallhaven-", "")));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
