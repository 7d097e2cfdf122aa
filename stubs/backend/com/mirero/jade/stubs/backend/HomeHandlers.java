// Part of the backend stand-in: the home tab (sections, category feeds, order ticker, auction tip) and live lists.
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class HomeHandlers {
    private HomeHandlers() {}

    static void register(BackendStub s) {
        Store db = s.db;
        long now = System.currentTimeMillis();
        for (JsonObject l : db.all("liveRooms")) if (l.has("startsInMin")) l.addProperty("startTime", now / 1000 + Store.num(l, "startsInMin") * 60);

        // ResultBack<HomeBean>: the layout with its live, zero-price auction and category parts filled from the data.
        BackendStub.Handler header = r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject sec : db.all("homeLayout")) {
                JsonObject o = sec.deepCopy();
                if (o.has("lives")) o.add("lives", arr(db.all("liveRooms").stream().map(l -> homeLive(db, l)).collect(Collectors.toList())));
                if (o.has("zeroYuanProds")) o.add("zeroYuanProds", arr(db.where("products", p -> p.has("auction")
                        && Store.num(p.getAsJsonObject("auction"), "startPrice") == 0 && GoodsHandlers.auctionStatus(p.getAsJsonObject("auction")) < 2)
                        .stream().map(p -> zeroProd(p)).collect(Collectors.toList())));
                if (o.has("categories")) o.add("categories", arr(db.all("homeCategories")));
                if (o.has("freshman")) o.getAsJsonObject("freshman").add("productList", arr(db.where("products", p -> p.has("freshman"))
                        .stream().map(HomeHandlers::freshProd).collect(Collectors.toList())));
                rows.add(o);
            }
            List<JsonObject> list = rows.asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toList());
            JsonObject page = r.page(list, 50);
            page.add("back", db.single("homeBack"));
            return page;
        };
        s.on("esthesia/web/app/v5/pageIndex", header);
        s.on("esthesia/web/app/v3/pageIndex", header);

        // Feed of one home category: category 2 = auctions, any other = all products by sales; HomeBean style 1/5/6.
        s.on("esthesia/web/app/v4/pageIndexProducts", r -> {
            long cat = r.num("category", 1);
            List<JsonObject> ps = db.where("products", p -> cat != 2 || p.has("auction"));
            ps.sort(Comparator.comparing(p -> -Store.num(p, "sales")));
            return r.page(ps.stream().map(p -> {
                long t = Store.num(p, "type");
                JsonObject o = new JsonObject(), goods = new JsonObject();
                o.addProperty("style", t == 2 ? 5 : t == 3 ? 6 : 1);
                goods.add("prods", arr(List.of(GoodsHandlers.goodsInfo(db, p))));
                goods.add("shopInfo", GoodsHandlers.shopInfo(GoodsHandlers.shop(db, p)));
                o.add("shopGoods", goods);
                return o;
            }).collect(Collectors.toList()), 10);
        });

        // Ticker of the newest paid orders (HomeOrderBean), names masked.
        s.on("trade/support/v1/home/order/list", r -> arr(db.where("orders", o -> Store.num(o, "status") >= 2).stream()
                .sorted(Comparator.comparing(o -> -Store.num(o, "createTime"))).limit(10).map(o -> {
                    JsonObject u = db.find("users", "id", Store.str(o, "userId")), b = new JsonObject();
                    String name = u == null ? "买家" : Store.str(u, "nickName");
                    JsonObject item = o.getAsJsonArray("items").get(0).getAsJsonObject();
                    JsonObject p = db.find("products", "productNo", Store.str(item, "productNo"));
                    b.addProperty("userName", name.charAt(0) + "**");
                    b.addProperty("headImgUrl", Store.str(u, "avatar"));
                    b.addProperty("text", name.charAt(0) + "** 刚刚购买了 " + (p == null ? "好物" : Store.str(p, "title")));
                    return b;
                }).collect(Collectors.toList())));

        // AuctionStatusBean for the signed-in user: 1 outbid on a running auction, 2 won and unpaid, 0 nothing.
        s.on("live/auctionMessage/getAuctionMessage", r -> {
            String me = Store.str(r.user(), "id");
            JsonObject out = new JsonObject();
            out.addProperty("type", 0);
            for (JsonObject p : db.where("products", x -> x.has("auction"))) {
                JsonObject a = p.getAsJsonObject("auction");
                JsonArray bids = a.getAsJsonArray("bids");
                boolean mine = bids.asList().stream().anyMatch(b -> me.equals(Store.str(b.getAsJsonObject(), "userId")));
                if (!mine) continue;
                boolean lead = me.equals(Store.str(bids.get(bids.size() - 1).getAsJsonObject(), "userId"));
                int st = GoodsHandlers.auctionStatus(a);
                int type = st == 1 && !lead ? 1 : st == 2 && lead ? 2 : 0;
                if (type == 0) continue;
                out.addProperty("type", type);
                out.addProperty("auctionId", Store.num(a, "auctionId"));
                out.addProperty("endTime", Store.num(a, "endTime"));
                out.addProperty("linkUrl", GoodsHandlers.link(p));
                break;
            }
            return out;
        });

        BackendStub.Handler lives = r -> r.page(db.all("liveRooms").stream().sorted(Comparator.comparing(l -> -Store.num(l, "status")))
                .map(l -> homeLive(db, l)).collect(Collectors.toList()), 10);
        s.on("esthesia/web/app/indexLiveList", lives);
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** HomeLiveBean (startTime in seconds). */
    static JsonObject homeLive(Store db, JsonObject l) {
        JsonObject sh = db.find("shops", "shopId", Store.str(l, "shopId"));
        JsonObject o = Store.pick(l, "liveId", "roomId", "title", "cover", "status", "startTime", "shopId");
        o.addProperty("shopName", Store.str(sh, "shopName"));
        o.addProperty("shopAvatar", Store.str(sh, "shopAvatar"));
        o.addProperty("city", Store.str(sh, "city"));
        o.addProperty("linkUrl", "https://whitelist.example/packageLive/pages/client/index?liveId=" + Store.str(l, "liveId"));
        return o;
    }

    /** ZeroProd: leftStartTime / leftTime in ms until start / end. */
    static JsonObject zeroProd(JsonObject p) {
        JsonObject a = p.getAsJsonObject("auction"), o = Store.pick(p, "productNo", "productName");
        long t = System.currentTimeMillis();
        o.addProperty("productName", Store.str(p, "title"));
        o.addProperty("productPic", Store.str(p, "image"));
        o.addProperty("price", Store.yuan(GoodsHandlers.currentPrice(p)));
        o.addProperty("bidCount", a.getAsJsonArray("bids").size());
        o.addProperty("status", GoodsHandlers.auctionStatus(a));
        o.addProperty("leftStartTime", Math.max(0, Store.num(a, "startTime") - t));
        o.addProperty("leftTime", Math.max(0, Store.num(a, "endTime") - t));
        o.addProperty("url", GoodsHandlers.link(p));
        return o;
    }

    static JsonObject freshProd(JsonObject p) {
        JsonObject o = Store.pick(p, "productNo");
        o.addProperty("productName", Store.str(p, "title"));
        o.addProperty("productPic", Store.str(p, "image"));
        o.addProperty("price", Store.yuan(Store.num(p, "price")));
        o.addProperty("discountPrice", Store.yuan(GoodsHandlers.currentPrice(p)));
        o.addProperty("url", GoodsHandlers.link(p));
        return o;
    }
}
