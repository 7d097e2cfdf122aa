// Part of the backend stand-in: short-video interactions (stats, like, collect, share, comments) on the discover
// articles, and the H5 pages the app opens.
package com.mirero.jade.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class VideoHandlers {
    private VideoHandlers() {}

    static void register(BackendStub s) {
        Store db = s.db;
        long now = System.currentTimeMillis();
        for (JsonObject c : db.all("videoComments")) if (c.has("createdInMin")) c.addProperty("createTime", now + Store.num(c, "createdInMin") * 60000);
        String p = "customer/discover/interaction/";
        s.on(p + "stats", r -> stats(db, article(db, r), r.userOrNull()));
        // Likes are the discover likes (articleLikes), so the feed's heart and the video tab agree.
        s.on(p + "like", r -> {
            JsonObject me = r.user(), a = article(db, r);
            toggle(db, "articleLikes", me, a);
            return stats(db, a, me);
        });
        s.on(p + "collect", r -> {
            JsonObject me = r.user(), a = article(db, r);
            toggle(db, "videoCollects", me, a);
            return stats(db, a, me);
        });
        // Each share is counted; the answer is the new share count.
        s.on(p + "share", r -> {
            JsonObject me = r.user(), a = article(db, r);
            db.insert("videoShares", link(me, a));
            return count(db, "videoShares", a) + Store.num(a, "shares");
        });
        // One page of top-level comments, newest first, each with its replies oldest first.
        s.on(p + "comment/list", r -> {
            JsonObject me = r.userOrNull(), a = article(db, r);
            String id = Store.str(a, "id");
            List<JsonObject> top = db.where("videoComments", c -> id.equals(Store.str(c, "articleId")) && Store.num(c, "parentId") == 0);
            top.sort(Comparator.comparing((JsonObject c) -> -Store.num(c, "id")));
            int size = r.size(10), from = Math.min(top.size(), (r.page() - 1) * size);
            JsonArray out = new JsonArray();
            for (JsonObject c : top.subList(from, Math.min(top.size(), from + size))) {
                JsonObject o = comment(db, c, me);
                JsonArray replies = new JsonArray();
                db.where("videoComments", x -> Store.str(c, "id").equals(Store.str(x, "rootId")))
                        .forEach(x -> replies.add(comment(db, x, me)));
                o.add("replyList", replies);
                out.add(o);
            }
            return out;
        });
        s.on(p + "comment/add", r -> {
            JsonObject me = r.user(), a = article(db, r);
            String content = r.str("content", "").trim();
            if (content.isEmpty()) throw new BackendStub.Fail(400, "评论内容不能为空");
            if (content.length() > 200) throw new BackendStub.Fail(400, "评论内容不能超过200字");
            long parentId = r.num("parentId", 0);
            JsonObject row = new JsonObject();
            row.addProperty("articleId", Store.str(a, "id"));
            row.addProperty("userId", Store.str(me, "id"));
            row.addProperty("content", content);
            row.addProperty("parentId", parentId);
            row.addProperty("createTime", System.currentTimeMillis());
            if (parentId != 0) {
                JsonObject parent = db.find("videoComments", "id", String.valueOf(parentId));
                if (parent == null || !Store.str(a, "id").equals(Store.str(parent, "articleId"))) throw new BackendStub.Fail(404, "评论不存在");
                // Replies hang under the top-level comment of their thread; they answer the parent's author.
                row.addProperty("rootId", Store.num(parent, "parentId") == 0 ? Store.str(parent, "id") : Store.str(parent, "rootId"));
                row.addProperty("replyUserId", Store.str(parent, "userId"));
            }
            db.insert("videoComments", row);
            JsonObject o = comment(db, row, me);
            o.add("replyList", new JsonArray());
            return o;
        });
        s.on(p + "comment/like", r -> {
            JsonObject me = r.user(), c = commentOf(db, r);
            String uid = Store.str(me, "id"), cid = Store.str(c, "id");
            if (!db.all("videoCommentLikes").removeIf(l -> uid.equals(Store.str(l, "userId")) && cid.equals(Store.str(l, "commentId")))) {
                JsonObject l = new JsonObject();
                l.addProperty("userId", uid);
                l.addProperty("commentId", cid);
                db.insert("videoCommentLikes", l);
            }
            return true;
        });
        // Only the author deletes a comment; a top-level comment takes its replies with it.
        s.on(p + "comment/delete", r -> {
            JsonObject me = r.user(), c = commentOf(db, r);
            if (!Store.str(me, "id").equals(Store.str(c, "userId"))) throw new BackendStub.Fail(403, "只能删除自己的评论");
            String cid = Store.str(c, "id");
            db.all("videoComments").removeIf(x -> cid.equals(Store.str(x, "id")) || cid.equals(Store.str(x, "rootId")));
            return true;
        });
    }

    private static JsonObject article(Store db, BackendStub.Req r) {
        JsonObject a = db.find("articles", "id", r.need("articleId"));
        if (a == null) throw new BackendStub.Fail(404, "视频不存在");
        return a;
    }

    private static JsonObject commentOf(Store db, BackendStub.Req r) {
        JsonObject c = db.find("videoComments", "id", r.need("commentId"));
        if (c == null) throw new BackendStub.Fail(404, "评论不存在");
        return c;
    }

    private static JsonObject link(JsonObject me, JsonObject a) {
        JsonObject l = new JsonObject();
        l.addProperty("userId", Store.str(me, "id"));
        l.addProperty("articleId", Store.str(a, "id"));
        return l;
    }

    /** Adds the user's row for the article, or takes it away when it is there. */
    private static void toggle(Store db, String table, JsonObject me, JsonObject a) {
        String uid = Store.str(me, "id"), id = Store.str(a, "id");
        if (!db.all(table).removeIf(l -> uid.equals(Store.str(l, "userId")) && id.equals(Store.str(l, "articleId")))) {
            db.insert(table, link(me, a));
        }
    }

    private static long count(Store db, String table, JsonObject a) {
        String id = Store.str(a, "id");
        return db.where(table, l -> id.equals(Store.str(l, "articleId"))).size();
    }

    private static boolean mine(Store db, String table, JsonObject me, JsonObject a) {
        String id = Store.str(a, "id");
        return me != null && !db.where(table, l -> Store.str(me, "id").equals(Store.str(l, "userId")) && id.equals(Store.str(l, "articleId"))).isEmpty();
    }

    /** VideoInteractionStats: counts are the seed's base counts plus what users did since. */
    private static JsonObject stats(Store db, JsonObject a, JsonObject me) {
        String id = Store.str(a, "id");
        JsonObject o = new JsonObject();
        o.addProperty("articleId", Store.num(a, "id"));
        o.addProperty("liked", mine(db, "articleLikes", me, a));
        o.addProperty("likeCount", Store.num(a, "likes") + count(db, "articleLikes", a));
        o.addProperty("collected", mine(db, "videoCollects", me, a));
        o.addProperty("collectCount", Store.num(a, "collects") + count(db, "videoCollects", a));
        o.addProperty("shared", mine(db, "videoShares", me, a));
        o.addProperty("shareCount", Store.num(a, "shares") + count(db, "videoShares", a));
        o.addProperty("commentCount", db.where("videoComments", c -> id.equals(Store.str(c, "articleId")) && Store.num(c, "parentId") == 0).size());
        return o;
    }

    /** VideoComment as the app reads it. */
    private static JsonObject comment(Store db, JsonObject c, JsonObject me) {
        String cid = Store.str(c, "id");
        JsonObject author = db.find("users", "id", Store.str(c, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.num(c, "id"));
        o.addProperty("articleId", Store.num(c, "articleId"));
        o.addProperty("userId", Store.num(c, "userId"));
        o.addProperty("userName", Store.str(author, "nickName"));
        o.addProperty("userAvatar", Store.str(author, "avatar"));
        o.addProperty("content", Store.str(c, "content"));
        o.addProperty("parentId", Store.num(c, "parentId"));
        if (c.has("replyUserId")) {
            o.addProperty("replyUserId", Store.num(c, "replyUserId"));
            o.addProperty("replyUserName", Store.str(db.find("users", "id", Store.str(c, "replyUserId")), "nickName"));
        }
        List<JsonObject> likes = db.where("videoCommentLikes", l -> cid.equals(Store.str(l, "commentId")));
        o.addProperty("likeCount", likes.size());
        o.addProperty("liked", me != null && likes.stream().anyMatch(l -> Store.str(me, "id").equals(Store.str(l, "userId"))));
        o.addProperty("createTime", String.valueOf(Store.num(c, "createTime")));
        return o;
    }

    private static final String[][] PAGE_TITLES = {
            {"user_agreement", "用户协议"}, {"user_privacy", "隐私政策"}, {"merchant_entry_agreement", "商家入驻协议"},
            {"auction_greement", "竞拍须知"}, {"recharge_greement", "充值协议"}, {"pages/shop/workbench", "商家工作台"},
            {"pages/refund/list", "退款列表"}, {"pages/shop/index", "店铺"}, {"pages/order/logistic", "物流详情"},
            {"account", "我的账户"}, {"setPayPwd", "设置支付密码"}, {"gift/receive", "领取礼物"}, {"discover/detail", "文章详情"}};

    /**
     * The H5 page for a path the app opens in its web views (a static page or a pages/... route), or null for an
     * API path. The page's script asks the app's "user" bridge object for the token and shows whether it got one.
     */
    static String page(String path) {
        if (!path.endsWith(".html") && !path.startsWith("pages/") && !path.startsWith("package") && !path.startsWith("account/")
                && !path.startsWith("user")) {
            return null;
        }
        String title = path;
        for (String[] t : PAGE_TITLES) if (path.contains(t[0])) { title = t[1]; break; }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3><p id=\"user\">未登录</p><script>"
                + "try{var r=JSON.parse(window._dsbridge.call('user.getUserTokenSync','{\"data\":null}'));"
                + "var t=JSON.parse(r.data);if(t.success&&t.result){document.getElementById('user').textContent='已登录';}"
                + "}catch(e){}</script></body></html>";
    }
}
