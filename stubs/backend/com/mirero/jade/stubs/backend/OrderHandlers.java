// Part of the backend stand-in: addresses, order preview/confirm/list/detail/cancel/delete/receive, checkout status.
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** Order status as OrderStatusEnum: 1 unpaid, 2 paid, 3 shipped, 4 complete, 7 closed. Money in cents. */
final class OrderHandlers {
    private OrderHandlers() {}

    static final String[] STATUS = {"", "等待买家付款", "等待商家发货", "等待确认收货", "交易成功", "退款中", "交易成功", "交易关闭"};
    static final String ADDR = "receiver,receiverPhone,province,city,district,address";

    static void register(BackendStub s) {
        Store db = s.db;
        long now = System.currentTimeMillis();
        for (JsonObject o : db.all("orders")) if (o.has("createdInMin")) o.addProperty("createTime", now + Store.num(o, "createdInMin") * 60000);

        // Addresses (AddressRequest fields); the first or an isDefault=1 address becomes the only default.
        BackendStub.Handler add = r -> {
            JsonObject u = r.user(), a = new JsonObject();
            if (r.str("receiver", "").trim().isEmpty()) throw new BackendStub.Fail(3010, "请填写收货人姓名");
            for (String k : ADDR.split(",")) a.addProperty(k, r.need(k));
            copyOptional(r, a);
            a.addProperty("userId", Store.str(u, "id"));
            db.insert("addresses", a);
            fixDefault(db, u, a, r.num("isDefault", 0) == 1);
            return Store.num(a, "id");
        };
        s.on("member/api/memberAddress/addMemberAddress/v2", add);
        s.on("member/api/memberAddress/addMemberAddress", add);
        s.on("member/api/memberAddress/updateMemberAddress", r -> {
            JsonObject u = r.user(), a = address(db, u, r.need("id"));
            if (r.str("receiver") != null && r.str("receiver").trim().isEmpty()) throw new BackendStub.Fail(3010, "请填写收货人姓名");
            for (String k : ADDR.split(",")) if (r.str(k) != null) a.addProperty(k, r.str(k));
            copyOptional(r, a);
            fixDefault(db, u, a, r.num("isDefault", 0) == 1);
            return true;
        });
        s.on("member/api/memberAddress/queryMemberAddressList", r -> {
            String me = Store.str(r.user(), "id");
            return HomeHandlers.arr(db.where("addresses", a -> me.equals(Store.str(a, "userId"))).stream()
                    .sorted(Comparator.comparing(a -> -Store.num(a, "isDefault"))).map(OrderHandlers::addressOut).collect(Collectors.toList()));
        });
        s.on("member/api/memberAddress/queryMemberAddressById", r -> addressOut(address(db, r.user(), r.need("id"))));
        s.on("member/api/memberAddress/deleteMemberAddress", r -> {
            JsonObject u = r.user(), a = address(db, u, r.need("id"));
            db.all("addresses").remove(a);
            if (Store.num(a, "isDefault") == 1) db.where("addresses", x -> Store.str(u, "id").equals(Store.str(x, "userId"))).stream().findFirst()
                    .ifPresent(x -> x.addProperty("isDefault", 1));
            return true;
        });

        // Preview: lines priced from the data, totals per shop and overall (PreOrderResponse).
        s.on("trade/order/v1/preOrderQuery", r -> {
            JsonObject u = r.user();
            List<JsonObject> lines = lines(db, r.arr("productInfoList"));
            JsonObject out = new JsonObject();
            JsonObject rcv = receiver(db, u, r.str("receiverId"));
            out.add("receiverInfo", rcv == null ? null : addressOut(rcv));
            JsonArray shops = new JsonArray();
            long total = 0, qty = 0;
            for (List<JsonObject> g : byShop(lines)) {
                long sub = g.stream().mapToLong(l -> Store.num(l, "amount")).sum(), q = g.stream().mapToLong(l -> Store.num(l, "quantity")).sum();
                JsonObject sh = new JsonObject();
                sh.addProperty("shopName", Store.str(db.find("shops", "shopId", Store.str(g.get(0), "shopId")), "shopName"));
                sh.addProperty("subTotalPrice", Store.yuan(sub));
                sh.addProperty("subTotalQuantity", String.valueOf(q));
                sh.addProperty("deliveryAmount", "0.00");
                sh.add("productInfoList", HomeHandlers.arr(g.stream().map(l -> Store.pick(l, "productId", "productSkuId", "productPic", "productName", "skuPrice", "quantity")).collect(Collectors.toList())));
                shops.add(sh);
                total += sub;
                qty += q;
            }
            out.add("shopOrderList", shops);
            long[] d = discount(db, u, lines, r.arr("codeList"));
            out.addProperty("bargain", 0);
            out.addProperty("totalPrice", Store.yuan(total - d[0]));
            out.addProperty("totalQuantity", qty);
            out.addProperty("deliveryInfo", "包邮");
            // The discount is named only once coupons are chosen; before that the screen shows how many may be used.
            out.addProperty("discount", r.arr("codeList").size() == 0 ? null : "-¥" + Store.yuan(d[0]));
            out.addProperty("discountAmount", d[0] / 100.0);
            out.addProperty("isDiscountOverflow", d[1]);
            out.addProperty("couponNumber", usable(db, u, lines).size());
            return out;
        });

        // Confirm: needs an address, checks and takes stock, makes one unpaid order (OrderConfirmResponse).
        s.on("trade/order/v1/confirmOrder", r -> {
            JsonObject u = r.user();
            JsonObject rcv = receiver(db, u, r.str("receiverId"));
            if (rcv == null) throw new BackendStub.Fail(3001, "请先填写收货地址");
            List<JsonObject> lines = lines(db, r.arr("productInfos").size() > 0 ? r.arr("productInfos") : r.arr("productInfoList"));
            for (JsonObject l : lines) {
                JsonObject p = GoodsHandlers.product(db, Store.str(l, "productId"));
                if (Store.num(p, "stock") < Store.num(l, "quantity")) throw new BackendStub.Fail(3002, Store.str(p, "title") + " 库存不足");
            }
            JsonObject o = new JsonObject();
            String id = "O" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + db.newId();
            o.addProperty("orderId", id);
            o.addProperty("userId", Store.str(u, "id"));
            o.addProperty("shopId", Store.str(lines.get(0), "shopId"));
            o.addProperty("status", 1);
            JsonArray items = new JsonArray();
            long total = 0;
            for (JsonObject l : lines) {
                JsonObject p = GoodsHandlers.product(db, Store.str(l, "productId"));
                p.addProperty("stock", Store.num(p, "stock") - Store.num(l, "quantity"));
                JsonObject it = new JsonObject();
                it.addProperty("productNo", Store.str(l, "productId"));
                it.addProperty("num", Store.num(l, "quantity"));
                it.addProperty("price", Store.num(l, "unit"));
                items.add(it);
                total += Store.num(l, "amount");
            }
            o.add("items", items);
            long off = discount(db, u, lines, r.arr("codeList"))[0];
            useCoupons(db, u, r.arr("codeList"), id);
            o.addProperty("totalAmount", total);
            o.addProperty("freight", 0);
            o.addProperty("discount", off);
            o.addProperty("payAmount", total - off);
            o.addProperty("createTime", System.currentTimeMillis());
            o.addProperty("buyerMessage", r.str("buyerMessage", ""));
            o.add("receiver", addressOut(rcv));
            db.insert("orders", o);
            JsonObject out = new JsonObject();
            out.addProperty("orderId", id);
            out.addProperty("payForHelpUrl", "");
            return out;
        });

        // searchType "" = all, else an order status.
        s.on("trade/order/v1/shopOrderList", r -> {
            String me = Store.str(r.user(), "id"), st = r.str("searchType", "");
            List<JsonObject> mine = db.where("orders", o -> me.equals(Store.str(o, "userId")) && !o.has("deleted") && (st.isEmpty() || st.equals(Store.str(o, "status"))));
            mine.sort(Comparator.comparing(o -> -Store.num(o, "createTime")));
            JsonObject page = r.page(mine.stream().map(o -> shopOrder(db, o)).collect(Collectors.toList()), 10);
            page.add("shopOrders", page.get("data"));
            return page;
        });
        s.on("trade/order/v1/orderDetailQuery", r -> {
            JsonObject o = order(db, r.user(), r.need("orderId")), d = new JsonObject();
            d.add("shopInfo", shopOrder(db, o));
            d.add("receiverInfo", o.get("receiver"));
            d.addProperty("serviceUrl", "https://whitelist.example/pages/profile/service/index");
            d.addProperty("totalPrice", Store.yuan(Store.num(o, "payAmount")));
            d.addProperty("quantity", String.valueOf(o.getAsJsonArray("items").asList().stream().mapToLong(i -> Store.num(i.getAsJsonObject(), "num")).sum()));
            d.addProperty("deliveryDesc", "包邮");
            d.addProperty("tradeType", 1);
            d.addProperty("isEnableEdit", Store.num(o, "status") == 1);
            return d;
        });
        s.on("trade/order/v1/cancelOrder", r -> {
            JsonObject o = order(db, r.user(), r.need("orderId"));
            if (Store.num(o, "status") != 1) throw new BackendStub.Fail(3003, Store.num(o, "status") == 7 ? "订单已关闭" : "订单已付款，无法取消");
            o.addProperty("status", 7);
            for (JsonElement i : o.getAsJsonArray("items")) {
                JsonObject p = db.find("products", "productNo", Store.str(i.getAsJsonObject(), "productNo"));
                if (p != null) p.addProperty("stock", Store.num(p, "stock") + Store.num(i.getAsJsonObject(), "num"));
            }
            return true;
        });
        s.on("trade/order/v1/deleteBuyerOrder", r -> {
            JsonObject o = order(db, r.user(), r.need("orderId"));
            long st = Store.num(o, "status");
            if (st != 4 && st != 6 && st != 7) throw new BackendStub.Fail(3004, "进行中的订单不能删除");
            o.addProperty("deleted", true);
            return true;
        });
        s.on("trade/order/v1/receive", r -> {
            JsonObject o = order(db, r.user(), r.need("orderId"));
            if (Store.num(o, "status") != 3) throw new BackendStub.Fail(3005, "订单未发货");
            o.addProperty("status", 4);
            o.addProperty("receiveTime", System.currentTimeMillis());
            return true;
        });

        // Checkout: what is due; the payment stand-in never completes a payment itself (payStatus stays unpaid).
        s.on("trade/pay/v1/checkstand", r -> {
            JsonObject o = order(db, r.user(), r.need("orderId")), c = new JsonObject();
            c.addProperty("orderId", Store.str(o, "orderId"));
            c.addProperty("payAmount", Store.yuan(Store.num(o, "payAmount")));
            c.addProperty("leftPayTime", Math.max(0, Store.num(o, "createTime") + 30 * 60000 - System.currentTimeMillis()));
            c.addProperty("status", Store.num(o, "status"));
            c.addProperty("totalPrice", Store.yuan(Store.num(o, "payAmount")));
            JsonArray methods = new JsonArray();
            for (String[] m : new String[][]{{"0", "微信支付"}, {"1", "支付宝支付"}, {"2", "转账汇款"}, {"4", "储值卡支付"}}) {
                JsonObject pm = new JsonObject();
                pm.addProperty("payMethodId", Integer.parseInt(m[0]));
                pm.addProperty("name", m[1]);
                methods.add(pm);
            }
            c.add("payMethods", methods);
            return c;
        });
        s.on("trade/order/v1/payResultQuery", r -> {
            JsonObject o = order(db, r.user(), r.need("orderId")), c = new JsonObject();
            c.addProperty("orderId", Store.str(o, "orderId"));
            c.addProperty("payStatus", Store.num(o, "status") >= 2 && Store.num(o, "status") != 7 ? 1 : 0);
            c.addProperty("payAmount", Store.yuan(Store.num(o, "payAmount")));
            c.addProperty("haveActivity", false);
            c.addProperty("haveAddress", o.has("receiver") && !o.get("receiver").isJsonNull());
            c.addProperty("needCompleteAddress", !(o.has("receiver") && !o.get("receiver").isJsonNull()));
            return c;
        });

        // Coupons usable for these items (CouponBean rows of the user's unused ones).
        // The coupon picker's tabs: type 1 the usable ones (select 1 chosen, 2 not), type 2 the user's other unused ones (select 3).
        s.on("trade/promotion/coupon/v1/order/list", r -> {
            JsonObject u = r.user();
            List<JsonObject> ok = usable(db, u, lines(db, r.arr("productInfoList")));
            List<String> chosen = new ArrayList<>(), okCodes = ok.stream().map(c -> Store.str(c, "code")).collect(Collectors.toList());
            r.arr("codeList").forEach(e -> chosen.add(e.getAsString()));
            List<JsonObject> rows = r.num("type", 1) != 2 ? ok : db.where("userCoupons", x -> Store.str(u, "id").equals(Store.str(x, "userId")) && Store.num(x, "status") == 0).stream()
                    .map(x -> db.find("coupons", "couponId", Store.str(x, "couponId"))).filter(c -> c != null && !okCodes.contains(Store.str(c, "couponId")))
                    .map(c -> MemberHandlers.coupon(db, c, u)).collect(Collectors.toList());
            rows.forEach(c -> {
                c.addProperty("status", 1);
                c.addProperty("select", r.num("type", 1) == 2 ? 3 : chosen.contains(Store.str(c, "code")) ? 1 : 2);
            });
            return HomeHandlers.arr(rows);
        });
        // Binds coupons to an unpaid order and lowers what is due.
        s.on("trade/order/v1/live/edit/coupon", r -> {
            JsonObject u = r.user(), o = order(db, u, r.need("orderNo"));
            if (Store.num(o, "status") != 1) throw new BackendStub.Fail(3003, "订单已付款");
            JsonArray items = new JsonArray();
            for (JsonElement i : o.getAsJsonArray("items")) {
                JsonObject it = new JsonObject();
                it.addProperty("productId", Store.str(i.getAsJsonObject(), "productNo"));
                it.addProperty("quantity", Store.num(i.getAsJsonObject(), "num"));
                items.add(it);
            }
            long off = discount(db, u, lines(db, items), r.arr("codeList"))[0];
            useCoupons(db, u, r.arr("codeList"), Store.str(o, "orderId"));
            o.addProperty("discount", Store.num(o, "discount") + off);
            o.addProperty("payAmount", Math.max(0, Store.num(o, "payAmount") - off));
            return true;
        });
        s.on("trade/order/v1/noticeDelivery", r -> {
            JsonObject o = order(db, r.user(), r.need("orderId"));
            if (Store.num(o, "status") != 2) throw new BackendStub.Fail(3005, "订单不是待发货状态");
            o.addProperty("noticed", true);
            return true;
        });
        s.on("trade/order/v1/replenishOrderConsignee", r -> {
            JsonObject u = r.user(), o = order(db, u, r.need("orderId"));
            o.add("receiver", addressOut(address(db, u, r.need("receiverId"))));
            return true;
        });
        // Adds an address and makes it the order's receiver.
        s.on("trade/order/v1/addAddressWithConsignee", r -> {
            JsonObject u = r.user(), o = order(db, u, r.need("orderId"));
            long id = ((Number) add.handle(r)).longValue();
            o.add("receiver", addressOut(address(db, u, String.valueOf(id))));
            return true;
        });
        s.on("trade/order/v1/orderKDProcessInfo", r -> {
            JsonObject o = order(db, r.user(), r.need("orderNo")), out = new JsonObject();
            boolean shipped = o.has("logisticsNo");
            out.addProperty("showFlag", shipped ? 1 : 0);
            out.addProperty("processInfo", shipped ? Store.str(o, "logisticsName") + " 已揽收，运单号 " + Store.str(o, "logisticsNo") : "商家尚未发货");
            return out;
        });
        // Notices shown above the order list (pid "492").
        s.on("esthesia/web/get", r -> {
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            db.all("notices").forEach(n -> {
                JsonObject o = new JsonObject();
                o.addProperty("content", Store.str(n, "content") != null ? Store.str(n, "content") : Store.str(n, "title"));
                o.addProperty("isShow", "1");
                list.add(o);
            });
            out.add("list", list);
            return out;
        });
    }

