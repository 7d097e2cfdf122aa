// Part of the backend stand-in: the seller's side (workbench, opening a shop, products and drafts, supplier goods, shop orders and shipping, refunds, shop coupons, shop settings).
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Shop orders use the buyer's order rows (status 1 unpaid, 2 paid, 3 shipped, 4 complete, 7 closed); products are the
 * buyer's product rows (a seller's product with "offline" is off sale, "draft" rows are kept in sellerDrafts).
 * Refund status as the app names it: 1 refund asked, 2 return asked, 4 waiting for the buyer's parcel,
 * 5 waiting for the seller to receive it, 6 refunded, 7 closed, 8 refused.
 */
final class SellerHandlers {
    private SellerHandlers() {}

    static void register(BackendStub s) {
        Store db = s.db;
        long now = System.currentTimeMillis();
        for (JsonObject c : db.all("coupons")) if (!c.has("id")) c.addProperty("id", db.newId());
        for (JsonObject c : db.all("refunds")) if (c.has("appliedInMin")) c.addProperty("applyTime", now + Store.num(c, "appliedInMin") * 60000);

        // Workbench: the shop, its order counts by status, today's income, the tools and links.
        s.on("product/center/customer/shop/workPage", r -> {
            JsonObject sh = myShop(db, r), o = new JsonObject(), orders = new JsonObject(), today = new JsonObject();
            o.add("shopInfo", shopInfo(db, sh));
            List<JsonObject> mine = shopOrders(db, sh);
            orders.addProperty("total", mine.size());
            orders.addProperty("obligation", count(mine, 1));
            orders.addProperty("auction", mine.stream().filter(x -> Store.num(x, "status") == 1 && isAuction(db, x)).count());
            orders.addProperty("deliver", count(mine, 2));
            orders.addProperty("delivered", count(mine, 3));
            orders.addProperty("saleBack", db.where("refunds", f -> shopId(sh).equals(Store.str(f, "shopId")) && open(f)).size());
            o.add("orderInfo", orders);
            long day = now - now % 86400000L;
            today.addProperty("addFans", 0);
            today.addProperty("income", mine.stream().filter(x -> Store.num(x, "payTime") >= day).mapToLong(x -> Store.num(x, "payAmount")).sum() / 100);
            o.add("todayData", today);
            JsonArray tools = new JsonArray();
            for (JsonObject t : db.all("sellerTools")) {
                JsonObject q = t.deepCopy();
                q.addProperty("toolUrl", Store.str(t, "toolUrl").replace("{roomId}", Store.num(r.user(), "roomId") == 0 ? "" : Store.str(r.user(), "roomId")));
                tools.add(q);
            }
            o.add("quickIn", tools);
            JsonObject link = new JsonObject();
            link.addProperty("shopInfo", "/pages/shop/info/index?shopId=" + shopId(sh));
            link.addProperty("refund", "/pages/address/edit/index");
            o.add("link", link);
            return o;
        });
        s.on("product/center/customer/shop/shopInfo", r -> shopInfo(db, myShop(db, r)));
        s.on("product/center/customer/shop/shopCancAddressInfo", r -> {
            JsonObject sh = myShop(db, r);
            return sh.has("saleAddress") ? sh.get("saleAddress") : new JsonObject();
        });
        s.on("product/center/customer/shop/saleAddress", r -> {
            JsonObject sh = myShop(db, r), a = new JsonObject();
            for (String k : new String[]{"name", "phone", "region", "returnAddress", "postcode"}) a.addProperty(k, r.str(k, ""));
            if (Store.str(a, "returnAddress").trim().isEmpty()) throw new BackendStub.Fail(5001, "请输入地址");
            a.add("regionCode", r.arr("regionCode"));
            sh.add("saleAddress", a);
            return true;
        });
        s.on("product/center/customer/shop/shopDecorate", r -> {
            JsonObject sh = myShop(db, r), img = r.obj("decorateImage");
            sh.addProperty("intro", r.str("intro", ""));
            if (img != null && Store.str(img, "shopLogo") != null) sh.addProperty("shopAvatar", Store.str(img, "shopLogo"));
            if (img != null && Store.str(img, "shopBackImage") != null) sh.addProperty("shopBg", Store.str(img, "shopBackImage"));
            return true;
        });
        // The shop introduction (店铺介绍): shown or not, and its pictures in order; shopIntro answers them back.
        s.on("product/center/customer/shop/shopIntroEdit", r -> {
            JsonObject sh = myShop(db, r);
            sh.addProperty("introOpen", r.num("open", 0));
            sh.add("introPics", r.arr("pics"));
            return true;
        });
        s.on("live/room/queryRoomApplyStatus", r -> {
            JsonObject u = r.user(), a = db.find("roomApplies", "userId", Store.str(u, "id")), o = new JsonObject();
            o.addProperty("status", a == null ? 4 : Store.num(a, "status"));
            o.addProperty("remarks", a == null ? "开通直播间需平台审核，是否申请？" : "");
            return o;
        });
        s.on("live/room/applyRoom", r -> {
            JsonObject u = r.user();
            if (db.find("roomApplies", "userId", Store.str(u, "id")) != null) throw new BackendStub.Fail(5002, "已提交申请，请等待审核");
            JsonObject a = new JsonObject();
            a.addProperty("userId", Store.str(u, "id"));
            a.addProperty("status", 0);
            db.insert("roomApplies", a);
            return true;
        });

        // Opening a shop: the application (saved step by step), the name check, OCR of the licence, the fee.
        s.on("product/center/customer/shop/verifyInfo", r -> {
            JsonObject v = db.find("shopVerifies", "userId", Store.str(r.user(), "id"));
            if (v == null) return null;
            JsonObject o = v.deepCopy();
            o.remove("userId");
            return o;
        });
        s.on("product/center/customer/shop/verifyShopName", r -> {
            String name = r.need("shopName").trim(), me = Store.str(r.user(), "id");
            boolean taken = db.all("shops").stream().anyMatch(x -> name.equals(Store.str(x, "shopName")) && !me.equals(Store.str(x, "ownerId")))
                    || db.all("shopVerifies").stream().anyMatch(x -> name.equals(Store.str(x, "shopName")) && !me.equals(Store.str(x, "userId")));
            if (taken) throw new BackendStub.Fail(5003, "店铺名称已被占用，请更换");
            return null;
        });
        BackendStub.Handler save = r -> {
            String me = Store.str(r.user(), "id");
            JsonObject v = db.find("shopVerifies", "userId", me);
            if (v == null) v = db.insert("shopVerifies", new JsonObject());
            for (java.util.Map.Entry<String, JsonElement> e : r.p.entrySet()) if (!e.getValue().isJsonNull()) v.add(e.getKey(), e.getValue());
            v.addProperty("userId", me);
            v.addProperty("id", Store.num(v, "id"));
            v.remove("verifyId");
            return Store.num(v, "id");
        };
        s.on("product/center/customer/shop/saveVerifyInfo", save);
        s.on("product/center/customer/shop/v2/verify", r -> {
            save.handle(r);
            JsonObject v = db.find("shopVerifies", "userId", Store.str(r.user(), "id"));
            v.addProperty("status", "0");
            v.addProperty("payStatus", "0");
            return feeOrder(db, v);
        });
        s.on("product/center/customer/shop/ocrInfo", r -> {
            JsonObject o = new JsonObject();
            if (!r.need("frontImage").startsWith("http") || !r.need("licenseImage").startsWith("http")) throw new BackendStub.Fail(5004, "证件照片无法识别");
            JsonObject v = db.find("shopVerifies", "userId", Store.str(r.user(), "id"));
            // the stand-in reads no image: the licence holder is the applicant's shop name, the id made from the image names
            o.addProperty("licenseName", Store.str(v, "shopName") == null ? "" : Store.str(v, "shopName"));
            o.addProperty("licenseId", "91" + String.format("%016d", Math.abs((long) r.need("licenseImage").hashCode())));
            o.addProperty("maintainerName", Store.str(v, "maintainer") == null ? "" : Store.str(v, "maintainer"));
            o.addProperty("maintainerId", Store.str(v, "maintainerId") == null ? "" : Store.str(v, "maintainerId"));
            return o;
        });
        s.on("product/center/customer/shop/v2/techFeeInfo", r -> {
            r.user();
            return db.single("shopFee").deepCopy();
        });

        // Products of the shop by status, with counts; a product taken off sale no longer shows to buyers.
        s.on("product/center/product/list/fixedList", r -> {
            JsonObject sh = myShop(db, r);
            boolean off = r.num("productStatus", 1) == 9;
            return r.page(db.where("products", p -> shopId(sh).equals(Store.str(p, "shopId")) && Store.num(p, "type") == 1
                    && !Store.str(p, "backCategoryId").isEmpty() && p.has("offline") == off).stream().map(SellerHandlers::fixedOut).collect(Collectors.toList()), 20);
        });
        s.on("product/center/product/list/auctionList", r -> {
            JsonObject sh = myShop(db, r);
            long st = r.num("productStatus", 10);
            return r.page(db.where("products", p -> shopId(sh).equals(Store.str(p, "shopId")) && Store.num(p, "type") == 2 && auctionStatus(p) == st)
                    .stream().map(SellerHandlers::auctionOut).collect(Collectors.toList()), 20);
        });
        s.on("product/center/product/list/count", r -> {
            JsonObject sh = myShop(db, r), o = new JsonObject(), f = new JsonObject(), a = new JsonObject();
            List<JsonObject> ps = db.where("products", p -> shopId(sh).equals(Store.str(p, "shopId")) && !Store.str(p, "backCategoryId").isEmpty());
            f.addProperty("online", ps.stream().filter(p -> Store.num(p, "type") == 1 && !p.has("offline")).count());
            f.addProperty("offline", ps.stream().filter(p -> Store.num(p, "type") == 1 && p.has("offline")).count());
            String[] names = {"inAuction", "intercept", "flowAuction", "failAuction"};
            for (int i = 0; i < 4; i++) {
                long st = 10 + i;
                a.addProperty(names[i], ps.stream().filter(p -> Store.num(p, "type") == 2 && auctionStatus(p) == st).count());
            }
            o.add("fixedProductCount", f);
            o.add("auctionProductCount", a);
            return o;
        });
        s.on("product/center/product/list/offline", r -> {
            JsonObject p = myProduct(db, r, r.need("productNo"));
            if (p.has("offline")) throw new BackendStub.Fail(5005, "商品已下架");
            p.addProperty("offline", true);
            return true;
        });
        s.on("product/center/product/list/online", r -> {
            JsonObject p = myProduct(db, r, r.need("productNo"));
            if (Store.num(p, "stock") <= 0) throw new BackendStub.Fail(5006, "库存不足，无法上架");
            p.remove("offline");
            return true;
        });
        s.on("product/center/product/list/delete", r -> {
            JsonObject p = myProduct(db, r, r.need("productNo"));
            if (!p.has("offline")) throw new BackendStub.Fail(5007, "请先下架商品");
            return db.delete("products", "productNo", Store.str(p, "productNo"));
        });
        s.on("product/center/product/list/draft", r -> {
            JsonObject sh = myShop(db, r);
            return r.page(db.where("sellerDrafts", d -> shopId(sh).equals(Store.str(d, "shopId"))).stream()
                    .sorted(Comparator.comparing(d -> -Store.num(d, "lastEditTime")))
                    .map(d -> Store.pick(d, "productNo", "productName", "cover", "lastEditTime")).collect(Collectors.toList()), 20);
        });
        s.on("product/center/product/list/deleteDraft", r -> {
            JsonObject sh = myShop(db, r);
            String no = r.need("productNo");
            return db.all("sellerDrafts").removeIf(d -> no.equals(Store.str(d, "productNo")) && shopId(sh).equals(Store.str(d, "shopId")));
        });

        // Publishing: the category cascade (front category, its child, the back category), an edit's or a draft's
        // request, the publish itself (a new product, or the edited one) which buyers then see.
        s.on("product/center/backCategory/query/getBackCategoryCascade", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : db.all("frontCategories")) {
                JsonObject one = cat(Long.parseLong(Store.str(f, "value")), Store.str(f, "label"));
                for (JsonElement e : f.getAsJsonArray("children")) {
                    JsonObject c = e.getAsJsonObject(), two = cat(Long.parseLong(Store.str(c, "value")), Store.str(c, "label"));
                    for (JsonElement b : c.getAsJsonArray("backCategoryIds")) {
                        two.getAsJsonArray("children").add(cat(backValue(b.getAsString()), Store.str(c, "label")));
                    }
                    one.getAsJsonArray("children").add(two);
                }
                out.add(one);
            }
            return out;
        });
        s.on("product/center/product/list/getPublishSwitch", r -> HomeHandlers.arr(db.all("publishSwitches")));
        s.on("product/center/product/list/editShow", r -> {
            JsonObject sh = myShop(db, r);
            String no = r.need("productNo");
            JsonObject d = db.find("sellerDrafts", "productNo", no);
            if (d != null && shopId(sh).equals(Store.str(d, "shopId"))) {
                JsonObject req = d.getAsJsonObject("request").deepCopy();
                req.addProperty("productNo", no);
                return req;
            }
            return pubRequest(db, myProduct(db, r, no));
        });
        BackendStub.Handler publish = r -> {
            JsonObject sh = myShop(db, r);
            String name = r.str("productName", "").trim(), no = r.str("productNo", "");
            JsonArray media = new JsonArray(), path = r.arr("categoryPath");
            // the app's list also holds its add-a-picture tiles (no url)
            for (JsonElement e : r.arr("mediaList")) if (e.isJsonObject() && Store.str(e.getAsJsonObject(), "url") != null) media.add(e);
            JsonObject fixed = r.obj("fixedProduct"), auction = r.obj("auctionProduct");
            // An auction published in a live room (its snapshot, no category) goes to that live.
            if (auction != null && Store.num(auction, "liveId") > 0) return LiveHandlers.publishAuction(db, r, auction, media);
            if (name.isEmpty()) throw new BackendStub.Fail(5020, "请填写商品名称");
            if (media.asList().stream().filter(e -> String.valueOf(Store.str(e.getAsJsonObject(), "type")).contains("image")).count() < 3) throw new BackendStub.Fail(5021, "图片资源至少三个");
            if (path.size() != 3) throw new BackendStub.Fail(5022, "请选择商品分类");
            JsonObject p = no.isEmpty() ? null : db.find("products", "productNo", no);
            if (p != null && !shopId(sh).equals(Store.str(p, "shopId"))) throw new BackendStub.Fail(404, "商品不存在");
            if (p == null) {
                p = new JsonObject();
                p.addProperty("productNo", "P" + db.newId());
                p.addProperty("shopId", shopId(sh));
                p.addProperty("sales", 0);
                p.addProperty("homeCategory", 1);
                p.add("tags", new JsonArray());
                db.insert("products", p);
            }
            long type = r.num("productType", 1) == 2 ? 2 : 1;   // a supplier's product comes without a type: fixed price
            p.addProperty("title", name);
            p.addProperty("desc", r.str("description", ""));
            p.addProperty("type", type);
            p.addProperty("frontCategoryId", path.get(0).getAsString());
            p.addProperty("backCategoryId", "B" + (path.get(2).getAsLong() - 100));
            p.addProperty("image", Store.str(media.get(0).getAsJsonObject(), "url"));
            p.addProperty("w", num(Store.str(media.get(0).getAsJsonObject(), "width"), 750));
            p.addProperty("h", num(Store.str(media.get(0).getAsJsonObject(), "height"), 750));
            p.add("media", media);
            p.add("detailMedia", r.arr("detailMediaList"));
            p.addProperty("freight", cents(r.str("expressTemplateId", "0")));
            if (type == 1) {
                if (fixed == null) throw new BackendStub.Fail(5023, "请填写价格");
                JsonArray skus = fixed.has("skuList") && fixed.get("skuList").isJsonArray() ? fixed.getAsJsonArray("skuList") : new JsonArray();
                if (skus.size() == 0) throw new BackendStub.Fail(5023, "请添加商品规格");
                long price = Long.MAX_VALUE, stock = 0;
                for (JsonElement e : skus) {
                    long c = cents(Store.str(e.getAsJsonObject(), "price"));
                    if (c <= 0) throw new BackendStub.Fail(5024, "请填写规格价格");
                    price = Math.min(price, c);
                    stock += Math.max(0, num(Store.str(e.getAsJsonObject(), "stock"), 0));
                }
                JsonObject supply = Store.str(fixed, "objectId") == null ? null : db.find("supplyProducts", "supplyProductId", Store.str(fixed, "objectId"));
                if (supply != null && price < Store.num(supply, "supplyPriceCents")) throw new BackendStub.Fail(5025, "一口价价格不能小于供货价");
                if (supply != null) p.addProperty("supplyProductId", Store.num(supply, "supplyProductId"));
                p.addProperty("price", price);
                p.addProperty("activityPrice", 0);
                p.addProperty("stock", stock);
                if (Store.num(fixed, "shelfType") != 0) p.addProperty("offline", true);
                else p.remove("offline");
            } else {
                if (auction == null) throw new BackendStub.Fail(5023, "请填写起拍价");
                JsonObject a = new JsonObject();
                long start = cents(Store.str(auction, "startPrice"));
                a.addProperty("auctionId", db.newId());
                a.addProperty("startPrice", start);
                a.addProperty("increment", Math.max(100, cents(Store.str(auction, "stepPrice"))));
                a.addProperty("startTime", num(Store.str(auction, "startTime"), System.currentTimeMillis()));
                a.addProperty("endTime", num(Store.str(auction, "endTime"), System.currentTimeMillis() + 86400000L));
                a.add("bids", new JsonArray());
                p.add("auction", a);
                p.addProperty("price", start);
                p.addProperty("stock", 1);
            }
            if (!no.isEmpty()) db.all("sellerDrafts").removeIf(d -> no.equals(Store.str(d, "productNo")));
            return Store.str(p, "productNo");
        };
        s.on("product/center/product/list/add", publish);
        s.on("trade/orderMerchant/v1/categoryFeePreQuery", r -> {
            r.user();
            JsonObject o = db.single("shopFee").deepCopy();
            String cat = r.need("refCategoryId");
            long fee = db.all("frontCategories").stream().anyMatch(f -> cat.equals(Store.str(f, "value"))) ? Store.num(o, "techFee") : 0;
            if (fee == 0) throw new BackendStub.Fail(5026, "请选择主营类目");
            JsonArray lines = new JsonArray();
            JsonObject line = new JsonObject();
            line.addProperty("productName", "技术服务费");
            line.addProperty("productPic", "");
            line.addProperty("skuPrice", fee / 100.0);
            lines.add(line);
            o.add("productInfoList", lines);
            o.addProperty("totalPrice", fee / 100.0);
            o.addProperty("discountPrice", 0.0);
            return o;
        });

        // Supplier goods: a supplier's shop, its product (published as the seller's own), the supply price set on an order.
        s.on("product/center/customer/supply/supplyInfoById", r -> {
            r.user();
            JsonObject sp = db.find("suppliers", "supplyId", r.need("id"));
            if (sp == null) throw new BackendStub.Fail(404, "供应商不存在");
            return Store.pick(sp, "shopName", "categoryName", "phone", "image");
        });
        s.on("product/center/supply/product/detail", r -> {
            r.user();
            JsonObject sp = db.find("supplyProducts", "supplyProductId", r.need("supplyProductId"));
            if (sp == null) throw new BackendStub.Fail(404, "供货商品不存在");
            JsonObject o = sp.deepCopy();
            o.addProperty("supplyProductId", Store.str(sp, "supplyProductId"));
            o.addProperty("supplyPrice", Store.yuan(Store.num(sp, "supplyPriceCents")));
            o.addProperty("suggestPrice", Store.yuan(Store.num(sp, "suggestPriceCents")));
            o.remove("supplyPriceCents");
            o.remove("suggestPriceCents");
            return o;
        });
        s.on("product/center/supply/product/manage/addSpecify", r -> {
            JsonObject o = myOrder(db, r, r.need("orderId")), sp = db.find("suppliers", "supplyId", r.need("supplyId"));
            if (sp == null) throw new BackendStub.Fail(404, "供应商不存在");
            String no = r.need("productNo");
            long price = cents(r.need("supplyPrice"));
            if (price <= 0) throw new BackendStub.Fail(5027, "请填写供货价");
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                if (no.equals(Store.str(i, "productNo"))) {
                    i.addProperty("supplyId", Store.str(sp, "supplyId"));
                    i.addProperty("supplierName", Store.str(sp, "shopName"));
                    i.addProperty("channelPrice", price);
                    return null;
                }
            }
            throw new BackendStub.Fail(404, "订单中没有该商品");
        });

        // Shop orders: list by tab (1 unpaid, 2 to ship, 3 shipped, 4 complete, 5 closed) or by search, detail, shipping.
        s.on("trade/orderMerchant/v1/orderListForApp", r -> {
            JsonObject sh = myShop(db, r);
            String tab = r.str("searchStatus", ""), type = r.str("searchType", ""), text = r.str("searchContent", "").trim();
            List<JsonObject> mine = shopOrders(db, sh).stream().filter(o -> inTab(o, tab) && matches(db, o, type, text))
                    .sorted(Comparator.comparing(o -> -Store.num(o, "createTime"))).map(o -> orderOut(db, o)).collect(Collectors.toList());
            return r.page(mine, 10);
        });
        s.on("trade/orderMerchant/v1/orderDetailForApp", r -> {
            JsonObject o = orderOut(db, myOrder(db, r, r.need("orderNo")));
            o.addProperty("totalPrice", Store.str(o, "subTotalPrice"));
            o.addProperty("bargain", Store.num(myOrder(db, r, r.need("orderNo")), "totalAmount") / 100.0);
            return o;
        });
        s.on("trade/deliveryCommon/v1/getCustomExpressList", r -> HomeHandlers.arr(db.all("expressCompanies")));
        s.on("trade/orderMerchant/v1/delivery", r -> {
            JsonObject o = myOrder(db, r, r.need("orderNo"));
            if (Store.num(o, "status") != 2) throw new BackendStub.Fail(5008, Store.num(o, "status") == 1 ? "买家尚未付款" : "订单已发货");
            ship(db, o, r.need("logisticsCompanyNo"), r.need("logisticsNo"));
            o.addProperty("status", 3);
            o.addProperty("shipTime", System.currentTimeMillis());
            return null;
        });
        s.on("trade/orderMerchant/v1/modifyLogisticsNo", r -> {
            JsonObject o = myOrder(db, r, r.need("orderShopNo"));
            if (Store.num(o, "status") != 3) throw new BackendStub.Fail(5009, "订单未发货");
            ship(db, o, r.need("logisticsCompanyNo"), r.need("logisticsNo"));
            return null;
        });
        s.on("trade/orderMerchant/v1/logisticsInfo", r -> logistics(db, myOrder(db, r, r.need("orderNo"))));
        s.on("trade/orderMerchant/v1/orderKDProcessInfoForApp", r -> {
            JsonObject o = myOrder(db, r, r.need("orderNo")), l = new JsonObject();
            l.addProperty("showFlag", o.has("logisticsNo") ? 1 : 0);
            l.addProperty("processInfo", o.has("logisticsNo") ? Store.str(o, "logisticsName") + " " + Store.str(o, "logisticsNo") + " 已揽收" : "暂无物流信息");
            return l;
        });

        // Refunds: list by tab (1 asked, 2 refunding, 3 refused, 4 done, 5 closed), detail, agree, reject, confirm receipt.
        s.on("trade/orderMerchant/v1/orderRefundListForApp", r -> {
            JsonObject sh = myShop(db, r);
            long tab = r.num("searchStatus", 0);
            return r.page(db.where("refunds", f -> shopId(sh).equals(Store.str(f, "shopId")) && (tab == 0 || refundTab(f) == tab)).stream()
                    .sorted(Comparator.comparing(f -> -Store.num(f, "applyTime"))).map(f -> refundOut(db, f)).collect(Collectors.toList()), 10);
        });
        s.on("trade/orderMerchant/v1/orderRefundDetailForApp", r -> refundOut(db, myRefund(db, r)));
        s.on("trade/orderMerchant/v1/refund/agree", r -> {
            JsonObject f = myRefund(db, r);
            long st = Store.num(f, "refundStatus");
            if (st != 1 && st != 2) throw new BackendStub.Fail(5010, "退款单状态已变更");
            if (st == 2) step(f, 4, "商家同意退货");
            else refunded(db, f);
            return true;
        });
        s.on("trade/orderMerchant/v1/refund/reject", r -> {
            JsonObject f = myRefund(db, r);
            long st = Store.num(f, "refundStatus");
            if (st != 1 && st != 2 && st != 5) throw new BackendStub.Fail(5010, "退款单状态已变更");
            step(f, 8, "商家拒绝退款");
            return true;
        });
        s.on("trade/orderMerchant/v1/refund/confirmOrder", r -> {
            JsonObject f = myRefund(db, r);
            if (Store.num(f, "refundStatus") != 5) throw new BackendStub.Fail(5010, "买家尚未寄回商品");
            refunded(db, f);
            return true;
        });
        s.on("trade/orderMerchant/v1/orderRefundKDProcessInfoForApp", r -> {
            JsonObject f = myRefund(db, r), l = new JsonObject();
            l.addProperty("showFlag", f.has("returnLogisticsNo") ? 1 : 0);
            l.addProperty("processInfo", f.has("returnLogisticsNo") ? "退货运单 " + Store.str(f, "returnLogisticsNo") : "暂无物流信息");
            return l;
        });

        // Shop coupons: list (effective 1 running, 2 ended), create, stop, add more, link goods.
        s.on("product/center/customer/coupon/shop/shopCouponList", r -> {
            JsonObject sh = myShop(db, r);
            boolean running = r.num("effective", 1) == 1;
            return r.page(db.where("coupons", c -> shopId(sh).equals(Store.str(c, "shopId")) && running(c) == running).stream()
                    .sorted(Comparator.comparing(c -> -Store.num(c, "id"))).map(c -> couponOut(db, c)).collect(Collectors.toList()), 10);
        });
        s.on("product/center/customer/coupon/shop/addShopCoupon", r -> {
            JsonObject sh = myShop(db, r), c = new JsonObject();
            String name = r.str("couponName", "").trim();
            long value = r.num("value", 0), threshold = r.num("thresholdValue", 0), number = r.num("number", 0);
            if (name.isEmpty()) throw new BackendStub.Fail(5011, "请填写优惠券名称");
            if (value <= 0 || number <= 0) throw new BackendStub.Fail(5012, "请填写优惠金额和发放数量");
            if (r.num("type", 1) == 1 && threshold > 0 && value >= threshold) throw new BackendStub.Fail(5013, "优惠金额须小于使用门槛");
            if (r.num("endDate", 0) <= r.num("startDate", 0)) throw new BackendStub.Fail(5014, "结束时间须晚于开始时间");
            c.addProperty("couponId", "S" + db.newId());
            c.addProperty("shopId", shopId(sh));
            c.addProperty("name", name);
            c.addProperty("type", r.num("type", 1));
            c.addProperty("minAmount", threshold * 100);
            c.addProperty("amount", value * 100);
            c.addProperty("total", number);
            c.addProperty("received", 0);
            c.addProperty("limitNumber", r.num("limitNumber", 1));
            c.addProperty("startDate", r.num("startDate", 0));
            c.addProperty("endDate", r.num("endDate", 0));
            db.insert("coupons", c);
            return null;
        });
        s.on("product/center/customer/coupon/shop/shopCouponStop", r -> {
            JsonObject c = myCoupon(db, r);
            if (!running(c)) throw new BackendStub.Fail(5015, "优惠券已结束");
            c.addProperty("stopped", true);
            return null;
        });
        s.on("product/center/customer/coupon/shop/shopCouponNumAdd", r -> {
            JsonObject c = myCoupon(db, r);
            long n = r.num("number", 0);
            if (n <= 0) throw new BackendStub.Fail(5016, "请填写追加数量");
            c.addProperty("total", Store.num(c, "total") + n);
            return null;
        });
        s.on("product/center/customer/coupon/shop/shopProduct", r -> {
            JsonObject sh = myShop(db, r), c = myCoupon(db, r, r.need("code"));
            List<String> linked = linked(c);
            return r.page(db.where("products", p -> shopId(sh).equals(Store.str(p, "shopId")) && Store.num(p, "type") == 1
                    && !Store.str(p, "backCategoryId").isEmpty() && !p.has("offline")).stream().map(p -> {
                JsonObject g = new JsonObject();
                g.addProperty("productId", Store.str(p, "productNo"));
                g.addProperty("productName", Store.str(p, "title"));
                g.addProperty("cover", Store.str(p, "image"));
                g.addProperty("price", Store.yuan(Store.num(p, "price")));
                g.addProperty("stock", String.valueOf(Store.num(p, "stock")));
                g.addProperty("productType", Store.num(p, "type"));
                g.addProperty("relateCoupon", linked.contains(Store.str(p, "productNo")) ? 1 : 0);
                return g;
            }).collect(Collectors.toList()), 20);
        });
        s.on("product/center/customer/coupon/shop/productCouponRelate", r -> {
            JsonObject sh = myShop(db, r), c = myCoupon(db, r, r.need("couponId"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : r.arr("productIds")) {
                JsonObject p = db.find("products", "productNo", e.getAsString());
                if (p == null || !shopId(sh).equals(Store.str(p, "shopId"))) throw new BackendStub.Fail(404, "商品不存在");
                ids.add(e.getAsString());
            }
            c.add("productNos", ids);
            return null;
        });
    }

    // ---- shops and products

    static JsonObject myShop(Store db, BackendStub.Req r) {
        JsonObject u = r.user(), sh = db.find("shops", "ownerId", Store.str(u, "id"));
        if (sh == null) throw new BackendStub.Fail(5000, "您还没有开通店铺");
        return sh;
    }

    static String shopId(JsonObject sh) { return Store.str(sh, "shopId"); }

    /** The application's unpaid order of the technical service fee, its id the pay order id the app pays. */
    static String feeOrder(Store db, JsonObject v) {
        JsonObject o = new JsonObject(), it = new JsonObject();
        long fee = Store.num(db.single("shopFee"), "techFee");
        o.addProperty("orderId", "S" + db.newId());
        o.addProperty("userId", Store.str(v, "userId"));
        o.addProperty("shopId", "0");
        o.addProperty("status", 1);
        it.addProperty("productNo", "");
        it.addProperty("num", 1);
        it.addProperty("price", fee);
        JsonArray items = new JsonArray();
        items.add(it);
        o.add("items", items);
        o.addProperty("totalAmount", fee);
        o.addProperty("freight", 0);
        o.addProperty("payAmount", fee);
        o.addProperty("createTime", System.currentTimeMillis());
        db.insert("orders", o);
        v.addProperty("payOrderId", Store.str(o, "orderId"));
        return Store.str(o, "orderId");
    }

    /** A paid fee order marks its application paid and opens the applicant's shop as the application describes it. */
    static void feePaid(Store db, JsonObject o) {
        JsonObject v = db.find("shopVerifies", "payOrderId", Store.str(o, "orderId"));
        if (v == null || db.find("shops", "ownerId", Store.str(v, "userId")) != null) return;
        v.addProperty("payStatus", "1");
        JsonObject sh = new JsonObject(), img = v.getAsJsonObject("shopImage"), u = db.find("users", "id", Store.str(v, "userId"));
        JsonArray cat = v.has("category") && v.get("category").isJsonArray() ? v.getAsJsonArray("category") : new JsonArray();
        sh.addProperty("shopId", String.valueOf(db.newId()));
        sh.addProperty("shopName", Store.str(v, "shopName"));
        sh.addProperty("shopAvatar", Store.str(img, "logo"));
        sh.addProperty("shopBg", Store.str(img, "outletImage"));
        sh.addProperty("categoryName", Store.str(v, "categoryPath"));
        sh.addProperty("categoryIds", cat.size() == 0 ? "" : cat.get(0).getAsString());
        sh.addProperty("type", Store.num(v, "type"));
        sh.addProperty("weChat", Store.str(v, "weChat"));
        sh.addProperty("phone", Store.str(v, "phone"));
        sh.addProperty("fans", 0);
        sh.addProperty("ownerId", Store.str(v, "userId"));
        db.all("shops").add(sh);
        u.addProperty("shopId", Long.parseLong(shopId(sh)));
        u.addProperty("roles", Store.str(u, "roles") + ",seller");
    }

    static JsonObject shopInfo(Store db, JsonObject sh) {
        JsonObject o = new JsonObject(), img = new JsonObject();
        o.addProperty("shopId", shopId(sh));
        o.addProperty("shopName", Store.str(sh, "shopName"));
        img.addProperty("shopLogo", Store.str(sh, "shopAvatar"));
        img.addProperty("shopBackImage", Store.str(sh, "shopBg"));
        o.add("shopImage", img);
        o.add("image", img);
        o.addProperty("fansCount", String.valueOf(Store.num(sh, "fans")));
        o.addProperty("serviceUrl", "https://whitelist.example/pages/profile/service/index?shopId=" + shopId(sh));
        o.add("saleAddress", sh.has("saleAddress") ? sh.get("saleAddress") : new JsonObject());
        o.addProperty("startSupply", Store.num(sh, "startSupply"));
        o.addProperty("type", Store.num(sh, "type") == 0 ? 1 : Store.num(sh, "type"));
        o.addProperty("category", Store.str(sh, "categoryName"));
        o.addProperty("categoryIds", Store.str(sh, "categoryIds"));
        o.addProperty("locationName", Store.str(sh, "city"));
        o.addProperty("weChat", Store.str(sh, "weChat"));
        o.addProperty("phone", Store.str(sh, "phone"));
        // the settlement account the owner saved (trade/account/saveSetting), as 店铺信息's row shows it
        JsonObject account = db.find("withdrawAccounts", "userId", Store.str(sh, "ownerId"));
        o.addProperty("bankCard", account == null ? "" : "支付宝 " + masked(Store.str(account, "alipayAccount")));
        o.addProperty("intro", Store.str(sh, "intro"));
        return o;
    }

    /** An account with its middle hidden, as the app masks a phone number: 138****0002, qin****.com. */
    static String masked(String account) {
        if (account == null || account.length() < 8) return account == null ? "" : account;
        return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
    }

    static JsonObject myProduct(Store db, BackendStub.Req r, String no) {
        JsonObject sh = myShop(db, r), p = db.find("products", "productNo", no);
        if (p == null || !shopId(sh).equals(Store.str(p, "shopId"))) throw new BackendStub.Fail(404, "商品不存在");
        return p;
    }

    static JsonObject fixedOut(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("productNo", Store.str(p, "productNo"));
        o.addProperty("productName", Store.str(p, "title"));
        o.addProperty("cover", Store.str(p, "image"));
        o.addProperty("price", Store.yuan(Store.num(p, "activityPrice") > 0 ? Store.num(p, "activityPrice") : Store.num(p, "price")));
        o.addProperty("stock", String.valueOf(Store.num(p, "stock")));
        o.addProperty("salesType", 1);
        o.addProperty("productType", Store.num(p, "supplyProductId") > 0 ? 2 : 1);
        o.addProperty("supplyProductId", Store.num(p, "supplyProductId"));
        return o;
    }

    /** 10 bidding, 11 sold when ended with a bid, 12 ended without a bid; 13 failed is not reached here. */
    static long auctionStatus(JsonObject p) {
        JsonObject a = p.getAsJsonObject("auction");
        if (a == null) return 0;
        if (Store.num(a, "endTime") == 0 || Store.num(a, "endTime") > System.currentTimeMillis()) return 10;
        return a.getAsJsonArray("bids").size() > 0 ? 11 : 12;
    }

    static JsonObject auctionOut(JsonObject p) {
        JsonObject a = p.getAsJsonObject("auction"), o = new JsonObject();
        JsonArray bids = a.getAsJsonArray("bids");
        long top = bids.size() == 0 ? Store.num(a, "startPrice") : Store.num(bids.get(bids.size() - 1).getAsJsonObject(), "price");
        o.addProperty("productNo", Store.str(p, "productNo"));
        o.addProperty("productName", Store.str(p, "title"));
        o.addProperty("cover", Store.str(p, "image"));
        o.addProperty("stepPrice", Store.yuan(Store.num(a, "increment")));
        o.addProperty("count", bids.size());
        o.addProperty("currentPrice", Store.yuan(top));
        o.addProperty("time", Store.num(a, "endTime"));
        o.addProperty("reason", "");
        return o;
    }

    // ---- publishing

    static JsonObject cat(long value, String label) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("label", label);
        o.add("children", new JsonArray());
        return o;
    }

    /** A back category id ("B12") as the cascade's numeric value (112). */
    static long backValue(String id) { return 100 + Long.parseLong(id.replaceAll("\\D", "")); }

    static long num(String s, long def) {
        try { return s == null || s.isEmpty() ? def : (long) Double.parseDouble(s); } catch (NumberFormatException e) { return def; }
    }

    /** "128.5" yuan as 12850 cents. */
    static long cents(String yuan) {
        try { return yuan == null || yuan.isEmpty() ? 0 : Math.round(Double.parseDouble(yuan) * 100); } catch (NumberFormatException e) { return 0; }
    }

    /** GoodPubRequest of a published product, for editing it. */
    static JsonObject pubRequest(Store db, JsonObject p) {
        JsonObject o = new JsonObject(), fixed = new JsonObject();
        o.addProperty("productNo", Store.str(p, "productNo"));
        o.addProperty("productName", Store.str(p, "title"));
        o.addProperty("description", Store.str(p, "desc"));
        o.addProperty("productType", Store.num(p, "type"));
        o.addProperty("expressTemplateId", Store.yuan(Store.num(p, "freight")));
        JsonArray path = new JsonArray(), titles = new JsonArray();
        for (JsonObject f : db.all("frontCategories")) {
            for (JsonElement e : f.getAsJsonArray("children")) {
                JsonObject c = e.getAsJsonObject();
                if (c.getAsJsonArray("backCategoryIds").contains(p.get("backCategoryId"))) {
                    path.add(Long.parseLong(Store.str(f, "value")));
                    path.add(Long.parseLong(Store.str(c, "value")));
                    path.add(backValue(Store.str(p, "backCategoryId")));
                    titles.add(Store.str(f, "label"));
                    titles.add(Store.str(c, "label"));
                    titles.add(Store.str(c, "label"));
                }
            }
        }
        o.add("categoryPath", path);
        o.add("categoryPathTitle", titles);
        if (p.has("media")) o.add("mediaList", p.get("media"));
        else {
            JsonArray media = new JsonArray();
            JsonObject m = new JsonObject();
            m.addProperty("typeClass", 1);
            m.addProperty("type", "image");
            m.addProperty("url", Store.str(p, "image"));
            m.addProperty("width", String.valueOf(Store.num(p, "w")));
            m.addProperty("height", String.valueOf(Store.num(p, "h")));
            media.add(m);
            o.add("mediaList", media);
        }
        o.add("detailMediaList", p.has("detailMedia") ? p.get("detailMedia") : new JsonArray());
        fixed.addProperty("single", 1);
        fixed.addProperty("shelfType", p.has("offline") ? 2 : 0);
        JsonArray skus = new JsonArray();
        JsonObject sku = new JsonObject();
        sku.addProperty("name", Store.str(p, "title"));
        sku.addProperty("price", Store.yuan(Store.num(p, "price")));
        sku.addProperty("stock", String.valueOf(Store.num(p, "stock")));
        skus.add(sku);
        fixed.add("skuList", skus);
        o.add("fixedProduct", fixed);
        return o;
    }

    // ---- orders

    static List<JsonObject> shopOrders(Store db, JsonObject sh) {
        return db.where("orders", o -> shopId(sh).equals(Store.str(o, "shopId")));
    }

    static long count(List<JsonObject> orders, long status) { return orders.stream().filter(o -> Store.num(o, "status") == status).count(); }

    static boolean isAuction(Store db, JsonObject o) {
        JsonElement i = o.getAsJsonArray("items").get(0);
        return Store.num(db.find("products", "productNo", Store.str(i.getAsJsonObject(), "productNo")), "type") == 2;
    }

    static boolean inTab(JsonObject o, String tab) {
        long st = Store.num(o, "status");
        switch (tab) {
            case "": return true;
            case "4": return st == 4 || st == 6;
            case "5": return st == 7;
            default: return String.valueOf(st).equals(tab);
        }
    }

    /** searchType 1 order number, 2 product name, 3 receiver's name or phone (SearchTypeWindow). */
    static boolean matches(Store db, JsonObject o, String type, String text) {
        if (text.isEmpty()) return true;
        if ("2".equals(type)) return o.getAsJsonArray("items").asList().stream().anyMatch(i ->
                String.valueOf(Store.str(db.find("products", "productNo", Store.str(i.getAsJsonObject(), "productNo")), "title")).contains(text));
        if ("3".equals(type)) {
            JsonObject l = logistics(db, o);
            return Store.str(l, "consigneeName").contains(text) || Store.str(l, "consigneeTelphone").contains(text);
        }
        return Store.str(o, "orderId").contains(text);
    }

    static JsonObject myOrder(Store db, BackendStub.Req r, String no) {
        JsonObject sh = myShop(db, r), o = db.find("orders", "orderId", no);
        if (o == null || !shopId(sh).equals(Store.str(o, "shopId"))) throw new BackendStub.Fail(404, "订单不存在");
        return o;
    }

    /** The receiver of the order (the buyer's default address where the order has none) and the shipment. */
    static JsonObject logistics(Store db, JsonObject o) {
        JsonObject a = o.has("receiver") && o.get("receiver").isJsonObject() ? o.getAsJsonObject("receiver")
                : OrderHandlers.receiver(db, db.find("users", "id", Store.str(o, "userId")), null), l = new JsonObject();
        l.addProperty("consigneeName", a == null ? "" : Store.str(a, "receiver"));
        l.addProperty("consigneeTelphone", a == null ? "" : Store.str(a, "receiverPhone"));
        l.addProperty("consigneeAddress", a == null ? "" : Store.str(a, "province") + Store.str(a, "city") + Store.str(a, "district") + Store.str(a, "address"));
        l.addProperty("deliveryNo", o.has("logisticsNo") ? Store.str(o, "logisticsNo") : "");
        l.addProperty("logisticsCorpType", o.has("logisticsCode") ? Store.str(o, "logisticsCode") : "");
        l.addProperty("logisticsCorpName", o.has("logisticsName") ? Store.str(o, "logisticsName") : "");
        return l;
    }

    static void ship(Store db, JsonObject o, String code, String no) {
        JsonObject e = db.find("expressCompanies", "code", code);
        if (e == null) throw new BackendStub.Fail(5017, "请选择快递公司");
        if (!no.matches("[A-Za-z0-9]{6,30}")) throw new BackendStub.Fail(5018, "运单号格式不正确");
        o.addProperty("logisticsCode", code);
        o.addProperty("logisticsName", Store.str(e, "name"));
        o.addProperty("logisticsNo", no);
    }

    /** ShopOrderBean / OrderDetailBean: buttons by status (btnNo is the status ShopOrderStatusUtils acts on). */
    static JsonObject orderOut(Store db, JsonObject o) {
        JsonObject out = OrderHandlers.shopOrder(db, o);
        int st = (int) Store.num(o, "status");
        out.addProperty("statusName", new String[]{"", "待付款", "待发货", "已发货", "已完成", "退款中", "已完成", "已关闭"}[st]);
        out.addProperty("statusDesc", OrderHandlers.STATUS[st]);
        out.addProperty("orderType", 1);
        JsonArray goods = out.getAsJsonArray("productInfos"), items = o.getAsJsonArray("items");
        for (int k = 0; k < goods.size() && k < items.size(); k++) {
            JsonObject i = items.get(k).getAsJsonObject(), g = goods.get(k).getAsJsonObject();
            g.addProperty("productType", Store.num(db.find("products", "productNo", Store.str(i, "productNo")), "type"));
            if (i.has("supplierName")) {
                g.addProperty("supplierName", Store.str(i, "supplierName"));
                g.addProperty("channelPrice", Store.yuan(Store.num(i, "channelPrice")));
            }
        }
        out.add("orderLogistics", logistics(db, o));
        JsonObject refund = db.find("refunds", "orderId", Store.str(o, "orderId"));
        out.addProperty("refundNo", refund == null ? "" : Store.str(refund, "refundNo"));
        JsonArray btns = new JsonArray();
        if (st == 2) btns.add(button("发货", "2"));
        if (st == 3) btns.add(button("修改物流", "5"));
        if (refund != null) btns.add(button("查看售后", "3"));
        out.add("btns", btns);
        return out;
    }

    static JsonObject button(String name, String no) {
        JsonObject b = new JsonObject();
        b.addProperty("btnName", name);
        b.addProperty("btnNo", no);
        b.addProperty("btnUrl", "");
        return b;
    }

    // ---- refunds

    static boolean open(JsonObject f) { long st = Store.num(f, "refundStatus"); return st >= 1 && st <= 5; }

    static long refundTab(JsonObject f) {
        long st = Store.num(f, "refundStatus");
        return st == 1 || st == 2 ? 1 : st <= 5 ? 2 : st == 8 ? 3 : st == 6 ? 4 : 5;
    }

    static JsonObject myRefund(Store db, BackendStub.Req r) {
        JsonObject sh = myShop(db, r), f = db.find("refunds", "refundNo", r.need("refundNo"));
        if (f == null || !shopId(sh).equals(Store.str(f, "shopId"))) throw new BackendStub.Fail(404, "退款单不存在");
        return f;
    }

    static void step(JsonObject f, int status, String node) {
        f.addProperty("refundStatus", status);
        JsonObject n = new JsonObject();
        n.addProperty("nodeName", node);
        n.addProperty("nodeTime", System.currentTimeMillis());
        if (!f.has("nodes")) f.add("nodes", new JsonArray());
        f.getAsJsonArray("nodes").add(n);
    }

    /** The money goes back to the buyer's balance and the order closes. */
    static void refunded(Store db, JsonObject f) {
        step(f, 6, "退款成功");
        JsonObject o = db.find("orders", "orderId", Store.str(f, "orderId")), u = db.find("users", "id", Store.str(o, "userId"));
        if (u != null) u.addProperty("balance", Store.num(u, "balance") + Store.num(f, "amount"));
        if (o != null) o.addProperty("status", 7);
    }

    static JsonObject refundOut(Store db, JsonObject f) {
        JsonObject o = db.find("orders", "orderId", Store.str(f, "orderId")), out = OrderHandlers.shopOrder(db, o);
        long st = Store.num(f, "refundStatus");
        out.addProperty("refundNo", Store.str(f, "refundNo"));
        out.addProperty("orderNo", Store.str(f, "orderId"));
        out.add("productInfo", out.getAsJsonArray("productInfos").get(0));
        out.addProperty("applyTime", Store.num(f, "applyTime"));
        out.addProperty("refundStatus", st);
        out.addProperty("refundType", Store.num(f, "refundType"));
        out.addProperty("refundReason", Store.str(f, "reason"));
        out.addProperty("refundReasonType", Store.num(f, "reasonType"));
        out.addProperty("refundAmount", Store.yuan(Store.num(f, "amount")));
        out.addProperty("realOrderAmount", Store.yuan(Store.num(o, "payAmount") - Store.num(f, "amount")));
        out.add("refundVouchers", f.has("vouchers") ? f.get("vouchers") : new JsonArray());
        out.addProperty("refundAppealViewURL", "");
        JsonArray nodes = new JsonArray();
        JsonObject asked = new JsonObject();
        asked.addProperty("nodeName", Store.num(f, "refundType") == 2 ? "买家申请退货退款" : "买家申请退款");
        asked.addProperty("nodeTime", Store.num(f, "applyTime"));
        nodes.add(asked);
        if (f.has("nodes")) nodes.addAll(f.getAsJsonArray("nodes"));
        out.add("refundNodeList", nodes);
        JsonArray btns = new JsonArray();
        btns.add(button("查看订单", "1"));
        if (st == 1 || st == 2) {
            btns.add(button("拒绝", "3"));
            btns.add(button(st == 2 ? "同意退货" : "同意退款", st == 2 ? "8" : "4"));
        } else if (st == 5) {
            btns.add(button("拒绝", "7"));
            btns.add(button("确认收货", "6"));
        }
        out.add("btns", btns);
        return out;
    }

    // ---- coupons

    static boolean running(JsonObject c) {
        long end = c.has("endDate") ? Store.num(c, "endDate") : System.currentTimeMillis() + Store.num(c, "endsInDays") * 86400000L;
        return !c.has("stopped") && end > System.currentTimeMillis() && Store.num(c, "received") < Store.num(c, "total");
    }

    static JsonObject myCoupon(Store db, BackendStub.Req r) { return myCoupon(db, r, r.need("couponId")); }

    static JsonObject myCoupon(Store db, BackendStub.Req r, String id) {
        JsonObject sh = myShop(db, r), c = db.find("coupons", "id", id);
        if (c == null || !shopId(sh).equals(Store.str(c, "shopId"))) throw new BackendStub.Fail(404, "优惠券不存在");
        return c;
    }

    static List<String> linked(JsonObject c) {
        return c.has("productNos") ? c.getAsJsonArray("productNos").asList().stream().map(JsonElement::getAsString).collect(Collectors.toList()) : new java.util.ArrayList<>();
    }

    static JsonObject couponOut(Store db, JsonObject c) {
        JsonObject o = new JsonObject();
        long total = Store.num(c, "total"), received = Store.num(c, "received");
        o.addProperty("couponId", Store.num(c, "id"));
        o.addProperty("couponName", Store.str(c, "name"));
        o.addProperty("type", Store.num(c, "type") == 0 ? 1 : Store.num(c, "type"));
        o.addProperty("value", String.valueOf(Store.num(c, "amount") / 100));
        o.addProperty("description", Store.num(c, "minAmount") > 0 ? "满" + Store.num(c, "minAmount") / 100 + "元可用" : "无门槛");
        o.addProperty("number", total);
        o.addProperty("remainNumber", String.valueOf(total - received));
        o.addProperty("limitNumber", String.valueOf(Math.max(1, Store.num(c, "limitNumber"))));
        o.addProperty("useNumber", String.valueOf(db.where("userCoupons", x -> Store.str(c, "couponId").equals(Store.str(x, "couponId")) && Store.num(x, "status") == 1).size()));
        o.addProperty("realCosts", "0");
        o.addProperty("startDate", c.has("startDate") ? Store.num(c, "startDate") : System.currentTimeMillis() - 86400000L);
        o.addProperty("endDate", c.has("endDate") ? Store.num(c, "endDate") : System.currentTimeMillis() + Store.num(c, "endsInDays") * 86400000L);
        o.addProperty("status", running(c) ? 1 : 2);
        JsonArray rel = new JsonArray();
        for (String no : linked(c)) {
            JsonObject p = db.find("products", "productNo", no), x = new JsonObject();
            x.addProperty("productId", Math.abs(no.hashCode()));
            x.addProperty("image", Store.str(p, "image"));
            rel.add(x);
        }
        o.add("relateProducts", rel);
        return o;
    }
}
