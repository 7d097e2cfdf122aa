// Part of the backend stand-in: products (fixed price, auction, crowdfunding), categories, search, shops.
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class GoodsHandlers {
    private GoodsHandlers() {}

    static void register(BackendStub s) {
        Store db = s.db;
        // Seeded auctions give their start, end and bid times as minutes from now. They are turned
        // into absolute times once, when the handlers register, so an auction's preview, bidding
        // or ended state moves on with the clock during a run.
        long now = System.currentTimeMillis();
        for (JsonObject p : db.all("products")) {
            p.addProperty("skuId", Long.parseLong(Store.str(p, "productNo").replaceAll("\\D", "")) * 10 + 1);
            JsonObject a = p.getAsJsonObject("auction");
            if (a != null && a.has("startsInMin")) {
                a.addProperty("startTime", now + Store.num(a, "startsInMin") * 60000);
                a.addProperty("endTime", now + Store.num(a, "endsInMin") * 60000);
                for (JsonElement b : a.getAsJsonArray("bids")) {
                    JsonObject bid = b.getAsJsonObject();
                    if (bid.has("minAgo")) bid.addProperty("time", now - Store.num(bid, "minAgo") * 60000);
                }
            }
        }

        s.on("product/center/frontCategory/query/getFrontCategory", r -> {
            JsonObject o = new JsonObject();
            JsonArray c = new JsonArray();
            db.all("frontCategories").forEach(c::add);
            o.add("cascades", c);
            o.add("resourcePosition", db.single("categoryBanner"));
            return o;
        });
        // Second-level categories of one front category.
        s.on("search/product/v1/getBackCategory", r -> {
            JsonObject f = db.find("frontCategories", "value", r.str("frontCategoryId"));
            return f == null ? new JsonArray() : f.get("children");
        });
        // Category/keyword product search: RecommendProductBean rows.
        s.on("search/product/v1/queryProduct", r -> r.page(toRecommend(db, sorted(search(db, r), r.str("sortType"))), 10));
        s.on("search/product/v1/recommend", r -> r.page(toRecommend(db, db.all("products").stream()
                .sorted(Comparator.comparing(p -> -Store.num(p, "sales"))).collect(Collectors.toList())), 10));
        // Search page: SearchResultBean rows (style 1 product, style 2 shop).
        s.on("search/homepage/v1/indexSearch", r -> {
            String kw = r.str("keyword", r.str("keywords", r.str("searchKey", "")));
            String type = r.str("searchType", ""); // "1" the goods tab's grid, "2" the shop tab's list
            List<JsonObject> rows = db.where("shops", sh -> !"1".equals(type) && !kw.isEmpty() && Store.str(sh, "shopName").contains(kw)).stream()
                    .map(sh -> { JsonObject o = new JsonObject(); o.addProperty("style", 2); o.add("shopInfo", searchShop(db, sh)); return o; })
                    .collect(Collectors.toList());
            for (JsonObject p : "2".equals(type) ? List.<JsonObject>of() : sorted(search(db, r), r.str("sortType"))) {
                JsonObject o = new JsonObject();
                o.addProperty("style", 1);
                o.add("prod", goodsInfo(db, p));
                o.add("shopInfo", shopInfo(shop(db, p)));
                rows.add(o);
            }
            return r.page(rows, 10);
        });
        s.on("search/homepage/v1/hotSuggest", r -> db.all("hotSearch"));

        s.on("product/center/product/detail/getProductDetailInfo", r -> detail(db, product(db, r.need("productNo")), r.userOrNull()));
        s.on("product/center/product/detail/getFixProductDetailSuggest", r -> r.page(db.where("products", p -> Store.num(p, "type") == 1).stream()
                .map(p -> { JsonObject o = new JsonObject(); o.addProperty("style", 1); o.add("prod", goodsInfo(db, p)); o.add("shopInfo", shopInfo(shop(db, p))); return o; })
                .collect(Collectors.toList()), 10));
        s.on("search/product/v1/detail/shopRecommend", r -> r.page(toRecommend(db,
                db.where("products", p -> Store.str(p, "shopId").equals(r.str("shopId")) && !Store.str(p, "productNo").equals(r.str("productNo")))), 10));

        s.on("search/shop/v1/detail", r -> {
            JsonObject sh = db.find("shops", "shopId", r.need("shopId"));
            if (sh == null) throw new BackendStub.Fail(404, "店铺不存在");
            JsonObject o = shopInfo(sh);
            o.addProperty("fans", Store.num(sh, "fans"));
            o.addProperty("intro", Store.str(sh, "intro"));
            o.addProperty("productCount", db.where("products", p -> Store.str(p, "shopId").equals(Store.str(sh, "shopId"))).size());
            JsonObject u = r.userOrNull();
            o.addProperty("shopLogo", Store.str(sh, "shopAvatar"));
            o.addProperty("shopBackImage", Store.str(sh, "shopBg"));
            o.addProperty("serviceUrl", "https://whitelist.example/pages/profile/service/index");
            o.addProperty("liveId", liveId(db, Store.str(sh, "shopId")));
            o.addProperty("hasShopDetail", Store.str(sh, "intro") != null);
            o.add("couponList", coupons(db, Store.str(sh, "shopId"), u));
            o.addProperty("follow", u != null && db.where("follows", f -> Store.str(u, "id").equals(Store.str(f, "userId")) && Store.str(sh, "shopId").equals(Store.str(f, "toId"))).size() > 0);
            return o;
        });
        // productType 0 = all, else the product type; sortType 2 = price up, 3 = price down, else newest.
        s.on("search/shop/v1/product", r -> {
            long type = r.num("productType", 0);
            return r.page(toRecommend(db, sorted(db.where("products", p -> Store.str(p, "shopId").equals(r.str("shopId"))
                    && (type == 0 || Store.num(p, "type") == type)), r.str("sortType"))), 10);
        });
        s.on("product/center/customer/shop/crowdProjectList", r -> r.page(db.where("products", p -> Store.num(p, "type") == 3
                && Store.str(p, "shopId").equals(r.str("shopId"))).stream().map(p -> crowInfo(db, p)).collect(Collectors.toList()), 10));

        // Follow / unfollow a shop (associationsType 1) or a product (2).
        s.on("member/api/member/follow", r -> {
            JsonObject u = r.user();
            String to = r.num("associationsType", 1) == 2 && r.str("productNo") != null ? r.str("productNo") : r.str("toId", r.str("productNo"));
            if (to == null) throw new BackendStub.Fail(400, "缺少关注对象");
            db.all("follows").removeIf(f -> to.equals(Store.str(f, "toId")) && Store.str(u, "id").equals(Store.str(f, "userId")));
            JsonObject f = new JsonObject();
            f.addProperty("userId", Store.str(u, "id"));
            f.addProperty("toId", to);
            f.addProperty("type", r.num("associationsType", 1));
            db.insert("follows", f);
            return true;
        });
        s.on("member/api/member/unFollow", r -> {
            JsonObject u = r.user();
            String to = r.num("associationsType", 1) == 2 && r.str("productNo") != null ? r.str("productNo") : r.str("toId", r.str("productNo"));
            return db.all("follows").removeIf(f -> Store.str(f, "toId").equals(to) && Store.str(u, "id").equals(Store.str(f, "userId")));
        });

        // Auction: bid list, current state, place a bid (must reach current price + increment).
        s.on("trade/promotion/auction/v1/bid/list", r -> r.page(bids(db, auction(db, r.need("auctionId"))), 10));
        s.on("trade/promotion/auction/v1/bid/query", r -> bidState(db, auction(db, r.need("auctionId")), r.userOrNull()));
        s.on("trade/promotion/auction/v1/bid", r -> {
            JsonObject u = r.user();
            JsonObject p = auction(db, r.need("auctionId")), a = p.getAsJsonObject("auction");
            long t = System.currentTimeMillis();
            if (t < Store.num(a, "startTime")) throw new BackendStub.Fail(8400, "拍卖尚未开始");
            if (t > Store.num(a, "endTime")) throw new BackendStub.Fail(8401, "拍卖已结束");
            long seen = Math.round(Double.parseDouble(r.need("leadPrice")) * 100), raise = Math.max(1, r.num("raiseCount", 1));
            if (seen < currentPrice(p)) throw new BackendStub.Fail(8500, "价格已过期，请重新出价");
            JsonObject b = new JsonObject();
            b.addProperty("userId", Store.str(u, "id"));
            b.addProperty("price", currentPrice(p) + raise * Store.num(a, "increment"));
            b.addProperty("time", t);
            a.getAsJsonArray("bids").add(b);
            return bidState(db, p, u);
        });
        // Bargaining is not modelled in this stub. Any existing product gets zero amounts and an
        // empty link.
        s.on("member/bargain/productDetail", r -> {
            JsonObject p = product(db, r.need("productNo")), o = new JsonObject();
            o.addProperty("bargainStatus", 0);
            o.addProperty("bargainUrl", "");
            o.addProperty("maxCutAmount", 0.0);
            o.addProperty("currentCutAmount", 0.0);
            return p == null ? null : o;
        });
        // Missions are not tracked here: any signed-in user gets true, and nothing is stored.
        s.on("member/api/mission/collectMission", r -> { r.user(); return true; });
        s.on("product/center/customer/shop/shopIntro", r -> {
            // the buyer names the shop by code; the seller's decoration screen sends none and means its own shop
            String code = r.str("code");
            JsonObject sh = db.find("shops", "shopId", code != null ? code : Store.str(r.user(), "shopId")), o = new JsonObject();
            if (sh == null) throw new BackendStub.Fail(404, "店铺不存在");
            JsonArray pics = sh.has("introPics") ? sh.getAsJsonArray("introPics").deepCopy() : new JsonArray();
            if (!sh.has("introPics")) pics.add(media(Store.str(sh, "shopBg"), 750, 420));
            o.add("pics", pics);
            o.addProperty("open", sh.has("introOpen") ? Store.num(sh, "introOpen") : 1);
            o.addProperty("intro", Store.str(sh, "intro"));
            return o;
        });
        // Share data (ui ShareBean) of a product (the goods sheet sends fromType 2), a shop (1), a live room (5) or anything else by id.
        s.on("member/share/v1/app", r -> {
            String id = r.str("id", ""), type = r.str("fromType", "1");
            JsonObject l = "5".equals(type) ? db.find("liveRooms", "liveId", id) : null;
            JsonObject p = db.find("products", "productNo", id), sh = l != null ? db.find("shops", "shopId", Store.str(l, "shopId")) : db.find("shops", "shopId", id), o = new JsonObject();
            String title = l != null ? Store.str(l, "title") : p != null ? Store.str(p, "title") : sh != null ? Store.str(sh, "shopName") : "翠玉";
            String url = l != null ? "https://whitelist.example/packageLive/pages/client/index?liveId=" + id
                    : p != null ? link(p) : "https://whitelist.example/packageProduct/pages/shop/index?shopId=" + id;
            o.addProperty("title", title);
            o.addProperty("text", p != null ? Store.str(p, "desc") : sh != null ? Store.str(sh, "intro") : "");
            o.addProperty("picture", l != null ? Store.str(l, "cover") : p != null ? Store.str(p, "image") : Store.str(sh, "shopAvatar"));
            o.add("sharePic", o.get("picture"));
            o.addProperty("longUrl", url);
            o.addProperty("shortUrl", "https://s.example/" + type + "/" + id);
            // The QR code is only a made-up link; no code image is created for it.
            o.addProperty("qrcode", "1".equals(r.str("needQrcode")) ? "https://s.example/qr/" + type + "/" + id + ".png" : "");
            // ShareBean: appShare for links, cardShare for the poster (the sharer, the product or shop).
            JsonObject app = new JsonObject(), card = new JsonObject(), u = r.userOrNull();
            app.addProperty("shareTitle", title);
            app.add("shareDoc", o.get("text"));
            app.add("sharePic", o.get("sharePic"));
            app.addProperty("longUrl", url);
            app.add("shortUrl", o.get("shortUrl"));
            card.addProperty("headPhoto", Store.str(u, "avatar"));
            card.addProperty("nickName", Store.str(u, "nickName"));
            card.add("shareDoc", o.get("text"));
            card.addProperty("productPic", p != null ? Store.str(p, "image") : null);
            card.addProperty("productName", title);
            if (p != null) {
                long t = Store.num(p, "type");
                card.addProperty("productType", t == 1 ? "1" : t == 3 ? "5" : "2");
                card.addProperty("price", Store.yuan(currentPrice(p)));
                card.addProperty("salesType", Store.num(p, "salesType"));
                if (t == 3) {
                    JsonObject c = new JsonObject(), cr = p.getAsJsonObject("crowd");
                    c.addProperty("type", Store.num(cr, "targetType"));
                    c.addProperty("targetValue", Store.num(cr, "targetType") == 1 ? String.valueOf(Store.num(cr, "targetValue")) : Store.yuan(Store.num(cr, "targetValue")));
                    c.addProperty("percent", crowdProcess(p) / 100.0);
                    card.add("crowdFundResponse", c);
                }
            }
            JsonObject sh2 = p != null ? shop(db, p) : sh;
            card.addProperty("shopLogo", Store.str(sh2, "shopAvatar"));
            card.addProperty("shopName", Store.str(sh2, "shopName"));
            card.addProperty("longUrl", url);
            card.add("shortUrl", o.get("shortUrl"));
            o.add("appShare", app);
            o.add("cardShare", card);
            return o;
        });
    }

    static JsonObject product(Store db, String no) {
        JsonObject p = db.find("products", "productNo", no);
        if (p == null) throw new BackendStub.Fail(404, "商品不存在或已下架");
        return p;
    }

    static JsonObject shop(Store db, JsonObject p) { return db.find("shops", "shopId", Store.str(p, "shopId")); }

    static JsonObject auction(Store db, String auctionId) {
        for (JsonObject p : db.all("products")) {
            p.addProperty("skuId", Long.parseLong(Store.str(p, "productNo").replaceAll("\\D", "")) * 10 + 1);
            JsonObject a = p.getAsJsonObject("auction");
            if (a != null && auctionId.equals(Store.str(a, "auctionId"))) return p;
        }
        throw new BackendStub.Fail(404, "拍品不存在");
    }

    /** Products matching keyword(s), front/back category and product type from the request. */
    static List<JsonObject> search(Store db, BackendStub.Req r) {
        String kw = r.str("keyword", r.str("keywords", r.str("searchKey", r.str("title", ""))));
        String front = r.str("frontCategoryId"), back = r.str("backCategoryId", r.str("backCategoryIds"));
        long type = r.num("productType", r.num("moduleType", 0));
        Predicate<JsonObject> m = p -> (kw.isEmpty() || Store.str(p, "title").contains(kw) || String.valueOf(p.get("tags")).contains(kw)
                || Store.str(shop(db, p), "shopName").contains(kw))
                && (front == null || front.isEmpty() || front.equals(Store.str(p, "frontCategoryId")))
                && (back == null || back.isEmpty() || List.of(back.split(",")).contains(Store.str(p, "backCategoryId")))
                && (type <= 0 || type > 3 || Store.num(p, "type") == type);
        return db.where("products", m);
    }

    static List<JsonObject> sorted(List<JsonObject> l, String sortType) {
        if ("2".equals(sortType)) l.sort(Comparator.comparing(GoodsHandlers::currentPrice));
        else if ("3".equals(sortType)) l.sort(Comparator.comparing(p -> -currentPrice(p)));
        else if ("1".equals(sortType)) l.sort(Comparator.comparing(p -> -Store.num(p, "sales")));
        return l;
    }

    static long currentPrice(JsonObject p) {
        JsonObject a = p.getAsJsonObject("auction");
        if (a == null) return Store.num(p, "activityPrice") > 0 ? Store.num(p, "activityPrice") : Store.num(p, "price");
        long max = Store.num(a, "startPrice");
        for (JsonElement b : a.getAsJsonArray("bids")) max = Math.max(max, Store.num(b.getAsJsonObject(), "price"));
        return max;
    }

    /** 0 preview, 1 bidding, 2 ended. */
    static int auctionStatus(JsonObject a) {
        long t = System.currentTimeMillis();
        return t < Store.num(a, "startTime") ? 0 : t < Store.num(a, "endTime") ? 1 : 2;
    }

    static int crowdProcess(JsonObject p) {
        JsonObject c = p.getAsJsonObject("crowd");
        long target = Math.max(1, Store.num(c, "targetValue"));
        long done = Store.num(c, "targetType") == 1 ? Store.num(p, "sales") : Store.num(p, "sales") * Store.num(p, "price");
        return (int) Math.min(100, done * 100 / target);
    }

    static String link(JsonObject p) {
        long t = Store.num(p, "type");
        String page = t == 2 ? "auction" : t == 3 ? "crowdfunding" : "fixedPrice";
        return "https://whitelist.example/packageProduct/pages/" + page + "/index?productNo=" + Store.str(p, "productNo");
    }

    static JsonArray tags(JsonObject p) { return p.has("tags") ? p.getAsJsonArray("tags").deepCopy() : new JsonArray(); }

    static JsonObject shopInfo(JsonObject sh) {
        return sh == null ? new JsonObject() : Store.pick(sh, "shopId", "shopName", "shopAvatar", "shopBg", "city", "categoryName", "categoryIcon");
    }

    /** A shop row of the search page (ui.search ShopInfoBean): its logo, place, link and goods. */
    static JsonObject searchShop(Store db, JsonObject sh) {
        JsonObject o = shopInfo(sh);
        JsonArray goods = new JsonArray();
        o.addProperty("shopLogo", Store.str(sh, "shopAvatar"));
        o.addProperty("shopLocation", Store.str(sh, "city"));
        o.addProperty("shopLink", "https://whitelist.example/packageProduct/pages/shop/index?shopId=" + Store.str(sh, "shopId"));
        db.where("products", p -> Store.str(sh, "shopId").equals(Store.str(p, "shopId"))).forEach(p -> {
            JsonObject g = Store.pick(p, "image", "title");
            g.addProperty("price", Store.yuan(currentPrice(p)));
            g.addProperty("jumpUrl", link(p));
            g.addProperty("freeShipping", 1);
            goods.add(g);
        });
        o.add("productList", goods);
        return o;
    }

    /** The GoodsInfo the home/search cells read. */
    static JsonObject goodsInfo(Store db, JsonObject p) {
        JsonObject sh = shop(db, p), o = Store.pick(p, "productNo", "title", "type", "image", "w", "h", "shopId");
        o.addProperty("shopName", Store.str(sh, "shopName"));
        o.addProperty("remark", Store.str(sh, "city"));
        o.addProperty("shopLocation", Store.str(sh, "city"));
        o.addProperty("salesType", Store.num(p, "salesType"));
        o.addProperty("priceString", Store.yuan(currentPrice(p)));
        o.addProperty("price", o.get("priceString").getAsString());
        o.addProperty("activityPriceString", Store.num(p, "activityPrice") > 0 ? Store.yuan(Store.num(p, "price")) : "");
        o.add("tagNames", tags(p));
        o.addProperty("jumpUrl", link(p));
        JsonObject a = p.getAsJsonObject("auction");
        if (a != null) {
            o.addProperty("status", auctionStatus(a));
            o.addProperty("startTime", Store.num(a, "startTime"));
            o.addProperty("endTime", Store.num(a, "endTime"));
            o.addProperty("bidCount", a.getAsJsonArray("bids").size());
            o.addProperty("auctionId", Store.num(a, "auctionId"));
        }
        if (p.has("crowd")) {
            o.addProperty("crowdfundProcess", crowdProcess(p));
            o.add("targetType", p.getAsJsonObject("crowd").get("targetType"));
            o.add("targetValue", p.getAsJsonObject("crowd").get("targetValue"));
        }
        return o;
    }

    /** ProductNormalBean / ProductAuctionBean / ProductCrowBean fields. */
    static JsonObject cell(Store db, JsonObject p) {
        JsonObject o = goodsInfo(db, p);
        o.addProperty("name", Store.str(p, "title"));
        o.addProperty("price", o.get("priceString").getAsString());
        o.addProperty("coverImage", Store.str(p, "image"));
        o.add("width", p.get("w"));
        o.add("height", p.get("h"));
        o.addProperty("stock", Store.num(p, "stock"));
        return o;
    }

    /** CrowProductBean: progress toward the target (units sold, or money raised), extInfo by position: target, raised, days left. */
    static JsonObject crowInfo(Store db, JsonObject p) {
        JsonObject c = p.getAsJsonObject("crowd"), ci = new JsonObject();
        boolean units = Store.num(c, "targetType") == 1;
        long done = units ? Store.num(p, "sales") : Store.num(p, "sales") * Store.num(p, "price");
        ci.addProperty("productNo", Store.str(p, "productNo"));
        ci.addProperty("productName", Store.str(p, "title"));
        ci.addProperty("productCover", Store.str(p, "image"));
        ci.addProperty("crowdFoundStatus", crowdProcess(p) >= 100 ? 2 : 1);
        ci.addProperty("userCrowdStatus", 0);
        ci.addProperty("process", crowdProcess(p));
        ci.addProperty("targetType", Store.num(c, "targetType"));
        ci.addProperty("lastTargetValue", Math.max(0, Store.num(c, "targetValue") - done));
        // In this stub, fromStart is a fixed day and the days left are the fixed text 30天; neither
        // follows any project start or end time.
        ci.addProperty("fromStart", 86400000L);
        ci.addProperty("minPrice", Store.yuan(Store.num(p, "price")));
        JsonArray ext = new JsonArray();
        ext.add(ext("目标", units ? Store.num(c, "targetValue") + "件" : "¥" + Store.yuan(Store.num(c, "targetValue"))));
        ext.add(ext(units ? "已售" : "已筹", units ? done + "件" : "¥" + Store.yuan(done)));
        ext.add(ext("剩余", "30天"));
        ci.add("extInfo", ext);
        return ci;
    }

    static JsonObject ext(String name, String value) {
        JsonObject e = new JsonObject();
        e.addProperty("name", name);
        e.addProperty("value", value);
        return e;
    }

    /** RecommendProductBean rows: type 1 fixed, 2 auction, 6 crowdfunding. */
    static List<JsonObject> toRecommend(Store db, List<JsonObject> products) {
        return products.stream().map(p -> {
            long t = Store.num(p, "type");
            JsonObject o = new JsonObject();
            o.addProperty("type", t == 3 ? 6 : t);
            o.add(t == 2 ? "auctionProduct" : t == 3 ? "crowdfundResponse" : "fixedProduct", cell(db, p));
            return o;
        }).collect(Collectors.toList());
    }

    static List<JsonObject> bids(Store db, JsonObject p) {
        List<JsonObject> out = new java.util.ArrayList<>();
        JsonArray bids = p.getAsJsonObject("auction").getAsJsonArray("bids");
        for (int i = bids.size() - 1; i >= 0; i--) {
            JsonObject b = bids.get(i).getAsJsonObject(), u = db.find("users", "id", Store.str(b, "userId")), o = new JsonObject();
            o.addProperty("userId", Store.str(b, "userId"));
            o.addProperty("nickname", u == null ? "买家" + Store.str(b, "userId") : Store.str(u, "nickName"));
            o.addProperty("headImgUrl", Store.str(u, "avatar"));
            o.addProperty("price", Store.yuan(Store.num(b, "price")));
            o.addProperty("time", Store.num(b, "time"));
            o.addProperty("lead", i == bids.size() - 1);
            o.addProperty("level", u == null ? "1" : Store.str(u, "level"));
            o.addProperty("auctionPrice", Store.num(b, "price") / 100.0);
            o.addProperty("auctionTime", Store.num(b, "time"));
            o.addProperty("status", i < bids.size() - 1 ? 0 : auctionStatus(p.getAsJsonObject("auction")) == 2 ? 2 : 1);
            out.add(o);
        }
        return out;
    }

    static JsonObject bidState(Store db, JsonObject p, JsonObject u) {
        JsonObject a = p.getAsJsonObject("auction"), o = new JsonObject();
        JsonArray bids = a.getAsJsonArray("bids");
        o.addProperty("auctionId", Store.num(a, "auctionId"));
        o.addProperty("productNo", Store.str(p, "productNo"));
        o.addProperty("status", auctionStatus(a));
        o.addProperty("currentPrice", Store.yuan(currentPrice(p)));
        o.addProperty("nextPrice", Store.yuan(currentPrice(p) + (bids.size() == 0 ? 0 : Store.num(a, "increment"))));
        o.addProperty("addPriceCost", Store.yuan(Store.num(a, "increment")));
        o.addProperty("bidCount", bids.size());
        o.addProperty("endTime", Store.num(a, "endTime"));
        String lead = bids.size() == 0 ? null : Store.str(bids.get(bids.size() - 1).getAsJsonObject(), "userId");
        o.addProperty("isLead", u != null && Store.str(u, "id").equals(lead));
        o.addProperty("leadPrice", currentPrice(p) / 100.0);
        o.addProperty("startPrice", Store.num(a, "startPrice") / 100.0);
        o.addProperty("raiseUnit", Store.num(a, "increment") / 100.0);
        // Deposits are not modelled in this stub: the margin is always 0 and marked unpaid.
        o.addProperty("margin", 0.0);
        o.addProperty("isPayMargin", 0);
        return o;
    }

    /** GoodDetailBean: the product, its shop and, by type, fixedProductInfo / auctionProductInfo / crowdProductInfo. */
    static JsonObject detail(Store db, JsonObject p, JsonObject u) {
        JsonObject o = new JsonObject(), sh = shop(db, p);
        long t = Store.num(p, "type");
        String no = Store.str(p, "productNo");
        o.addProperty("productNo", no);
        o.addProperty("title", Store.str(p, "title"));
        o.addProperty("description", Store.str(p, "desc"));
        // the freight the seller set (cents), as the order confirmation words it
        long freight = Store.num(p, "freight");
        o.addProperty("expressTemplate", freight > 0 ? "快递 ¥" + Store.yuan(freight) : "包邮");
        o.addProperty("serviceUrl", "https://whitelist.example/pages/profile/service/index");
        o.addProperty("shopId", Store.num(p, "shopId"));
        o.addProperty("salesType", t == 3 ? 1 : t);
        o.addProperty("productType", t);
        o.addProperty("subType", 0);
        JsonArray cats = new JsonArray();
        cats.add(Store.str(sh, "categoryName"));
        o.add("categoryTitle", cats);
        o.add("couponList", coupons(db, Store.str(p, "shopId"), u));
        JsonArray pics = new JsonArray();
        db.where("productVideos", v -> no.equals(Store.str(v, "productNo"))).forEach(v -> pics.add(media(Store.str(v, "url"), Store.num(v, "w"), Store.num(v, "h"))));
        // the product's pictures as published (a seeded product has its cover alone); the detail pictures, or else the same
        JsonArray photos = media(p, "media");
        pics.addAll(photos);
        o.add("rotationChart", pics);
        JsonArray details = media(p, "detailMedia");
        o.add("detailMediaList", details.size() > 0 ? details : photos);
        boolean follows = follows(db, u, no);
        // A crowdfunding product is bought as a fixed one: its price, stock and skus (CrowdActivity, SkuFragment).
        if (t != 2) {
            JsonObject f = new JsonObject();
            long stock = Store.num(p, "stock");
            f.addProperty("price", Store.yuan(currentPrice(p)));
            f.addProperty("linePrice", Store.yuan(Store.num(p, "price")));
            f.addProperty("stockText", "库存" + stock + "件");
            f.addProperty("allStock", stock);
            f.addProperty("status", stock > 0 ? 1 : 9);
            f.addProperty("follow", follows);
            f.addProperty("hasActive", Store.num(p, "activityPrice") > 0 ? 1 : 0);
            f.addProperty("activeName", Store.num(p, "activityPrice") > 0 ? "限时特惠" : "");
            JsonArray skus = new JsonArray();
            JsonObject sku = new JsonObject();
            sku.add("skuId", p.get("skuId"));
            sku.addProperty("name", "默认");
            sku.addProperty("price", String.valueOf(currentPrice(p)));
            sku.addProperty("showPrice", Store.yuan(Store.num(p, "price")));
            sku.addProperty("activityShowPrice", Store.num(p, "activityPrice") > 0 ? Store.yuan(Store.num(p, "activityPrice")) : "");
            sku.addProperty("stock", stock);
            sku.addProperty("stockText", "库存" + stock + "件");
            skus.add(sku);
            f.add("skuList", skus);
            o.add("fixedProductInfo", f);
        }
        if (t == 2) {
            JsonObject a = p.getAsJsonObject("auction"), ai = new JsonObject();
            int st = auctionStatus(a);
            ai.addProperty("auctionId", Store.str(a, "auctionId"));
            ai.addProperty("status", st == 0 ? 14 : st == 1 ? 10 : 12);
            ai.addProperty("follow", follows);
            ai.addProperty("basePrice", Store.yuan(Store.num(a, "startPrice")));
            ai.addProperty("addPriceCost", Store.yuan(Store.num(a, "increment")));
            // The auction's deposit is the fixed text 0 here as well, whatever the lot.
            ai.addProperty("fund", "0");
            ai.addProperty("time", Math.max(0, (st == 0 ? Store.num(a, "startTime") : Store.num(a, "endTime")) - System.currentTimeMillis()));
            o.add("auctionProductInfo", ai);
        } else if (t == 3) {
            o.add("crowdProductInfo", crowInfo(db, p));
        }
        JsonObject si = new JsonObject();
        si.addProperty("shopName", Store.str(sh, "shopName"));
        si.addProperty("shopLogo", Store.str(sh, "shopAvatar"));
        si.addProperty("h5Url", "https://whitelist.example/packageProduct/pages/shop/index?shopId=" + Store.str(sh, "shopId"));
        si.addProperty("liveId", liveId(db, Store.str(sh, "shopId")));
        si.addProperty("follow", follows(db, u, Store.str(p, "shopId")));
        JsonArray suggest = new JsonArray();
        db.where("products", x -> x != p && Store.str(x, "shopId").equals(Store.str(p, "shopId"))).forEach(x -> {
            JsonObject g = new JsonObject();
            g.addProperty("image", Store.str(x, "image"));
            g.addProperty("title", Store.str(x, "title"));
            g.addProperty("price", Store.yuan(currentPrice(x)));
            g.addProperty("freeShipping", true);
            g.addProperty("jumpUrl", link(x));
            suggest.add(g);
        });
        si.add("suggestProducts", suggest);
        o.add("shopInfo", si);
        return o;
    }

    /** A product's stored media list (the publish request's GoodMediaBeans) as RotationChartBeans; the cover when it has none. */
    static JsonArray media(JsonObject p, String list) {
        JsonArray out = new JsonArray();
        if (p.has(list) && p.get(list).isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray(list)) {
                JsonObject m = e.getAsJsonObject();
                String url = Store.str(m, "url");
                if (url == null || url.isEmpty()) continue;
                JsonObject o = media(url, SellerHandlers.num(Store.str(m, "width"), 0), SellerHandlers.num(Store.str(m, "height"), 0));
                String type = Store.str(m, "type");
                if (type != null && (type.contains("image") || type.contains("video"))) o.addProperty("type", type);
                if (Store.str(m, "key") != null && !Store.str(m, "key").isEmpty()) o.addProperty("key", Store.str(m, "key"));
                out.add(o);
            }
        }
        if (out.size() == 0 && "media".equals(list)) out.add(media(Store.str(p, "image"), Store.num(p, "w"), Store.num(p, "h")));
        return out;
    }

    static JsonObject media(String url, long w, long h) {
        JsonObject m = new JsonObject();
        m.addProperty("type", url != null && url.endsWith(".mp4") ? "video" : "image");
        m.addProperty("url", url);
        m.addProperty("key", url);
        m.addProperty("width", w);
        m.addProperty("height", h);
        return m;
    }

    static boolean follows(Store db, JsonObject u, String to) {
        return u != null && to != null && db.where("follows", f -> Store.str(u, "id").equals(Store.str(f, "userId")) && to.equals(Store.str(f, "toId"))).size() > 0;
    }

    /** The shop's live room id, 0 when it is not live. */
    static long liveId(Store db, String shopId) {
        return db.where("liveRooms", l -> shopId.equals(Store.str(l, "shopId")) && Store.num(l, "status") == 1).stream()
                .mapToLong(l -> Store.num(l, "liveId") > 0 ? Store.num(l, "liveId") : Store.num(l, "id")).findFirst().orElse(0);
    }

    /** CusCouponBean rows of a shop's coupons (and the platform's), as one user sees them. */
    static JsonArray coupons(Store db, String shopId, JsonObject u) {
        JsonArray out = new JsonArray();
        db.where("coupons", c -> shopId.equals(Store.str(c, "shopId")) || "0".equals(Store.str(c, "shopId"))).forEach(c -> {
            JsonObject o = MemberHandlers.coupon(db, c, u);
            o.addProperty("couponName", Store.str(c, "name"));
            o.addProperty("blockDescription", o.get("ruleDescription").getAsString());
            o.addProperty("visible", true);
            out.add(o);
        });
        return out;
    }
    /**
     * Serves a product's picture (the path its seeded image URL names, as p/1001.jpg): an image of a tenth of
     * the product's size in one colour of its own, JPEG or PNG by the name. Returns false for any other path.
     */
    static boolean picture(Store db, String path, com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        JsonObject p = db.where("products", x -> Store.str(x, "image") != null && Store.str(x, "image").endsWith("/" + path)).stream().findFirst().orElse(null);
        if (p == null) return false;
        String format = path.endsWith(".png") ? "png" : "jpg";
        // In place of a product photo, a flat picture is drawn at a tenth of the product's stated
        // size, never smaller than 1×1. For example, w 1000 and h 800 give 100×80.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage((int) Math.max(1, Store.num(p, "w") / 10),
                (int) Math.max(1, Store.num(p, "h") / 10), java.awt.image.BufferedImage.TYPE_INT_RGB);
        // The colour comes from the path's hash. Setting 0x808080 keeps each channel between 128
        // and 255, so one path always gets the same light colour.
        int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, format, out);
        ex.getResponseHeaders().set("Content-Type", "png".equals(format) ? "image/png" : "image/jpeg");
        ex.sendResponseHeaders(200, out.size());
        try (java.io.OutputStream os = ex.getResponseBody()) { out.writeTo(os); }
        return true;
    }
}