    /** The user's unused, unexpired coupons that the items reach: {discount in cents, 1 if capped}. */
    static long[] discount(Store db, JsonObject u, List<JsonObject> lines, JsonArray codes) {
        long off = 0, total = lines.stream().mapToLong(l -> Store.num(l, "amount")).sum();
        List<JsonObject> ok = usable(db, u, lines);
        for (JsonElement e : codes) {
            JsonObject c = MemberHandlers.couponById(db, e.getAsString());
            if (c == null || ok.stream().noneMatch(x -> Store.str(c, "couponId").equals(Store.str(x, "code"))))
                throw new BackendStub.Fail(4003, "优惠券不可用");
            off += Store.num(c, "amount");
        }
        return new long[]{Math.min(off, total), off > total ? 1 : 0};
    }

    /** CouponBean rows of the user's unused, unexpired coupons whose shop and minimum the items meet. */
    static List<JsonObject> usable(Store db, JsonObject u, List<JsonObject> lines) {
        long now = System.currentTimeMillis();
        return db.where("userCoupons", x -> Store.str(u, "id").equals(Store.str(x, "userId")) && Store.num(x, "status") == 0).stream()
                .map(x -> db.find("coupons", "couponId", Store.str(x, "couponId")))
                .filter(c -> c != null && (Store.num(c, "endDate") == 0 || Store.num(c, "endDate") > now))
                .filter(c -> lines.stream().filter(l -> "0".equals(Store.str(c, "shopId")) || Store.str(c, "shopId").equals(Store.str(l, "shopId")))
                        .mapToLong(l -> Store.num(l, "amount")).sum() >= Math.max(1, Store.num(c, "minAmount")))
                .map(c -> MemberHandlers.coupon(db, c, u)).collect(Collectors.toList());
    }

