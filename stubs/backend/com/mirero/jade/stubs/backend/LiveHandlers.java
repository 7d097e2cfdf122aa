// Part of the backend stand-in: live rooms (list, watch, goods, coupons, red packets, auctions, seckill) and the anchor's side.
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.tencent.imsdk.v2.ImRooms;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

/**
 * Live rows are the seed's liveRooms (liveId, roomId, shopId, anchorId, title, cover, status 0/1/2, likes, viewers,
 * products). Coupons, red packets, seckills, announcements, assistants and replays live in their own tables.
 * Prices of products are cents; the live beans read yuan strings.
 */
final class LiveHandlers {
    private LiveHandlers() {}

    private static final Random RND = new Random();

    static void register(BackendStub s) {
        Store db = s.db;
        registerAnchor(s);
        long now = System.currentTimeMillis();
        for (JsonObject k : db.all("redPkgs")) {
            k.addProperty("startTime", now + Store.num(k, "startsInMin") * 60000);
            k.addProperty("endTime", now + Store.num(k, "endsInMin") * 60000);
        }
        for (JsonObject l : db.all("liveRooms")) {
            l.addProperty("sceneId", "L" + Store.str(l, "liveId"));
            l.addProperty("startMs", now + Store.num(l, "startsInMin") * 60000);
            l.addProperty("total", Store.num(l, "viewers"));
            l.addProperty("pushUrl", "rtmp://127.0.0.1/live/" + Store.str(l, "liveId"));
            // A room product with an activity price is on seckill in that room, unless the room holds an auction: a room runs
            // one activity at a time (the viewer's panel shows one, the anchor's publish refuses a second).
            if (Store.num(l, "status") != 1 || auctionOf(db, l) != null) continue;
            for (JsonElement no : l.getAsJsonArray("products")) {
                JsonObject p = db.find("products", "productNo", no.getAsString());
                if (p != null && Store.num(p, "activityPrice") > 0) {
                    JsonObject k = new JsonObject();
                    k.addProperty("activityId", db.newId());
                    k.addProperty("liveId", Store.num(l, "liveId"));
                    k.addProperty("productNo", Store.str(p, "productNo"));
                    k.addProperty("stock", Math.min(5, Store.num(p, "stock")));
                    k.addProperty("count", 0);
                    k.addProperty("startTime", now - 60000);
                    k.addProperty("endTime", now + 3600000);
                    k.add("winnerUsers", new JsonArray());
                    db.insert("liveSeckills", k);
                }
            }
        }

        // ---- browse
        s.on("live/home/queryLiveList", r -> r.page(db.all("liveRooms").stream()
                .sorted(Comparator.comparing(l -> Store.num(l, "status") == 1 ? 0 : Store.num(l, "status") == 0 ? 1 : 2))
                .map(l -> liveBean(db, l, r.userOrNull())).collect(Collectors.toList()), 10));
        s.on("live/home/getRoomSlide", r -> r.page(db.where("liveRooms", l -> Store.num(l, "status") != 2).stream()
                .map(l -> Store.pick(l, "liveId")).collect(Collectors.toList()), 10));

        // ---- watch a room
        s.on("live/viewer/getliveinfo", r -> liveBean(db, live(db, r.need("liveId")), r.userOrNull()));
        s.on("live/viewer/enterliveroom", r -> {
            JsonObject l = live(db, r.need("liveId"));
            l.addProperty("viewers", Store.num(l, "viewers") + 1);
            l.addProperty("total", Store.num(l, "total") + 1);
            return null;
        });
        s.on("live/viewer/exitliveroom", r -> {
            JsonObject l = live(db, r.need("liveId"));
            l.addProperty("viewers", Math.max(0, Store.num(l, "viewers") - 1));
            return null;
        });
        s.on("live/im/userSig", r -> {
            String id = r.need("identifier");
            JsonObject o = new JsonObject();
            o.addProperty("identifier", id);
            // Tencent Cloud IM expects a UserSig signed with the app's secret key and carrying an
            // expiry time; this stub instead returns "sig-" plus the hex hashCode of "live-im:"
            // and the identifier, so the same identifier always gets the same value and it holds
            // no expiry.
            o.addProperty("userSig", "sig-" + Integer.toHexString(("live-im:" + id).hashCode()));
            return o;
        });
        s.on("live/viewer/like", r -> {
            JsonObject l = live(db, r.need("liveId"));
            l.addProperty("likes", Store.num(l, "likes") + Math.max(0, r.num("likeNum", 1)));
            return true;
        });
        // Toggles following the shop; answers whether the user follows it now.
        s.on("live/room/followShop", r -> {
            String me = Store.str(r.user(), "id"), shopId = r.need("shopId");
            if (db.all("follows").removeIf(f -> shopId.equals(Store.str(f, "toId")) && me.equals(Store.str(f, "userId")))) return false;
            JsonObject f = new JsonObject();
            f.addProperty("userId", me);
            f.addProperty("toId", shopId);
            f.addProperty("type", 1);
            db.insert("follows", f);
            return true;
        });
        BackendStub.Handler liveGoods = r -> {
            JsonObject l = live(db, r.need("liveId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement no : l.getAsJsonArray("products")) {
                JsonObject p = db.find("products", "productNo", no.getAsString());
                if (p != null) out.add(goods(db, l, p, out.size() + 1));
            }
            return r.page(out, 100);
        };
        s.on("live/viewer/getLiveProducts", liveGoods);
        s.on("live/room/getLiveProducts", liveGoods);
        s.on("live/viewer/checkPayFor", r -> {
            String liveId = r.need("liveId"), me = Store.str(r.user(), "id");
            JsonObject o = new JsonObject();
            o.addProperty("isPayAll", db.where("orders", x -> me.equals(Store.str(x, "userId")) && liveId.equals(Store.str(x, "liveId"))
                    && Store.num(x, "status") == 1).isEmpty());
            o.addProperty("linkUrl", "https://whitelist.example/packageOrder/pages/list/index?status=1");
            return o;
        });
        s.on("live/liveRedPacket/liveMarket", r -> {
            String liveId = r.need("liveId");
            JsonObject me = r.userOrNull(), o = new JsonObject(), c = new JsonObject();
            o.addProperty("liveId", liveId);
            c.addProperty("isCoupon", db.where("liveCoupons", x -> liveId.equals(Store.str(x, "liveId")) && Store.num(x, "number") > 0).size() > 0);
            o.add("liveCouponWebResponse", c);
            JsonObject pkg = db.where("redPkgs", x -> liveId.equals(Store.str(x, "liveId")) && Store.num(x, "endTime") > System.currentTimeMillis())
                    .stream().reduce((a, b) -> b).orElse(null);
            o.add("redPkgWebResponse", pkg == null ? null : pkgStatus(pkg, me));
            return o;
        });
        s.on("live/liveRedPacket/receiveRedPkg", r -> {
            JsonObject me = r.user(), pkg = db.find("redPkgs", "redpkgNo", r.need("redpkgNo"));
            long t = System.currentTimeMillis();
            if (pkg == null) throw new BackendStub.Fail(404, "红包不存在");
            if (t < Store.num(pkg, "startTime")) throw new BackendStub.Fail(1001, "红包还未开抢");
            if (t > Store.num(pkg, "endTime")) throw new BackendStub.Fail(1002, "红包已过期");
            if (received(pkg, me) != null) throw new BackendStub.Fail(1003, "已经领过这个红包了");
            JsonArray got = pkg.getAsJsonArray("receivers");
            long left = Store.num(pkg, "amount") - got.asList().stream().mapToLong(x -> Store.num(x.getAsJsonObject(), "cents")).sum();
            long n = Store.num(pkg, "num") - got.size();
            if (n <= 0 || left <= 0) throw new BackendStub.Fail(1004, "红包已抢完");
            // Random share of what is left, at least 1 cent for each still to come; the last takes the rest.
            long cents = n == 1 ? left : 1 + RND.nextInt((int) Math.max(1, 2 * left / n - 1));
            cents = Math.min(cents, left - (n - 1));
            JsonObject g = new JsonObject();
            g.addProperty("userId", Store.str(me, "id"));
            g.addProperty("nickName", Store.str(me, "nickName"));
            g.addProperty("avatar", Store.str(me, "avatar"));
            g.addProperty("level", Store.str(me, "level"));
            g.addProperty("cents", cents);
            g.addProperty("receiveTime", t);
            got.add(g);
            me.addProperty("balance", Store.num(me, "balance") + cents);
            return pkgStatus(pkg, me);
        });
        s.on("live/liveRedPacket/redPkgDetail", r -> {
            JsonObject pkg = db.find("redPkgs", "redpkgNo", r.need("redpkgNo"));
            if (pkg == null) throw new BackendStub.Fail(404, "红包不存在");
            List<JsonObject> rows = pkg.getAsJsonArray("receivers").asList().stream().map(x -> {
                JsonObject g = Store.pick(x.getAsJsonObject(), "avatar", "level", "nickName", "receiveTime");
                g.addProperty("resultAmount", Store.yuan(Store.num(x.getAsJsonObject(), "cents")));
                return g;
            }).collect(Collectors.toList());
            JsonObject o = r.page(rows, 20);
            long used = pkg.getAsJsonArray("receivers").asList().stream().mapToLong(x -> Store.num(x.getAsJsonObject(), "cents")).sum();
            o.addProperty("recevedNumber", rows.size());
            o.addProperty("startTime", Store.num(pkg, "startTime"));
            o.addProperty("totalAmount", Store.yuan(Store.num(pkg, "amount")));
            o.addProperty("totalNumber", Store.num(pkg, "num"));
            o.addProperty("usedAmount", Store.yuan(used));
            return o;
        });
        s.on("live/liveCoupon/liveCouponList", r -> {
            String liveId = r.need("liveId");
            JsonObject me = r.userOrNull();
            return r.page(db.where("liveCoupons", c -> liveId.equals(Store.str(c, "liveId"))).stream().map(c -> {
                JsonObject o = Store.pick(c, "number", "value", "type", "couponId");
                o.addProperty("received", me != null && c.getAsJsonArray("receivedBy").contains(me.get("id")));
                o.addProperty("isFinish", Store.num(c, "number") <= 0);
                return o;
            }).collect(Collectors.toList()), 10);
        });
        s.on("live/liveCoupon/receiveCoupon", r -> {
            JsonObject me = r.user(), c = db.find("liveCoupons", "couponId", r.need("couponId"));
            if (c == null) throw new BackendStub.Fail(404, "优惠券不存在");
            if (c.getAsJsonArray("receivedBy").contains(me.get("id"))) throw new BackendStub.Fail(1003, "已经领取过了");
            if (Store.num(c, "number") <= 0) throw new BackendStub.Fail(1004, "优惠券已领完");
            c.addProperty("number", Store.num(c, "number") - 1);
            c.getAsJsonArray("receivedBy").add(me.get("id"));
            JsonObject uc = new JsonObject();
            uc.addProperty("userId", Store.str(me, "id"));
            uc.addProperty("couponId", Store.str(c, "couponId"));
            uc.addProperty("value", Store.num(c, "value") * 100);
            uc.addProperty("shopId", Store.str(c, "shopId"));
            db.insert("userCoupons", uc);
            return true;
        });
        BackendStub.Handler bidRecord = r -> {
            JsonObject p = auctionOf(db, live(db, r.need("liveId")));
            if (p == null) throw new BackendStub.Fail(404, "暂无拍卖");
            return auctionBean(db, live(db, r.need("liveId")), p);
        };
        // The viewer's panel takes the last of winnerUsers as the lead (AuctionDelegate), the anchor's the first two.
        s.on("live/viewer/queryBidingRecord", r -> {
            JsonObject o = (JsonObject) bidRecord.handle(r);
            java.util.Collections.reverse(o.getAsJsonArray("winnerUsers").asList());
            return o;
        });
        s.on("live/room/queryBidingRecord", bidRecord);
        // The price is the lead price the viewer saw: below the current one it is refused (someone bid since), else the
        // bid raises the current price by one step (the product auction's rule) and the room is told (801).
        s.on("live/viewer/v2/addPrice", r -> {
            JsonObject me = r.user(), p = GoodsHandlers.auction(db, r.need("auctionId")), a = p.getAsJsonObject("auction");
            long seen = Math.round(Double.parseDouble(r.need("price")) * 100);
            JsonObject o = new JsonObject();
            o.addProperty("auctionId", Store.str(a, "auctionId"));
            if (GoodsHandlers.auctionStatus(a) != 1) {
                o.addProperty("success", false);
                o.addProperty("msg", "拍卖未在进行中");
            } else if (seen < GoodsHandlers.currentPrice(p)) {
                o.addProperty("success", false);
                o.addProperty("msg", "价格已过期，请重新出价");
            } else {
                long price = GoodsHandlers.currentPrice(p) + Store.num(a, "increment");
                JsonObject b = new JsonObject(), m = new JsonObject();
                b.addProperty("userId", Store.str(me, "id"));
                b.addProperty("price", price);
                b.addProperty("time", System.currentTimeMillis());
                a.getAsJsonArray("bids").add(b);
                o.addProperty("success", true);
                o.addProperty("msg", "出价成功");
                m.addProperty("auctionId", Store.num(a, "auctionId"));
                m.addProperty("status", 1);
                m.addProperty("isPayAll", false);
                m.add("winnerUser", winner(me, price));
                toRoom(latest(db, r.need("roomId")), 801, m);
            }
            o.addProperty("leadPrice", Store.yuan(GoodsHandlers.currentPrice(p)));
            return o;
        });
        BackendStub.Handler seckillRecord = r -> {
            JsonObject k = seckillOf(db, r.need("liveId"));
            if (k == null) throw new BackendStub.Fail(404, "暂无秒杀");
            return seckillBean(db, k);
        };
        s.on("live/viewer/querySeckillRecord", seckillRecord);
        s.on("live/room/querySeckillRecord", seckillRecord);
        s.on("live/viewer/seckill", r -> {
            JsonObject me = r.user(), k = db.find("liveSeckills", "activityId", r.need("activityId")), o = new JsonObject();
            long t = System.currentTimeMillis();
            if (k == null) throw new BackendStub.Fail(404, "秒杀活动不存在");
            JsonObject p = GoodsHandlers.product(db, Store.str(k, "productNo"));
            boolean ok = t >= Store.num(k, "startTime") && t < Store.num(k, "endTime") && Store.num(k, "stock") > 0;
            o.addProperty("needAutoJump", ok);
            if (!ok) {
                o.addProperty("msg", Store.num(k, "stock") <= 0 ? "已抢光" : "秒杀未在进行中");
                o.addProperty("jumpUrl", "");
                return o;
            }
            k.addProperty("stock", Store.num(k, "stock") - 1);
            k.addProperty("count", Store.num(k, "count") + 1);
            k.getAsJsonArray("winnerUsers").add(winner(me, Store.num(p, "activityPrice")));
            JsonObject order = new JsonObject(), it = new JsonObject();
            String orderId = "O" + db.newId();
            order.addProperty("orderId", orderId);
            order.addProperty("userId", Store.str(me, "id"));
            order.addProperty("shopId", Store.str(p, "shopId"));
            order.addProperty("liveId", Store.str(k, "liveId"));
            order.addProperty("orderType", 1);
            order.addProperty("status", 1);
            it.addProperty("productNo", Store.str(p, "productNo"));
            it.addProperty("num", 1);
            it.addProperty("price", Store.num(p, "activityPrice"));
            JsonArray arr = new JsonArray();
            arr.add(it);
            order.add("items", arr);
            order.addProperty("totalAmount", Store.num(p, "activityPrice"));
            order.addProperty("freight", 0);
            order.addProperty("payAmount", Store.num(p, "activityPrice"));
            order.addProperty("createTime", t);
            db.insert("orders", order);
            o.addProperty("msg", "抢购成功");
            o.addProperty("jumpUrl", "https://whitelist.example/packageOrder/pages/detail/index?orderId=" + orderId);
            return o;
        });
        // Orders of a live (sceneId); orderType 1 seckill, 2 personal orders.
        s.on("trade/orderMerchant/v1/orderListBySecne", r -> {
            JsonObject l = db.find("liveRooms", "sceneId", r.need("sceneId"));
            String liveId = Store.str(l, "liveId");
            long type = r.num("orderType", 1);
            return r.page(db.where("orders", x -> liveId != null && liveId.equals(Store.str(x, "liveId")) && Store.num(x, "orderType") == type)
                    .stream().map(x -> {
                        JsonObject u = db.find("users", "id", Store.str(x, "userId")), o = new JsonObject();
                        JsonObject p = db.find("products", "productNo", Store.str(x.getAsJsonArray("items").get(0).getAsJsonObject(), "productNo"));
                        o.addProperty("auctionStartTime", Store.num(x, "createTime"));
                        o.addProperty("buyTime", Store.num(x, "createTime"));
                        o.addProperty("buyerId", Store.num(x, "userId"));
                        o.add("orderBuyerDetail", winner(u, Store.num(x, "payAmount")));
                        o.addProperty("orderNo", Store.str(x, "orderId"));
                        o.addProperty("payStatus", Store.num(x, "status") >= 2 ? 1 : 0);
                        o.addProperty("payTotalAmount", Store.yuan(Store.num(x, "payAmount")));
                        o.addProperty("productPic", Store.str(p, "image"));
                        return o;
                    }).collect(Collectors.toList()), 10);
        });
        s.on("live/room/queryAnnouncement", r -> {
            String scene = r.need("sceneId");
            List<JsonObject> l = db.where("liveAnnouncements", a -> scene.equals(Store.str(a, "sceneId")));
            l.sort(Comparator.comparing(a -> -Store.num(a, "createTime")));
            return r.page(l.stream().map(a -> Store.pick(a, "content", "createTime")).collect(Collectors.toList()), 20);
        });

        // ---- the anchor's room
        s.on("live/notice/queryLivingNotice", r -> {
            String roomId = r.need("roomId");
            JsonObject me = r.userOrNull(), o = new JsonObject();
            List<JsonObject> lives = db.where("liveRooms", l -> roomId.equals(Store.str(l, "roomId")));
            JsonObject now1 = lives.stream().filter(l -> Store.num(l, "status") == 1).findFirst().orElse(null);
            o.add("liveInfo", now1 == null ? null : liveBean(db, now1, me));
            JsonArray notices = new JsonArray();
            lives.stream().filter(l -> Store.num(l, "status") == 0).forEach(l -> {
                JsonObject n = Store.pick(l, "title");
                n.addProperty("startTime", Store.num(l, "startMs"));
                notices.add(n);
            });
            o.add("liveNotices", notices);
            int role = role(db, roomId, me);
            o.addProperty("role", role);
            o.addProperty("isAnchor", me != null && Store.str(me, "id").equals(Store.str(latest(db, roomId), "anchorId")));
            return o;
        });
        s.on("live/video/queryVideoList", r -> {
            String roomId = r.need("roomId");
            List<JsonObject> l = db.where("liveReplays", x -> roomId.equals(Store.str(x, "roomId")));
            l.sort(Comparator.comparing(x -> -Store.num(x, "endTime")));
            int size = 10, from = Math.min(l.size(), (r.page() - 1) * size);
            JsonObject o = new JsonObject();
            o.add("data", HomeHandlers.arr(l.subList(from, Math.min(l.size(), from + size))));
            return o;
        });
        s.on("live/room/queryLiveInfo", r -> {
            String roomId = r.need("roomId");
            JsonObject l = latest(db, roomId), o = Store.pick(l, "title", "cover");
            o.add("anchor", staff(db.find("users", "id", Store.str(l, "anchorId"))));
            JsonArray as = new JsonArray();
            db.where("liveAssistants", a -> roomId.equals(Store.str(a, "roomId"))).forEach(a -> as.add(staff(db.find("users", "id", Store.str(a, "userId")))));
            o.add("assistantInfoList", as);
            return o;
        });
        s.on("live/room/editLiveUserInfo", r -> {
            String roomId = r.need("roomId");
            JsonObject u = db.find("users", "phone", r.need("phoneNum"));
            if (u == null) throw new BackendStub.Fail(400, "该手机号未注册");
            if (r.num("level", 2) == 0) {
                db.where("liveRooms", l -> roomId.equals(Store.str(l, "roomId"))).forEach(l -> l.addProperty("anchorId", Store.str(u, "id")));
            } else if (db.where("liveAssistants", a -> roomId.equals(Store.str(a, "roomId")) && Store.str(u, "id").equals(Store.str(a, "userId"))).isEmpty()) {
                JsonObject a = new JsonObject();
                a.addProperty("roomId", roomId);
                a.addProperty("userId", Store.str(u, "id"));
                db.insert("liveAssistants", a);
            }
            return staff(u);
        });
        s.on("live/room/deleteLiveUserInfo", r -> {
            String roomId = r.need("roomId");
            JsonObject u = db.find("users", "phone", r.need("phoneNum"));
            if (u == null || !db.all("liveAssistants").removeIf(a -> roomId.equals(Store.str(a, "roomId")) && Store.str(u, "id").equals(Store.str(a, "userId"))))
                throw new BackendStub.Fail(400, "该手机号不是助理");
            return null;
        });
        s.on("live/room/editLiveInfo", r -> {
            String roomId = r.need("roomId"), cover = r.str("cover", ""), title = r.str("title", "");
            List<JsonObject> open = db.where("liveRooms", x -> roomId.equals(Store.str(x, "roomId")) && Store.num(x, "status") != 2);
            // off air, the room's own title and cover are its latest live's, which the manager shows
            for (JsonObject l : open.isEmpty() ? List.of(latest(db, roomId)) : open) {
                if (!cover.isEmpty()) l.addProperty("cover", cover);
                if (!title.isEmpty()) l.addProperty("title", title);
            }
            return null;
        });
        s.on("live/room/getRoomInfo", r -> Store.pick(latest(db, r.need("merchantShopId")), "cover", "title"));

        // ---- go live
        s.on("live/room/checkLive", r -> {
            String me = Store.str(r.user(), "id");
            JsonObject l = db.where("liveRooms", x -> me.equals(Store.str(x, "anchorId")) && Store.num(x, "status") == 1)
                    .stream().findFirst().orElse(null);
            return l == null ? null : startBean(l);
        });
        s.on("live/room/startlive", r -> {
            JsonObject me = r.user();
            long roomId = Store.num(me, "roomId");
            if (roomId <= 0) throw new BackendStub.Fail(400, "您还没有直播间");
            String rid = String.valueOf(roomId);
            // A room has one live at a time: a live still running there is taken up again with the new title and cover.
            JsonObject running = db.where("liveRooms", x -> rid.equals(Store.str(x, "roomId")) && Store.num(x, "status") == 1).stream().findFirst().orElse(null);
            if (running != null) {
                if (!r.str("title", "").isEmpty()) running.addProperty("title", r.str("title"));
                if (!r.str("cover", "").isEmpty()) running.addProperty("cover", r.str("cover"));
                return startBean(running);
            }
            JsonObject l = new JsonObject();
            long id = db.newId(), t = System.currentTimeMillis();
            l.addProperty("liveId", id);
            l.addProperty("roomId", roomId);
            l.addProperty("shopId", Store.str(me, "shopId"));
            l.addProperty("anchorId", Store.str(me, "id"));
            l.addProperty("title", r.str("title", ""));
            l.addProperty("cover", r.str("cover", ""));
            l.addProperty("notice", r.str("text", ""));
            l.addProperty("status", 1);
            l.addProperty("startMs", t);
            l.addProperty("startTime", t / 1000);
            l.addProperty("likes", 0);
            l.addProperty("viewers", 0);
            l.addProperty("total", 0);
            l.addProperty("sceneId", "L" + id);
            l.addProperty("pushUrl", "rtmp://127.0.0.1/live/" + id);
            l.addProperty("fansAtStart", fans(db, Store.str(me, "shopId")));
            JsonArray prods = new JsonArray();
            r.arr("prods").forEach(p -> prods.add(Store.str(p.getAsJsonObject(), "productNo")));
            l.add("products", prods);
            db.all("liveRooms").add(0, l);
            return startBean(l);
        });
        s.on("live/room/endlive", r -> {
            JsonObject l = live(db, r.need("liveId"));
            long t = System.currentTimeMillis(), secs = Math.max(0, (t - Store.num(l, "startMs")) / 1000);
            l.addProperty("status", 2);
            l.addProperty("endTime", t);
            l.addProperty("viewers", 0);
            JsonObject anchor = db.find("users", "id", Store.str(l, "anchorId")), sh = db.find("shops", "shopId", Store.str(l, "shopId"));
            String liveId = Store.str(l, "liveId");
            long orders = db.where("orders", x -> liveId.equals(Store.str(x, "liveId"))).size();
            JsonObject e = Store.pick(l, "cover", "sceneId", "title");
            e.addProperty("addFansNum", String.valueOf(Math.max(0, fans(db, Store.str(l, "shopId")) - Store.num(l, "fansAtStart"))));
            e.addProperty("endTime", t);
            e.addProperty("orderNum", String.valueOf(orders));
            e.addProperty("phoneNum", Store.str(anchor, "phone"));
            e.addProperty("productNum", String.valueOf(l.getAsJsonArray("products").size()));
            e.addProperty("shopName", Store.str(sh, "shopName"));
            e.addProperty("startTime", Store.num(l, "startMs"));
            e.addProperty("totalMemberNum", String.valueOf(Store.num(l, "total")));
            e.addProperty("totalTime", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
            e.addProperty("message", "直播已结束");
            JsonObject rep = Store.pick(l, "roomId", "title", "sceneId");
            rep.addProperty("coverUrl", Store.str(l, "cover"));
            rep.addProperty("totalMemberNum", e.get("totalMemberNum").getAsString());
            rep.addProperty("productNum", e.get("productNum").getAsString());
            rep.addProperty("orderNum", e.get("orderNum").getAsString());
            rep.addProperty("phoneNum", Store.str(anchor, "phone"));
            rep.addProperty("startTime", Store.num(l, "startMs"));
            rep.addProperty("endTime", t);
            rep.addProperty("videoUrl", "http://127.0.0.1/live/replay/" + liveId + ".mp4");
            db.insert("liveReplays", rep);
            return e;
        });
        s.on("live/room/openBeauty", r -> {
            live(db, r.need("liveId")).addProperty("isBeauty", Boolean.parseBoolean(r.str("isBeauty", "false")));
            return true;
        });
        s.on("live/room/forbid", r -> {
            JsonObject l = latest(db, r.need("roomId"));
            if (!l.has("forbidden")) l.add("forbidden", new JsonArray());
            l.getAsJsonArray("forbidden").add(r.need("userId"));
            return true;
        });
        s.on("live/room/sendAnnouncement", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("content", r.need("content"));
            a.addProperty("roomId", r.str("roomId"));
            a.addProperty("sceneId", r.need("sceneId"));
            a.addProperty("status", r.num("status", 2));
            a.addProperty("createTime", System.currentTimeMillis());
            db.insert("liveAnnouncements", a);
            return true;
        });
        s.on("live/room/getShopProducts", r -> {
            JsonObject l = live(db, r.need("liveId"));
            String shopId = Store.str(l, "shopId");
            List<JsonObject> ps = db.where("products", p -> shopId != null && shopId.equals(Store.str(p, "shopId")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : ps) out.add(goods(db, l, p, out.size() + 1));
            return r.page(out, 10);
        });
        s.on("live/room/addLiveProduct", r -> {
            JsonObject l = live(db, r.need("liveId"));
            JsonArray have = l.getAsJsonArray("products");
            for (JsonElement e : r.arr("prods")) {
                String no = Store.str(e.getAsJsonObject(), "productNo");
                GoodsHandlers.product(db, no);
                if (!have.asList().stream().anyMatch(x -> x.getAsString().equals(no))) have.add(no);
            }
            return true;
        });
        s.on("live/room/delLiveProduct", r -> {
            String no = r.need("productNo");
            JsonArray have = live(db, r.need("liveId")).getAsJsonArray("products");
            for (int i = 0; i < have.size(); i++) if (have.get(i).getAsString().equals(no)) return have.remove(i) != null;
            return false;
        });
        s.on("live/room/getLiveProductInfo", r -> {
            JsonObject l = live(db, r.need("liveId"));
            return goods(db, l, GoodsHandlers.product(db, r.need("productNo")), 1);
        });
        s.on("live/room/queryPageBidRecord", r -> {
            JsonObject l = live(db, r.need("liveId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement no : l.getAsJsonArray("products")) {
                JsonObject p = db.find("products", "productNo", no.getAsString());
                if (p == null || !p.has("auction")) continue;
                JsonObject b = auctionBean(db, l, p);
                JsonArray w = b.getAsJsonArray("winnerUsers");
                b.addProperty("winnerPrice", w.size() == 0 ? null : Store.str(w.get(0).getAsJsonObject(), "price"));
                b.add("winnerUser", w.size() == 0 ? null : w.get(0));
                out.add(b);
            }
            return r.page(out, 10);
        });
        s.on("live/liveRedPacket/sendRedPkg", r -> {
            JsonObject l = live(db, r.need("liveId"));
            long cents = Math.round(Double.parseDouble(r.need("amount")) * 100), num = r.num("redpkgNum", 0), t = System.currentTimeMillis();
            if (num <= 0 || cents < num) throw new BackendStub.Fail(400, "红包金额不能少于每个 0.01 元");
            JsonObject pkg = new JsonObject();
            pkg.addProperty("redpkgNo", "R" + db.newId());
            pkg.addProperty("liveId", Store.str(l, "liveId"));
            pkg.addProperty("roomId", Store.str(l, "roomId"));
            pkg.addProperty("amount", cents);
            pkg.addProperty("num", num);
            pkg.addProperty("startTime", t + r.num("receiveTime", 0) * 60000);
            pkg.addProperty("endTime", t + r.num("receiveTime", 0) * 60000 + 600000);
            pkg.add("receivers", new JsonArray());
            db.insert("redPkgs", pkg);
            toRoom(l, 1501, pkgStatus(pkg, null));
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", Store.str(pkg, "redpkgNo"));
            return o;
        });
        s.on("live/liveCoupon/sendCoupon", r -> {
            JsonObject l = live(db, r.need("liveId")), c = new JsonObject();
            long n = r.num("couponNum", 0);
            if (n <= 0) throw new BackendStub.Fail(400, "请填写优惠券数量");
            c.addProperty("couponId", db.newId());
            c.addProperty("liveId", Store.str(l, "liveId"));
            c.addProperty("shopId", Store.str(l, "shopId"));
            c.addProperty("type", r.num("type", 4));
            c.addProperty("number", n);
            c.addProperty("limitNumber", n);
            c.addProperty("value", r.num("couponAmount", 0));
            c.addProperty("createTime", System.currentTimeMillis());
            c.add("receivedBy", new JsonArray());
            db.insert("liveCoupons", c);
            JsonObject open = new JsonObject();
            open.addProperty("isCoupon", true);
            toRoom(l, 1401, open);
            return true;
        });
        s.on("live/liveCoupon/couponDetail", r -> {
            String liveId = r.need("liveId");
            long type = r.num("type", 0);
            return r.page(db.where("liveCoupons", c -> liveId.equals(Store.str(c, "liveId")) && (type == 0 || Store.num(c, "type") == type)).stream().map(c -> {
                JsonObject o = Store.pick(c, "createTime", "type", "value");
                o.addProperty("limitNumber", Store.str(c, "limitNumber"));
                o.addProperty("number", String.valueOf(Store.num(c, "limitNumber") - Store.num(c, "number")));
                o.addProperty("thresholdValue", 0);
                o.addProperty("totalCouponValue", Store.num(c, "value") * Store.num(c, "limitNumber"));
                return o;
            }).collect(Collectors.toList()), 10);
        });
    }

    // ---- an auction the anchor publishes in the live (the product request with auctionProduct.liveId)
    /** A product of the live's shop from the snapshot, added to the live's goods as its auction; the room is told (800). */
    static String publishAuction(Store db, BackendStub.Req r, JsonObject auction, JsonArray media) {
        JsonObject me = r.user(), l = live(db, Store.str(auction, "liveId"));
        if (Store.num(l, "status") != 1 || !Store.str(me, "id").equals(Store.str(l, "anchorId"))) throw new BackendStub.Fail(403, "不在直播中");
        if (auctionOf(db, l) != null) throw new BackendStub.Fail(409, "当前已有商品正在拍卖中");
        if (seckillOf(db, Store.str(l, "liveId")) != null) throw new BackendStub.Fail(409, "当前已有秒杀进行中");
        if (media.size() == 0) throw new BackendStub.Fail(5021, "请上传拍品图片");
        long start = SellerHandlers.cents(Store.str(auction, "startPrice")), step = SellerHandlers.cents(Store.str(auction, "stepPrice"));
        if (step <= 0) throw new BackendStub.Fail(5023, "加价幅度必须大于0元");
        long t = System.currentTimeMillis();
        JsonObject first = media.get(0).getAsJsonObject(), p = new JsonObject(), a = new JsonObject();
        p.addProperty("productNo", "P" + db.newId());
        p.addProperty("shopId", Store.str(l, "shopId"));
        p.addProperty("liveId", Store.str(l, "liveId"));
        p.addProperty("title", r.str("productName", ""));
        p.addProperty("desc", r.str("description", ""));
        p.addProperty("type", 2);
        p.addProperty("image", Store.str(first, "url"));
        p.addProperty("w", SellerHandlers.num(Store.str(first, "width"), 750));
        p.addProperty("h", SellerHandlers.num(Store.str(first, "height"), 750));
        p.add("media", media);
        p.addProperty("price", start);
        p.addProperty("stock", 1);
        p.addProperty("sales", 0);
        p.add("tags", new JsonArray());
        a.addProperty("auctionId", db.newId());
        a.addProperty("startPrice", start);
        a.addProperty("increment", step);
        a.addProperty("startTime", SellerHandlers.num(Store.str(auction, "startTime"), t));
        a.addProperty("endTime", SellerHandlers.num(Store.str(auction, "endTime"), t));
        a.add("bids", new JsonArray());
        p.add("auction", a);
        db.insert("products", p);
        l.getAsJsonArray("products").add(Store.str(p, "productNo"));
        toRoom(l, 800, auctionBean(db, l, p));
        return Store.str(p, "productNo");
    }

    /** A message of the app's server to the room's IM group (the IM service's REST side), as LiveMessageDispatcher reads it. */
    static void toRoom(JsonObject live, int type, JsonElement content) {
        JsonObject m = new JsonObject();
        m.addProperty("channelType", "LIVE_SYSTEM");
        m.addProperty("type", type);
        m.add("msgContent", content);
        ImRooms.sendGroupCustomMessage("administrator", Store.str(live, "roomId"), m.toString().getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject live(Store db, String liveId) {
        JsonObject l = db.find("liveRooms", "liveId", liveId);
        if (l == null) throw new BackendStub.Fail(404, "直播不存在");
        return l;
    }

    /** The newest live of a room (the one in progress or announced before an ended one). */
    static JsonObject latest(Store db, String roomId) {
        return db.where("liveRooms", l -> roomId.equals(Store.str(l, "roomId"))).stream()
                .min(Comparator.comparing(l -> Store.num(l, "status") == 2 ? 1 : 0)).orElseThrow(() -> new BackendStub.Fail(404, "直播间不存在"));
    }

    static long fans(Store db, String shopId) {
        JsonObject sh = db.find("shops", "shopId", shopId);
        return Store.num(sh, "fans") + db.where("follows", f -> shopId != null && shopId.equals(Store.str(f, "toId"))).size();
    }

    /** 3 shop owner (who may be its anchor too: isAnchor), 0 anchor, 2 assistant, -1 none. */
    static int role(Store db, String roomId, JsonObject u) {
        if (u == null) return -1;
        String me = Store.str(u, "id");
        JsonObject l = latest(db, roomId), sh = db.find("shops", "shopId", Store.str(l, "shopId"));
        if (sh != null && me.equals(Store.str(sh, "ownerId"))) return 3;
        if (me.equals(Store.str(l, "anchorId"))) return 0;
        return db.where("liveAssistants", a -> roomId.equals(Store.str(a, "roomId")) && me.equals(Store.str(a, "userId"))).isEmpty() ? -1 : 2;
    }

    /** core.bean.LiveBean. level "2"/"3" lets the viewer manage the room. */
    static JsonObject liveBean(Store db, JsonObject l, JsonObject u) {
        JsonObject sh = db.find("shops", "shopId", Store.str(l, "shopId"));
        JsonObject o = Store.pick(l, "liveId", "roomId", "title", "cover", "status", "sceneId", "shopId");
        o.addProperty("city", Store.str(sh, "city"));
        o.addProperty("safeTips", "欢迎来到直播间！平台提倡文明直播，请勿私下交易，谨防诈骗。");
        int role = role(db, Store.str(l, "roomId"), u);
        o.addProperty("level", role == 0 || role == 3 ? "3" : role == 2 ? "2" : "0");
        o.addProperty("shopName", Store.str(sh, "shopName"));
        o.addProperty("shopAvatar", Store.str(sh, "shopAvatar"));
        o.addProperty("shopJumpUrl", "https://whitelist.example/packageShop/pages/index/index?shopId=" + Store.str(l, "shopId"));
        String me = u == null ? null : Store.str(u, "id"), shopId = Store.str(l, "shopId");
        o.addProperty("isFollow", me != null && !db.where("follows", f -> me.equals(Store.str(f, "userId")) && shopId != null && shopId.equals(Store.str(f, "toId"))).isEmpty() ? 1 : 0);
        o.addProperty("fans", String.valueOf(fans(db, shopId)));
        o.addProperty("onlineMemberNum", String.valueOf(Store.num(l, "viewers")));
        o.addProperty("totalMemberNum", String.valueOf(Store.num(l, "total")));
        o.addProperty("memberNo", Store.str(l, "anchorId"));
        String id = Store.str(l, "liveId");
        o.add("flvPullUrls", urls("http://127.0.0.1/live/" + id + ".flv"));
        o.add("pullUrls", urls("rtmp://127.0.0.1/live/" + id));
        o.add("httpPullUrls", urls("http://127.0.0.1/live/" + id + ".m3u8"));
        return o;
    }

    private static JsonArray urls(String u) {
        JsonArray a = new JsonArray();
        a.add(u);
        return a;
    }

    static JsonObject startBean(JsonObject l) {
        JsonObject o = Store.pick(l, "liveId", "pushUrl", "roomId", "sceneId", "status");
        o.addProperty("startTime", Store.num(l, "startMs"));
        return o;
    }

    /** LiveGoodsBean: type 1 fixed price, 2 auction, 3 on seckill; number is its place in the room's list. */
    static JsonObject goods(Store db, JsonObject l, JsonObject p, int index) {
        JsonObject o = Store.pick(p, "productNo", "title", "image");
        String no = Store.str(p, "productNo");
        boolean seckill = !db.where("liveSeckills", k -> no.equals(Store.str(k, "productNo")) && Store.str(l, "liveId").equals(Store.str(k, "liveId"))).isEmpty();
        String price = Store.yuan(GoodsHandlers.currentPrice(p));
        o.addProperty("liveId", Store.str(l, "liveId"));
        o.addProperty("price", price);
        o.addProperty("priceString", price);
        o.addProperty("number", String.valueOf(index));
        o.addProperty("type", p.has("auction") ? 2 : seckill ? 3 : 1);
        JsonArray skus = new JsonArray();
        if (!p.has("auction")) {
            JsonObject k = new JsonObject();
            k.addProperty("skuId", Store.str(p, "skuId"));
            k.addProperty("skuName", Store.str(p, "title"));
            k.addProperty("price", price);
            k.addProperty("priceString", price);
            k.addProperty("stock", Store.num(p, "stock"));
            k.addProperty("stockText", "库存" + Store.num(p, "stock") + "件");
            skus.add(k);
        }
        o.add("skuList", skus);
        return o;
    }

    static JsonObject auctionOf(Store db, JsonObject l) {
        for (JsonElement no : l.getAsJsonArray("products")) {
            JsonObject p = db.find("products", "productNo", no.getAsString());
            if (p != null && p.has("auction") && GoodsHandlers.auctionStatus(p.getAsJsonObject("auction")) < 2) return p;
        }
        return null;
    }

    /** AuctionStartBean; winnerUsers newest bid first (as the anchor's panel reads them). */
    static JsonObject auctionBean(Store db, JsonObject l, JsonObject p) {
        JsonObject a = p.getAsJsonObject("auction"), o = new JsonObject();
        o.addProperty("auctionId", Store.str(a, "auctionId"));
        o.addProperty("startTime", Store.num(a, "startTime"));
        o.addProperty("endTime", Store.num(a, "endTime"));
        o.addProperty("image", Store.str(p, "image"));
        o.addProperty("leadPrice", Store.yuan(GoodsHandlers.currentPrice(p)));
        // the app reads a live auction's product id as a number: the digits of the product number
        o.addProperty("productId", Long.parseLong(Store.str(p, "productNo").replaceAll("\\D", "")));
        o.addProperty("productSkuId", Store.str(p, "skuId"));
        o.addProperty("raiseUnit", Store.yuan(Store.num(a, "increment")));
        o.addProperty("shopId", Store.str(p, "shopId"));
        o.addProperty("startPrice", Store.yuan(Store.num(a, "startPrice")));
        o.addProperty("status", GoodsHandlers.auctionStatus(a));
        o.addProperty("linkUrl", GoodsHandlers.link(p));
        o.addProperty("liveId", Store.str(l, "liveId"));
        JsonArray w = new JsonArray(), bids = a.getAsJsonArray("bids");
        for (int i = bids.size() - 1; i >= 0; i--) {
            JsonObject b = bids.get(i).getAsJsonObject();
            w.add(winner(db.find("users", "id", Store.str(b, "userId")), Store.num(b, "price")));
        }
        o.add("winnerUsers", w);
        return o;
    }

    static JsonObject seckillOf(Store db, String liveId) {
        return db.where("liveSeckills", k -> liveId.equals(Store.str(k, "liveId")) && Store.num(k, "endTime") > System.currentTimeMillis())
                .stream().reduce((a, b) -> b).orElse(null);
    }

    static JsonObject seckillBean(Store db, JsonObject k) {
        JsonObject p = GoodsHandlers.product(db, Store.str(k, "productNo"));
        JsonObject o = Store.pick(k, "activityId", "stock", "count", "startTime", "endTime", "winnerUsers");
        o.addProperty("image", Store.str(p, "image"));
        o.addProperty("price", Store.yuan(Store.num(p, "price")));
        o.addProperty("spikePrice", Store.yuan(Store.num(p, "activityPrice")));
        return o;
    }

    /** core.bean.WinnerUser. */
    static JsonObject winner(JsonObject u, long cents) {
        JsonObject w = new JsonObject();
        w.addProperty("memberId", Store.str(u, "id"));
        w.addProperty("nickName", u == null ? "买家" : Store.str(u, "nickName"));
        w.addProperty("avatar", Store.str(u, "avatar"));
        w.addProperty("sex", Store.num(u, "sex"));
        w.addProperty("level", Store.str(u, "level"));
        w.addProperty("price", Store.yuan(cents));
        return w;
    }

    static JsonObject staff(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("avatar", Store.str(u, "avatar"));
        o.addProperty("nickName", Store.str(u, "nickName"));
        o.addProperty("phoneNum", Store.str(u, "phone"));
        return o;
    }

    static JsonObject received(JsonObject pkg, JsonObject u) {
        if (u == null) return null;
        for (JsonElement g : pkg.getAsJsonArray("receivers"))
            if (Store.str(u, "id").equals(Store.str(g.getAsJsonObject(), "userId"))) return g.getAsJsonObject();
        return null;
    }

    /** RedPkgStatus: receiveStatus 1 not taken yet, 2 taken (resultAmount is the share). */
    static JsonObject pkgStatus(JsonObject pkg, JsonObject u) {
        JsonObject o = Store.pick(pkg, "startTime", "endTime", "redpkgNo"), g = received(pkg, u);
        o.addProperty("resultAmount", g == null ? "0.00" : Store.yuan(Store.num(g, "cents")));
        o.addProperty("receiveStatus", g == null ? 1 : 2);
        return o;
    }

    // ---- the anchor's push screen: a seckill published there (the activity part of the product request)
    private static void registerAnchor(BackendStub s) {
        Store db = s.db;
        s.on("product/center/product/list/addActProduct", r -> {
            JsonObject me = r.user(), act = r.obj("activity");
            if (act == null) throw new BackendStub.Fail(400, "缺少参数 activity");
            JsonObject l = live(db, Store.str(act, "liveId"));
            if (Store.num(l, "status") != 1 || !Store.str(me, "id").equals(Store.str(l, "anchorId"))) throw new BackendStub.Fail(403, "不在直播中");
            if (seckillOf(db, Store.str(l, "liveId")) != null) throw new BackendStub.Fail(409, "当前已有秒杀进行中");
            if (auctionOf(db, l) != null) throw new BackendStub.Fail(409, "当前已有商品正在拍卖中");
            long price = SellerHandlers.cents(Store.str(act, "price")), spike = SellerHandlers.cents(Store.str(act, "activityPrice"));
            long stock = Store.num(act, "stock"), minutes = Store.num(act, "timeSlice"), t = System.currentTimeMillis();
            if (spike <= 0 || stock <= 0 || minutes <= 0) throw new BackendStub.Fail(400, "秒杀价、数量和时长须大于0");
            String no = r.str("productNo", "");
            JsonObject p;
            if (no.isEmpty()) {
                // a new product of the shop from the snapshot, shown in the room
                JsonArray media = r.arr("mediaList");
                p = new JsonObject();
                p.addProperty("productNo", "P" + db.newId());
                p.addProperty("skuId", "S" + db.newId());
                p.addProperty("title", r.str("productName", ""));
                p.addProperty("desc", r.str("description", ""));
                p.addProperty("type", 1);
                p.addProperty("shopId", Store.str(l, "shopId"));
                p.addProperty("image", media.size() == 0 ? "" : Store.str(media.get(0).getAsJsonObject(), "url"));
                p.addProperty("sales", 0);
                p.add("tags", new JsonArray());
                db.insert("products", p);
                l.getAsJsonArray("products").add(Store.str(p, "productNo"));
            } else {
                p = GoodsHandlers.product(db, no);
                if (!Store.str(l, "shopId").equals(Store.str(p, "shopId"))) throw new BackendStub.Fail(404, "商品不存在");
            }
            if (price > 0) p.addProperty("price", price);
            p.addProperty("activityPrice", spike);
            p.addProperty("stock", stock);
            JsonObject k = new JsonObject();
            k.addProperty("activityId", db.newId());
            k.addProperty("liveId", Store.num(l, "liveId"));
            k.addProperty("productNo", Store.str(p, "productNo"));
            k.addProperty("stock", stock);
            k.addProperty("count", 0);
            k.addProperty("startTime", t);
            k.addProperty("endTime", t + minutes * 60000);
            k.add("winnerUsers", new JsonArray());
            db.insert("liveSeckills", k);
            // 900: a seckill starts in the room
            toRoom(l, 900, seckillBean(db, k));
            return new JsonObject();
        });
    }
}
