/*
 * Part of the server stand-in: the contacts endpoints (organisation, departments, members, contact editing, invites).
 * Members are the seeded users of a company (their "department" field) plus the contacts added here (table
 * "contacts": gid, user_id, user_name, mobile, department); departments are the seeded ones of the company.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ContactsArea implements Area {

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
        String gid = gid(req, user);
        String cateId = req.param("cate_id", "-1");
        JsonObject company = store.company(gid);
        JsonArray list = new JsonArray();
        for (JsonObject member : members(gid)) {
            if (cateId.startsWith("-") || cateId.equals(Json.str(member, "department"))) {
                list.add(memberJson(gid, member, company));
            }
        }
        return Json.obj("state", 1, "data", Json.obj("count", list.size(), "list", list,
                "notice_time", String.valueOf(System.currentTimeMillis() / 1000),
                "is_manager", Json.str(company, "owner").equals(Json.str(user, "user_id"))));
    }

    /** The company's departments, each with its member count. */
    private Object departments(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = gid(req, user);
        List<JsonObject> members = members(gid);
        JsonArray list = new JsonArray();
        for (JsonObject department : store.departments) {
            if (Json.str(department, "gid").equals(gid)) {
                String id = Json.str(department, "id");
                list.add(Json.obj("cate_id", id, "parent_id", Json.str(department, "parent"),
                        "cate_name", Json.str(department, "name"), "count", countIn(members, id),
                        "sort", list.size(), "subgroup", new JsonArray()));
            }
        }
        return Json.obj("state", 1, "data", Json.obj("list", list, "count", list.size()));
    }

    /** One member's detail (user_id); a user who is no member of the company is refused. */
    private Object detail(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = gid(req, user);
        JsonObject company = store.company(gid);
        for (JsonObject member : members(gid)) {
            if (Json.str(member, "user_id").equals(req.param("user_id"))) {
                JsonObject info = memberJson(gid, member, company);
                info.add("q_mobile", Json.array(java.util.Collections.singletonList(
                        Json.obj("label", "mobile", "name", "mobile", "value", Json.str(member, "mobile")))));
                info.addProperty("mobile", Json.str(member, "mobile"));
                info.addProperty("gp_name", Json.str(company, "name"));
                info.addProperty("is_member", true);
                return Json.obj("state", 1, "data", Json.obj("data_type", 0, "data", info,
                        "is_manager", Json.str(company, "owner").equals(Json.str(user, "user_id")) ? 1 : 0));
            }
        }
        return Json.fail(404, "no such member");
    }

    /** The members the caller starred in the company (table "contact_stars": uid, gid, user_id). */
    private Object stars(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = gid(req, user);
        JsonArray list = new JsonArray();
        for (JsonObject star : store.table("contact_stars")) {
            if (Json.str(star, "uid").equals(Json.str(user, "user_id")) && Json.str(star, "gid").equals(gid)) {
                list.add(Json.obj("user_id", Json.str(star, "user_id"), "is_fav", 1));
            }
        }
        return Json.obj("state", 1, "data", Json.obj("list", list));
    }

    /** The company the request is about: the id in its path when the caller belongs to it, else their current one. */
    private String gid(Req req, JsonObject user) {
        String[] parts = req.path.split("/");
        for (String part : parts) {
            if (user.getAsJsonArray("companies").toString().contains("\"" + part + "\"")) {
                return part;
            }
        }
        return store.currentGid(user);
    }

    /** The seeded members of the company and the contacts added to it. */
    private List<JsonObject> members(String gid) {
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
                "face_l", "", "gender", 1, "cate_id", department, "cate_ids", department, "cate_name", departmentName,
                "cate_names", departmentName, "q_mobile", Json.str(member, "mobile"), "email", Json.str(member, "email"),
                "order", Json.str(member, "user_name"), "work_number", Json.str(member, "work_number"),
                "level", Json.str(company, "owner").equals(Json.str(member, "user_id")) ? 1 : 3);
    }
}
