// Part of the backend stand-in: the home tab (sections, category feeds, order ticker, auction tip), live lists, stroll and discover.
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

        registerStroll(s, db);
        registerDiscover(s, db);
    }

    // ---- stroll: shop cards and product cards the signed-in user has not yet liked or passed on ----

    static void registerStroll(BackendStub s, Store db) {
        s.on("live/around/queryCatalogs", r -> db.all("strollCatalogs"));
        // ResultStroll<StrollBean>: one row per shop, its unseen products as cards plus the shop card; a filter with no match
        // falls back to every category and says so in reSearch.
        s.on("live/around/queryShopProds", r -> {
            JsonObject me = r.userOrNull();
            List<String> cats = r.arr("catalogIds").asList().stream().map(JsonElement::getAsString).collect(Collectors.toList());
            List<JsonObject> rows = strollRows(db, me, cats);
            String tip = "";
            if (rows.isEmpty() && !cats.isEmpty()) {
                rows = strollRows(db, me, List.of());
                tip = "所选品类暂无新的好物，已为你推荐全部品类";
            }
            JsonObject page = r.page(rows, 10);
            page.addProperty("reSearch", tip);
            return page;
        });
        s.on("live/around/enterShop", r -> db.find("shops", "shopId", r.need("shopId")) != null);
        // type 2 product / 1 shop, action 1 like / 2 pass; the latest choice per item counts.
        s.on("live/around/loveOperate", r -> {
            String uid = Store.str(r.user(), "id"), type = r.need("type"), key = "2".equals(type) ? r.need("productNo") : r.need("shopId");
            if ("2".equals(type) ? db.find("products", "productNo", key) == null : db.find("shops", "shopId", key) == null)
                throw new BackendStub.Fail(404, "商品或店铺不存在");
            db.all("strollLoves").removeIf(l -> uid.equals(Store.str(l, "userId")) && key.equals(Store.str(l, "key")));
            JsonObject l = new JsonObject();
            l.addProperty("userId", uid);
            l.addProperty("type", type);
            l.addProperty("key", key);
            l.addProperty("action", r.num("action", 1));
            db.insert("strollLoves", l);
            return true;
        });
        // Images of what the user liked, newest first.
        s.on("live/around/queryLikeIcons", r -> {
            String uid = Store.str(r.user(), "id");
            List<JsonObject> ls = db.where("strollLoves", l -> uid.equals(Store.str(l, "userId")) && Store.num(l, "action") == 1);
            java.util.Collections.reverse(ls);
            return ls.stream().map(l -> "2".equals(Store.str(l, "type"))
                    ? Store.str(db.find("products", "productNo", Store.str(l, "key")), "image")
                    : Store.str(db.find("shops", "shopId", Store.str(l, "key")), "shopAvatar")).collect(Collectors.toList());
        });
    }

    private static List<JsonObject> strollRows(Store db, JsonObject me, List<String> cats) {
        String uid = Store.str(me, "id");
        java.util.Set<String> seen = db.where("strollLoves", l -> uid != null && uid.equals(Store.str(l, "userId")))
                .stream().map(l -> Store.str(l, "key")).collect(Collectors.toSet());
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject sh : db.all("shops")) {
            String shopId = Store.str(sh, "shopId");
            List<JsonObject> prods = db.where("products", p -> shopId.equals(Store.str(p, "shopId"))
                    && (cats.isEmpty() || cats.contains(Store.str(p, "frontCategoryId")))).stream()
                    .map(HomeHandlers::strollProd).collect(Collectors.toList());
            if (prods.isEmpty()) continue;
            JsonObject row = new JsonObject(), shop = Store.pick(sh, "shopId", "shopName", "shopAvatar", "city");
            row.add("prods", arr(prods.stream().filter(p -> !seen.contains(Store.str(p, "productNo"))).collect(Collectors.toList())));
            shop.add("prods", arr(prods));
            shop.addProperty("isLiving", db.all("liveRooms").stream().anyMatch(l -> shopId.equals(Store.str(l, "shopId")) && Store.num(l, "status") == 1));
            if (!seen.contains(shopId)) row.add("shopInfo", shop);
            if (row.getAsJsonArray("prods").size() > 0 || row.has("shopInfo")) rows.add(row);
        }
        return rows;
    }

    /** StrollProd: type 1 fixed-price goods (goods detail), 2 auction/crowdfunding product (product detail); price in cents. */
    static JsonObject strollProd(JsonObject p) {
        JsonObject o = Store.pick(p, "productNo", "title", "image", "shopId");
        long price = Store.num(p, "type") == 2 ? GoodsHandlers.currentPrice(p) : Store.num(p, "price");
        o.addProperty("price", price);
        o.addProperty("priceString", Store.yuan(price));
        o.addProperty("type", Store.num(p, "type") == 1 ? 1 : 2);
        return o;
    }

    // ---- discover: articles and videos by tag, likes, follows, the user's tag row ----

    static void registerDiscover(BackendStub s, Store db) {
        s.on("live/discover/discoverIndexPageHead", r -> db.single("discoverHead"));
        // The user's own tag row, else the preset tags.
        s.on("live/discover/queryDiscoverContentTag", r -> userTags(db, r.userOrNull()));
        s.on("live/discover/queryAllContentTag", r -> {
            List<JsonObject> mine = userTags(db, r.userOrNull());
            java.util.Set<String> ids = mine.stream().map(t -> Store.str(t, "tagId")).collect(Collectors.toSet());
            JsonObject o = new JsonObject();
            o.add("addList", arr(mine));
            o.add("otherList", arr(db.where("discoverTags", t -> !ids.contains(Store.str(t, "tagId"))).stream().map(HomeHandlers::tag).collect(Collectors.toList())));
            return o;
        });
        s.on("live/discover/v2/modifyUserAddTag", r -> {
            String uid = Store.str(r.user(), "id");
            JsonArray tags = new JsonArray();
            for (JsonElement e : r.arr("addList")) {
                JsonObject t = db.find("discoverTags", "tagId", Store.str(e.getAsJsonObject(), "tagId"));
                if (t == null) throw new BackendStub.Fail(400, "标签不存在");
                tags.add(Store.str(t, "tagId"));
            }
            db.delete("userTags", "userId", uid);
            JsonObject row = new JsonObject();
            row.addProperty("userId", uid);
            row.add("tags", tags);
            db.insert("userTags", row);
            return true;
        });
        // tagId 0 = every tag; otherType 1 = the followed authors' works, 2 = recommended (most liked first), 3 = videos only,
        // otherwise newest first.
        BackendStub.Handler page = r -> {
            JsonObject me = r.userOrNull();
            long tag = r.num("tagId", 0), other = r.num("otherType", 0);
            List<JsonObject> list = db.where("articles", a -> (tag == 0 || a.getAsJsonArray("tags").asList().stream().anyMatch(t -> t.getAsLong() == tag))
                    && (other != 1 || follows(db, me, Store.str(a, "publisherId")))
                    && (other != 3 || Store.num(a, "type") == 4 || Store.num(a, "type") == 5));
            list.sort(other == 2 ? Comparator.comparing((JsonObject a) -> -likeNumber(db, a)) : Comparator.comparing((JsonObject a) -> -Store.num(a, "publishedInMin")));
            return r.page(list.stream().map(a -> article(db, a, me)).collect(Collectors.toList()), 10);
        };
        s.on("live/discover/v3/discoverPageV3", page);
        s.on("live/discover/v2/discoverPage", page);
        // type 1 like, 2 take the like back.
        s.on("live/discover/v2/giveLike", r -> {
            String uid = Store.str(r.user(), "id"), id = r.need("articleId");
            if (db.find("articles", "id", id) == null) throw new BackendStub.Fail(404, "内容不存在");
            db.all("articleLikes").removeIf(l -> uid.equals(Store.str(l, "userId")) && id.equals(Store.str(l, "articleId")));
            if ("1".equals(r.str("type"))) {
                JsonObject l = new JsonObject();
                l.addProperty("userId", uid);
                l.addProperty("articleId", id);
                db.insert("articleLikes", l);
            }
            return true;
        });
        // isFollow is the state wanted.
        s.on("live/discover/v3/giveFollow", r -> {
            String uid = Store.str(r.user(), "id"), pid = r.need("publisherId");
            if (db.find("publishers", "publisherId", pid) == null) throw new BackendStub.Fail(404, "作者不存在");
            db.all("publisherFollows").removeIf(f -> uid.equals(Store.str(f, "userId")) && pid.equals(Store.str(f, "publisherId")));
            if (Boolean.parseBoolean(r.str("isFollow", "false"))) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", uid);
                f.addProperty("publisherId", pid);
                db.insert("publisherFollows", f);
            }
            return true;
        });
        // DiscoverAuthorBean: a page of the author's works (type 4 = videos only) with the author's card.
        s.on("live/discover/v3/queryDisCoverPublisherInfo", r -> {
            JsonObject me = r.userOrNull(), pub = db.find("publishers", "publisherId", r.need("publisherId"));
            if (pub == null) throw new BackendStub.Fail(404, "作者不存在");
            String pid = Store.str(pub, "publisherId");
            boolean videos = r.num("type", 0) == 4;
            List<JsonObject> list = db.where("articles", a -> pid.equals(Store.str(a, "publisherId"))
                    && (!videos || Store.num(a, "type") == 4 || Store.num(a, "type") == 5));
            list.sort(Comparator.comparing(a -> -Store.num(a, "publishedInMin")));
            JsonObject o = r.page(list.stream().map(a -> article(db, a, me)).collect(Collectors.toList()), 10);
            for (String k : new String[]{"publisherName", "avatar", "remark", "shareId"}) o.add(k, pub.get(k));
            o.addProperty("isFollow", follows(db, me, pid));
            return o;
        });
    }

    private static JsonObject tag(JsonObject t) { return Store.pick(t, "tagId", "tagName", "sort"); }

    private static List<JsonObject> userTags(Store db, JsonObject me) {
        JsonObject mine = me == null ? null : db.find("userTags", "userId", Store.str(me, "id"));
        if (mine == null) return db.where("discoverTags", t -> t.get("preset").getAsBoolean()).stream().map(HomeHandlers::tag).collect(Collectors.toList());
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement id : mine.getAsJsonArray("tags")) {
            JsonObject t = tag(db.find("discoverTags", "tagId", id.getAsString()));
            t.addProperty("sort", out.size() + 1);
            out.add(t);
        }
        return out;
    }

    private static boolean follows(Store db, JsonObject me, String pid) {
        return me != null && !db.where("publisherFollows", f -> Store.str(me, "id").equals(Store.str(f, "userId")) && pid.equals(Store.str(f, "publisherId"))).isEmpty();
    }

    private static long likeNumber(Store db, JsonObject a) {
        return Store.num(a, "likes") + db.where("articleLikes", l -> Store.str(a, "id").equals(Store.str(l, "articleId"))).size();
    }

    /** DiscoverBean: publishTime in ms as a string, redirectUrl with a query string (the app appends "&tagId="). */
    static JsonObject article(Store db, JsonObject a, JsonObject me) {
        JsonObject pub = db.find("publishers", "publisherId", Store.str(a, "publisherId"));
        JsonObject o = Store.pick(a, "id", "type", "title", "desc", "publisherId", "mediaList");
        String id = Store.str(a, "id");
        o.addProperty("headPhoto", Store.str(pub, "avatar"));
        o.addProperty("nickName", Store.str(pub, "publisherName"));
        o.addProperty("publishTime", String.valueOf(System.currentTimeMillis() + Store.num(a, "publishedInMin") * 60000));
        o.addProperty("likeNumber", likeNumber(db, a));
        o.addProperty("hasLike", me != null && !db.where("articleLikes", l -> Store.str(me, "id").equals(Store.str(l, "userId")) && id.equals(Store.str(l, "articleId"))).isEmpty());
        o.addProperty("isFollow", follows(db, me, Store.str(a, "publisherId")));
        o.addProperty("redirect", "1");
        o.addProperty("redirectUrl", "https://whitelist.example/pages/discover/detail/index?id=" + id);
        JsonObject share = new JsonObject();
        share.addProperty("ifNeedShow", true);
        share.addProperty("sceneId", id);
        share.addProperty("sceneType", 0);
        o.add("shareData", share);
        return o;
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
