/*
 * Part of the server stand-in: the circle endpoints. A circle is created by the circle application (path "my"); the
 * circle API itself answers on one address (the host iq, path "/") and tells its calls apart by the parameters c
 * and m (group/get_info, get_categories, get_members, misc/follow, unfollow and get_purviews, get_topics,
 * topics/add_topic, get_content and add_reply). Tables: circles (gid, name, owner_uid, org_name, email, telephone,
 * desc, members), circle_topics (tid, gid, author_uid, subject, content, the form's other fields, replies),
 * circle_replies (pid, tid, gid, uid, content). The Me area's feedback comes to the same address (c=feedback,
 * m=post_topic, no circle): the table feedback_topics keeps each (tid, user_id, title, content, sha1, project, client).
 * The same address answers the caller's feedback list (feedback/get_user_topic_list), a topic's star (topics/fav, op add
 * or del; table circle_favs: fid, gid, tid, uid), managing topics (topics/manage_topics) and a member's info
 * (misc/get_member_info), and the owner's managers (misc/set_manager; circles' managers: their uids, listed by get_members
 * with cate_id -1). The member card's user info and his circles (host cn0, method userInfo, followCircles) and forbid state (host ir, method
 * isforbid; table circle_forbids, which nothing in the app fills) have hosts of their own.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class CircleArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/my", this::create);
        router.on("iq/", this::circleApi);
        router.on("cn0/", this::userInfo);
        router.on("ir/", this::forbidden);
    }

    /** The circle application: stores a new circle with the caller as owner and first member; answers its gid. */
    private Object create(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String name = req.param("group_name", "").trim();
        if (name.isEmpty()) {
            return Json.obj("state", 0, "code", 10001, "message", "group_name is empty");
        }
        JsonArray members = new JsonArray();
        members.add(Json.str(user, "user_id"));
        JsonObject circle = Json.obj("gid", String.valueOf(store.nextId()), "name", name, "owner_uid", Json.str(user, "user_id"),
                "owner_username", Json.str(user, "user_name"), "org_name", req.param("org_name", ""),
                "email", req.param("email", ""), "telephone", req.param("telephone", ""), "desc", req.param("desc", ""),
                "members", members);
        store.table("circles").add(circle);
        return Json.obj("state", 1, "code", 0, "message", "",
                "data", Json.obj("gid", Json.str(circle, "gid"), "type", "free"));
    }

    private Object circleApi(Req req) {
        String call = req.param("c", "").trim() + "/" + req.param("m", "");
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String uid = Json.str(user, "user_id");
        if ("feedback/post_topic".equals(call)) {
            return feedback(req, user);
        }
        if ("feedback/get_user_topic_list".equals(call)) {
            return feedbackList(req, uid);
        }
        if ("topics/fav".equals(call) && "del".equals(req.param("op", ""))) {
            JsonObject fav = store.find("circle_favs", "fid", req.param("fid", ""), "uid", uid);
            if (fav == null) {
                return Json.obj("state", false, "code", 10010, "message", "no such favourite", "data", 0);
            }
            store.table("circle_favs").remove(fav);
            return Json.obj("state", true, "code", 0, "message", "", "data", 0);
        }
        JsonObject circle = store.find("circles", "gid", req.param("gid"));
        if (circle == null) {
            return Json.obj("state", false, "code", 10064, "message", "no such circle: " + req.param("gid"),
                    "data", new JsonObject());
        }
        switch (call) {
            case "group/get_info":
                return Json.obj("state", true, "code", 0, "message", "", "data", info(circle, uid));
            case "/get_categories":
                return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("count", 0,
                        "is_use_category", 0, "has_commend", 0, "has_topic", 1, "data", new JsonArray()));
            case "/get_topics":
                return topics(req, circle);
            case "topics/add_topic":
                return addTopic(req, circle, user);
            case "topics/get_content":
                return content(req, circle);
            case "topics/add_reply":
                return addReply(req, circle, user);
            case "misc/get_purviews":
                return Json.obj("state", true, "code", 0, "message", "",
                        "data", purviews(circle, req.param("uid", uid)));
            case "/get_members":
                return members(req, circle);
            case "topics/fav":
                return addFavourite(req, circle, uid);
            case "topics/manage_topics":
                return manageTopics(req, circle, uid);
            case "misc/get_member_info":
                return memberInfo(req, circle);
            case "misc/follow":
            case "misc/unfollow":
                return follow(circle, uid, call.endsWith("/follow"));
            case "payment/rename":
                return rename(req, circle, uid);
            case "misc/set_manager":
                return setManager(req, circle, uid);
            default:
                return Res.json(404, Json.fail(404, "no circle call " + call));
        }
    }

    /** The Me area's feedback (c=feedback, m=post_topic, no circle): stores the topic; answers its tid. */
    private Object feedback(Req req, JsonObject user) {
        if (req.param("content", "").trim().isEmpty()) {
            return Json.obj("state", 0, "code", 10003, "message", "content is empty");
        }
        JsonObject topic = Json.obj("tid", String.valueOf(store.nextId()), "user_id", Json.str(user, "user_id"),
                "title", req.param("title", ""), "content", req.param("content"), "sha1", req.param("sha1", ""),
                "project", req.param("project", ""), "client", req.param("client", ""),
                "post_time", System.currentTimeMillis() / 1000);
        store.table("feedback_topics").add(topic);
        return Json.obj("state", 1, "code", 0, "message", "", "tid", Json.str(topic, "tid"));
    }

    /** The caller's feedback topics (c=feedback, m=get_user_topic_list), newest first; a page from start, limit. */
    private Object feedbackList(Req req, String uid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject topic : store.table("feedback_topics")) {
            if (Json.str(topic, "user_id").equals(uid)) {
                found.add(0, topic);
            }
        }
        int start = req.intParam("start", 0);
        List<JsonObject> page = found.subList(Math.min(start, found.size()), Math.min(start + req.intParam("limit", 20), found.size()));
        return Json.obj("state", true, "code", 0, "message", "",
                "data", Json.obj("count", found.size(), "list", Json.array(page)));
    }

    /** Stars a topic of the circle for the caller (topics/fav, op add) in circle_favs; answers the star's fid. */
    private Object addFavourite(Req req, JsonObject circle, String uid) {
        JsonObject topic = topic(circle, req.param("tid"));
        if (topic == null) {
            return Json.obj("state", false, "code", 10010, "message", "no such topic: " + req.param("tid"), "data", 0);
        }
        JsonObject fav = store.find("circle_favs", "gid", Json.str(circle, "gid"), "tid", Json.str(topic, "tid"), "uid", uid);
        if (fav == null) {
            fav = Json.obj("fid", String.valueOf(store.nextId()), "gid", Json.str(circle, "gid"), "tid", Json.str(topic, "tid"), "uid", uid);
            store.table("circle_favs").add(fav);
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", fav.get("fid").getAsLong());
    }

    /** Sets top, priority, lock or category (actions[...]) on the circle's topics named in tids; the owner only. */
    private Object manageTopics(Req req, JsonObject circle, String uid) {
        if (!Json.str(circle, "owner_uid").equals(uid)) {
            return Json.obj("state", false, "code", 10030, "message", "only the circle's manager manages topics");
        }
        for (String tid : req.param("tids", "").split(",")) {
            JsonObject topic = topic(circle, tid);
            if (topic == null) {
                return Json.obj("state", false, "code", 10010, "message", "no such topic: " + tid);
            }
            for (String action : new String[]{"top", "priority", "lock", "category"}) {
                if (req.params.containsKey("actions[" + action + "]")) {
                    topic.addProperty(action.equals("lock") ? "is_locked" : action.equals("top") ? "is_top" : action,
                            req.param("actions[" + action + "]"));
                }
            }
        }
        return Json.obj("state", true, "code", 0, "message", "");
    }

    /**
     * A circle's rename (payment/rename, new_name), its owner only: a free circle pays nothing for it, so the answer
     * carries no order; the new name waits on the circle (new_name, name_auditing) for the service's audit.
     */
    private Object rename(Req req, JsonObject circle, String uid) {
        if (!Json.str(circle, "owner_uid").equals(uid)) {
            return Json.obj("state", false, "code", 10030, "message", "only the circle's owner renames it");
        }
        String name = req.param("new_name", "").trim();
        if (name.isEmpty()) {
            return Json.obj("state", false, "code", 10001, "message", "new_name is empty");
        }
        circle.addProperty("new_name", name);
        circle.addProperty("name_auditing", 1);
        return Json.obj("state", true, "code", 0, "message", "");
    }

    /** Makes a member of the circle a manager (misc/set_manager, uid, type 1) or takes it back (type 0); the owner only. */
    private Object setManager(Req req, JsonObject circle, String uid) {
        if (!Json.str(circle, "owner_uid").equals(uid)) {
            return Json.obj("state", false, "code", 10030, "message", "only the circle's owner sets its managers");
        }
        String member = req.param("uid", "");
        if (!isMember(circle, member)) {
            return Json.obj("state", false, "code", 10064, "message", "no such member: " + member);
        }
        List<JsonElement> managers = new ArrayList<>();
        if (circle.has("managers")) {
            circle.getAsJsonArray("managers").forEach(managers::add);
        }
        managers.remove(new JsonPrimitive(member));
        if ("1".equals(req.param("type", ""))) {
            managers.add(new JsonPrimitive(member));
        }
        circle.add("managers", Json.array(managers));
        return Json.obj("state", true, "code", 0, "message", "");
    }

    /** One member of the circle (misc/get_member_info, uid) as the member list reads its rows, with the circles he joined. */
    private Object memberInfo(Req req, JsonObject circle) {
        String uid = req.param("uid", "");
        JsonObject member = store.user(uid);
        if (member == null || !isMember(circle, uid)) {
            return Json.obj("state", false, "code", 10064, "message", "no such member: " + uid);
        }
        String name = Json.str(member, "user_name");
        int topics = 0;
        for (JsonObject topic : store.table("circle_topics")) {
            topics += Json.str(topic, "gid").equals(Json.str(circle, "gid")) && Json.str(topic, "author_uid").equals(uid) ? 1 : 0;
        }
        List<String> joined = new ArrayList<>();
        for (JsonObject other : store.table("circles")) {
            if (isMember(other, uid)) {
                joined.add(Json.str(other, "name"));
            }
        }
        JsonArray rows = new JsonArray();
        rows.add(Json.obj("uid", uid, "gid", Json.str(circle, "gid"), "user_name", name,
                "last_name", name.substring(0, 1).toUpperCase(java.util.Locale.ROOT), "topics", topics,
                "is_manager", isManager(circle, uid) ? 1 : 0, "joined_gp", String.join(",", joined)));
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("total", 1, "count", 1, "data", rows));
    }

    /** A user's card (the host cn0, method userInfo, target_user_id): his name, id and face; with method followCircles, the circles he is in. */
    private Object userInfo(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject target = store.user(req.param("target_user_id", ""));
        if (target == null) {
            return Json.obj("state", false, "error_code", 10064, "message", "no such user: " + req.param("target_user_id", ""));
        }
        if ("followCircles".equals(req.param("method", ""))) {
            JsonArray followed = new JsonArray();
            for (JsonObject circle : store.table("circles")) {
                if (isMember(circle, Json.str(target, "user_id"))) {
                    followed.add(Json.obj("gid", Json.str(circle, "gid"), "name", Json.str(circle, "name"), "avatar", "",
                            "desc", Json.str(circle, "desc")));
                }
            }
            return Json.obj("state", true, "code", 0, "message", "", "data", followed);
        }
        return Json.obj("state", true, "error_code", 0, "message", "", "data", Json.obj("user_id", Json.str(target, "user_id"),
                "user_name", Json.str(target, "user_name"), "user_face", Json.str(target, "face_l"), "gender", "",
                "is_vip", false, "is_friend", false, "follow_group", false));
    }

    /** Whether a user (friend_id) is forbidden, as his card shows it (the host ir, method isforbid): a row of circle_forbids, which nothing fills. */
    private Object forbidden(Req req) {
        if (store.caller(req) == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject forbid = store.find("circle_forbids", "user_id", req.param("user_id", ""), "friend_id", req.param("friend_id", ""));
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("is_forbid", forbid != null));
    }

    /** The owner and the members he made managers (the circle's managers). */
    private static boolean isManager(JsonObject circle, String uid) {
        return Json.str(circle, "owner_uid").equals(uid) || isMember(circle, uid) && circle.has("managers")
                && circle.getAsJsonArray("managers").contains(new JsonPrimitive(uid));
    }

    private static boolean isMember(JsonObject circle, String uid) {
        return circle.getAsJsonArray("members").toString().contains("\"" + uid + "\"");
    }

    private JsonObject info(JsonObject circle, String uid) {
        JsonObject info = circle.deepCopy();
        info.remove("members");
        info.addProperty("members", circle.getAsJsonArray("members").size());
        info.addProperty("has_topic", 1);
        info.addProperty("style_id", "0");
        info.add("org_addr", new JsonArray()); // the circle's addresses: the stand-in keeps none
        JsonObject purviews = purviews(circle, uid);
        purviews.addProperty("is_allow_view_members", 1);
        info.add("purviews", purviews);
        return info;
    }

    /** What the user may do in the circle: the owner manages it, a member takes part, anyone else is a guest. */
    private static JsonObject purviews(JsonObject circle, String uid) {
        boolean owner = Json.str(circle, "owner_uid").equals(uid);
        return Json.obj("is_owner", owner ? 1 : 0, "is_manager", isManager(circle, uid) ? 1 : 0,
                "is_member", isMember(circle, uid) ? 1 : 0, "is_guest", isMember(circle, uid) ? 0 : 1);
    }

    private Object follow(JsonObject circle, String uid, boolean join) {
        JsonArray members = circle.getAsJsonArray("members");
        List<JsonElement> kept = new ArrayList<>();
        for (JsonElement member : members) {
            if (!member.getAsString().equals(uid)) {
                kept.add(member);
            }
        }
        JsonArray updated = Json.array(kept);
        if (join) {
            updated.add(uid);
        }
        circle.add("members", updated);
        return Json.obj("state", true, "code", 0, "message", "");
    }

    private JsonObject topic(JsonObject circle, String tid) {
        return store.find("circle_topics", "gid", Json.str(circle, "gid"), "tid", tid);
    }

    /** The circle's topics, newest first; category and keyword (in the subject or content) narrow them down. */
    private Object topics(Req req, JsonObject circle) {
        String category = req.param("category", "");
        String keyword = req.param("keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject topic : store.table("circle_topics")) {
            if (Json.str(topic, "gid").equals(Json.str(circle, "gid"))
                    && (category.isEmpty() || category.equals("0") || category.equals(Json.str(topic, "category")))
                    && (Json.str(topic, "subject").contains(keyword) || Json.str(topic, "content").contains(keyword))) {
                found.add(0, topic);
            }
        }
        int start = req.intParam("start", 0);
        int size = req.intParam("page_size", 25);
        List<JsonObject> page = found.subList(Math.min(start, found.size()), Math.min(start + size, found.size()));
        return Json.obj("state", true, "code", 0, "message", "",
                "data", Json.obj("count", page.size(), "total", found.size(), "list", Json.array(page)));
    }

    /** Stores a topic with what the request carried (subject, content, category and the other form fields). */
    private Object addTopic(Req req, JsonObject circle, JsonObject user) {
        if (req.param("subject", "").trim().isEmpty()) {
            return Json.obj("state", false, "code", 10002, "message", "subject is empty");
        }
        JsonObject topic = new JsonObject();
        for (java.util.Map.Entry<String, String> param : req.params.entrySet()) {
            if (!param.getKey().matches("c|m|k_ec|ver|platform|client|yun_gid|user_id")) {
                topic.addProperty(param.getKey(), param.getValue());
            }
        }
        long now = System.currentTimeMillis() / 1000;
        topic.addProperty("gid", Json.str(circle, "gid"));
        topic.addProperty("tid", String.valueOf(store.nextId()));
        topic.addProperty("author_uid", Json.str(user, "user_id"));
        topic.addProperty("author_username", Json.str(user, "user_name"));
        topic.addProperty("post_time", now);
        topic.addProperty("last_post_time", now);
        topic.addProperty("replies", 0);
        topic.addProperty("is_canreply", 1);
        store.table("circle_topics").add(topic);
        return Json.obj("state", true, "code", 0, "message", "",
                "data", Json.obj("tid", Json.str(topic, "tid"), "topic_status", 1));
    }

    private Object content(Req req, JsonObject circle) {
        JsonObject topic = topic(circle, req.param("tid"));
        if (topic == null) {
            return Json.obj("state", false, "code", 10010, "message", "no such topic: " + req.param("tid"));
        }
        JsonObject data = topic.deepCopy();
        data.addProperty("gp_name", Json.str(circle, "name"));
        data.addProperty("reply_count", topic.get("replies").getAsInt());
        JsonObject fav = store.find("circle_favs", "tid", Json.str(topic, "tid"), "uid", Json.str(store.caller(req), "user_id"));
        data.addProperty("fid", fav == null ? 0 : fav.get("fid").getAsLong());
        return Json.obj("state", true, "code", 0, "message", "", "data", data);
    }

    /** Stores a reply to a topic of the circle and counts it on the topic; answers its pid. */
    private Object addReply(Req req, JsonObject circle, JsonObject user) {
        JsonObject topic = topic(circle, req.param("tid"));
        if (topic == null) {
            return Json.obj("state", false, "code", 10010, "message", "no such topic: " + req.param("tid"));
        }
        if (req.param("content", "").trim().isEmpty()) {
            return Json.obj("state", false, "code", 10003, "message", "content is empty");
        }
        JsonObject reply = Json.obj("pid", String.valueOf(store.nextId()), "tid", Json.str(topic, "tid"),
                "gid", Json.str(circle, "gid"), "uid", Json.str(user, "user_id"), "content", req.param("content"),
                "reply_to", req.param("pid", ""), "post_time", System.currentTimeMillis() / 1000);
        store.table("circle_replies").add(reply);
        topic.addProperty("replies", topic.get("replies").getAsInt() + 1);
        topic.addProperty("last_post_time", System.currentTimeMillis() / 1000);
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("pid", Json.str(reply, "pid")));
    }

    /** The circle's members (owner first, then by joining), those whose name or account holds the keyword. */
    private Object members(Req req, JsonObject circle) {
        String keyword = req.param("keyword", "").toLowerCase(java.util.Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement uid : circle.getAsJsonArray("members")) {
            if ("-1".equals(req.param("cate_id", "")) && !isManager(circle, uid.getAsString())) {
                continue; // cate_id -1: the circle's managers, its owner first
            }
            JsonObject member = store.user(uid.getAsString());
            String name = Json.str(member, "user_name");
            if (name.toLowerCase(java.util.Locale.ROOT).contains(keyword)
                    || Json.str(member, "account").toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                found.add(Json.obj("uid", uid.getAsString(), "gid", Json.str(circle, "gid"), "user_name", name,
                        "last_name", name.substring(0, 1).toUpperCase(java.util.Locale.ROOT), "is_manager", isManager(circle, uid.getAsString()) ? 1 : 0));
            }
        }
        int start = req.intParam("start", 0);
        List<JsonObject> page = found.subList(Math.min(start, found.size()),
                Math.min(start + req.intParam("page_size", 20), found.size()));
        return Json.obj("state", true, "code", 0, "message", "",
                "data", Json.obj("total", found.size(), "count", page.size(), "data", Json.array(page)));
    }
}