    static void useCoupons(Store db, JsonObject u, JsonArray codes, String orderId) {
        for (JsonElement e : codes) {
            JsonObject c = MemberHandlers.couponById(db, e.getAsString());
            db.where("userCoupons", x -> Store.str(u, "id").equals(Store.str(x, "userId")) && Store.num(x, "status") == 0
                    && Store.str(c, "couponId").equals(Store.str(x, "couponId"))).stream().findFirst().ifPresent(x -> {
                x.addProperty("status", 1);
                x.addProperty("orderId", orderId);
            });
        }
    }

    /** Marks an order paid (for a test's own call: no payment service completes one here). */
    static boolean markPaid(Store db, String orderId) {
        JsonObject o = db.find("orders", "orderId", orderId);
        if (o == null || Store.num(o, "status") != 1) return false;
        o.addProperty("status", 2);
        o.addProperty("payTime", System.currentTimeMillis());
        SellerHandlers.feePaid(db, o);
        return true;
    }

    static void copyOptional(BackendStub.Req r, JsonObject a) {
        for (String k : new String[]{"provinceCode", "cityCode", "districtCode", "postCode"}) if (r.str(k) != null) a.addProperty(k, r.str(k));
    }

    static void fixDefault(Store db, JsonObject u, JsonObject a, boolean wantDefault) {
        List<JsonObject> mine = db.where("addresses", x -> Store.str(u, "id").equals(Store.str(x, "userId")));
        boolean none = mine.stream().noneMatch(x -> x != a && Store.num(x, "isDefault") == 1);
        if (wantDefault || none) mine.forEach(x -> x.addProperty("isDefault", x == a ? 1 : 0));
        else a.addProperty("isDefault", 0);
    }

