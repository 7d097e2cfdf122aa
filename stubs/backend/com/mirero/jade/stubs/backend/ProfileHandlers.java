// Part of the backend stand-in: the Mine tab counters and records, wallet account and pay password, recharge,
// commissions and invited customers, culture quiz, store appointments, newcomer red packet.
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

final class ProfileHandlers {
    private ProfileHandlers() {}

    static final String VIP_PRODUCT = "0xkkbGY", CARD_PRODUCT = "KrpQkJ0";
    /** Commission on a paid order of an invited customer (and on one's own), in percent. */
    static final long RATE = 10;
    /** The key pair of the pay password (wallet pay decrypts with it too). */
    static final KeyPair KEYS;

    static {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            KEYS = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(BackendStub s) {
        Store db = s.db;
        long now = System.currentTimeMillis();
        for (JsonObject u : db.all("users")) if (u.has("registeredInMin")) u.addProperty("registerTime", now + Store.num(u, "registeredInMin") * 60000);
        // Seeded pay passwords (kept as the wallet pay checks them).
        for (JsonObject p : db.all("payPasswords")) {
            JsonObject u = db.find("users", "id", Store.str(p, "userId"));
            if (u != null) u.addProperty("payPassword", Store.str(p, "password"));
        }

        // Counters of the Mine header and order strip (strings).
        s.on("member/api/memberThirdPartyRelationship/queryMyInfo", r -> {
            String me = Store.str(r.user(), "id");
            List<JsonObject> orders = db.where("orders", o -> me.equals(Store.str(o, "userId")) && !o.has("deleted"));
            JsonObject o = new JsonObject();
            o.addProperty("followNum", String.valueOf(follows(db, me, 1).size()));
            o.addProperty("collectionNum", String.valueOf(follows(db, me, 2).size()));
            o.addProperty("couponNum", String.valueOf(db.where("userCoupons", c -> me.equals(Store.str(c, "userId"))).stream()
                    .filter(c -> Store.num(MemberHandlers.ownCoupon(db, c), "status") == 0).count()));
            o.addProperty("auctionNum", String.valueOf(auctions(db, me, 1).size() + auctions(db, me, 2).size()));
            o.addProperty("luckyBeanNum", "0");
            String[] keys = {"waitPayNum", "waitDeliveryNum", "waitReceiveNum", "waitEvaluateNum"};
            for (int i = 0; i < keys.length; i++) {
                long st = i + 1;
                o.addProperty(keys[i], String.valueOf(orders.stream().filter(x -> Store.num(x, "status") == st).count()));
            }
            o.addProperty("refundingNum", String.valueOf(orders.stream().filter(x -> x.has("refunding")).count()));
            return o;
        });
        s.on("member/api/memberThirdPartyRelationship/queryCollectionRecord", r -> r.page(GoodsHandlers.toRecommend(db,
                follows(db, Store.str(r.user(), "id"), 2).stream().map(f -> db.find("products", "productNo", Store.str(f, "toId")))
                        .filter(p -> p != null).collect(Collectors.toList())), 10));
        s.on("member/api/memberThirdPartyRelationship/queryFollowRecord", r -> r.page(
                follows(db, Store.str(r.user(), "id"), 1).stream().map(f -> db.find("shops", "shopId", Store.str(f, "toId"))).filter(x -> x != null).map(sh -> {
                    JsonObject o = Store.pick(sh, "shopId", "shopName");
                    o.addProperty("shopImage", Store.str(sh, "shopAvatar"));
                    o.addProperty("shopUrl", "https://whitelist.example/packageProduct/pages/shop/index?shopId=" + Store.str(sh, "shopId"));
                    return o;
                }).collect(Collectors.toList()), 10));
        // status 1: auctions the user bids on that still run; 2: those ended in the last 7 days.
        s.on("member/api/memberThirdPartyRelationship/queryAuctionRecord", r -> {
            JsonObject u = r.user();
            return r.page(auctions(db, Store.str(u, "id"), (int) r.num("status", 1)).stream().map(p -> auctionBean(p, Store.str(u, "id"))).collect(Collectors.toList()), 10);
        });

        // Personal account: balance (yuan), bound phone, pay password set, withdraw account bound.
        s.on("trade/account/personal", r -> {
            JsonObject u = r.user(), o = new JsonObject();
            o.addProperty("balance", Store.yuan(Store.num(u, "balance")));
            o.addProperty("phone", Store.str(u, "phone"));
            o.addProperty("isBindPhone", Store.str(u, "phone") != null ? 1 : 0);
            o.addProperty("isSetPassword", u.has("payPassword") ? 1 : 0);
            o.addProperty("bindWithdraw", db.find("withdrawAccounts", "userId", Store.str(u, "id")) != null);
            return o;
        });
        s.on("trade/account/getSetting", r -> {
            JsonObject a = db.find("withdrawAccounts", "userId", Store.str(r.user(), "id"));
            // no account bound yet: the settings with nothing filled in
            return a == null ? new JsonObject() : Store.pick(a, "id", "alipayAccount", "realName", "idCard");
        });
        s.on("trade/account/saveSetting", r -> {
            String me = Store.str(r.user(), "id");
            JsonObject a = db.find("withdrawAccounts", "userId", me);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("userId", me);
                db.insert("withdrawAccounts", a);
            }
            a.addProperty("alipayAccount", r.need("alipayAccount"));
            a.addProperty("realName", r.need("realName"));
            a.addProperty("idCard", r.str("idCard", ""));
            return true;
        });
        s.on("trade/account/password/key", r -> Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded()));
        BackendStub.Handler setPassword = r -> {
            JsonObject u = r.user();
            String phone = Store.str(u, "phone");
            if (phone == null) throw new BackendStub.Fail(5001, "请先绑定手机号");
            LoginHandlers.checkCode(db, phone, r.need("validCode"));
            String pw = decrypt(r.need("password"));
            if (!pw.matches("\\d{6}")) throw new BackendStub.Fail(5002, "支付密码须为6位数字");
            u.addProperty("payPassword", pw);
            return true;
        };
        s.on("trade/account/password/set", setPassword);
        s.on("trade/account/password/reset", setPassword);
        // WithdrawRequest: balance in yuan, password RSA-encrypted; lowers the balance and logs the withdrawal.
        s.on("customer/account/withdraw", r -> {
            JsonObject u = r.user();
            long fen = new BigDecimal(r.need("balance")).movePointRight(2).longValue();
            if (fen <= 0) throw new BackendStub.Fail(5010, "请输入提现金额");
            if (!u.has("payPassword")) throw new BackendStub.Fail(5011, "请先设置支付密码");
            if (db.find("withdrawAccounts", "userId", Store.str(u, "id")) == null) throw new BackendStub.Fail(5012, "请先绑定提现账户");
            if (fen > Store.num(u, "balance")) throw new BackendStub.Fail(5013, "余额不足");
            if (!decrypt(r.need("password")).equals(Store.str(u, "payPassword"))) throw new BackendStub.Fail(5014, "支付密码错误");
            u.addProperty("balance", Store.num(u, "balance") - fen);
            log(db, u, 2, "提现", -fen, "");
            return true;
        });

