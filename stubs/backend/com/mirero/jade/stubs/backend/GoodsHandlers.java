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
        long now = System.currentTimeMillis();
        for (JsonObject p : db.all("products")) {
            p.addProperty("skuId", Long.parseLong(Store.str(p, "productNo").replaceAll("\\D", "")) * 10 + 1);
            JsonObject a = p.getAsJsonObject("auction");
            if (a != null && a.has("startsInMin")) {
                a.addProperty("startTime", now + Store.num(a, "startsInMin") * 60000);
                a.addProperty("endTime", now + Store.num(a, "endsInMin") * 60000);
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
            List<JsonObject> rows = db.where("shops", sh -> !kw.isEmpty() && Store.str(sh, "shopName").contains(kw)).stream()
                    .map(sh -> { JsonObject o = new JsonObject(); o.addProperty("style", 2); o.add("shopInfo", shopInfo(sh)); return o; })
                    .collect(Collectors.toList());
            for (JsonObject p : sorted(search(db, r), r.str("sortType"))) {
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
            String to = r.str("toId", r.str("productNo"));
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
            String to = r.str("toId", r.str("productNo"));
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
            long min = currentPrice(p) + (a.getAsJsonArray("bids").size() == 0 ? 0 : Store.num(a, "increment"));
            long price = Math.round(Double.parseDouble(r.need("leadPrice")) * 100);
            if (price < min) throw new BackendStub.Fail(8500, "出价已过期，请重新出价");
            JsonObject b = new JsonObject();
            b.addProperty("userId", Store.str(u, "id"));
            b.addProperty("price", price);
            b.addProperty("time", t);
            a.getAsJsonArray("bids").add(b);
            return bidState(db, p, u);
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

    /** The GoodsInfo the home/search cells read. */
    static JsonObject goodsInfo(Store db, JsonObject p) {
        JsonObject sh = shop(db, p), o = Store.pick(p, "productNo", "title", "type", "image", "w", "h", "shopId");
        o.addProperty("shopName", Store.str(sh, "shopName"));
        o.addProperty("remark", Store.str(sh, "city"));
        o.addProperty("shopLocation", Store.str(sh, "city"));
        o.addProperty("salesType", Store.num(p, "salesType"));
        o.addProperty("priceString", Store.yuan(Store.num(p, "type") == 2 ? currentPrice(p) : Store.num(p, "price")));
        o.addProperty("price", o.get("priceString").getAsString());
        o.addProperty("activityPriceString", Store.num(p, "activityPrice") > 0 ? Store.yuan(Store.num(p, "activityPrice")) : "");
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

    static JsonObject crowInfo(Store db, JsonObject p) { return cell(db, p); }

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
        return o;
    }

    /** GoodDetailBean: type plus fixedProductInfo / auctionProductInfo / crowdProductInfo, shopInfo, extInfo. */
    static JsonObject detail(Store db, JsonObject p, JsonObject u) {
        JsonObject o = new JsonObject(), info = cell(db, p), sh = shop(db, p);
        long t = Store.num(p, "type");
        o.addProperty("type", t);
        info.addProperty("description", Store.str(p, "desc"));
        info.addProperty("linePrice", Store.yuan(Store.num(p, "price")));
        info.addProperty("stockText", "库存" + Store.num(p, "stock") + "件");
        info.addProperty("allStock", Store.num(p, "stock"));
        JsonArray pics = new JsonArray();
        JsonObject pic = new JsonObject();
        pic.addProperty("url", Store.str(p, "image"));
        pic.add("width", p.get("w"));
        pic.add("height", p.get("h"));
        pics.add(pic);
        info.add("rotationChart", pics);
        info.add("detailMediaList", pics.deepCopy());
        JsonArray skus = new JsonArray();
        JsonObject sku = new JsonObject();
        sku.add("skuId", p.get("skuId"));
        sku.addProperty("price", Store.yuan(currentPrice(p)));
        sku.addProperty("stock", Store.num(p, "stock"));
        sku.addProperty("default", true);
        skus.add(sku);
        info.add("skuList", skus);
        if (t == 2) info.add("bid", bidState(db, p, u));
        o.add(t == 2 ? "auctionProductInfo" : t == 3 ? "crowdProductInfo" : "fixedProductInfo", info);
        JsonObject si = shopInfo(sh);
        si.addProperty("shopLogo", Store.str(sh, "shopAvatar"));
        si.addProperty("follow", u != null && db.where("follows", f -> Store.str(u, "id").equals(Store.str(f, "userId"))
                && Store.str(p, "shopId").equals(Store.str(f, "toId"))).size() > 0);
        o.add("shopInfo", si);
        JsonObject ext = new JsonObject();
        ext.addProperty("serviceUrl", "https://whitelist.example/pages/profile/service/index");
        JsonArray coupons = new JsonArray();
        db.where("coupons", c -> Store.str(p, "shopId").equals(Store.str(c, "shopId")) || "0".equals(Store.str(c, "shopId")))
                .forEach(c -> coupons.add(MemberHandlers.coupon(db, c, u)));
        ext.add("couponList", coupons);
        o.add("extInfo", ext);
        JsonArray suggest = new JsonArray();
        db.where("products", x -> x != p && Store.str(x, "frontCategoryId").equals(Store.str(p, "frontCategoryId"))).forEach(x -> suggest.add(goodsInfo(db, x)));
        o.add("suggestProducts", suggest);
        return o;
    }
}
