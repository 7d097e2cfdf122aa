// Part of the backend stand-in: start-up and shell endpoints (server time, splash advert, version check, device data, notice, OSS token, push client id).
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;

final class AppHandlers {
    private AppHandlers() {}

    static void register(BackendStub s) {
        Store db = s.db;
        s.on("member/syncTime/server", r -> System.currentTimeMillis());

        // Start adverts whose window (seconds) holds now.
        s.on("search/homepage/v1/appStartAdvert", r -> {
            long now = System.currentTimeMillis() / 1000;
            JsonArray out = new JsonArray();
            db.where("adverts", a -> "start".equals(Store.str(a, "position")) && Store.num(a, "effectiveTime") < now && now < Store.num(a, "expireTime"))
                    .forEach(a -> out.add(Store.pick(a, "id", "imageUrl", "linkUrl", "showSecond", "effectiveTime", "expireTime")));
            return out;
        });

        // AppUpdateBean of the newest version for the client when it is newer than the one sent.
        s.on("member/app/queryVersionInfo", r -> {
            String client = r.str("client", "2"), mine = r.str("version", "0");
            JsonObject latest = db.where("appVersions", v -> client.equals(Store.str(v, "client"))).stream()
                    .max(Comparator.comparing(v -> Store.num(v, "versionCode"))).orElse(null);
            if (latest == null || compare(Store.str(latest, "version"), mine) <= 0) throw new BackendStub.Fail(2001, "当前已是最新版本");
            return Store.pick(latest, "version", "download", "desc", "isUpdate");
        });

        // Device data (DataPoster): kept per device id, the last post wins.
        s.on("member/app/uploadAppInfo", r -> {
            JsonObject dev = r.p.deepCopy();
            String id = r.str("uniqueId", uaField(r, "uniqueId"));
            dev.addProperty("uniqueId", id);
            dev.addProperty("receivedAt", System.currentTimeMillis());
            db.delete("devices", "uniqueId", id);
            db.insert("devices", dev);
            return true;
        });

        // NoticeBoardResponse: the most recently updated notice.
        s.on("customer/notice/content", r -> db.all("notices").stream()
                .max(Comparator.comparing(n -> Store.str(n, "updateTime")))
                .map(n -> Store.pick(n, "content", "createTime", "updateTime")).orElse(null));

        // OSS STS token for uploads; valid for one hour.
        s.on("product/center/mediaInfo/getOssToken", r -> {
            JsonObject u = r.user();
            JsonObject t = new JsonObject();
            t.addProperty("accessKeyId", "STS.local-" + Store.str(u, "id"));
            t.addProperty("accessKeySecret", Long.toHexString(Double.doubleToLongBits(Math.random())));
            t.addProperty("securityToken", "local-" + Long.toHexString(System.nanoTime()));
            t.addProperty("expiration", java.time.Instant.now().plusSeconds(3600).toString());
            return t;
        });

        // The push client id of the signed-in member (the last one reported wins), so pushes to the member reach this phone.
        s.on("member/api/member/updateMemberClientId", r -> {
            JsonObject u = r.user();
            String cid = r.need("clientId");
            db.delete("pushClients", "userId", Store.str(u, "id"));
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.str(u, "id"));
            row.addProperty("clientId", cid);
            db.insert("pushClients", row);
            return true;
        });
    }

    /** The apk of a published version, for a path its download URL names; null for any other path. */
    static byte[] file(Store db, String path) {
        JsonObject v = db.where("appVersions", x -> {
            String d = Store.str(x, "download");
            return d != null && d.endsWith("/" + path);
        }).stream().findFirst().orElse(null);
        if (v == null) return null;
        byte[] name = ("jade " + Store.str(v, "version") + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // The body is the line "jade <version>" repeated to fill 256 KiB. A real APK is a ZIP
        // archive, so Android's package installer cannot open or install this one; it only lets a
        // download run to the end.
        byte[] apk = new byte[256 * 1024];
        for (int i = 0; i < apk.length; i++) apk[i] = name[i % name.length];
        return apk;
    }

    /** The push client id the member last reported, or null. */
    static String clientId(Store db, String userId) {
        return Store.str(db.find("pushClients", "userId", userId), "clientId");
    }

    static String uaField(BackendStub.Req r, String k) {
        try {
            return r.ua == null ? null : Store.str(JsonParser.parseString(r.ua).getAsJsonObject(), k);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Compares dotted versions: "3.0.10" > "3.0.9". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
    }
}
