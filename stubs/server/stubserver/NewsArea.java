/*
 * Part of the server stand-in: the news, notes and diary endpoints. News: the company's categories (each company
 * starts with two, since the app has no screen that makes one), the list, publish, detail, replies, star and search;
 * the company is the caller's current one. Each is kept in a table of its own (news_categories, news, news_replies).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class NewsArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        for (JsonObject company : store.companies) {
            for (String name : new String[]{"Notices", "Company news"}) {
                store.table("news_categories").add(Json.obj("cate_id", store.nextId(), "cate_name", name,
                        "gid", Json.str(company, "gid"), "sort", 0, "status", 1));
            }
        }
        router.on("/po", this::newsCategories);
        router.on("/p0", this::newsManage);
        router.on("/p1", this::newsList);
        router.on("/ok", this::newsPost);
        router.on("/ot*", this::newsDetail);
        router.on("/pa", this::newsReply);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private Object newsCategories(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.currentGid(user);
        JsonArray list = new JsonArray();
        for (JsonObject category : store.table("news_categories")) {
            if (gid.equals(Json.str(category, "gid"))) {
                list.add(category);
            }
        }
        int favorites = 0;
        for (JsonObject star : store.table("news_stars")) {
            favorites += Json.str(star, "user_id").equals(Json.str(user, "user_id")) ? 1 : 0;
        }
        return Json.obj("state", true, "data", Json.obj("list", list, "fav", favorites,
                "can_manage", isOwner(user, gid)));
    }

    private boolean isOwner(JsonObject user, String gid) {
        return Json.str(store.company(gid), "owner").equals(Json.str(user, "user_id"));
    }

    private Object newsManage(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        return Json.obj("state", true, "data", Json.obj("manage", isOwner(user, store.currentGid(user)) ? 1 : 0));
    }

    private JsonObject category(String gid, String cateId) {
        for (JsonObject category : store.table("news_categories")) {
            if (gid.equals(Json.str(category, "gid")) && Json.str(category, "cate_id").equals(cateId)) {
                return category;
            }
        }
        return null;
    }

    /** The company's news, newest first, of one category when cate_id is given. */
    private Object newsList(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.currentGid(user);
        String cateId = req.param("cate_id", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject news : store.table("news")) {
            if (gid.equals(Json.str(news, "gid")) && (cateId.isEmpty() || cateId.equals(Json.str(news, "cate_id")))) {
                found.add(0, news);
            }
        }
        return page(found, req);
    }

    private JsonObject page(List<JsonObject> found, Req req) {
        int start = req.intParam("start", 0);
        int limit = req.intParam("limit", 20);
        JsonArray list = new JsonArray();
        for (int i = start; i < found.size() && i < start + limit; i++) {
            list.add(found.get(i));
        }
        return Json.obj("state", true, "data", Json.obj("count", found.size(), "list", list));
    }

    private Object newsPost(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String content = req.param("content", "");
        if (content.trim().isEmpty() && req.param("image", "").isEmpty()) {
            return Json.fail(400, "content is empty");
        }
        String gid = store.currentGid(user);
        JsonObject category = category(gid, req.param("cate_id", ""));
        if (!req.param("cate_id", "").isEmpty() && category == null) {
            return Json.fail(23018, "no such category");
        }
        String subject = req.param("subject", content.length() > 60 ? content.substring(0, 60) : content);
        JsonObject news = Json.obj("news_id", String.valueOf(store.nextId()), "gid", gid,
                "user_id", Json.str(user, "user_id"), "user_name", Json.str(user, "user_name"),
                "subject", subject, "content", content, "image", req.param("image", ""),
                "cate_id", category == null ? "" : Json.str(category, "cate_id"),
                "cate_name", category == null ? "" : Json.str(category, "cate_name"),
                "toc_names", req.param("toc_names", ""), "post_time", now(), "reply_time", now(), "replies", 0);
        store.table("news").add(news);
        return Json.obj("state", true, "data", Json.obj("news_id", Json.str(news, "news_id")));
    }

    private JsonObject news(JsonObject user, String newsId) {
        for (JsonObject news : store.table("news")) {
            if (Json.str(news, "news_id").equals(newsId) && Json.str(news, "gid").equals(store.currentGid(user))) {
                return news;
            }
        }
        return null;
    }

    private boolean starred(JsonObject user, String newsId) {
        for (JsonObject star : store.table("news_stars")) {
            if (Json.str(star, "news_id").equals(newsId) && Json.str(star, "user_id").equals(Json.str(user, "user_id"))) {
                return true;
            }
        }
        return false;
    }

    /** One news item: the path ends with the detail part and the news id (".../ot10005"). */
    private Object newsDetail(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String newsId = req.path.substring(req.path.lastIndexOf("/ot") + 3);
        JsonObject news = news(user, newsId);
        if (news == null) {
            return Json.fail(404, "news not found");
        }
        JsonObject detail = news.deepCopy();
        boolean author = Json.str(news, "user_id").equals(Json.str(user, "user_id"));
        detail.addProperty("is_fav", starred(user, newsId) ? 1 : 0);
        detail.addProperty("status", 1);
        detail.add("purviews", Json.obj("edit", author ? 1 : 0, "delete", author ? 1 : 0));
        return Json.obj("state", 1, "data", detail);
    }

    /** A reply to a news item: stored with its author; the item counts it and takes its time. */
    private Object newsReply(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject news = news(user, req.param("news_id", ""));
        if (news == null) {
            return Json.fail(404, "news not found");
        }
        String content = req.param("content", "");
        if (content.trim().isEmpty() && req.param("image", "").isEmpty()) {
            return Json.fail(400, "reply is empty");
        }
        JsonObject reply = Json.obj("comment_id", String.valueOf(store.nextId()), "news_id", Json.str(news, "news_id"),
                "gid", Json.str(news, "gid"), "user_id", Json.str(user, "user_id"), "user_name", Json.str(user, "user_name"),
                "author_id", Json.str(news, "user_id"), "content", content, "image", req.param("image", ""),
                "parent_id", req.param("comment_id", "0"), "post_time", now(), "status", 1);
        store.table("news_replies").add(reply);
        news.addProperty("replies", news.get("replies").getAsInt() + 1);
        news.addProperty("reply_time", now());
        news.addProperty("reply_uname", Json.str(user, "user_name"));
        return Json.obj("state", 1, "data", reply);
    }
}
