/*
 * Part of the server stand-in: the news, notes and diary endpoints. News: the company's categories (each company
 * starts with two, since the app has no screen that makes one), the list, publish, detail, replies and search;
 * the company is the caller's current one. Each is kept in a table of its own (news_categories, news, news_replies).
 * A topic named in a published item's toc_names is kept once per company (news_topics, with its toc_id); the topic
 * search (pn) finds them by name, and the list takes toc_id for the news carrying that topic.
 * Stars (news_stars): a user stars a news item (ox, op add or del); the star list (p2) is the caller's starred news,
 * newest star first, of all their companies (type 2) or of the company gid (type 1).
 * Each opening of a news detail is kept as the caller's read (news_reads); the news menu's pages list the caller's
 * reads grouped by day (op), own news (p3) and replies (pc). g4 answers the details of the cloud files that the editor
 * attaches.
 * Notes (notes, note_categories): one address, the action in "ac" (list, search, edit, detail, delete, categories:
 * add or rename, delete with their notes, move before another); each user keeps their own. A note's picked cloud files
 * are copied into a root folder of the company's files (the note_pick_code_url host), answering the copies' pick codes.
 * Diary (diaries): write, change, and the list of a month (q a date) or of a word (q text);
 * the editor page hands in its fields as form[content], form[subject], form[user_time], with form[tags][i]. A diary's
 * detail names the page that shows it (/diary/view, its body as HTML). The diary search (at the address awz) finds the
 * caller's diaries by word (q) and tags (tag). The detail's menu sets a diary's tags and deletes it. The diary's
 * secret-key check (awr) answers whether the caller's secret key is on (en, the user's "secret_key", which no seeded
 * user has) and so must be typed (need_passwd).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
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
        router.on("/pg", this::newsSearch);
        router.on("/pn", this::newsTopics);
        router.on("/ox", this::newsStar);
        router.on("/p2", this::newsStarList);
        router.on("/op", this::newsReadList);
        router.on("/p3", this::newsMine);
        router.on("/pc", this::newsMyReplies);
        router.on("/g4", this::newsAttachments);
        // the notes API is one address (the app's note_api_url) that takes the action in "ac"
        router.on("note_api_url/", this::notes);
        router.on("note_pick_code_url/", this::noteFiles);
        router.on("/diary/add", this::diaryAdd);
        router.on("/diary/edit", this::diaryEdit);
        router.on("/diary/list", this::diaryList);
        router.on("awz/", this::diarySearch);
        router.on("/diary/detail", this::diaryDetail);
        router.on("/diary/view", this::diaryView);
        router.on("/diary/delete", this::diaryDelete);
        router.on("/diary/tags/set", this::diaryTags);
        router.on("/awr", this::secretTokenCheck);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private Object newsCategories(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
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
        return Json.obj("state", true, "data", Json.obj("manage", isOwner(user, store.gid(req, user)) ? 1 : 0));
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
        String gid = store.gid(req, user);
        String cateId = req.param("cate_id", "");
        String tocId = req.param("toc_id", "");
        JsonObject topic = tocId.isEmpty() ? null : store.find("news_topics", "toc_id", tocId, "gid", gid);
        if (!tocId.isEmpty() && topic == null) {
            return Json.fail(404, "no such topic");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject news : store.table("news")) {
            if (gid.equals(Json.str(news, "gid")) && (cateId.isEmpty() || cateId.equals(Json.str(news, "cate_id")))
                    && (topic == null || List.of(Json.str(news, "toc_names").split(",")).contains(Json.str(topic, "name")))) {
                found.add(0, news);
            }
        }
        return page(found, req);
    }

    /** The company's news whose subject, text or topics hold the keyword (and the topics of toc_names), newest first. */
    private Object newsSearch(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String keyword = req.param("keyword", "").toLowerCase();
        String topics = req.param("toc_names", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject news : store.table("news")) {
            String text = (Json.str(news, "subject") + " " + Json.str(news, "content") + " " + Json.str(news, "toc_names")).toLowerCase();
            if (gid.equals(Json.str(news, "gid")) && text.contains(keyword)
                    && (topics.isEmpty() || ("," + Json.str(news, "toc_names") + ",").contains("," + topics + ","))) {
                JsonObject item = news.deepCopy();
                item.remove("toc_names");
                item.addProperty("abstract", Json.str(news, "content"));
                found.add(0, item);
            }
        }
        return page(found, req);
    }

    /** The company's topics whose name holds the text of toc (all of them when it is empty). */
    private Object newsTopics(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String text = req.param("toc", "").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject topic : store.table("news_topics")) {
            if (gid.equals(Json.str(topic, "gid")) && Json.str(topic, "name").toLowerCase().contains(text)) {
                found.add(topic);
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
        String gid = store.gid(req, user);
        JsonObject category = category(gid, req.param("cate_id", ""));
        if (!req.param("cate_id", "").isEmpty() && category == null) {
            return Json.fail(23018, "no such category");
        }
        for (String name : req.param("toc_names", "").split(",")) {
            if (!name.trim().isEmpty() && store.find("news_topics", "name", name.trim(), "gid", gid) == null) {
                store.table("news_topics").add(Json.obj("toc_id", String.valueOf(store.nextId()), "name", name.trim(),
                        "gid", gid, "color", ""));
            }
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

    private JsonObject news(Req req, JsonObject user, String newsId) {
        return store.find("news", "news_id", newsId, "gid", store.gid(req, user));
    }

    private boolean starred(JsonObject user, String newsId) {
        return store.find("news_stars", "news_id", newsId, "user_id", Json.str(user, "user_id")) != null;
    }

    /** One news item: the path ends with the detail part and the news id (".../ot10005"). */
    private Object newsDetail(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String newsId = req.path.substring(req.path.lastIndexOf("/ot") + 3);
        JsonObject news = news(req, user, newsId);
        if (news == null) {
            return Json.fail(404, "news not found");
        }
        String uid = Json.str(user, "user_id");
        store.table("news_reads").remove(store.find("news_reads", "news_id", newsId, "user_id", uid));
        store.table("news_reads").add(Json.obj("news_id", newsId, "user_id", uid, "gid", Json.str(news, "gid"), "ctime", now()));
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
        JsonObject news = news(req, user, req.param("news_id", ""));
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

    private Object newsStar(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject news = news(req, user, req.param("news_id", ""));
        if (news == null) {
            return Json.fail(404, "news not found");
        }
        String uid = Json.str(user, "user_id");
        store.table("news_stars").remove(store.find("news_stars", "news_id", Json.str(news, "news_id"), "user_id", uid));
        if ("add".equals(req.param("op", ""))) {
            store.table("news_stars").add(Json.obj("news_id", Json.str(news, "news_id"), "user_id", uid,
                    "gid", Json.str(news, "gid"), "star_time", now()));
        }
        return Json.obj("state", 1, "data", Json.obj("user_id", uid, "news_id", Json.str(news, "news_id")));
    }

    private Object newsStarList(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = req.intParam("type", 2) == 1 ? req.param("gid", "") : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject star : store.table("news_stars")) {
            JsonObject news = store.find("news", "news_id", Json.str(star, "news_id"), "gid", Json.str(star, "gid"));
            if (Json.str(star, "user_id").equals(Json.str(user, "user_id")) && news != null
                    && (gid.isEmpty() || gid.equals(Json.str(news, "gid")))) {
                found.add(0, news);
            }
        }
        return Json.obj("state", 1, "data", Json.obj("count", found.size(), "list", Json.array(found)));
    }

    /** The caller's reads of the company's news (news_reads), newest first, paged, grouped by the day of the read. */
    private Object newsReadList(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject read : store.table("news_reads")) {
            JsonObject news = store.find("news", "news_id", Json.str(read, "news_id"), "gid", gid);
            if (Json.str(read, "user_id").equals(Json.str(user, "user_id")) && news != null) {
                JsonObject item = news.deepCopy();
                item.add("ctime", read.get("ctime"));
                found.add(0, item);
            }
        }
        int start = req.intParam("start", 0);
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (int i = start; i < found.size() && i < start + req.intParam("limit", 20); i++) {
            long time = found.get(i).get("ctime").getAsLong();
            String day = Instant.ofEpochSecond(time).atOffset(ZoneOffset.UTC).toLocalDate().toString();
            if (group == null || !day.equals(Json.str(group, "cdate"))) {
                group = Json.obj("cdate", day, "ctime", time, "num", 0, "list", new JsonArray());
                groups.add(group);
            }
            group.addProperty("num", group.get("num").getAsInt() + 1);
            group.getAsJsonArray("list").add(found.get(i));
        }
        return Json.obj("state", true, "data", Json.obj("count", found.size(), "group_info", groups));
    }

    /** The caller's own news, newest first: of all their companies (is_all 1) or of the company the request names. */
    private Object newsMine(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = req.intParam("is_all", 0) == 1 ? "" : store.gid(req, user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject news : store.table("news")) {
            if (Json.str(news, "user_id").equals(Json.str(user, "user_id")) && (gid.isEmpty() || gid.equals(Json.str(news, "gid")))) {
                found.add(0, news);
            }
        }
        return page(found, req);
    }

    /** The caller's replies, newest first, each with its news item's subject: of all their companies (is_all 1) or of one. */
    private Object newsMyReplies(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = req.intParam("is_all", 0) == 1 ? "" : store.gid(req, user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject reply : store.table("news_replies")) {
            JsonObject news = store.find("news", "news_id", Json.str(reply, "news_id"), "gid", Json.str(reply, "gid"));
            if (Json.str(reply, "user_id").equals(Json.str(user, "user_id")) && news != null
                    && (gid.isEmpty() || gid.equals(Json.str(reply, "gid")))) {
                found.add(0, Json.obj("news_id", Json.str(news, "news_id"), "subject", Json.str(news, "subject"),
                        "user_id", Json.str(news, "user_id"), "gid", Json.str(news, "gid"), "post_time", reply.get("post_time"),
                        "comment_id", Json.str(reply, "comment_id"), "comment_text", Json.str(reply, "content"),
                        "parent_id", reply.get("parent_id")));
            }
        }
        JsonObject page = page(found, req);
        page.addProperty("state", 1); // its parser takes only the number 1
        return page;
    }

    /** The editor's attachments picked from the company's cloud files (file_ids, comma separated): each file's details. */
    private Object newsAttachments(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonArray list = new JsonArray();
        for (String fid : req.param("file_ids", "").split(",")) {
            JsonObject file = store.find("files", "gid", gid, "fid", fid, "fc", "1");
            if (file == null) {
                return Json.fail(404, "file not found: " + fid);
            }
            JsonObject upload = store.find("uploads", "gid", gid, "pc", Json.str(file, "pc"));
            list.add(Json.obj("sha1", upload == null ? "" : Json.str(upload, "sha1"), "file_name", Json.str(file, "n"),
                    "file_size", file.get("s"), "user_id", Json.str(file, "uid"), "gid", gid, "pick_code", Json.str(file, "pc"),
                    "file_type", 1));
        }
        return Json.obj("state", true, "data", Json.obj("list", list));
    }

    private Object notes(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String uid = Json.str(user, "user_id");
        switch (req.param("ac", "").trim()) {
            case "note_list":
            case "search":
                return noteList(req, uid);
            case "note_edit":
                return noteEdit(req, uid);
            case "note_detail": {
                JsonObject note = note(uid, req.param("nid", ""));
                return note == null ? Json.fail(404, "note not found") : Json.obj("state", 1, "data", note);
            }
            case "note_delete": {
                JsonObject note = note(uid, req.param("nid", ""));
                if (note == null) {
                    return Json.fail(404, "note not found");
                }
                store.table("notes").remove(note);
                return Json.obj("state", 1, "data", Json.obj("nid", Json.str(note, "nid")));
            }
            case "get_category":
                return noteCategories(uid);
            case "edit_cate":
                return noteCategoryEdit(req, uid);
            case "del_cate":
                return noteCategoryDelete(req, uid);
            case "movecate":
                return noteCategoryMove(req, uid);
            default:
                return Json.fail(400, "unknown action: " + req.param("ac", ""));
        }
    }

    /**
     * A note's picked cloud files (fid, comma separated, of the caller's company) copied into the root folder named
     * path (made when missing); answers each copy's pick code by the fid it was copied from.
     */
    private Object noteFiles(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonObject folder = store.find("files", "gid", gid, "pid", "0", "n", req.param("path", ""), "fc", "0");
        JsonObject pickCodes = new JsonObject();
        for (String fid : req.param("fid", "").split(",")) {
            JsonObject file = store.find("files", "gid", gid, "fid", fid, "fc", "1");
            if (file == null) {
                return Json.fail(404, "file not found: " + fid);
            }
            if (folder == null) {
                String id = String.valueOf(store.nextId());
                folder = Json.obj("fid", id, "gid", gid, "pid", "0", "n", req.param("path", ""), "fc", 0, "s", 0, "ts", now(),
                        "uid", Json.str(user, "user_id"), "un", Json.str(user, "user_name"), "pc", "pc" + id, "aid", 1);
                store.table("files").add(folder);
            }
            JsonObject copy = file.deepCopy();
            String id = String.valueOf(store.nextId());
            copy.addProperty("fid", id);
            copy.addProperty("pid", Json.str(folder, "fid"));
            copy.addProperty("pc", "pc" + id);
            copy.addProperty("ts", now());
            store.table("files").add(copy);
            JsonObject upload = store.find("uploads", "gid", gid, "pc", Json.str(file, "pc"));
            if (upload != null) {
                JsonObject bytes = upload.deepCopy();
                bytes.addProperty("pc", "pc" + id);
                store.table("uploads").add(bytes);
            }
            pickCodes.addProperty(fid, "pc" + id);
        }
        return Json.obj("state", true, "new_pick_code", pickCodes);
    }

    private JsonObject note(String uid, String nid) {
        return store.find("notes", "uid", uid, "nid", nid);
    }

    private JsonObject noteCategory(String uid, String cid) {
        return store.find("note_categories", "uid", uid, "cid", cid);
    }

    /** The caller's notes, last changed first; of one category (cid), holding a word (q), from start. */
    private Object noteList(Req req, String uid) {
        String cid = req.param("cid", "");
        String q = req.param("q", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject note : store.table("notes")) {
            if (Json.str(note, "uid").equals(uid) && (cid.isEmpty() || cid.equals("0") || cid.equals(Json.str(note, "cid")))
                    && (Json.str(note, "title") + " " + Json.str(note, "content")).toLowerCase().contains(q)) {
                found.add(note);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("update_time").getAsLong(), a.get("update_time").getAsLong()));
        int start = req.intParam("start", 0);
        JsonArray list = new JsonArray();
        for (int i = start; i < found.size() && i < start + 20; i++) {
            list.add(found.get(i));
        }
        return Json.obj("state", 1, "data", Json.obj("count", found.size(), "hasnext", found.size() > start + 20, "list", list));
    }

    /** Creates a note (no nid) or changes the caller's note nid; answers its id and times. */
    private Object noteEdit(Req req, String uid) {
        String content = req.param("content", "");
        if (content.trim().isEmpty()) {
            return Json.fail(400, "content is empty");
        }
        String nid = req.param("nid", "");
        JsonObject note = nid.isEmpty() ? null : note(uid, nid);
        if (!nid.isEmpty() && note == null) {
            return Json.fail(404, "note not found");
        }
        if (note == null) {
            note = Json.obj("nid", String.valueOf(store.nextId()), "uid", uid, "create_time", now());
            store.table("notes").add(note);
        }
        String cid = req.param("cid", "0");
        JsonObject category = noteCategory(uid, cid);
        String title = req.param("subject", "");
        if (title.isEmpty()) {
            String text = content.replaceAll("<[^>]*>", "").trim();
            title = text.length() > 40 ? text.substring(0, 40) : text;
        }
        note.addProperty("cid", category == null ? "0" : cid);
        note.addProperty("cname", category == null ? "" : Json.str(category, "cname"));
        note.addProperty("title", title);
        note.addProperty("content", content);
        note.addProperty("update_time", now());
        note.addProperty("order_time", now());
        note.addProperty("state", 1);
        if (!req.param("pickcodes", "").isEmpty()) {
            // the picked cloud files' copies (note_pick_code_url), kept as the note's attachments
            JsonArray attaches = new JsonArray();
            for (String pickCode : req.param("pickcodes", "").split(",")) {
                JsonObject file = store.find("files", "gid", store.gid(req, store.caller(req)), "pc", pickCode);
                if (file != null) {
                    attaches.add(Json.obj("pickcode", pickCode, "filename", Json.str(file, "n"), "fileid", Json.str(file, "fid"),
                            "filesize", file.get("s"), "sha1", Json.str(file, "sha1"), "nid", Json.str(note, "nid"), "uid", uid));
                }
            }
            note.add("attaches", Json.obj("count", attaches.size(), "list", attaches));
        }
        return Json.obj("state", 1, "data", Json.obj("nid", note.get("nid").getAsString(), "title", title,
                "create_time", note.get("create_time"), "update_time", note.get("update_time")));
    }

    /** The caller's categories, after the one of all their notes (cid 0), each with its number of notes. */
    private Object noteCategories(String uid) {
        JsonArray list = new JsonArray();
        int all = 0;
        for (JsonObject note : store.table("notes")) {
            all += Json.str(note, "uid").equals(uid) ? 1 : 0;
        }
        list.add(Json.obj("cid", 0, "cname", "All notes", "total", all));
        for (JsonObject category : store.table("note_categories")) {
            if (Json.str(category, "uid").equals(uid)) {
                int total = 0;
                for (JsonObject note : store.table("notes")) {
                    total += Json.str(note, "uid").equals(uid) && Json.str(note, "cid").equals(Json.str(category, "cid")) ? 1 : 0;
                }
                JsonObject item = category.deepCopy();
                item.addProperty("total", total);
                list.add(item);
            }
        }
        return Json.obj("state", 1, "data", Json.obj("list", list));
    }

    /** Adds a category (no cid) or renames the caller's category cid. */
    private Object noteCategoryEdit(Req req, String uid) {
        String name = req.param("cname", "").trim();
        if (name.isEmpty()) {
            return Json.fail(400, "category name is empty");
        }
        String cid = req.param("cid", "");
        JsonObject category = cid.isEmpty() || cid.equals("0") ? null : noteCategory(uid, cid);
        if (category == null) {
            category = Json.obj("cid", String.valueOf(store.nextId()), "uid", uid);
            store.table("note_categories").add(category);
        }
        category.addProperty("cname", name);
        return Json.obj("state", 1, "data", category);
    }

    /** Deletes the caller's category cid with its notes. */
    private Object noteCategoryDelete(Req req, String uid) {
        JsonObject category = noteCategory(uid, req.param("cid", ""));
        if (category == null) {
            return Json.fail(404, "category not found");
        }
        store.table("notes").removeIf(note -> Json.str(note, "uid").equals(uid) && Json.str(note, "cid").equals(Json.str(category, "cid")));
        store.table("note_categories").remove(category);
        return Json.obj("state", 1, "data", Json.obj("cid", Json.str(category, "cid")));
    }

    /** Moves the caller's category cid before the category to_cid; to the first place with -1, to the last with 0. */
    private Object noteCategoryMove(Req req, String uid) {
        JsonObject category = noteCategory(uid, req.param("cid", ""));
        String toCid = req.param("to_cid", "0");
        JsonObject before = noteCategory(uid, toCid);
        if (category == null || (before == null && !toCid.equals("-1") && !toCid.equals("0"))) {
            return Json.fail(404, "category not found");
        }
        List<JsonObject> categories = store.table("note_categories");
        categories.remove(category);
        int at = categories.size();
        for (int i = categories.size() - 1; i >= 0; i--) {
            if (categories.get(i) == before || (toCid.equals("-1") && Json.str(categories.get(i), "uid").equals(uid))) {
                at = i;
            }
        }
        categories.add(at, category);
        return Json.obj("state", 1, "data", Json.obj("cid", Json.str(category, "cid")));
    }

    /** The diary's secret-key check (method check_secret_token): the caller's secret key, which the diary then asks for. */
    private Object secretTokenCheck(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        int on = "1".equals(Json.str(caller, "secret_key")) ? 1 : 0;
        return Json.obj("state", true, "en", on, "need_passwd", on);
    }

    private Object diaryAdd(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject diary = Json.obj("diary_id", store.nextId(), "user_id", Json.str(user, "user_id"));
        return diaryWrite(req, diary, true);
    }

    private Object diaryEdit(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        for (JsonObject diary : store.table("diaries")) {
            if (Json.str(diary, "diary_id").equals(req.param("form[diary_id]", ""))
                    && Json.str(diary, "user_id").equals(Json.str(user, "user_id"))) {
                return diaryWrite(req, diary, false);
            }
        }
        return Json.fail(404, "diary not found");
    }

    private Object diaryWrite(Req req, JsonObject diary, boolean isNew) {
        String content = req.param("form[content]", "");
        if (content.trim().isEmpty()) {
            return Json.fail(400, "content is empty");
        }
        String subject = req.param("form[subject]", "");
        if (subject.isEmpty()) {
            String text = content.replaceAll("<[^>]*>", "").trim();
            subject = text.length() > 40 ? text.substring(0, 40) : text;
        }
        long userTime = req.intParam("form[user_time]", (int) now());
        JsonArray tags = new JsonArray();
        for (int i = 0; req.param("form[tags][" + i + "]") != null; i++) {
            tags.add(Json.obj("name", req.param("form[tags][" + i + "]"), "color", ""));
        }
        diary.addProperty("content", content);
        diary.addProperty("subject", subject);
        diary.addProperty("user_time", userTime);
        diary.addProperty("month", Instant.ofEpochSecond(userTime).atOffset(ZoneOffset.UTC).toLocalDate().toString().substring(0, 7));
        diary.addProperty("update_time", String.valueOf(now()));
        diary.add("tags", tags);
        JsonArray maps = new JsonArray();
        if (req.param("form[maps][0][mid]") != null) {
            JsonObject place = new JsonObject();
            for (String key : new String[]{"latitude", "longitude", "address", "location", "mid"}) {
                place.addProperty(key, req.param("form[maps][0][" + key + "]", ""));
            }
            maps.add(place);
        }
        diary.add("maps", maps);
        if (isNew) {
            store.table("diaries").add(diary);
        }
        return Json.obj("state", true, "data", Json.obj("diary_id", diary.get("diary_id")));
    }

    /** The caller's diaries, newest first: of the month of q when q is a date (yyyy-MM-dd), else holding the word q. */
    private Object diaryList(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String q = req.param("q", "");
        boolean month = q.matches("\\d{4}-\\d{2}-\\d{2}");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject diary : store.table("diaries")) {
            if (Json.str(diary, "user_id").equals(Json.str(user, "user_id"))
                    && (month ? Json.str(diary, "month").equals(q.substring(0, 7))
                    : (Json.str(diary, "subject") + " " + Json.str(diary, "content") + " " + diary.get("tags")).contains(q))) {
                found.add(diary);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("user_time").getAsLong(), a.get("user_time").getAsLong()));
        return Json.obj("state", true, "data", Json.obj("count", found.size(), "total", found.size(),
                "open_status", 0, "list", Json.array(found)));
    }

    /** The caller's diaries, newest first, holding the word q and carrying each tag of tag (names, comma separated). */
    private Object diarySearch(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String q = req.param("q", "");
        String tag = req.param("tag", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject diary : store.table("diaries")) {
            List<String> names = new ArrayList<>();
            diary.getAsJsonArray("tags").forEach(t -> names.add(Json.str(t.getAsJsonObject(), "name")));
            if (Json.str(diary, "user_id").equals(Json.str(user, "user_id"))
                    && (Json.str(diary, "subject") + " " + Json.str(diary, "content")).contains(q)
                    && (tag.isEmpty() || names.containsAll(List.of(tag.split(","))))) {
                found.add(diary);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("user_time").getAsLong(), a.get("user_time").getAsLong()));
        List<JsonObject> page = found.subList(Math.min(req.intParam("start", 0), found.size()),
                Math.min(req.intParam("start", 0) + req.intParam("limit", 20), found.size()));
        return Json.obj("state", true, "data", Json.obj("count", found.size(), "total", found.size(),
                "open_status", 0, "list", Json.array(page)));
    }

    private JsonObject diary(Req req) {
        JsonObject user = store.caller(req);
        for (JsonObject diary : store.table("diaries")) {
            if (user != null && Json.str(diary, "diary_id").equals(req.param("diary_id", ""))
                    && Json.str(diary, "user_id").equals(Json.str(user, "user_id"))) {
                return diary;
            }
        }
        return null;
    }

    private Object diaryDetail(Req req) {
        JsonObject diary = diary(req);
        if (diary == null) {
            return Json.fail(404, "diary not found");
        }
        JsonObject detail = diary.deepCopy();
        detail.addProperty("add_time", diary.get("user_time").getAsString());
        detail.addProperty("url", "https://" + req.host + "/diary/view");
        if (detail.getAsJsonArray("maps").size() == 0) {
            detail.remove("maps");
        }
        return Json.obj("state", true, "data", detail);
    }

    /** Deletes the caller's diary diary_id. */
    private Object diaryDelete(Req req) {
        JsonObject diary = diary(req);
        if (diary == null) {
            return Json.fail(404, "diary not found");
        }
        store.table("diaries").remove(diary);
        return Json.obj("state", true, "data", Json.obj("diary_id", diary.get("diary_id")));
    }

    /** Sets the tags of the caller's diary diary_id to tags[0], tags[1], ... (none when only an empty "tags" comes). */
    private Object diaryTags(Req req) {
        JsonObject diary = diary(req);
        if (diary == null) {
            return Json.fail(404, "diary not found");
        }
        JsonArray tags = new JsonArray();
        for (int i = 0; req.param("tags[" + i + "]") != null; i++) {
            tags.add(Json.obj("name", req.param("tags[" + i + "]"), "color", ""));
        }
        diary.add("tags", tags);
        diary.addProperty("update_time", String.valueOf(now()));
        return Json.obj("state", true, "data", Json.obj("list", tags));
    }

    private Object diaryView(Req req) {
        JsonObject diary = diary(req);
        if (diary == null) {
            return Res.json(404, Json.fail(404, "diary not found"));
        }
        return new Res(200, "text/html; charset=utf-8", ("<html><body>" + Json.str(diary, "content") + "</body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
