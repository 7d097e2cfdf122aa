// Part of the backend stand-in: a small HTTP server on 127.0.0.1 that replaces the app's unreachable backend.
package com.mirero.jade.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves every app host (legacy client, multi-host client, coroutine client, Ktor) from one port. A path
 * starting with "api/" is answered in the YztBaseResponse envelope (result), any other in the BaseBean
 * envelope (data); the handler is looked up without the "api/" prefix, so both forms share it.
 */
public final class BackendStub {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: returns the payload (a JsonElement, String, Number, Boolean or null). */
    public interface Handler { Object handle(Req r); }

    /** An answer with a non-zero errorCode. */
    public static final class Fail extends RuntimeException {
        final int code;
        public Fail(int code, String msg) { super(msg); this.code = code; }
    }

    final Store db;
    private final Map<String, Handler> routes = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer server;
    /** Files put by the OSS client (the upload endpoint of the jade.server setting), by path. */
    private final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    /** Requests being answered, and when the last answer went out. */
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswered;

    private BackendStub(int port) throws IOException {
        db = Store.load("backend-seed.json");
        registerAll();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            inFlight.incrementAndGet();
            try {
                serve(ex);
            } finally {
                lastAnswered = System.currentTimeMillis();
                inFlight.decrementAndGet();
            }
        });
        server.start();
    }

    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start on port " + port, e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    /** The last SMS code made for a phone number (the stand-in sends no SMS). */
    public String lastSmsCode(String phone) { return LoginHandlers.lastCode(this, phone); }

    /** A one-time WeChat auth code for an openId, as WeChat hands one to WXEntryActivity after the user agrees. */
    public String wxAuthCode(String openId) { return LoginHandlers.wxCode(db, openId); }

    /** Marks an unpaid order paid; only a test's own call does this (the payment stand-in answers unpaid). */
    public boolean markPaid(String orderId) { return OrderHandlers.markPaid(db, orderId); }

    /** The push client id a member's phone last reported (Getui hands it to the app, the app reports it). */
    public String pushClientId(String userId) { return AppHandlers.clientId(db, userId); }

    /** The bytes of an uploaded file whose path ends with the name the upload returned, or null. */
    public byte[] uploaded(String fileName) {
        return uploads.entrySet().stream().filter(e -> e.getKey().endsWith(fileName)).map(Map.Entry::getValue).findFirst().orElse(null);
    }

    /** True when no request is being answered and none was for this long: the calls a phone made have their answers. */
    public boolean quiet(long millis) { return inFlight.get() == 0 && System.currentTimeMillis() - lastAnswered > millis; }

    /** The seed's data again, as at start (each test begins with it). */
    public synchronized void reseed() {
        db.reseed("backend-seed.json");
        uploads.clear();
        registerAll();
    }

    /** Each area's endpoints; registering also sets the seed's relative times (startsInMin...) from now. */
    private void registerAll() {
        AppHandlers.register(this);
        HomeHandlers.register(this);
        LoginHandlers.register(this);
        GoodsHandlers.register(this);
        OrderHandlers.register(this);
        MemberHandlers.register(this);
        VideoHandlers.register(this);
        ProfileHandlers.register(this);
        PayHandlers.register(this);
        GiftHandlers.register(this);
        LiveHandlers.register(this);
        SellerHandlers.register(this);
    }

    /** A session for a seeded user, as a login returns it (the UserBean JSON with its token); for tests that start signed in. */
    public String session(String userId) {
        JsonObject u = db.find("users", "id", userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        return GSON.toJson(LoginHandlers.userBean(u, LoginHandlers.issue(db, userId)));
    }

    void on(String path, Handler h) { routes.put(path, h); }

    public static void main(String[] args) throws InterruptedException {
        BackendStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.err.println("backend stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
        boolean yzt = raw.startsWith("api/");
        String key = yzt ? raw.substring(4) : raw;
        System.err.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI());
        int status = 200;
        JsonObject env;
        String page = VideoHandlers.page(raw);
        if (page != null) {
            byte[] html = page.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            ex.sendResponseHeaders(200, html.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(html); }
            return;
        }
        // Any PUT to any path is stored as an upload without checking the Authorization header,
        // unlike OSS, which verifies the request signature and answers 403 when it does not match.
        // A second PUT to the same path replaces the stored bytes.
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] body = ex.getRequestBody().readAllBytes();
            uploads.put(raw, body);
            // This ETag is the hex of Java's array hash, not the uppercase hex MD5 of the body
            // that OSS returns for a simple PutObject. A client that compares it with its own MD5
            // of the file will find they differ.
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        // an upload's address is its bucket's host and its key (https://common-oss.storage.example/client/...), kept as /<bucket>/<key>
        byte[] file = uploads.containsKey(raw) ? uploads.get(raw) : uploaded("/" + raw) != null ? uploaded("/" + raw) : AppHandlers.file(db, raw);
        if (file != null) {
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(file); }
            return;
        }
        if (GoodsHandlers.picture(db, raw, ex) || picture(raw, ex)) return;
        Handler h = routes.get(key);
        try {
            if (h == null) {
                status = 404;
                throw new Fail(404, "no handler for " + ex.getRequestMethod() + " /" + raw);
            }
            Req r = new Req(this, ex, key, yzt);
            env = envelope(yzt, 0, "success", GSON.toJsonTree(h.handle(r)));
        } catch (Fail f) {
            env = envelope(yzt, f.code, f.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            env = envelope(yzt, 500, "stand-in error: " + e, JsonNull.INSTANCE);
        }
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /**
     * Any other picture the app is handed (the seed's shop logos, avatars, banners, live covers, the red packet, the
     * About us picture the app names): a plain placeholder in one colour of its own, JPEG or PNG by the name.
     */
    private static boolean picture(String path, HttpExchange ex) throws IOException {
        if (!path.matches("(?i).+\\.(jpe?g|png|gif|webp)")) return false;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(72, 72, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x808080 | (path.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        boolean jpeg = path.matches("(?i).+\\.jpe?g");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, jpeg ? "jpg" : "png", out);
        ex.getResponseHeaders().set("Content-Type", jpeg ? "image/jpeg" : "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) { out.writeTo(os); }
        return true;
    }

    private static JsonObject envelope(boolean yzt, int code, String msg, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMsg", msg);
        o.add(yzt ? "result" : "data", payload);
        o.addProperty("success", code == 0);
        return o;
    }

    /** One request: its parameters merged from the query string and the form or JSON body. */
    public static final class Req {
        final BackendStub s;
        final String path;
        final boolean yzt;
        final JsonObject p = new JsonObject();
        final String token;
        final String ua;

        Req(BackendStub s, HttpExchange ex, String path, boolean yzt) throws IOException {
            this.s = s;
            this.path = path;
            this.yzt = yzt;
            token = ex.getRequestHeaders().getFirst("token");
            ua = ex.getRequestHeaders().getFirst("ua");
            form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            } else if (body.startsWith("[")) {
                p.add("list", JsonParser.parseString(body));
            } else {
                form(body);
            }
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.addProperty(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        public String str(String k) { return str(k, null); }

        public String str(String k, String def) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String need(String k) {
            String v = str(k);
            if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数 " + k);
            return v;
        }

        public long num(String k, long def) {
            String v = str(k);
            try { return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        public JsonObject obj(String k) { JsonElement e = p.get(k); return e != null && e.isJsonObject() ? e.getAsJsonObject() : null; }

        public JsonArray arr(String k) { JsonElement e = p.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }

        public int page() { return (int) Math.max(1, num("currentPage", num("pageNum", num("page", num("scrollId", 1))))); }

        public int size(int def) { return (int) Math.max(1, num("pageSize", num("size", def))); }

        /** The signed-in user, from the token header; errorCode 1 (session timeout) otherwise. */
        public JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail(1, "登录已失效，请重新登录");
            return u;
        }

        public JsonObject userOrNull() {
            JsonObject t = token == null ? null : s.db.find("sessions", "token", token);
            return t == null || Store.num(t, "expires") < System.currentTimeMillis() ? null : s.db.find("users", "id", t.get("userId").getAsString());
        }

        /** One page of a list: ResultList for the legacy client, BasePageListResponse for "api/" paths. */
        public JsonObject page(List<JsonObject> all, int defSize) {
            int pg = page(), size = size(defSize), from = Math.min(all.size(), (pg - 1) * size), to = Math.min(all.size(), from + size);
            JsonArray data = new JsonArray();
            all.subList(from, to).forEach(data::add);
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("currentPage", pg);
            o.addProperty("pageSize", size);
            o.addProperty("totalCount", all.size());
            if (yzt) {
                o.addProperty("total", all.size());
                o.addProperty("hasNext", to < all.size());
                o.addProperty("firstPage", pg == 1);
            } else {
                o.addProperty("totalPage", (all.size() + size - 1) / size);
                o.addProperty("scrollId", to < all.size() ? String.valueOf(pg + 1) : "");
            }
            return o;
        }
    }
}