    static JsonObject address(Store db, JsonObject u, String id) {
        JsonObject a = db.find("addresses", "id", id);
        // the platform's receiver (virtual goods: membership, recharge, gifts) serves every user
        if (a == null || !a.has("platform") && !Store.str(u, "id").equals(Store.str(a, "userId"))) throw new BackendStub.Fail(404, "地址不存在");
        return a;
    }

    /** The user's own address, or a shared one of the platform's (where a gift waits until its receiver gives an address). */
    static JsonObject ownOrShared(Store db, JsonObject u, String id) {
        JsonObject a = db.find("addresses", "id", id);
        return a != null && "0".equals(Store.str(a, "userId")) ? a : address(db, u, id);
    }

    static JsonObject addressOut(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("userId");
        o.addProperty("receiverId", Store.num(a, "id"));
        o.addProperty("default", Store.num(a, "isDefault") == 1);
        return o;
    }

    /** The chosen address, else the user's default one. */
    static JsonObject receiver(Store db, JsonObject u, String id) {
        if (id != null && !id.isEmpty() && !"0".equals(id)) return ownOrShared(db, u, id);
        return db.where("addresses", a -> Store.str(u, "id").equals(Store.str(a, "userId"))).stream()
                .max(Comparator.comparing(a -> Store.num(a, "isDefault"))).orElse(null);
    }

