/*
 * Stand-in for the app's backend REST server: the /api/v2/ and /api/v3/ paths that the four
 * APIClientManagers call through their APIClientV2/V3 interfaces, plus the Graph API posts path
 * that FacebookClient reads (served under /graph/v5.0/). It listens on 127.0.0.1 only and keeps
 * everything in memory: venues and reference data come from seed.json beside this class, users,
 * bookings, payments and the rest are made through the API. Phone codes and e-mails are written to
 * System.out instead of being sent; online payments stay pending until a test calls settleCheckout.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    static final DateTimeFormatter NO_TZ = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject seed;
    final ZoneId zone;
    final Map<Integer, JsonObject> venues = new LinkedHashMap<>();
    final Map<Integer, JsonObject> venueTreatments = new HashMap<>();
    // users by id; auth tokens to user ids; bookings by booking_token
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    final Map<Integer, JsonObject> reviews = new LinkedHashMap<>();
    final List<JsonObject> walletTransactions = new ArrayList<>();
    // bought gift cards, VIP cards and bundles; treatment presents; checkouts; shop carts; orders
    final Map<Integer, JsonObject> promotions = new LinkedHashMap<>();
    final Map<Integer, JsonObject> presents = new LinkedHashMap<>();
    final Map<Integer, JsonObject> checkouts = new LinkedHashMap<>();
    final Map<String, JsonObject> carts = new LinkedHashMap<>();
    final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> phoneCodes = new HashMap<>();
    final List<JsonObject> outbox = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final CatalogueRoutes catalogue;
    private int nextId = 1000;
    private long clockShiftMinutes;
    private final List<Object[]> routes = new ArrayList<>();
    private final List<String> failing = new ArrayList<>();
    private HttpServer http;

    BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json not on the classpath");
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        zone = ZoneId.of(seed.get("time_zone").getAsString());
        for (JsonElement e : seed.getAsJsonArray("venues")) {
            JsonObject v = e.getAsJsonObject();
            venues.put(v.get("id").getAsInt(), v);
            for (JsonElement t : v.getAsJsonArray("treatments")) {
                t.getAsJsonObject().addProperty("venue_id", v.get("id").getAsInt());
                venueTreatments.put(t.getAsJsonObject().get("id").getAsInt(), t.getAsJsonObject());
            }
        }
        catalogue = new CatalogueRoutes(this);
        new BookingRoutes(this);
        new AccountRoutes(this);
        new MoneyRoutes(this);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getHost() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stubserver] listening on " + s.getHost());
    }

    // ---- test hooks

    /** Marks an online checkout paid (succeeded) or failed, and settles what it pays for. */
    public synchronized void settleCheckout(int checkoutId, boolean paid) {
        MoneyRoutes.settle(this, checkouts.get(checkoutId), paid);
    }

    /** Id of the latest online checkout opened, or null. */
    public synchronized Integer lastCheckoutId() {
        Integer last = null;
        for (Integer id : checkouts.keySet()) last = id;
        return last;
    }

    /** The last phone code sent to this phone (as the app sends it, e.g. +393331234567), or null. */
    public synchronized String lastPhoneCode(String phone) {
        JsonObject c = phoneCodes.get(phone);
        return c == null ? null : c.get("code").getAsString();
    }

    /** Creates a shop cart for the user with this e-mail; items maps product id to quantity. */
    public synchronized String createCart(String email, int venueId, Map<Integer, Integer> items) {
        return MoneyRoutes.createCart(this, userByEmail(email), venueId, items);
    }

    /**
     * Gives the user with the first e-mail a treatment present for one venue treatment, from the
     * user with the second e-mail (or nobody when null); presents have no call in the app.
     */
    public synchronized int addTreatmentsPresent(String gifteeEmail, String gifterEmail, int venueTreatmentId) {
        return MoneyRoutes.addPresent(this, userByEmail(gifteeEmail), gifterEmail == null ? null : userByEmail(gifterEmail), venueTreatmentId);
    }

    /** Makes the next request on this path (e.g. /api/v3/venue_groups/1) answer 500. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** The e-mails the server has sent (gift cards), oldest first. */
    public synchronized List<JsonObject> sentEmails() {
        return new ArrayList<>(outbox);
    }

    /** Moves the server's clock forward, so that booked appointments can pass and be rated. */
    public synchronized void shiftClock(long minutes) {
        clockShiftMinutes += minutes;
    }

    // ---- routing and HTTP

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class Req {
        String method, path, lang;
        String[] p;
        Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;

        int pi(int i) {
            return Integer.parseInt(p[i]);
        }

        Integer qi(String k) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? null : Integer.valueOf(v);
        }
    }

    static class Res {
        final int code;
        final JsonElement body;
        final Map<String, String> headers = new HashMap<>();
        // a non-JSON body (image, pdf) and its content type
        byte[] raw;
        String type;

        Res(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    static class Fail extends RuntimeException {
        final Res res;

        Fail(int code, JsonElement body) {
            super("HTTP " + code);
            res = new Res(code, body);
        }
    }

    static Fail error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return new Fail(code, o);
    }

    void on(String method, String path, Handler h) {
        String re = path.replace(".", "\\.").replace("{}", "([^/]+)");
        routes.add(new Object[]{method, Pattern.compile(re), h});
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = dispatch(ex);
        } catch (Fail f) {
            res = f.res;
        } catch (Exception e) {
            e.printStackTrace();
            res = error(500, String.valueOf(e)).res;
        }
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        ex.getResponseHeaders().set("Content-Language", lang == null || lang.length() < 2 ? "it" : lang.substring(0, 2));
        for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        byte[] bytes = null;
        if (res.raw != null) {
            ex.getResponseHeaders().set("Content-Type", res.type);
            bytes = res.raw;
        } else if (res.body != null) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            bytes = gson.toJson(res.body).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(res.code, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
        ex.close();
    }

    private Res dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        r.lang = ex.getRequestHeaders().getFirst("Accept-Language");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.q.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }
        byte[] raw = readAll(ex.getRequestBody());
        if (raw.length > 0) {
            JsonElement b = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (b.isJsonObject()) r.body = b.getAsJsonObject();
        }
        synchronized (this) {
            if (failing.remove(r.path)) throw error(500, "failing on purpose");
        }
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(r.path);
            if (!route[0].equals(r.method) || !m.matches()) continue;
            r.p = new String[m.groupCount()];
            for (int i = 0; i < r.p.length; i++) r.p[i] = decode(m.group(i + 1));
            synchronized (this) {
                r.user = userForToken(ex.getRequestHeaders().getFirst("Authorization"));
                Object out = ((Handler) route[2]).handle(r);
                if (out instanceof Res) return (Res) out;
                return out == null ? new Res(204, null) : new Res(200, (JsonElement) out);
            }
        }
        throw error(404, "not found: " + r.method + " " + r.path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** A small solid-colour PNG whose colour comes from its name. */
    static Res png(String name) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return raw(out.toByteArray(), "image/png");
    }

    static Res raw(byte[] bytes, String type) {
        Res res = new Res(200, null);
        res.raw = bytes;
        res.type = type;
        return res;
    }

    // ---- shared helpers

    JsonObject userForToken(String header) {
        if (header == null) return null;
        Matcher m = Pattern.compile("token=\"?([^\"]*)\"?").matcher(header);
        Integer id = m.find() ? tokens.get(m.group(1)) : null;
        return id == null ? null : users.get(id);
    }

    static JsonObject auth(Req r) {
        if (r.user == null) throw error(401, "Devi effettuare l'accesso");
        return r.user;
    }

    public JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) {
            if (!b(u, "deleted") && s(u, "email").equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    JsonObject venue(int id) {
        JsonObject v = venues.get(id);
        if (v == null) throw error(404, "venue not found");
        return v;
    }

    JsonObject country(int id) {
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        return null;
    }

    int newId() {
        return ++nextId;
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    ZonedDateTime now() {
        return ZonedDateTime.now(zone).plusMinutes(clockShiftMinutes);
    }

    LocalDate today() {
        return now().toLocalDate();
    }

    String image(String name) {
        return getHost() + "/images/" + name + ".png";
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static Integer in(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonObject() ? new JsonObject() : e.getAsJsonObject();
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
