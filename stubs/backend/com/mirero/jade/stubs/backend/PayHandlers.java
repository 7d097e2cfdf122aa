// Part of the backend stand-in: pay signing (answers unpaid), pay password key and wallet pay, bank transfer proofs.
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


/** WeChat Pay and Alipay are signed but never complete here: only wallet pay (or a test's markPaid) pays an order. */
final class PayHandlers {
    private PayHandlers() {}

    static void register(BackendStub s) {
        Store db = s.db;
        // Signing leaves the order unpaid; the answer carries what the SDK calls read.
        s.on("trade/pay/v1/paySign", r -> {
            JsonObject o = OrderHandlers.order(db, r.user(), r.need("orderId")), out = new JsonObject();
            if (Store.num(o, "status") != 1) throw new BackendStub.Fail(3003, "订单已支付或已关闭");
            long method = r.num("payMethodId", 0), now = System.currentTimeMillis();
            if (method != 0 && method != 1) throw new BackendStub.Fail(3007, "该支付方式不需要签名");
            out.addProperty("tradeNo", "T" + now);
            out.addProperty("outTradeNo", Store.str(o, "orderId"));
            out.addProperty("merchantId", "stand-in-merchant");
            out.addProperty("appId", "stand-in-app");
            out.addProperty("nonceStr", Long.toHexString(now));
            out.addProperty("timeStamp", String.valueOf(now / 1000));
            // The prepay id is only "wx" followed by the current time in milliseconds, whereas
            // WeChat Pay issues its prepay ids from its own unified order call, so the WeChat SDK
            // cannot complete a payment with this answer and the order stays at status 1.
            out.addProperty("prepayId", method == 0 ? "wx" + now : null);
            // Alipay reads its order string from orderStr; WeChat Pay its sign from orderStr and its package from extra (NewPayDialog).
            out.addProperty("orderStr", method == 1 ? "out_trade_no=" + Store.str(o, "orderId") + "&total_amount=" + Store.yuan(Store.num(o, "payAmount")) : "unsigned");
            out.addProperty("signType", "RSA2");
            out.addProperty("extra", method == 0 ? "Sign=WXPay" : "");
            return out;
        });
        // the account (trade/account/personal) and the pay password's key are ProfileHandlers'
        // Decrypts the pay password, checks it and the balance, debits the wallet and marks the order paid.
        s.on("customer/wallet/pay", r -> {
            JsonObject u = r.user();
            String orderId = r.str("orderNo", r.str("orderId"));
            JsonObject o = OrderHandlers.order(db, u, orderId);
            if (Store.num(o, "status") != 1) throw new BackendStub.Fail(3003, "订单已支付或已关闭");
            if (!u.has("payPassword")) throw new BackendStub.Fail(5001, "请先设置支付密码");
            String plain = ProfileHandlers.decrypt(r.need(r.str("payPassword") != null ? "payPassword" : "password"));
            if (!plain.equals(Store.str(u, "payPassword"))) throw new BackendStub.Fail(5002, "支付密码错误");
            long due = Store.num(o, "payAmount");
            if (Store.num(u, "balance") < due) throw new BackendStub.Fail(5003, "余额不足");
            u.addProperty("balance", Store.num(u, "balance") - due);
            JsonObject log = new JsonObject();
            log.addProperty("userId", Store.str(u, "id"));
            log.addProperty("amount", -due);
            log.addProperty("title", "订单支付 " + orderId);
            log.addProperty("createTime", System.currentTimeMillis());
            db.insert("walletLogs", log);
            OrderHandlers.markPaid(db, orderId);
            return "success";
        });
        // The shops that take the stored-value card.
        s.on("customer/commissionShopInfos", r -> {
            r.user();
            JsonArray out = new JsonArray();
            db.all("walletShops").forEach(w -> out.add(Store.pick(w, "shopId")));
            return out;
        });

        // Bank transfer: the account to pay into, the proof (then in review), its status, the service link.
        s.on("trade/pay/v1/remittance/info", r -> {
            OrderHandlers.order(db, r.user(), r.need("orderId"));
            JsonObject o = new JsonObject();
            o.addProperty("yztOpenBank", "示例银行苏州分行");
            o.addProperty("yztAccountName", "翠玉商城（示例）");
            o.addProperty("yztAccount", "6222 0000 0000 0000");
            return o;
        });
        s.on("trade/pay/v1/remittance/save", r -> {
            JsonObject o = OrderHandlers.order(db, r.user(), r.need("orderId"));
            if (Store.num(o, "status") != 1) throw new BackendStub.Fail(3003, "订单已支付或已关闭");
            for (String k : new String[]{"remittanceName", "remittancePhone", "remittanceAmount", "remittanceTime"}) r.need(k);
            if (r.arr("remittancePics").size() == 0) throw new BackendStub.Fail(3008, "请上传转账凭证");
            JsonObject proof = Store.pick(r.p, "remittanceName", "remittancePhone", "remittanceAmount", "remittanceTime", "remittancePics", "remittanceMemo");
            proof.addProperty("status", 1);
            o.add("remittance", proof);
            return true;
        });
        s.on("trade/pay/v1/remittance/status", r -> {
            JsonObject o = OrderHandlers.order(db, r.user(), r.need("orderId")), out = new JsonObject();
            JsonObject proof = o.getAsJsonObject("remittance");
            out.addProperty("status", proof == null ? 0 : Store.num(proof, "status"));
            return out;
        });
        s.on("trade/order/v1/linkCustomer", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("serviceUrl", "https://whitelist.example/pages/profile/service/index?type=" + r.str("type", ""));
            return o;
        });
    }
}