        // Stored-value card: SKUs (yuan strings); a paid recharge order credits amount + gift once.
        s.on("customer/product/sku/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : skus(GoodsHandlers.product(db, r.str("productId", CARD_PRODUCT)))) {
                JsonObject k = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", Store.num(k, "skuId"));
                o.addProperty("rechargeAmount", Store.yuan(Store.num(k, "price")));
                o.addProperty("giftAmount", Store.yuan(Store.num(k, "gift")));
                o.addProperty("description", Store.str(k, "description"));
                out.add(o);
            }
            return out;
        });
        s.on("customer/recharge/confirm", r -> {
            JsonObject u = r.user(), o = myOrder(db, u, r.need("orderPlatformNo"));
            if (o.has("recharged")) throw new BackendStub.Fail(5021, "该订单已充值");
            long st = Store.num(o, "status");
            if (st < 2 || st == 7) throw new BackendStub.Fail(5020, "订单未支付");
            JsonObject it = o.getAsJsonArray("items").get(0).getAsJsonObject();
            long paid = Store.num(o, "payAmount"), gift = 0;
            for (JsonElement e : skus(GoodsHandlers.product(db, Store.str(it, "productNo"))))
                if (Store.num(e.getAsJsonObject(), "price") == Store.num(it, "price")) gift = Store.num(e.getAsJsonObject(), "gift");
            u.addProperty("balance", Store.num(u, "balance") + paid + gift);
            o.addProperty("recharged", true);
            log(db, u, 1, "充值", paid + gift, Store.str(o, "orderId"));
            return new JsonObject();
        });
        s.on("customer/orderShop/cancel", r -> {
            JsonObject o = myOrder(db, r.user(), r.need("orderPlatformNo"));
            if (Store.num(o, "status") != 1) throw new BackendStub.Fail(5022, "订单不可取消");
            o.addProperty("status", 7);
            return 1;
        });

        // Commissions: RATE % of paid orders, settled once an order is finished (status 4).
        s.on("customer/commission/stats", r -> {
            JsonObject u = r.user(), o = new JsonObject();
            List<JsonObject> all = commissionOrders(db, u, -1);
            o.addProperty("memberId", Store.num(u, "id"));
            o.addProperty("isVip", isVip(db, u));
            amounts(o, all);
            JsonObject tr = new JsonObject();
            String[] names = {"todayStats", "yesterdayStats", "thisMonthStats", "lastMonthStats"};
            for (int i = 0; i < names.length; i++) {
                List<JsonObject> in = inRange(all, i), x = new ArrayList<>();
                JsonObject t = new JsonObject();
                t.addProperty("orderCount", in.size());
                t.add("salesAmount", money(in.stream().mapToLong(z -> Store.num(z, "payAmount")).sum()));
                t.add("pendingSettlementAmount", money(in.stream().filter(z -> Store.num(z, "status") != 4).mapToLong(ProfileHandlers::commission).sum()));
                t.add("settledAmount", money(in.stream().filter(z -> Store.num(z, "status") == 4).mapToLong(ProfileHandlers::commission).sum()));
                tr.add(names[i], t);
            }
            o.add("timeRangeStats", tr);
            List<JsonObject> invited = invited(db, u);
            JsonObject cs = new JsonObject();
            long day = startOf(0);
            cs.addProperty("todayNewCustomerCount", invited.stream().filter(x -> Store.num(x, "registerTime") >= day).count());
            cs.addProperty("todayOrderCustomerCount", commissionOrders(db, u, 1).stream().filter(x -> Store.num(x, "createTime") >= day)
                    .map(x -> Store.str(x, "userId")).distinct().count());
            cs.addProperty("totalCustomerCount", invited.size());
            o.add("customerStats", cs);
            return o;
        });
        // bySelf 0: own purchases, 1: purchases of invited customers (share); timeRange 0 today .. 3 last month, 4 all.
        s.on("customer/commission/statsBySelf", r -> {
            JsonObject u = r.user();
            List<JsonObject> self = commissionOrders(db, u, 0), share = commissionOrders(db, u, 1);
            List<JsonObject> list = inRange(r.num("bySelf", 0) == 1 ? share : self, (int) r.num("timeRange", 4));
            list.sort(Comparator.comparing(x -> -Store.num(x, "createTime")));
            JsonObject o = r.page(list.stream().map(x -> orderItem(db, x)).collect(Collectors.toList()), 10);
            o.add("orderItemResponses", o.remove("data"));
            o.add("selfPurchase", money(self.stream().mapToLong(ProfileHandlers::commission).sum()));
            o.add("share", money(share.stream().mapToLong(ProfileHandlers::commission).sum()));
            amounts(o, list);
            o.addProperty("orderCount", list.size());
            return o;
        });
        // Users whose inviter is me, filtered by phone / nick name, sorted by a field of the row (registerTime, gmvContribution...).
        s.on("customer/invited/list", r -> {
            JsonObject u = r.user();
            String phone = r.str("phone", ""), nick = r.str("nickName", "");
            List<JsonObject> rows = invited(db, u).stream()
                    .filter(x -> phone.isEmpty() || Store.str(x, "phone").contains(phone))
                    .filter(x -> nick.isEmpty() || Store.str(x, "nickName").contains(nick))
                    .map(x -> {
                        JsonObject o = Store.pick(x, "avatar", "nickName", "level", "registerTime");
                        List<JsonObject> paid = db.where("orders", z -> Store.str(x, "id").equals(Store.str(z, "userId")) && paid(z));
                        o.addProperty("id", Store.num(x, "id"));
                        o.addProperty("memberNo", "M" + Store.str(x, "id"));
                        o.add("gmvContribution", money(paid.stream().mapToLong(z -> Store.num(z, "payAmount")).sum()));
                        o.addProperty("lastPurchaseTime", paid.stream().mapToLong(z -> Store.num(z, "createTime")).max().orElse(0));
                        o.addProperty("lastVisitTime", db.where("sessions", z -> Store.str(x, "id").equals(Store.str(z, "userId"))).stream()
                                .mapToLong(z -> Store.num(z, "expires") - LoginHandlers.TOKEN_TTL).max().orElse(Store.num(x, "registerTime")));
                        return o;
                    }).collect(Collectors.toList());
            String field = r.str("sortField", "registerTime");
            Comparator<JsonObject> c = Comparator.comparing(x -> x.has(field) ? x.get(field).getAsBigDecimal() : BigDecimal.ZERO);
            rows.sort("asc".equals(r.str("sortOrder")) ? c : c.reversed());
            return r.page(rows, 10);
        });

        // Culture quiz: a paper of every seeded question (answers kept server-side); passing (60%) grants VIP.
        s.on("customer/quiz/generate", r -> {
            JsonObject u = r.user(), paper = new JsonObject();
            paper.addProperty("paperNo", "Q" + db.newId());
            paper.addProperty("userId", Store.str(u, "id"));
            db.insert("quizPapers", paper);
            JsonObject o = Store.pick(paper, "paperNo");
            JsonArray qs = new JsonArray();
            db.all("quizQuestions").forEach(q -> { JsonObject c = q.deepCopy(); c.remove("answer"); qs.add(c); });
            o.addProperty("questionCount", qs.size());
            o.addProperty("totalScore", qs.size() * 20);
            o.add("questions", qs);
            return o;
        });
        s.on("customer/quiz/submit", r -> {
            JsonObject u = r.user(), paper = db.find("quizPapers", "paperNo", r.need("paperNo"));
            if (paper == null || !Store.str(u, "id").equals(Store.str(paper, "userId"))) throw new BackendStub.Fail(404, "试卷不存在");
            if (paper.has("submitted")) throw new BackendStub.Fail(6001, "试卷已提交");
            paper.addProperty("submitted", true);
            JsonArray details = new JsonArray();
            int right = 0;
            for (JsonObject q : db.all("quizQuestions")) {
                String given = "";
                for (JsonElement a : r.arr("answers"))
                    if (Store.str(q, "questionId").equals(Store.str(a.getAsJsonObject(), "questionId"))) given = Store.str(a.getAsJsonObject(), "answer");
                boolean ok = given != null && given.trim().equalsIgnoreCase(Store.str(q, "answer"));
                if (ok) right++;
                JsonObject d = Store.pick(q, "questionId", "questionType");
                d.addProperty("userAnswer", given);
                d.addProperty("correctAnswer", Store.str(q, "answer"));
                d.addProperty("isCorrect", ok);
                details.add(d);
            }
            int count = details.size(), total = count * 20, score = right * 20;
            boolean pass = score * 100 >= total * 60;
            if (pass) u.addProperty("vip", true);
            JsonObject o = Store.pick(paper, "paperNo");
            o.addProperty("score", score);
            o.addProperty("totalScore", total);
            o.addProperty("correctCount", right);
            o.addProperty("questionCount", count);
            o.add("details", details);
            o.addProperty("vipGranted", pass);
            return o;
        });

        // Store appointments: the SMS code sent to the phone is checked; the list is the user's own, newest first.
        s.on("customer/reservation/create", r -> {
            JsonObject u = r.user();
            String phone = r.need("phone"), date = r.need("visitDate");
            LoginHandlers.checkCode(db, phone, r.need("validCode"));
            if (date.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) throw new BackendStub.Fail(7001, "到店日期不能早于今天");
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(db.newId()));
            a.addProperty("userId", Store.str(u, "id"));
            a.addProperty("name", r.need("name"));
            a.addProperty("phone", phone);
            a.addProperty("visitDate", date);
            a.addProperty("remark", r.str("remark", ""));
            a.addProperty("status", 0);
            a.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            db.insert("reservations", a);
            return a;
        });
        s.on("customer/reservation/myList", r -> {
            String me = Store.str(r.user(), "id");
            List<JsonObject> l = db.where("reservations", a -> me.equals(Store.str(a, "userId")));
            Collections.reverse(l);
            return r.page(l, 10);
        });

        // Messages: the platform pushes newest first (MessageBean type 1), the customer-service entry, the WeChat account guide.
        for (JsonObject m : db.all("pushMessages")) if (m.has("sentInMin")) m.addProperty("finishTime", now + Store.num(m, "sentInMin") * 60000);
        s.on("member/pushInfo/queryPushInfoList", r -> {
            r.user();
            List<JsonObject> l = new ArrayList<>(db.all("pushMessages"));
            l.sort(Comparator.comparing(m -> -Store.num(m, "finishTime")));
            int size = (int) r.num("pageSize", 10);
            return r.page(l.stream().map(m -> {
                JsonObject o = new JsonObject(), push = m.deepCopy();
                push.remove("sentInMin");
                o.addProperty("type", 1);
                o.add("pushMsg", push);
                return o;
            }).collect(Collectors.toList()), size);
        });
        s.on("member/pushInfo/queryCustomerService", r -> db.single("customerService").size() > 0 ? db.single("customerService") : null);
        s.on("member/wxMp/isUserFollowWxMp", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("follow", r.user().has("wxMpFollowed") ? 1 : 0);
            o.addProperty("content", "关注公众号，及时获取订单与活动消息");
            o.add("picture", new JsonArray());
            return o;
        });

        // Newcomer red packet: the coupons are handed out once per user.
        s.on("member/newcomer/v1/redPacket/image", r -> {
            JsonObject u = r.user(), o = new JsonObject();
            o.addProperty("hasDrawed", u.has("newcomerDrawn"));
            o.addProperty("image", "https://cdn.example/newcomer/red-packet.png");
            return o;
        });
        s.on("member/newcomer/v1/couponList", r -> {
            JsonObject u = r.user();
            if (u.has("newcomerDrawn")) throw new BackendStub.Fail(6101, "您已领取过新人礼包");
            u.addProperty("newcomerDrawn", true);
            JsonArray list = new JsonArray();
            long t = System.currentTimeMillis();
            for (JsonObject c : db.all("newcomerCoupons")) {
                JsonObject o = Store.pick(c, "name", "value", "desc", "type");
                o.addProperty("startDate", String.valueOf(t));
                o.addProperty("endDate", String.valueOf(t + Store.num(c, "days") * 86400_000L));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("couponList", list);
            o.addProperty("url", "https://whitelist.example/pages/coupon");
            return o;
        });
    }

    static List<JsonObject> follows(Store db, String me, int type) {
        return db.where("follows", f -> me.equals(Store.str(f, "userId")) && Store.num(f, "type") == type);
    }

    static List<JsonObject> auctions(Store db, String me, int status) {
        long weekAgo = System.currentTimeMillis() - 7 * 86400_000L;
        return db.where("products", p -> {
            JsonObject a = p.getAsJsonObject("auction");
            if (a == null) return false;
            boolean bid = false;
            for (JsonElement b : a.getAsJsonArray("bids")) bid |= me.equals(Store.str(b.getAsJsonObject(), "userId"));
            int st = GoodsHandlers.auctionStatus(a);
            return bid && (status == 2 ? st == 2 && Store.num(a, "endTime") >= weekAgo : st != 2);
        });
    }

    /** core AuctionBean: status 8 bidding / 1 ended; personalStatus 1 if the user leads, 0 if outbid (AuctionAdapter). */
    static JsonObject auctionBean(JsonObject p, String me) {
        JsonObject a = p.getAsJsonObject("auction"), o = Store.pick(p, "productNo", "title");
        JsonArray bids = a.getAsJsonArray("bids");
        long t = System.currentTimeMillis();
        o.addProperty("auctionId", Store.num(a, "auctionId"));
        o.addProperty("bidCount", bids.size());
        o.addProperty("startTime", Store.num(a, "startTime"));
        o.addProperty("startTimeStr", new SimpleDateFormat("MM-dd HH:mm").format(new Date(Store.num(a, "startTime"))));
        o.addProperty("endAuctionTime", Store.num(a, "endTime"));
        o.addProperty("leftTime", Math.max(0, Store.num(a, "endTime") - t));
        o.addProperty("productPicture", Store.str(p, "image"));
        o.addProperty("shopId", Store.num(p, "shopId"));
        o.addProperty("leadPrice", Store.yuan(GoodsHandlers.currentPrice(p)));
        o.addProperty("raiseUnit", Store.yuan(Store.num(a, "increment")));
        o.addProperty("status", GoodsHandlers.auctionStatus(a) == 2 ? 1 : 8);
        o.addProperty("linkUrl", GoodsHandlers.link(p));
        boolean lead = bids.size() > 0 && me.equals(Store.str(bids.get(bids.size() - 1).getAsJsonObject(), "userId"));
        o.addProperty("personalStatus", lead ? 1 : 0);
        return o;
    }

    static JsonArray skus(JsonObject p) { return p.has("skus") ? p.getAsJsonArray("skus") : new JsonArray(); }

    static JsonObject myOrder(Store db, JsonObject u, String id) {
        JsonObject o = db.find("orders", "orderId", id);
        if (o == null || !Store.str(u, "id").equals(Store.str(o, "userId"))) throw new BackendStub.Fail(404, "订单不存在");
        return o;
    }

    /** A wallet log line (WalletPayLogVO source): amount in fen, the balance after it. */
    static void log(Store db, JsonObject u, int type, String desc, long fen, String orderId) {
        JsonObject l = new JsonObject();
        l.addProperty("userId", Store.str(u, "id"));
        l.addProperty("flowNo", "W" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + db.newId());
        l.addProperty("orderId", orderId);
        l.addProperty("operateType", type);
        l.addProperty("operateTypeDesc", desc);
        l.addProperty("amount", fen);
        l.addProperty("walletBalance", Store.num(u, "balance"));
        l.addProperty("status", 1);
        l.addProperty("createTime", System.currentTimeMillis());
        db.insert("walletLogs", l);
    }

    static boolean isVip(Store db, JsonObject u) {
        return u.has("vip") && u.get("vip").getAsBoolean() || db.where("orders", o -> Store.str(u, "id").equals(Store.str(o, "userId")) && paid(o)
                && o.getAsJsonArray("items").toString().contains("\"" + VIP_PRODUCT + "\"")).size() > 0;
    }

    static boolean paid(JsonObject o) { long st = Store.num(o, "status"); return st >= 2 && st != 7; }

    static List<JsonObject> invited(Store db, JsonObject u) { return db.where("users", x -> Store.str(u, "id").equals(Store.str(x, "inviterId"))); }

    /** Paid orders that earn the user commission: 0 own, 1 of invited customers, -1 both. */
    static List<JsonObject> commissionOrders(Store db, JsonObject u, int which) {
        List<String> ids = invited(db, u).stream().map(x -> Store.str(x, "id")).collect(Collectors.toList());
        String me = Store.str(u, "id");
        Predicate<JsonObject> mine = o -> me.equals(Store.str(o, "userId")), theirs = o -> ids.contains(Store.str(o, "userId"));
        Predicate<JsonObject> p = which == 0 ? mine : which == 1 ? theirs : mine.or(theirs);
        return db.where("orders", o -> paid(o) && !o.has("recharged") && p.test(o));
    }

    static long commission(JsonObject o) { return Store.num(o, "payAmount") * RATE / 100; }

    static void amounts(JsonObject o, List<JsonObject> orders) {
        long settled = orders.stream().filter(z -> Store.num(z, "status") == 4).mapToLong(ProfileHandlers::commission).sum();
        o.add("withdrawableAmount", money(settled));
        o.add("totalSettledAmount", money(settled));
        o.add("pendingSettlementAmount", money(orders.stream().filter(z -> Store.num(z, "status") != 4).mapToLong(ProfileHandlers::commission).sum()));
    }

    static JsonObject orderItem(Store db, JsonObject o) {
        JsonObject it = o.getAsJsonArray("items").get(0).getAsJsonObject(), p = db.find("products", "productNo", Store.str(it, "productNo")), x = new JsonObject();
        boolean done = Store.num(o, "status") == 4;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        x.addProperty("productName", Store.str(p, "title"));
        x.addProperty("productPic", Store.str(p, "image"));
        x.addProperty("buyerId", Store.num(o, "userId"));
        x.addProperty("orderNo", Store.str(o, "orderId"));
        x.add("payAmount", money(Store.num(o, "payAmount")));
        x.add("pendingSettlementAmount", money(done ? 0 : commission(o)));
        x.addProperty("payStatus", 1);
        x.addProperty("settleStatus", done ? 1 : 0);
        x.addProperty("settleStatusDes", done ? "已结算" : "待结算");
        x.addProperty("createTime", f.format(new Date(Store.num(o, "createTime"))));
        x.addProperty("finishedTime", done ? f.format(new Date(Store.num(o, "createTime"))) : "");
        x.addProperty("updateTime", f.format(new Date(Store.num(o, "createTime"))));
        return x;
    }

    /** Orders created in range 0 today, 1 yesterday, 2 this month, 3 last month, else all. */
    static List<JsonObject> inRange(List<JsonObject> orders, int range) {
        long from, to;
        switch (range) {
            case 0: from = startOf(0); to = Long.MAX_VALUE; break;
            case 1: from = startOf(-1); to = startOf(0); break;
            case 2: from = monthStart(0); to = Long.MAX_VALUE; break;
            case 3: from = monthStart(-1); to = monthStart(0); break;
            default: from = Long.MIN_VALUE; to = Long.MAX_VALUE;
        }
        return orders.stream().filter(o -> Store.num(o, "createTime") >= from && Store.num(o, "createTime") < to).collect(Collectors.toList());
    }

    static long startOf(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return c.getTimeInMillis();
    }

    static long monthStart(int monthOffset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOf(0));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthOffset);
        return c.getTimeInMillis();
    }

    /** Fen as a yuan decimal (BigDecimal in the beans). */
    static JsonElement money(long fen) { return new com.google.gson.JsonPrimitive(BigDecimal.valueOf(fen, 2)); }

    static String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("RSA");
            c.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new BackendStub.Fail(5030, "密码解析失败");
        }
    }
}
