/*
 * Part of the server stand-in: the group chat endpoints (create a group, its detail, members, notices) and system
 * notices: a member added to a group by its creator gets one (table "system_notices": nid, to_uid, gid, gp_name, type,
 * subject, user_name, send_time, is_unread), listed by r1 and counted with the other notice kinds by qg. A group's options
 * (qd, set by its creator) are kept on its row in "tgroups" and answered by the group's detail and list.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class GroupArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/d2l", this::groupList);
        router.on("/jf", this::createGroup);
        router.on("/r9", this::groupDetail);
        router.on("/qd", this::groupOption);
        router.on("api_im_tgroup_invite", this::removeMembers);
        router.on("/k_", this::quitGroup);
        router.on("/ji", this::inviteCount);
        router.on("/nt", this::inviteList);
        router.on("/qg", this::noticeCounts);
        router.on("/r1", this::systemNotices);
        router.on("/tgroup/qrcode/*", this::qrcodeCheck);
        router.on("/o4", this::joinByQrcode);
        router.on("/rl", this::updateMember);
    }

    /**
     * A group's QR code is "join_table:" and the address of its join check, https://bd6/tgroup/qrcode/<tid> (nothing
     * in the app shows one; a member shows it from elsewhere). The check answers the group's summary, whether the
     * caller is in it (join) and the token that its join sends back (its tid); a code that no group has is refused.
     */
    private Object qrcodeCheck(Req req) {
        JsonObject user = store.caller(req);
        JsonObject group = store.find("tgroups", "tid", req.path.substring(req.path.lastIndexOf('/') + 1));
        if (user == null || group == null) {
            return Json.fail(40404, "no such group");
        }
        return Json.obj("state", true, "data", Json.obj("tid", Json.str(group, "tid"),
                "join", isMember(group, Json.str(user, "user_id")), "members", group.getAsJsonArray("members").size(),
                "face", "", "name", Json.str(group, "name"), "token", Json.str(group, "tid")));
    }

    /** The caller joins the group of the token that a code's check answered (o4: token, invite_type). */
    private Object joinByQrcode(Req req) {
        JsonObject user = store.caller(req);
        JsonObject group = store.find("tgroups", "tid", req.param("token"));
        if (user == null || group == null) {
            return Json.fail(40404, "no such group");
        }
        if (!isMember(group, Json.str(user, "user_id"))) {
            group.getAsJsonArray("members").add(Json.str(user, "user_id"));
        }
        return Json.obj("state", true, "message", "");
    }

    /**
     * The creator makes members managers of the group or takes it back (is_creator 2 or 0, for user_id or the ids in
     * user_ids joined by commas), kept in the group's "managers"; the group's detail and list answer them with
     * is_creator 2.
     */
    private Object updateMember(Req req) {
        JsonObject user = store.caller(req);
        JsonObject group = store.find("tgroups", "tid", req.param("tid"));
        if (user == null || group == null || !isMember(group, Json.str(user, "user_id"))) {
            return Json.obj("state", 0, "code", 40404, "message", "no such group");
        }
        if (req.param("nick_name") != null) {
            return updateRemark(req, user, group);
        }
        if (!Json.str(group, "creator").equals(Json.str(user, "user_id"))) {
            return Json.obj("state", 0, "code", 403, "message", "only the creator sets the group's managers");
        }
        List<String> ids = List.of(req.param("user_ids", req.param("user_id", "")).split(","));
        for (String uid : ids) {
            if (!isMember(group, uid) || uid.equals(Json.str(group, "creator"))) {
                return Json.obj("state", 0, "code", 404, "message", "no such member: " + uid);
            }
        }
        if (!group.has("managers")) {
            group.add("managers", new JsonArray());
        }
        JsonArray managers = group.getAsJsonArray("managers");
        for (String uid : ids) {
            managers.remove(new com.google.gson.JsonPrimitive(uid));
            if ("2".equals(req.param("is_creator"))) {
                managers.add(uid);
            }
        }
        return Json.obj("state", 1, "message", "");
    }

    /**
     * A manager or the creator sets the remark of a member of the group (nick_name, for user_id), kept in the group's
     * "remarks" by user id; an empty one drops it. The group's detail and list answer it as the member's nick_name and
     * remark.
     */
    private Object updateRemark(Req req, JsonObject user, JsonObject group) {
        String uid = req.param("user_id", "");
        if (!Json.str(group, "creator").equals(Json.str(user, "user_id")) && !isManager(group, Json.str(user, "user_id"))) {
            return Json.obj("state", 0, "code", 403, "message", "only a manager sets a member's remark");
        }
        if (!isMember(group, uid)) {
            return Json.obj("state", 0, "code", 404, "message", "no such member: " + uid);
        }
        if (!group.has("remarks")) {
            group.add("remarks", new JsonObject());
        }
        if (req.param("nick_name").trim().isEmpty()) {
            group.getAsJsonObject("remarks").remove(uid);
        } else {
            group.getAsJsonObject("remarks").addProperty(uid, req.param("nick_name"));
        }
        return Json.obj("state", 1, "message", "");
    }

    /**
     * The caller's notice kinds with their unread counts (sch, cal, news, sys), the system notices counted from the
     * table "system_notices"; last names the kind of the newest notice.
     */
    private Object noticeCounts(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        int unread = 0;
        for (JsonObject notice : noticesTo(user)) {
            unread += notice.get("is_unread").getAsInt();
        }
        JsonArray items = new JsonArray();
        for (String key : new String[]{"sch", "cal", "news", "sys"}) {
            items.add(Json.obj("key", key, "unread", "sys".equals(key) ? unread : 0, "unread_at", 0));
        }
        return Json.obj("state", true, "data", Json.obj("last", Json.obj("key", "sys", "unread", unread), "items", items));
    }

    /** A page (start, limit) of the caller's system notices, newest first; the page read marks them read. */
    private Object systemNotices(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", 0, "code", 401, "message", "not signed in");
        }
        List<JsonObject> notices = noticesTo(user);
        java.util.Collections.reverse(notices);
        int start = req.intParam("start", 0);
        int limit = req.intParam("limit", 20);
        List<JsonElement> page = new ArrayList<>();
        for (JsonObject notice : notices.subList(Math.min(start, notices.size()), Math.min(start + limit, notices.size()))) {
            page.add(notice.deepCopy());
            notice.addProperty("is_unread", 0);
        }
        return Json.obj("state", 1, "data", Json.obj("count", notices.size(), "size", page.size(), "list", Json.array(page)));
    }

    private List<JsonObject> noticesTo(JsonObject user) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject notice : store.table("system_notices")) {
            if (Json.str(notice, "to_uid").equals(Json.str(user, "user_id"))) {
                notices.add(notice);
            }
        }
        return notices;
    }

    /** How many talk-group invites wait for the caller's answer: {state, data: {count}}. */
    private Object inviteCount(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        return Json.obj("state", true, "data", Json.obj("count", invitesTo(user).size()));
    }

    /** The talk-group invites the caller sent (invite) and got (be_invited). */
    private Object inviteList(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        List<JsonElement> sent = new ArrayList<>();
        for (JsonObject invite : store.table("tgroup_invites")) {
            if (Json.str(invite, "from_uid").equals(Json.str(user, "user_id"))) {
                sent.add(Json.obj("id", Json.str(invite, "id"), "user_id", Json.str(invite, "to_uid"),
                        "number", Json.str(invite, "number"), "message", Json.str(invite, "message"),
                        "code", invite.get("code").getAsInt(), "code_time", invite.get("code_time").getAsLong()));
            }
        }
        List<JsonElement> got = new ArrayList<>();
        for (JsonObject invite : invitesTo(user)) {
            JsonObject from = store.user(Json.str(invite, "from_uid"));
            JsonObject company = store.company(store.currentGid(from));
            got.add(Json.obj("id", Json.str(invite, "id"), "message", Json.str(invite, "message"),
                    "invite_number", Json.str(from, "mobile"), "invite_uid", Integer.parseInt(Json.str(from, "user_id")),
                    "invite_gid", Integer.parseInt(Json.str(company, "gid")), "company_name", Json.str(company, "name"),
                    "user_name", Json.str(from, "user_name"), "face_l", "", "code", invite.get("code").getAsInt(),
                    "code_time", invite.get("code_time").getAsLong()));
        }
        return Json.obj("state", true, "data", Json.obj("invite", Json.array(sent), "be_invited", Json.array(got)));
    }

    private List<JsonObject> invitesTo(JsonObject user) {
        List<JsonObject> invites = new ArrayList<>();
        for (JsonObject invite : store.table("tgroup_invites")) {
            if (Json.str(invite, "to_uid").equals(Json.str(user, "user_id"))) {
                invites.add(invite);
            }
        }
        return invites;
    }

    /** The caller's groups, each with its members: {state, data: {update_time, id_list, list}}. */
    private Object groupList(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        List<JsonElement> list = new ArrayList<>();
        JsonArray ids = new JsonArray();
        for (JsonObject group : store.table("tgroups")) {
            if (isMember(group, Json.str(user, "user_id"))) {
                list.add(groupJson(group));
                ids.add(Json.str(group, "tid"));
            }
        }
        return Json.obj("state", true, "data", Json.obj("update_time", System.currentTimeMillis() / 1000,
                "id_list", ids, "list", Json.array(list)));
    }

    /** Creates a group of the caller and the members sent ({"uid": "gid", ...}); answers its tid and name. */
    private Object createGroup(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String name = req.param("name", "").trim();
        if (name.isEmpty()) {
            return Json.fail(400, "the group needs a name");
        }
        JsonArray members = new JsonArray();
        members.add(Json.str(user, "user_id"));
        for (String uid : memberIds(req.param("members", "{}"))) {
            if (store.user(uid) == null) {
                return Json.fail(404, "no such user: " + uid);
            }
            if (!members.contains(new com.google.gson.JsonPrimitive(uid))) {
                members.add(uid);
            }
        }
        JsonObject group = Json.obj("tid", "T" + store.nextId(), "name", name, "gid", store.currentGid(user),
                "creator", Json.str(user, "user_id"), "members", members, "cross", req.intParam("cross", 0),
                "create_time", System.currentTimeMillis() / 1000);
        store.table("tgroups").add(group);
        // each member the creator added is told so by a system notice
        for (JsonElement uid : members) {
            if (!uid.getAsString().equals(Json.str(user, "user_id"))) {
                store.table("system_notices").add(Json.obj("nid", store.nextId(), "to_uid", uid.getAsString(),
                        "gid", store.currentGid(user), "gp_name", name, "type", 4, "is_unread", 1, "is_undeal", 0,
                        "user_name", Json.str(user, "user_name"), "avatar", "", "send_time", System.currentTimeMillis() / 1000,
                        "subject", Json.str(user, "user_name") + " added you to the group " + name));
            }
        }
        return Json.obj("state", true, "data", Json.obj("tid", Json.str(group, "tid"), "name", name));
    }

    /** One group with its members, for a member of it: {state: 1, data: group}; else state 0. */
    private Object groupDetail(Req req) {
        JsonObject user = store.caller(req);
        JsonObject group = store.find("tgroups", "tid", req.param("tid"));
        if (user == null || group == null || !isMember(group, Json.str(user, "user_id"))) {
            return Json.obj("state", 0, "code", 40404, "message", "no such group");
        }
        return Json.obj("state", 1, "data", groupJson(group));
    }

    /** The creator turns one of a group's options on (1) or off (0): voice, show_dpt, open_add, dictator, read_recent, at_all_forbid, chat_forbid. */
    private Object groupOption(Req req) {
        JsonObject user = store.caller(req);
        JsonObject group = store.find("tgroups", "tid", req.param("tid"));
        if (user == null || group == null || !Json.str(group, "creator").equals(Json.str(user, "user_id"))) {
            return Json.obj("state", false, "code", 403, "message", "only the creator sets the group's options");
        }
        for (String option : OPTIONS) {
            if (req.param(option) != null) {
                group.addProperty(option, req.intParam(option, 0) == 1 ? 1 : 0);
            }
        }
        return Json.obj("state", true, "message", "");
    }

    private static final String[] OPTIONS = {"voice", "show_dpt", "open_add", "dictator", "read_recent", "at_all_forbid", "chat_forbid"};

    /** A group option kept on the group, else its default (voice and open_add on, the others off). */
    private static int option(JsonObject group, String name) {
        return group.has(name) ? group.get(name).getAsInt() : name.equals("voice") || name.equals("open_add") ? 1 : 0;
    }

    /**
     * A member adds members (add_members: ids joined by commas, each a member of the group's company); the creator
     * removes members (remove_members).
     */
    private Object removeMembers(Req req) {
        JsonObject user = store.caller(req);
        JsonObject group = store.find("tgroups", "tid", req.param("tid"));
        if (req.param("add_members") != null) {
            if (user == null || group == null || !isMember(group, Json.str(user, "user_id"))) {
                return Json.obj("state", 0, "code", 40404, "message", "no such group");
            }
            List<String> added = List.of(req.param("add_members").split(","));
            for (String uid : added) {
                JsonObject member = store.user(uid);
                if (member == null || !member.getAsJsonArray("companies").contains(group.get("gid"))) {
                    return Json.obj("state", 0, "code", 404, "message", "no such member: " + uid);
                }
            }
            for (String uid : added) {
                if (!isMember(group, uid)) {
                    group.getAsJsonArray("members").add(uid);
                }
            }
            return Json.obj("state", 1, "message", "");
        }
        if (user == null || group == null || !Json.str(group, "creator").equals(Json.str(user, "user_id"))) {
            return Json.obj("state", 0, "code", 403, "message", "only the creator removes members");
        }
        JsonArray kept = new JsonArray();
        List<String> removed = List.of(req.param("remove_members", "").split(","));
        for (JsonElement uid : group.getAsJsonArray("members")) {
            if (!removed.contains(uid.getAsString()) || uid.getAsString().equals(Json.str(group, "creator"))) {
                kept.add(uid);
            }
        }
        group.add("members", kept);
        return Json.obj("state", 1, "message", "");
    }

    /** The caller leaves the group. */
    private Object quitGroup(Req req) {
        JsonObject user = store.caller(req);
        JsonObject group = store.find("tgroups", "tid", req.param("tid"));
        if (user == null || group == null || !isMember(group, Json.str(user, "user_id"))) {
            return Json.obj("state", 0, "code", 404, "message", "no such group");
        }
        group.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(Json.str(user, "user_id")));
        return Json.obj("state", 1, "code", 0, "message", "");
    }

    private static boolean isMember(JsonObject group, String uid) {
        return group.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(uid));
    }

    /** Whether the creator made the user a manager of the group (its "managers"). */
    private static boolean isManager(JsonObject group, String uid) {
        return group.has("managers") && group.getAsJsonArray("managers").contains(new com.google.gson.JsonPrimitive(uid));
    }

    private static List<String> memberIds(String json) {
        List<String> ids = new ArrayList<>();
        try {
            ids.addAll(JsonParser.parseString(json).getAsJsonObject().keySet());
        } catch (RuntimeException e) {
            // not an object of members: none
        }
        return ids;
    }

    /** The remark a manager set on the member in the group, else empty. */
    private static String remark(JsonObject group, JsonElement uid) {
        return group.has("remarks") && group.getAsJsonObject("remarks").has(uid.getAsString())
                ? group.getAsJsonObject("remarks").get(uid.getAsString()).getAsString() : "";
    }

    /** A group as the app's group parsers read it, with members_info. */
    private JsonObject groupJson(JsonObject group) {
        JsonArray members = new JsonArray();
        for (JsonElement uid : group.getAsJsonArray("members")) {
            JsonObject user = store.user(uid.getAsString());
            JsonObject company = store.company(Json.str(group, "gid"));
            members.add(Json.obj("user_id", Json.str(user, "user_id"), "user_name", Json.str(user, "user_name"),
                    "nick_name", remark(group, uid), "gid", Json.str(group, "gid"), "face_l", "", "remark", remark(group, uid),
                    "company_name", company == null ? "" : Json.str(company, "name"),
                    "is_creator", Json.str(group, "creator").equals(Json.str(user, "user_id")) ? 1
                            : isManager(group, uid.getAsString()) ? 2 : 0));
        }
        return Json.obj("tid", Json.str(group, "tid"), "name", Json.str(group, "name"), "gid", Json.str(group, "gid"),
                "cross_company", group.get("cross").getAsInt(), "is_company", 0, "voice", option(group, "voice"),
                "show_dpt", option(group, "show_dpt"), "open_add", option(group, "open_add"), "setting", Json.obj("dictator", option(group, "dictator"),
                "read_recent", option(group, "read_recent"), "at_all_forbid", option(group, "at_all_forbid"),
                "chat_forbid", option(group, "chat_forbid"), "open_add", option(group, "open_add")), "face_l", "", "name_py", "", "create_time", group.get("create_time").getAsLong(),
                "members_info", members);
    }
}
