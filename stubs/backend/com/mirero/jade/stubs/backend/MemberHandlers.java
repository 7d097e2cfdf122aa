// Part of the backend stand-in: member centre, profile edits, bound accounts, wallet, coupons, VIP status.
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class MemberHandlers {
    private MemberHandlers() {}

    static void register(BackendStub s) {
        Store db = s.db;
        long now = System.currentTimeMillis();
        for (JsonObject c : db.all("coupons")) if (c.has("endsInDays")) {
            c.addProperty("startDate", now - 86400_000L);
            c.addProperty("endDate", now + Store.num(c, "endsInDays") * 86400_000L);
        }

        // MemberInfoBean (both the legacy and the "api/" member host).
        s.on("member/api/memberCenter/memberInfo", r -> {
            JsonObject u = r.user(), o = Store.pick(u, "nickName", "avatar", "level");
            o.addProperty("memberNo", "M" + Store.str(u, "id"));
            o.addProperty("myAuctionAddressUrl", "https://whitelist.example/packageMine/pages/user/auction/index");
            o.addProperty("refundListAddressUrl", "http://h5-dev.example/pages/refund/list/index");
            // MineFunctionBean rows as a list of groups (seed rows carry their group number); the upgrade or invite row
            // (by VIP status) and 关于我们 are the app's own (MemberCommissionViewModel adds them), so none is sent.
            JsonArray groups = new JsonArray();
            for (JsonObject e : db.all("mineEntries")) {
                int g = (int) Store.num(e, "group");
                while (groups.size() < g) groups.add(new JsonArray());
                JsonObject row = e.deepCopy();
                row.remove("group");
                groups.get(g - 1).getAsJsonArray().add(row);
            }
            o.add("commonEntries", groups);
            // The entry beside the header's name (its sign icon), when the server has one.
            if (db.single("mineHeaderEntry").size() > 0) o.add("headerEntry", db.single("mineHeaderEntry").deepCopy());
            return o;
        });
        s.on("member/api/member/queryAccountBindInfo", r -> {
            JsonObject u = r.user(), o = new JsonObject();
            o.addProperty("isBindPhone", Store.str(u, "phone") != null);
            o.addProperty("isBindWeiXin", u.has("wxOpenId"));
            o.addProperty("isBindApple", false);
            return o;
        });
        // UserParam: only the fields sent change.
        s.on("member/api/memberCenter/updateMemberInfo", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"nickName", "avatar", "sex", "birthday"}) if (r.p.has(k) && !r.p.get(k).isJsonNull()) u.add(k, r.p.get(k));
            return true;
        });
        s.on("member/api/memberCenter/cancelAccount", r -> {
            JsonObject u = r.user();
            db.delete("sessions", "userId", Store.str(u, "id"));
            return db.all("users").remove(u);
        });
        s.on("member/api/memberCenter/getUserNoAddressOrder", r -> {
            String me = Store.str(r.user(), "id");
            return db.where("orders", o -> me.equals(Store.str(o, "userId")) && !o.has("receiver") && Store.num(o, "status") == 2).stream()
                    .map(o -> Store.str(o, "orderId")).findFirst().orElse("");
        });

        // Wallet: balance in yuan, pay log paged newest first.
        s.on("customer/wallet/balance", r -> {
            JsonObject u = r.user(), o = new JsonObject();
            o.add("walletBalance", ProfileHandlers.money(Store.num(u, "balance")));
            o.addProperty("userId", Store.str(u, "id"));
            return o;
        });
        s.on("customer/wallet/payLog/list", r -> {
            String me = Store.str(r.user(), "id");
            List<JsonObject> logs = db.where("walletLogs", l -> me.equals(Store.str(l, "userId")));
            logs.sort(Comparator.comparing(l -> -Store.num(l, "createTime")));
            return r.page(logs.stream().map(MemberHandlers::payLog).collect(Collectors.toList()), 10);
        });
        s.on("customer/vipStatus", r -> {
            JsonObject u = r.user(), o = new JsonObject();
            o.addProperty("isVip", ProfileHandlers.isVip(db, u));
            o.addProperty("vip", ProfileHandlers.isVip(db, u));
            return o;
        });

        // Coupons: the user's own (stored status 0 unused, 1 used, 2 expired), receiving one (once each, while stock lasts).
        s.on("trade/promotion/coupon/v1/own/page", r -> {
            JsonObject u = r.user();
            // The app's tabs ask for status 1 to use, 2 used, 3 expired (stored as 0, 1, 2).
            long st = r.num("status", 0) - 1;
            return r.page(db.where("userCoupons", c -> Store.str(u, "id").equals(Store.str(c, "userId"))).stream()
                    .map(c -> ownCoupon(db, c)).filter(c -> st < 0 || Store.num(c, "status") == st)
                    .peek(c -> c.addProperty("status", Store.num(c, "status") + 1)).collect(Collectors.toList()), 10);
        });
        BackendStub.Handler receive = r -> {
            JsonObject u = r.user();
            String asked = r.arr("couponIdList").size() > 0 ? r.arr("couponIdList").get(0).getAsString() : r.str("couponId", r.str("code"));
            JsonObject c = couponById(db, asked);
            if (c == null) throw new BackendStub.Fail(404, "优惠券不存在");
            String id = Store.str(c, "couponId");
            if (db.where("userCoupons", x -> id.equals(Store.str(x, "couponId")) && Store.str(u, "id").equals(Store.str(x, "userId"))).size() > 0)
                throw new BackendStub.Fail(4001, "您已领取过该优惠券");
            if (Store.num(c, "received") >= Store.num(c, "total")) throw new BackendStub.Fail(4002, "优惠券已领完");
            c.addProperty("received", Store.num(c, "received") + 1);
            JsonObject uc = new JsonObject();
            uc.addProperty("userId", Store.str(u, "id"));
            uc.addProperty("couponId", id);
            uc.addProperty("status", 0);
            db.insert("userCoupons", uc);
            return true;
        };
        s.on("trade/promotion/coupon/v1/receive", receive);
        s.on("product/center/customer/coupon/shop/receiveCoupon", receive);
    }

    /** WalletPayLogVO: amounts in fen and yuan, the balance after the line, the time as text. */
    static JsonObject payLog(JsonObject l) {
        JsonObject o = Store.pick(l, "id", "flowNo", "operateType", "operateTypeDesc", "amount");
        o.add("amountYuan", ProfileHandlers.money(Store.num(l, "amount")));
        o.addProperty("walletScore", Store.num(l, "walletBalance"));
        o.add("walletScoreYuan", ProfileHandlers.money(Store.num(l, "walletBalance")));
        o.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(Store.num(l, "createTime"))));
        o.addProperty("remark", Store.str(l, "orderId"));
        return o;
    }

    /** Coupon ids are numbers in the app's beans: "C01" is 1. */
    static long numericId(String id) { return Long.parseLong("0" + id.replaceAll("\\D", "")); }

    /** A coupon by its id ("C01") or its numeric form (1). */
    static JsonObject couponById(Store db, String asked) {
        if (asked == null) return null;
        JsonObject c = db.find("coupons", "couponId", asked);
        return c != null ? c : db.all("coupons").stream().filter(x -> String.valueOf(numericId(Store.str(x, "couponId"))).equals(asked.replaceAll("\\.0$", ""))).findFirst().orElse(null);
    }

    /** CouponBean of a coupon as one user sees it (received or not). */
    static JsonObject coupon(Store db, JsonObject c, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("couponId", numericId(Store.str(c, "couponId")));
        o.addProperty("code", Store.str(c, "couponId"));
        o.addProperty("name", Store.str(c, "name"));
        // type 2 满减 (a minimum spend), 1 立减; the value in yuan, as the coupon rows print it
        o.addProperty("type", Store.num(c, "minAmount") > 0 ? 2 : 1);
        o.addProperty("value", Store.num(c, "amount") / 100);
        o.addProperty("ruleDescription", Store.num(c, "minAmount") > 0 ? "满" + Store.num(c, "minAmount") / 100 + "元可用" : "无门槛");
        o.addProperty("description", Store.str(c, "name"));
        o.addProperty("startDate", Store.num(c, "startDate"));
        o.addProperty("endDate", Store.num(c, "endDate"));
        o.addProperty("status", 0);
        o.addProperty("received", u != null && db.where("userCoupons", x -> Store.str(c, "couponId").equals(Store.str(x, "couponId"))
                && Store.str(u, "id").equals(Store.str(x, "userId"))).size() > 0);
        return o;
    }

    static JsonObject ownCoupon(Store db, JsonObject uc) {
        JsonObject c = db.find("coupons", "couponId", Store.str(uc, "couponId")), o = coupon(db, c, null);
        long st = Store.num(uc, "status");
        o.addProperty("status", st == 0 && Store.num(c, "endDate") < System.currentTimeMillis() ? 2 : st);
        o.remove("received");
        return o;
    }
}
