// Part of the backend stand-in: gifts (create from a paid order, card, claim, address, list, logistics) and mini-program codes.
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.stream.Collectors;

/** Status: 1 unclaimed, 2 address pending, 3 to ship, 4 shipped, 5 done, 6 expired. A gift lives 24 hours unclaimed. */
final class GiftHandlers {
    private GiftHandlers() {}

    static void register(BackendStub s) {
        Store db = s.db;
        // Gifts are stored with status 1 and a creation time, and the 24-hour expiry is worked out
        // on each read in status(). A gift left unclaimed therefore turns to status 6 with no
        // stored change.
        s.on("customer/gift/create", r -> {
            JsonObject u = r.user(), o = OrderHandlers.order(db, u, r.need("orderPlatformNo"));
            long st = Store.num(o, "status");
            if (st == 1 || st == 7) throw new BackendStub.Fail(61004, "订单未支付");
            JsonObject g = db.find("gifts", "orderId", Store.str(o, "orderId"));
            if (g == null) {
                g = new JsonObject();
                g.addProperty("giftNo", "G" + db.newId());
                g.addProperty("orderId", Store.str(o, "orderId"));
                g.addProperty("senderId", Store.str(u, "id"));
                g.addProperty("status", 1);
                g.addProperty("cardId", 1);
                g.addProperty("blessing", "");
                g.addProperty("createTime", System.currentTimeMillis());
                db.insert("gifts", g);
            }
            return info(db, g);
        });
        s.on("customer/gift/detail", r -> { r.user(); return info(db, gift(db, r.need("giftNo"))); });
        s.on("customer/gift/updateCard", r -> {
            JsonObject u = r.user(), g = gift(db, r.need("giftNo"));
            if (!Store.str(u, "id").equals(Store.str(g, "senderId"))) throw new BackendStub.Fail(61003, "只能修改自己送出的礼物");
            if (status(g) != 1) throw new BackendStub.Fail(61004, "礼物状态已变化");
            long card = r.num("cardId", 1);
            if (card < 1 || card > 3) throw new BackendStub.Fail(400, "贺卡不存在");
            g.addProperty("cardId", card);
            g.addProperty("blessing", r.str("blessing", ""));
            return true;
        });
        s.on("customer/gift/claim", r -> {
            JsonObject u = r.user(), g = gift(db, r.need("giftNo"));
            if (Store.str(u, "id").equals(Store.str(g, "senderId"))) throw new BackendStub.Fail(61003, "不能领取自己送出的礼物");
            if (status(g) == 6) throw new BackendStub.Fail(61002, "礼物已过期");
            if (status(g) != 1) throw new BackendStub.Fail(61001, "礼物已被领取");
            g.addProperty("status", 2);
            g.addProperty("claimerId", Store.str(u, "id"));
            g.addProperty("claimTime", System.currentTimeMillis());
            return true;
        });
        s.on("customer/gift/fillAddress", r -> {
            JsonObject u = r.user(), g = gift(db, r.need("giftNo"));
            if (!Store.str(u, "id").equals(Store.str(g, "claimerId"))) throw new BackendStub.Fail(61003, "请先领取礼物");
            if (status(g) != 2) throw new BackendStub.Fail(61004, "礼物状态已变化");
            for (String k : new String[]{"receiverName", "receiverPhone", "province", "city", "district", "address"}) g.addProperty(k, r.need(k));
            g.addProperty("status", 3);
            JsonObject o = db.find("orders", "orderId", Store.str(g, "orderId"));
            JsonObject rcv = new JsonObject();
            rcv.addProperty("receiver", r.str("receiverName"));
            rcv.addProperty("receiverPhone", r.str("receiverPhone"));
            for (String k : new String[]{"province", "city", "district", "address"}) rcv.addProperty(k, r.str(k));
            if (o != null) o.add("receiver", rcv);
            return true;
        });
        // type 1 sent, 2 received; newest first.
        s.on("customer/gift/list", r -> {
            String me = Store.str(r.user(), "id");
            String who = r.num("type", 1) == 2 ? "claimerId" : "senderId";
            List<JsonObject> mine = db.where("gifts", g -> me.equals(Store.str(g, who)));
            mine.sort(Comparator.comparing(g -> -Store.num(g, "createTime")));
            int size = r.size(10), from = Math.min(mine.size(), (r.page() - 1) * size);
            JsonArray out = new JsonArray();
            mine.subList(from, Math.min(mine.size(), from + size)).stream().map(g -> {
                JsonObject i = info(db, g), row = Store.pick(i, "giftNo", "status", "createTime", "senderName", "senderAvatar");
                JsonArray ps = i.getAsJsonArray("orderProductList");
                row.add("cover", ps.size() > 0 ? ps.get(0).getAsJsonObject().get("cover") : null);
                row.add("productName", ps.size() > 0 ? ps.get(0).getAsJsonObject().get("productName") : null);
                row.addProperty("claimTime", g.has("claimTime") ? time(Store.num(g, "claimTime")) : null);
                JsonObject c = db.find("users", "id", Store.str(g, "claimerId"));
                row.addProperty("claimerName", c == null ? null : Store.str(c, "nickName"));
                return row;
            }).collect(Collectors.toList()).forEach(out::add);
            return out;
        });
        // This stub makes no mini-program code. It only returns a made-up link built from the
        // scene, while the real code service produces a code image for it.
        s.on("customer/wxacode/create", r -> "https://cdn.example/wxacode/" + r.need("scene") + ".png");
        // The order's buyer or the receiver of the gift bought with it: the shipment the seller entered and its trace.
        s.on("trade/delivery/v1/kd/process", r -> {
            JsonObject u = r.user(), o = db.find("orders", "orderId", r.need("orderId")), d = new JsonObject();
            JsonObject g = o == null ? null : db.find("gifts", "orderId", Store.str(o, "orderId"));
            if (g == null || !Store.str(u, "id").equals(Store.str(g, "claimerId"))) o = OrderHandlers.order(db, u, r.need("orderId"));
            JsonObject first = o.getAsJsonArray("items").get(0).getAsJsonObject(), p = db.find("products", "productNo", Store.str(first, "productNo"));
            long st = Store.num(o, "status");
            boolean shipped = o.has("logisticsNo");
            d.addProperty("productCover", Store.str(p, "image"));
            d.addProperty("productName", Store.str(p, "title"));
            d.addProperty("expName", shipped ? Store.str(o, "logisticsName") : "");
            d.addProperty("deliveryStatus", st == 4 || st == 6 ? 2 : shipped ? 1 : 0);
            JsonObject rcv = o.get("receiver") instanceof JsonObject ? o.getAsJsonObject("receiver") : null;
            d.addProperty("deliveryAddress", rcv == null ? "" : java.util.stream.Stream.of("province", "city", "district", "address")
                    .map(k -> Store.str(rcv, k)).filter(java.util.Objects::nonNull).collect(Collectors.joining()));
            d.addProperty("number", shipped ? Store.str(o, "logisticsNo") : "");
            // The trace is built only from the order's own fields: at most a pickup step and a
            // stocking step. No courier tracking is looked up, so nothing shows between pickup and
            // delivery.
            JsonArray steps = new JsonArray();
            if (shipped) steps.add(step(Store.num(o, "shipTime"), Store.str(o, "logisticsName") + " 已揽收，运单号 " + Store.str(o, "logisticsNo")));
            steps.add(step(Store.num(o, "payTime") > 0 ? Store.num(o, "payTime") : Store.num(o, "createTime"), "商家备货中"));
            d.add("list", steps);
            return d;
        });
    }

