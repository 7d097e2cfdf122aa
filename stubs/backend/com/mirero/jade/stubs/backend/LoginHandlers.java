// Part of the backend stand-in: SMS codes, login by code or WeChat, binding a phone or WeChat, token refresh and logout.
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/** Tokens live in table "sessions" {token, userId, expires}; the app sends one in the "token" header. */
final class LoginHandlers {
    private LoginHandlers() {}

    static final long CODE_TTL = 5 * 60_000, TOKEN_TTL = 7L * 24 * 3600_000;
    private static final SecureRandom RND = new SecureRandom();

    static void register(BackendStub s) {
        Store db = s.db;
        // A 6-digit code per phone and action, valid 5 minutes, at most one a minute; it is logged, never sent.
        s.on("member/api/member/verificationCode", r -> {
            String phone = r.need("phoneNumber");
            if (!phone.matches("1\\d{10}")) throw new BackendStub.Fail(1001, "手机号格式不正确");
            JsonObject old = db.find("smsCodes", "phone", phone);
            long now = System.currentTimeMillis();
            if (old != null && now - Store.num(old, "sentAt") < 60_000) throw new BackendStub.Fail(1002, "验证码发送过于频繁，请稍后再试");
            db.delete("smsCodes", "phone", phone);
            JsonObject c = new JsonObject();
            c.addProperty("phone", phone);
            c.addProperty("code", String.format("%06d", RND.nextInt(1_000_000)));
            c.addProperty("actionType", r.str("actionType", "1"));
            c.addProperty("sentAt", now);
            db.insert("smsCodes", c);
            System.err.println("[backend] SMS code for " + phone + ": " + Store.str(c, "code"));
            JsonObject o = new JsonObject();
            o.addProperty("msg", "验证码已发送");
            o.addProperty("phoneNumber", phone);
            return o;
        });

        // Login with phone + code: the code is used up; an unknown phone gets a new account.
        s.on("member/api/member/verLogin", r -> {
            String phone = r.need("phoneNumber");
            checkCode(db, phone, r.need("verCode"));
            JsonObject u = db.find("users", "phone", phone);
            if (u == null) u = newUser(db, phone);
            return userBean(u, issue(db, Store.str(u, "id")));
        });

        // WeChat login: the code must be one WeChat issued (wxAuthCode) and is used up; a new openId gets a new account.
        s.on("member/api/member/weiXinLogin", r -> {
            String openId = wxOpenId(db, r.need("code"));
            JsonObject u = db.find("users", "wxOpenId", openId);
            if (u == null) {
                u = newUser(db, null);
                u.addProperty("wxOpenId", openId);
                u.addProperty("nickName", "微信用户" + openId.substring(Math.max(0, openId.length() - 4)));
                u.addProperty("existPhone", false);
            }
            return userBean(u, issue(db, Store.str(u, "id")));
        });
        // Binds a phone (type 1, SMS code) or WeChat (type 2, auth code) to the signed-in user.
        s.on("member/api/member/accountBind", r -> {
            JsonObject u = r.user();
            if ("2".equals(r.str("type"))) {
                String openId = wxOpenId(db, r.need("code"));
                JsonObject other = db.find("users", "wxOpenId", openId);
                if (other != null && other != u) throw new BackendStub.Fail(1011, "该微信已绑定其他账号");
                u.addProperty("wxOpenId", openId);
            } else {
                String phone = r.need("phoneNumber");
                JsonObject other = db.find("users", "phone", phone);
                if (other != null && other != u) throw new BackendStub.Fail(1010, "该手机号已绑定其他账号");
                checkCode(db, phone, r.need("verCode"));
                u.addProperty("phone", phone);
                u.addProperty("existPhone", true);
            }
            return userBean(u, r.token);
        });

        s.on("member/api/member/refreshToken", r -> {
            r.user();
            db.find("sessions", "token", r.token).addProperty("expires", System.currentTimeMillis() + TOKEN_TTL);
            return true;
        });
        s.on("member/api/member/loginOut", r -> {
            r.user();
            return db.delete("sessions", "token", r.token);
        });
        s.on("member/api/memberCenter/queryMemberDetail", r -> userBean(r.user(), r.token));
    }

    /** Throws unless the code matches the last one sent to the phone and is still valid; a match uses it up. */
    static void checkCode(Store db, String phone, String code) {
        JsonObject c = db.find("smsCodes", "phone", phone);
        if (c == null || System.currentTimeMillis() - Store.num(c, "sentAt") > CODE_TTL) throw new BackendStub.Fail(1003, "验证码已失效，请重新获取");
        if (!Store.str(c, "code").equals(code)) throw new BackendStub.Fail(1004, "验证码错误");
        db.delete("smsCodes", "phone", phone);
    }

    static JsonObject newUser(Store db, String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(db.newId()));
        if (phone != null) u.addProperty("phone", phone);
        u.addProperty("nickName", phone == null ? "用户" : "用户" + phone.substring(7));
        u.addProperty("avatar", "");
        u.addProperty("level", "1");
        u.addProperty("sex", 0);
        u.addProperty("roles", "buyer");
        u.addProperty("vip", false);
        u.addProperty("existPhone", phone != null);
        u.addProperty("balance", 0);
        u.addProperty("registerTime", System.currentTimeMillis());
        return db.insert("users", u);
    }

    static String wxCode(Store db, String openId) {
        JsonObject c = new JsonObject();
        c.addProperty("code", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        c.addProperty("openId", openId);
        c.addProperty("sentAt", System.currentTimeMillis());
        db.insert("wxCodes", c);
        return Store.str(c, "code");
    }

    /** The openId of a WeChat auth code that is known and unused (valid 5 minutes); the code is used up. */
    static String wxOpenId(Store db, String code) {
        JsonObject c = db.find("wxCodes", "code", code);
        if (c == null || System.currentTimeMillis() - Store.num(c, "sentAt") > CODE_TTL) throw new BackendStub.Fail(1005, "微信授权已失效，请重试");
        db.delete("wxCodes", "code", code);
        return Store.str(c, "openId");
    }

    static String issue(Store db, String userId) {
        JsonObject t = new JsonObject();
        t.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("userId", userId);
        t.addProperty("expires", System.currentTimeMillis() + TOKEN_TTL);
        db.insert("sessions", t);
        return Store.str(t, "token");
    }

    static String lastCode(BackendStub s, String phone) { return Store.str(s.db.find("smsCodes", "phone", phone), "code"); }

    /** UserBean as UserInfoManager stores it. */
    static JsonObject userBean(JsonObject u, String token) {
        JsonObject o = Store.pick(u, "id", "nickName", "avatar", "phone", "level", "sex", "birthday", "shopId", "roomId", "roles", "msg", "inviterQrCodeUrl", "vip", "existPhone");
        o.addProperty("token", token);
        return o;
    }
}