    /** Priced lines from ProductInfoBean entries {productId, productSkuId, quantity}. */
    static List<JsonObject> lines(Store db, JsonArray in) {
        if (in.size() == 0) throw new BackendStub.Fail(400, "请选择商品");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : in) {
            JsonObject i = e.getAsJsonObject();
            String no = Store.str(i, "productId") != null ? Store.str(i, "productId") : Store.str(i, "productNo");
            JsonObject p = GoodsHandlers.product(db, no != null ? no : productOfSku(db, Store.str(i, "productSkuId")));
            if (Store.num(p, "type") == 2) throw new BackendStub.Fail(3006, "拍品请在拍卖结束后支付");
            JsonObject sku = null;
            for (JsonElement k : ProfileHandlers.skus(p)) if (Store.str(k.getAsJsonObject(), "skuId").equals(Store.str(i, "productSkuId"))) sku = k.getAsJsonObject();
            long q = Math.max(1, Store.num(i, "quantity")), unit = sku != null ? Store.num(sku, "price") : GoodsHandlers.currentPrice(p);
            JsonObject l = new JsonObject();
            l.addProperty("productId", Store.str(p, "productNo"));
            l.addProperty("productSkuId", sku != null ? Store.num(sku, "skuId") : Store.num(p, "skuId"));
            l.addProperty("productPic", Store.str(p, "image"));
            l.addProperty("productName", Store.str(p, "title"));
            l.addProperty("skuPrice", Store.yuan(unit));
            l.addProperty("quantity", q);
            l.addProperty("unit", unit);
            l.addProperty("amount", unit * q);
            l.addProperty("shopId", Store.str(p, "shopId"));
            out.add(l);
        }
        return out;
    }

    /** The product that sells this SKU (a line may name only its SKU, as a gift order does). */
    static String productOfSku(Store db, String skuId) {
        for (JsonObject p : db.all("products")) {
            if (String.valueOf(skuId).equals(Store.str(p, "skuId"))) return Store.str(p, "productNo");
            for (JsonElement k : ProfileHandlers.skus(p)) if (String.valueOf(skuId).equals(Store.str(k.getAsJsonObject(), "skuId"))) return Store.str(p, "productNo");
        }
        throw new BackendStub.Fail(404, "商品不存在");
    }

    static List<List<JsonObject>> byShop(List<JsonObject> lines) {
        return new ArrayList<>(lines.stream().collect(Collectors.groupingBy(l -> Store.str(l, "shopId"), java.util.LinkedHashMap::new, Collectors.toList())).values());
    }

    static JsonObject order(Store db, JsonObject u, String id) {
        JsonObject o = db.find("orders", "orderId", id);
        if (o == null || o.has("deleted") || !Store.str(u, "id").equals(Store.str(o, "userId"))) throw new BackendStub.Fail(404, "订单不存在");
        return o;
    }

    /** The actions an order allows now (OrderStatusUtils codes: 1 pay, 2 remind, 3 logistics, 4 receive, 5 delete, 7 cancel, 9 transfer review). */
    static JsonArray buttons(JsonObject o) {
        long st = Store.num(o, "status");
        boolean inReview = o.has("remittance");
        String[][] all = st == 1 ? (inReview ? new String[][]{{"9", "转账审核"}} : new String[][]{{"7", "取消订单"}, {"1", "立即支付"}})
                : st == 2 ? new String[][]{{"2", "提醒发货"}}
                : st == 3 ? new String[][]{{"3", "查看物流"}, {"4", "确认收货"}}
                : st == 4 || st == 6 ? new String[][]{{"5", "删除订单"}, {"3", "查看物流"}}
                : st == 7 ? new String[][]{{"5", "删除订单"}} : new String[0][];
        JsonArray out = new JsonArray();
        for (String[] b : all) {
            JsonObject j = new JsonObject();
            j.addProperty("btnNo", b[0]);
            j.addProperty("btnName", b[1]);
            out.add(j);
        }
        return out;
    }

    /** OrderShopBean with its OrderGoodBean lines. */
    static JsonObject shopOrder(Store db, JsonObject o) {
        JsonObject sh = db.find("shops", "shopId", Store.str(o, "shopId")), out = new JsonObject();
        int st = (int) Store.num(o, "status");
        out.addProperty("orderId", Store.str(o, "orderId"));
        out.addProperty("orderNo", Store.str(o, "orderId"));
        out.addProperty("shopId", Store.num(o, "shopId"));
        out.addProperty("shopName", Store.str(sh, "shopName"));
        out.addProperty("status", String.valueOf(st));
        out.addProperty("statusName", STATUS[st]);
        out.addProperty("buyTime", Store.num(o, "createTime"));
        out.addProperty("payTime", Store.num(o, "payTime"));
        out.addProperty("receiveTime", Store.num(o, "receiveTime"));
        out.addProperty("leftPayTime", st == 1 ? Math.max(0, Store.num(o, "createTime") + 30 * 60000 - System.currentTimeMillis()) : 0);
        out.addProperty("buyerRemark", Store.str(o, "buyerMessage"));
        out.addProperty("productTotalPrice", Store.yuan(Store.num(o, "totalAmount")));
        out.addProperty("deliveryAmount", Store.yuan(Store.num(o, "freight")));
        out.addProperty("subTotalPrice", Store.yuan(Store.num(o, "payAmount")));
        out.addProperty("promotionAmount", "0.00");
        out.addProperty("shopIndexURL", "https://whitelist.example/packageProduct/pages/shop/index?shopId=" + Store.str(o, "shopId"));
        out.addProperty("logisticsViewURL", "https://whitelist.example/packageMine/pages/order/logistics/index?orderId=" + Store.str(o, "orderId"));
        out.addProperty("deliveryTime", Store.num(o, "deliveryTime"));
        out.add("btns", buttons(o));
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject(), p = db.find("products", "productNo", Store.str(i, "productNo")), g = new JsonObject();
            g.addProperty("productNo", Store.str(i, "productNo"));
            g.addProperty("productName", Store.str(p, "title"));
            g.addProperty("productPic", Store.str(p, "image"));
            g.addProperty("quantity", Store.num(i, "num"));
            g.addProperty("skuPrice", Store.yuan(Store.num(i, "price")));
            g.addProperty("productSkuId", Store.num(p, "skuId"));
            g.addProperty("productDetailViewURL", p == null ? "" : GoodsHandlers.link(p));
            goods.add(g);
        }
        out.add("productInfos", goods);
        return out;
    }
}
