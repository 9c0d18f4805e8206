/*
 * Part of the server stand-in: the settings of a signed-in user that the server keeps. Theme ("/j7", set=1,
 * mobile_skin: the theme's number 0 to 8): the table "theme_settings" keeps one row per user and company (user_id, gid,
 * mobile_skin), the caller's current company; a number out of range is refused (state 0).
 * A contact's update ("/bdy" under the company's id, user_id and the fields the contact editor and the info page send):
 * the signed-in user updates himself, the company's owner any member. A new name is kept on the member (users or
 * contacts, field user_name), which the sign-in and the member lists answer from then on; cate_id, a department of the
 * company, becomes the member's department; remark, work_number, q_gender, q_birthday, q_calendar and the lists
 * q_mobile ... q_website are kept in the table "member_fields" (one row per company and member), which the member
 * detail answers. Another user's id for one who is not the owner, a user who is no member, or an empty name is
 * refused (state 0).
 * Own avatar ("be5" right after the company id, user_id, the picture as the multipart file face_l): the table "avatars" keeps one row per upload
 * (user_id, gid, name, size, sha1 of the bytes, its bytes in base64, face_l: the picture's path on the image host, where
 * the image host "img.cloud.example" serves the bytes again); the user's face_l is set
 * to that path, which the member detail answers from then on (after the image host prefix) and the reply hands back in
 * data.face_l. Another user's id or a request without the file (or an empty one) is refused (state 0).
 * Typesetting ("/rt" under the company's id): the table "typesetting" keeps one row per user and company (user_id, gid
 * and the fields of the form: page_size, list_type, msg_typesetting_option, auto_typesetting, ...); a post keeps the
 * form[...] fields it carries, and both a post and a get answer the row.
 * Display settings ("/bej" after the company id answers them, "/bek" with set=1 saves voice, lang and text_size, each
 * when sent): the table "display_settings" keeps one row per user with the fields saved.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class SettingArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/j7", this::saveTheme);
        router.on("/bdy", this::saveProfile);
        router.on("be5", this::saveAvatar);
        router.on("img.cloud.example/avatars/*", this::avatarPicture);
        router.on("/rt", this::typesetting);
        router.on("/bej", this::displaySettings);
        router.on("/bek", this::saveDisplaySettings);
    }

    private Object typesetting(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", 0, "code", 401, "message", "not signed in");
        }
        String userId = Json.str(user, "user_id");
        String gid = store.gid(req, user);
        JsonObject row = store.find("typesetting", "user_id", userId, "gid", gid);
        if (row == null) {
            row = Json.obj("user_id", userId, "gid", gid);
            store.table("typesetting").add(row);
        }
        for (java.util.Map.Entry<String, String> param : req.params.entrySet()) {
            if (param.getKey().matches("form\\[\\w+\\].*")) {
                row.addProperty(param.getKey().replaceAll("form\\[(\\w+)\\].*", "$1"), param.getValue());
            }
        }
        return Json.obj("state", 1, "code", 0, "message", "", "user_id", userId, "data", row);
    }

    private Object displaySettings(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", 0, "code", 401, "message", "not signed in");
        }
        JsonObject row = store.find("display_settings", "user_id", Json.str(user, "user_id"));
        JsonObject data = row == null ? new JsonObject() : row.deepCopy();
        data.remove("user_id");
        return Json.obj("state", 1, "code", 0, "message", "", "data", data);
    }

    private Object saveDisplaySettings(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", 0, "code", 401, "message", "not signed in");
        }
        JsonObject row = store.find("display_settings", "user_id", Json.str(user, "user_id"));
        if (row == null) {
            row = Json.obj("user_id", Json.str(user, "user_id"));
            store.table("display_settings").add(row);
        }
        for (String field : new String[]{"voice", "lang", "text_size"}) {
            if (req.param(field) != null) {
                row.addProperty(field, req.param(field));
            }
        }
        return Json.obj("state", 1, "code", 0, "message", "");
    }

    private Object saveTheme(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", 0, "code", 401, "message", "not signed in");
        }
        String skin = req.param("mobile_skin", "");
        if (!skin.matches("[0-8]")) {
            return Json.obj("state", 0, "code", 400, "message", "no such theme: " + skin);
        }
        String userId = Json.str(user, "user_id");
        String gid = store.gid(req, user);
        JsonObject row = store.find("theme_settings", "user_id", userId, "gid", gid);
        if (row == null) {
            row = Json.obj("user_id", userId, "gid", gid);
            store.table("theme_settings").add(row);
        }
        row.addProperty("mobile_skin", skin);
        return Json.obj("state", 1, "code", 0, "message", "");
    }

    private Object saveProfile(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", 0, "code", 401, "message", "not signed in");
        }
        String userId = Json.str(user, "user_id");
        String gid = store.gid(req, user);
        String target = req.param("user_id", "");
        JsonObject member = null;
        for (JsonObject candidate : ContactsArea.members(store, gid)) {
            member = target.equals(Json.str(candidate, "user_id")) ? candidate : member;
        }
        if (member == null || !userId.equals(target) && !userId.equals(Json.str(store.company(gid), "owner"))) {
            return Json.obj("state", 0, "code", 403, "message", "only your own profile, or a member's for the company's owner");
        }
        String name = req.param("user_name");
        if (name != null && name.trim().isEmpty()) {
            return Json.obj("state", 0, "code", 400, "message", "a name is needed");
        }
        if (name != null) {
            member.addProperty("user_name", name.trim());
        }
        if (store.departments.stream().anyMatch(d -> Json.str(d, "gid").equals(gid)
                && Json.str(d, "id").equals(req.param("cate_id")))) {
            member.addProperty("department", req.param("cate_id"));
        }
        JsonObject kept = store.find("member_fields", "gid", gid, "user_id", target);
        if (kept == null) {
            kept = Json.obj("gid", gid, "user_id", target);
            store.table("member_fields").add(kept);
        }
        for (String key : new String[]{"remark", "work_number", "q_gender", "q_birthday", "q_calendar"}) {
            if (req.param(key) != null) {
                kept.addProperty(key, req.param(key));
            }
        }
        for (String key : new String[]{"q_mobile", "q_email", "q_corp", "q_office", "q_addr", "q_website"}) {
            if (req.param(key) != null && req.param(key).startsWith("[")) {
                kept.add(key, JsonParser.parseString(req.param(key)));
            }
        }
        return Json.obj("state", 1, "code", 0, "message", "",
                "data", Json.obj("user_id", target, "user_name", Json.str(member, "user_name"), "gid", gid));
    }

    private Object saveAvatar(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", 0, "code", 401, "message", "not signed in");
        }
        String userId = Json.str(user, "user_id");
        if (!userId.equals(req.param("user_id", ""))) {
            return Json.obj("state", 0, "code", 403, "message", "only your own avatar");
        }
        Req.Part picture = req.files.get("face_l");
        if (picture == null || picture.content.length == 0) {
            return Json.obj("state", 0, "code", 400, "message", "no picture uploaded");
        }
        String id = String.valueOf(store.nextId());
        String name = picture.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "avatars/" + userId + "/" + id + "_" + name;
        store.table("avatars").add(Json.obj("id", id, "user_id", userId, "gid", store.gid(req, user), "name", name,
                "size", picture.content.length, "sha1", AccountArea.hash("SHA-1", picture.content),
                "bytes", java.util.Base64.getEncoder().encodeToString(picture.content), "face_l", path));
        user.addProperty("face_l", path);
        return Json.obj("state", 1, "code", 0, "message", "", "data", Json.obj("user_id", userId, "face_l", path));
    }

    /** A kept avatar's picture, at its path on the image host. */
    private Object avatarPicture(Req req) {
        JsonObject avatar = store.find("avatars", "face_l", req.path.substring(1));
        if (avatar == null) {
            return Res.json(404, Json.fail(404, "no such picture"));
        }
        String name = Json.str(avatar, "name").toLowerCase();
        return new Res(200, name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg",
                java.util.Base64.getDecoder().decode(Json.str(avatar, "bytes")));
    }
}