    static JsonObject step(long ms, String status) {
        JsonObject step = new JsonObject();
        step.addProperty("time", time(ms));
        step.addProperty("status", status);
        return step;
    }

    static JsonObject gift(Store db, String no) {
        JsonObject g = db.find("gifts", "giftNo", no);
        if (g == null) throw new BackendStub.Fail(404, "礼物不存在");
        return g;
    }

    /** The stored status, expired after 24 hours unclaimed, and following the order once an address is in. */
    static long status(JsonObject g) {
        long st = Store.num(g, "status");
        if (st == 1 && System.currentTimeMillis() > Store.num(g, "createTime") + 86400000L) return 6;
        return st;
    }

    static String time(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(ms));
    }

    /** GiftInfo: the gift, its order's products, its sender and share links. */
    static JsonObject info(Store db, JsonObject g) {
        JsonObject o = db.find("orders", "orderId", Store.str(g, "orderId")), u = db.find("users", "id", Store.str(g, "senderId")), out = new JsonObject();
        long st = status(g), ost = Store.num(o, "status");
        if (st == 3 && ost == 3) st = 4;
        if (st >= 3 && (ost == 4 || ost == 6)) st = 5;
        String no = Store.str(g, "giftNo");
        out.addProperty("giftNo", no);
        out.addProperty("status", st);
        out.addProperty("expireTime", time(Store.num(g, "createTime") + 86400000L));
        out.addProperty("senderName", Store.str(u, "nickName"));
        out.addProperty("senderAvatar", Store.str(u, "avatar"));
        out.addProperty("cardId", Store.num(g, "cardId"));
        out.addProperty("blessing", Store.str(g, "blessing"));
        out.addProperty("orderNo", Store.str(g, "orderId"));
        out.addProperty("orderPlatformNo", Store.str(g, "orderId"));
        out.addProperty("orderId", Store.str(g, "orderId"));
        out.addProperty("createTime", time(Store.num(g, "createTime")));
        JsonArray ps = new JsonArray();
        if (o != null) for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject(), p = db.find("products", "productNo", Store.str(i, "productNo")), gp = new JsonObject();
            gp.addProperty("productName", Store.str(p, "title"));
            gp.addProperty("cover", Store.str(p, "image"));
            gp.addProperty("quantity", Store.num(i, "num"));
            gp.addProperty("price", Store.yuan(Store.num(i, "price")));
            gp.addProperty("skuName", "默认");
            ps.add(gp);
        }
        out.add("orderProductList", ps);
        String url = "https://whitelist.example/packageActivity/pages/gift/receive/index?giftNo=" + no;
        out.addProperty("giftUrl", url);
        out.addProperty("longUrl", url);
        out.addProperty("shortUrl", "https://s.example/g/" + no);
        out.addProperty("sharePic", ps.size() > 0 ? ps.get(0).getAsJsonObject().get("cover").getAsString() : null);
        for (String k : new String[]{"receiverName", "receiverPhone", "province", "city", "district", "address"}) out.add(k, g.get(k));
        return out;
    }
}
