/*
 * Part of the server stand-in: the contacts endpoints (organisation, departments, members, contact editing, invites).
 * Members are the seeded users of a company (their "department" field) plus the contacts added here (table
 * "contacts": gid, user_id, user_name, mobile, department); departments are the seeded ones of the company.
 * A contact invited by number also leaves an invite for the mobile (table "invites": invite_id, gid, mobile,
 * user_name, department, invited_by, state waiting/agree/refuse), which the account info lists to the user who holds
 * that mobile, also one registered later, and which he answers ("bgk" after the version part). The invites of a
 * company still waiting are its badge counts: "/mr" (data.invite_notice_count), "/bef" (data.undo) and "/invite/unread"
 * (data.list: gid and count for each company of the caller, data.count their sum).
 * A department's page (bde, cate_id) lists its sub-departments and its members (by keyword when given); a member's
 * card (bdu, user_id) is the member as the lists give one.
 * A member's more menu: the company's owner puts members (user_ids) in the departments request_id names (contact/batch;
 * the member keeps the first, as each member here has one department), disables (op 1) or enables (op 0) one
 * (contact_operate_url, table "forbidden_members": gid, user_id; the lists and the detail answer is_forbid) and removes
 * members from the company (contact/remove_users; not the owner); any member gives another a remark of his own
 * (contact_submit_url: from_user_id, remark_name; table "contact_remarks": gid, uid, user_id, remark_name), which the
 * member's detail answers him as remark.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ContactsArea implements Area {

    /** Seats of a company that has not paid (payment stays unpaid here). */
    private static final int FREE_SEATS = 20;

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/contact_authority_url", this::authorities);
        router.on("/contact_list_url", this::memberList);
        router.on("/bdq", this::memberList);
        router.on("/contact/members", this::departments);
        router.on("/be3", this::stars);
        router.on("/bdh", this::detail);
        router.on("/bde", this::departmentPage);
        router.on("/bdu", this::card);
        router.on("/contact/group_info", this::groupInfo);
        router.on("/contact/move", this::move);
        router.on("/bdf", this::moveDepartment);
        router.on("bgk", this::answerInvite);
        router.on("/mr", req -> waitingCount(req, "invite_notice_count"));
        router.on("/bef", req -> waitingCount(req, "undo"));
        router.on("/invite/unread", this::unreadInvites);
        router.on("/contact/batch", this::changeDepartments);
        router.on("/contact_submit_url", this::remark);
        router.on("/contact_operate_url", this::forbid);
        router.on("/contact/remove_users", this::removeMembers);
    }

    /** The caller's powers in each of their companies: the owner may do everything, a member nothing. */
    private Object authorities(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement gid : user.getAsJsonArray("companies")) {
            int owner = Json.str(store.company(gid.getAsString()), "owner").equals(Json.str(user, "user_id")) ? 1 : 0;
            JsonObject purviews = new JsonObject();
            for (String name : new String[]{"architect", "attendance", "calendar", "customer", "relation", "files",
                    "member", "schedules", "top", "delete", "information", "statistic"}) {
                purviews.addProperty(name, owner);
            }
            list.add(Json.obj("gid", gid.getAsString(), "purviews", purviews));
        }
        return Json.obj("state", 1, "data", Json.obj("list", list));
    }

    /** The members of the company, or of one department (cate_id; -1 or none: all). */
    private Object memberList(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String cateId = req.param("cate_id", "-1");
        JsonObject company = store.company(gid);
        JsonArray list = new JsonArray();
        for (JsonObject member : members(store, gid)) {
            if (cateId.startsWith("-") || cateId.equals(Json.str(member, "department"))) {
                list.add(memberJson(gid, member, company));
            }
        }
        return Json.obj("state", 1, "data", Json.obj("count", list.size(), "list", list,
                "notice_time", String.valueOf(System.currentTimeMillis() / 1000),
                "is_manager", Json.str(company, "owner").equals(Json.str(user, "user_id"))));
    }

    /** The company's departments as a tree (moves kept in table "department_moves"), each with its member count. */
    private Object departments(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonArray list = subDepartments(gid, "0", members(store, gid));
        return Json.obj("state", 1, "data", Json.obj("list", list, "count", list.size()));
    }

    private JsonArray subDepartments(String gid, String parent, List<JsonObject> members) {
        JsonArray list = new JsonArray();
        for (JsonObject department : store.departments) {
            String id = Json.str(department, "id");
            if (Json.str(department, "gid").equals(gid) && parentOf(gid, id).equals(parent)) {
                list.add(Json.obj("cate_id", id, "parent_id", parent, "cate_name", Json.str(department, "name"),
                        "count", countIn(members, id), "sort", list.size(), "subgroup", subDepartments(gid, id, members)));
            }
        }
        return list;
    }

    /** A department's parent: where it was moved last, else the seeded one. */
    private String parentOf(String gid, String id) {
        String parent = Json.str(department(gid, id), "parent");
        for (JsonObject move : store.table("department_moves")) {
            if (Json.str(move, "gid").equals(gid) && Json.str(move, "cate_id").equals(id)) {
                parent = Json.str(move, "parent");
            }
        }
        return parent;
    }

    /** Moves a department (cate_id) under another (new_parent_id, "0": the top); not under itself or its own. */
    private Object moveDepartment(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String id = req.param("cate_id", "");
        String parent = req.param("new_parent_id", "");
        if (department(gid, id) == null || (!"0".equals(parent) && department(gid, parent) == null)) {
            return Json.fail(40404, "no such department");
        }
        for (String at = parent; !"0".equals(at) && !at.isEmpty(); at = parentOf(gid, at)) {
            if (at.equals(id)) {
                return Json.fail(40005, "a department can't go under itself");
            }
        }
        store.table("department_moves").add(Json.obj("gid", gid, "cate_id", id, "parent", parent,
                "by", Json.str(user, "user_id")));
        return Json.obj("state", 1, "data", true);
    }

    /** One member's detail (user_id); a user who is no member of the company is refused. */
    private Object detail(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonObject company = store.company(gid);
        for (JsonObject member : members(store, gid)) {
            if (Json.str(member, "user_id").equals(req.param("user_id"))) {
                JsonObject info = memberJson(gid, member, company);
                info.add("q_mobile", Json.array(java.util.Collections.singletonList(
                        Json.obj("label", "mobile", "name", "mobile", "value", Json.str(member, "mobile")))));
                info.addProperty("mobile", Json.str(member, "mobile"));
                info.addProperty("gp_name", Json.str(company, "name"));
                info.addProperty("is_member", true);
                JsonObject kept = store.find("member_fields", "gid", gid, "user_id", Json.str(member, "user_id"));
                for (String key : kept == null ? new java.util.HashSet<String>() : kept.keySet()) {
                    info.add(key, kept.get(key));
                }
                JsonObject remark = store.find("contact_remarks", "gid", gid, "uid", Json.str(user, "user_id"), "user_id", Json.str(member, "user_id"));
                if (remark != null) {
                    info.addProperty("remark", Json.str(remark, "remark_name"));
                }
                return Json.obj("state", 1, "data", Json.obj("data_type", 0, "data", info,
                        "is_manager", Json.str(company, "owner").equals(Json.str(user, "user_id")) ? 1 : 0));
            }
        }
        return Json.fail(404, "no such member");
    }

    /** A department's sub-departments (group) and members (members.list) whose name holds the keyword, if any. */
    private Object departmentPage(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String cateId = req.param("cate_id", "0");
        String keyword = req.param("keyword", "");
        List<JsonObject> members = members(store, gid);
        JsonArray groups = new JsonArray();
        for (com.google.gson.JsonElement sub : subDepartments(gid, cateId, members)) {
            JsonObject group = sub.getAsJsonObject();
            group.addProperty("has_child", group.remove("subgroup").getAsJsonArray().size());
            groups.add(group);
        }
        JsonArray list = new JsonArray();
        for (JsonObject member : members) {
            if (cateId.equals(Json.str(member, "department")) && Json.str(member, "user_name").contains(keyword)) {
                list.add(memberJson(gid, member, store.company(gid)));
            }
        }
        return Json.obj("state", 1, "data", Json.obj("group", groups, "members", Json.obj("list", list, "count", list.size())));
    }

    /** A member of the company (user_id) as the lists give one; a user who is no member is refused. */
    private Object card(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        for (JsonObject member : members(store, gid)) {
            if (Json.str(member, "user_id").equals(req.param("user_id"))) {
                return Json.obj("state", 1, "data", memberJson(gid, member, store.company(gid)));
            }
        }
        return Json.fail(404, "no such member");
    }

    /** The company's member count and the seats left for invites. */
    private Object groupInfo(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        int members = members(store, store.gid(req, user)).size();
        return Json.obj("state", 1, "data", Json.obj("members", members, "remain", Math.max(0, FREE_SEATS - members),
                "invite_msg", ""));
    }

    /**
     * Puts members into a department (to_cate_id, "0": none): user_ids names members by id or by mobile; a mobile
     * that is no member's is invited, a new member named by the cate_ids entry at the same place.
     */
    private Object move(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String to = req.param("to_cate_id", "0");
        if (!"0".equals(to) && department(gid, to) == null) {
            return Json.fail(40404, "no such department");
        }
        String[] ids = req.param("user_ids", "").split(",");
        String[] names = req.param("cate_ids", "").split(",", -1);
        if (ids[0].isEmpty()) {
            return Json.fail(40001, "no member given");
        }
        if (members(store, gid).size() + ids.length > FREE_SEATS) {
            return Json.fail(40002, "no seats left");
        }
        for (int i = 0; i < ids.length; i++) {
            JsonObject member = null;
            for (JsonObject candidate : members(store, gid)) {
                if (ids[i].equals(Json.str(candidate, "user_id")) || ids[i].equals(Json.str(candidate, "mobile"))) {
                    member = candidate;
                }
            }
            if (member == null) {
                String name = i < names.length ? names[i].trim() : "";
                if (!ids[i].matches("\\+?[0-9]{5,}") || name.isEmpty()) {
                    return Json.fail(40003, "not a mobile number or no name: " + ids[i]);
                }
                member = Json.obj("gid", gid, "user_id", String.valueOf(store.nextId()), "user_name", name,
                        "mobile", ids[i], "invited_by", Json.str(user, "user_id"));
                store.table("contacts").add(member);
                store.table("invites").add(Json.obj("invite_id", String.valueOf(store.nextId()), "gid", gid,
                        "mobile", ids[i], "user_name", name, "department", to, "invited_by", Json.str(user, "user_id"),
                        "state", "waiting"));
            }
            member.addProperty("department", to);
        }
        return Json.obj("state", 1, "data", Json.obj("success_count", ids.length));
    }

    /** The company's invites still waiting, under the key the request's reader takes. */
    private Object waitingCount(Req req, String key) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        return Json.obj("state", 1, "data", Json.obj(key, waitingInvites(store.gid(req, user))));
    }

    private Object unreadInvites(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonArray list = new JsonArray();
        int count = 0;
        for (com.google.gson.JsonElement gid : user.getAsJsonArray("companies")) {
            int waiting = waitingInvites(gid.getAsString());
            list.add(Json.obj("gid", gid.getAsString(), "count", waiting));
            count += waiting;
        }
        return Json.obj("state", 1, "data", Json.obj("list", list, "count", count));
    }

    private int waitingInvites(String gid) {
        int count = 0;
        for (JsonObject invite : store.table("invites")) {
            if (Json.str(invite, "gid").equals(gid) && Json.str(invite, "state").equals("waiting")) {
                count++;
            }
        }
        return count;
    }

    /** The invites waiting for a mobile, as the account info lists them. */
    static JsonArray invitesFor(Store store, String mobile) {
        JsonArray list = new JsonArray();
        for (JsonObject invite : store.table("invites")) {
            if (Json.str(invite, "mobile").equals(mobile) && Json.str(invite, "state").equals("waiting")) {
                JsonObject inviter = store.user(Json.str(invite, "invited_by"));
                list.add(Json.obj("invite_id", Json.str(invite, "invite_id"), "gid", Json.str(invite, "gid"),
                        "gp_name", Json.str(store.company(Json.str(invite, "gid")), "name"),
                        "invites_user_name", Json.str(inviter, "user_name"), "invites_mobile", Json.str(inviter, "mobile"),
                        "to_user_name", Json.str(invite, "user_name")));
            }
        }
        return list;
    }

    /**
     * Answers an invite of the caller's mobile (invite_id, action agree or refuse). Agreed, the caller becomes a member
     * of the company in the invite's department (the invited contact gives way to him) and works in it now; the
     * reply's data is the company as the account info lists it.
     */
    private Object answerInvite(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject invite = store.find("invites", "invite_id", req.param("invite_id", ""), "state", "waiting");
        if (invite == null || !Json.str(invite, "mobile").equals(Json.str(user, "mobile"))) {
            return Json.fail(40404, "no such invite");
        }
        String action = req.param("action", "");
        if (!action.equals("agree") && !action.equals("refuse")) {
            return Json.fail(40001, "no such action: " + action);
        }
        invite.addProperty("state", action);
        if (action.equals("refuse")) {
            return Json.obj("state", 1, "message", "");
        }
        String gid = Json.str(invite, "gid");
        store.table("contacts").removeIf(c -> Json.str(c, "gid").equals(gid) && Json.str(c, "mobile").equals(Json.str(user, "mobile")));
        user.getAsJsonArray("companies").add(gid);
        user.addProperty("department", Json.str(invite, "department"));
        store.switchCompany(user, gid);
        JsonObject group = AccountArea.groupJson(store, user, gid, gid);
        group.addProperty("invite_id", Json.str(invite, "invite_id"));
        return Json.obj("state", 1, "message", "", "data", group);
    }

    private JsonObject department(String gid, String id) {
        for (JsonObject department : store.departments) {
            if (Json.str(department, "gid").equals(gid) && Json.str(department, "id").equals(id)) {
                return department;
            }
        }
        return null;
    }

    /** The members the caller starred in the company (table "contact_stars": uid, gid, user_id). */
    private Object stars(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonArray list = new JsonArray();
        for (JsonObject star : store.table("contact_stars")) {
            if (Json.str(star, "uid").equals(Json.str(user, "user_id")) && Json.str(star, "gid").equals(gid)) {
                list.add(Json.obj("user_id", Json.str(star, "user_id"), "is_fav", 1));
            }
        }
        return Json.obj("state", 1, "data", Json.obj("list", list));
    }

    /** The seeded members of the company and the contacts added to it. */
    static List<JsonObject> members(Store store, String gid) {
        List<JsonObject> members = new ArrayList<>(store.members(gid));
        for (JsonObject contact : store.table("contacts")) {
            if (Json.str(contact, "gid").equals(gid)) {
                members.add(contact);
            }
        }
        return members;
    }

    private static int countIn(List<JsonObject> members, String departmentId) {
        int count = 0;
        for (JsonObject member : members) {
            if (departmentId.equals(Json.str(member, "department"))) {
                count++;
            }
        }
        return count;
    }

    /** A member as the app reads one; level 1 is the company's owner, 3 a member. */
    private JsonObject memberJson(String gid, JsonObject member, JsonObject company) {
        String department = Json.str(member, "department");
        String departmentName = "";
        for (JsonObject d : store.departments) {
            if (Json.str(d, "id").equals(department) && Json.str(d, "gid").equals(gid)) {
                departmentName = Json.str(d, "name");
            }
        }
        return Json.obj("user_id", Json.str(member, "user_id"), "user_name", Json.str(member, "user_name"),
                "face_l", Json.str(member, "face_l"), "gender", 1, "cate_id", department, "cate_ids", department, "cate_name", departmentName,
                "cate_names", departmentName, "q_mobile", Json.str(member, "mobile"), "email", Json.str(member, "email"),
                "order", Json.str(member, "user_name"), "work_number", Json.str(member, "work_number"),
                "level", Json.str(company, "owner").equals(Json.str(member, "user_id")) ? 1 : 3,
                "is_forbid", store.find("forbidden_members", "gid", gid, "user_id", Json.str(member, "user_id")) == null ? 0 : 1);
    }

    /** The member of the company with the user id, or null. */
    private JsonObject member(String gid, String userId) {
        for (JsonObject member : members(store, gid)) {
            if (Json.str(member, "user_id").equals(userId)) {
                return member;
            }
        }
        return null;
    }

    /** Whether the caller owns the company the request names. */
    private boolean owns(Req req, JsonObject user) {
        return Json.str(store.company(store.gid(req, user)), "owner").equals(Json.str(user, "user_id"));
    }

    private Object changeDepartments(Req req) {
        JsonObject user = store.caller(req);
        if (user == null || !owns(req, user)) {
            return Json.fail(user == null ? 401 : 403, "only the company's owner changes departments");
        }
        String gid = store.gid(req, user);
        String[] departments = req.param("request_id", "").split(",");
        for (String id : departments) {
            if (department(gid, id) == null) {
                return Json.fail(40404, "no such department: " + id);
            }
        }
        List<JsonObject> moved = new ArrayList<>();
        for (String id : req.param("user_ids", "").split(",")) {
            if (member(gid, id) == null) {
                return Json.fail(40404, "no such member: " + id);
            }
            moved.add(member(gid, id));
        }
        moved.forEach(member -> member.addProperty("department", departments[0]));
        return Json.obj("state", 1, "data", true);
    }

    private Object remark(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String userId = req.param("from_user_id", "");
        if (member(gid, userId) == null) {
            return Json.fail(40404, "no such member: " + userId);
        }
        String uid = Json.str(user, "user_id");
        store.table("contact_remarks").removeIf(r -> Json.str(r, "gid").equals(gid) && Json.str(r, "uid").equals(uid) && Json.str(r, "user_id").equals(userId));
        JsonObject remark = Json.obj("gid", gid, "uid", uid, "user_id", userId, "remark_name", req.param("remark_name", ""));
        store.table("contact_remarks").add(remark);
        return Json.obj("state", 1, "data", Json.obj("info", Json.obj("gid", gid, "user_id", uid, "from_user_id", userId,
                "remark_name", Json.str(remark, "remark_name"))));
    }

    private Object forbid(Req req) {
        JsonObject user = store.caller(req);
        if (user == null || !owns(req, user)) {
            return Json.fail(user == null ? 401 : 403, "only the company's owner disables members");
        }
        String gid = store.gid(req, user);
        String userId = req.param("user_id", "");
        if (member(gid, userId) == null || Json.str(store.company(gid), "owner").equals(userId)) {
            return Json.fail(40404, "no such member: " + userId);
        }
        store.table("forbidden_members").removeIf(f -> Json.str(f, "gid").equals(gid) && Json.str(f, "user_id").equals(userId));
        if (req.intParam("op", 0) == 1) {
            store.table("forbidden_members").add(Json.obj("gid", gid, "user_id", userId));
        }
        return Json.obj("state", 1, "data", Json.obj("is_set", req.intParam("op", 0) == 1 ? 1 : 0));
    }

    private Object removeMembers(Req req) {
        JsonObject user = store.caller(req);
        if (user == null || !owns(req, user)) {
            return Json.fail(user == null ? 401 : 403, "only the company's owner removes members");
        }
        String gid = store.gid(req, user);
        List<JsonObject> removed = new ArrayList<>();
        for (String id : req.param("user_ids", "").split(",")) {
            if (member(gid, id) == null || Json.str(store.company(gid), "owner").equals(id)) {
                return Json.fail(40404, "no such member: " + id);
            }
            removed.add(member(gid, id));
        }
        for (JsonObject member : removed) {
            if (!store.table("contacts").remove(member)) {
                member.getAsJsonArray("companies").remove(new com.google.gson.JsonPrimitive(gid));
                if (store.currentGid(member).equals(gid)) {
                    JsonArray left = member.getAsJsonArray("companies");
                    store.switchCompany(member, left.size() == 0 ? "" : left.get(0).getAsString());
                }
            }
        }
        return Json.obj("state", 1, "message", "");
    }
}
