/*
 * Part of the server stand-in: the settings of a signed-in user that the server keeps. Theme ("/j7", set=1,
 * mobile_skin: the theme's number 0 to 8): the table "theme_settings" keeps one row per user and company (user_id, gid,
 * mobile_skin), the caller's current company; a number out of range is refused (state 0).
 * Own profile ("/bdy", user_id, user_name: the signed-in user renames himself on his info page): the new name is kept
 * on the user (users, field user_name), which the sign-in and the member lists answer from then on; another user's id
 * or an empty name is refused (state 0).
 */
package stubserver;

import com.google.gson.JsonObject;

final class SettingArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/j7", this::saveTheme);
        router.on("/bdy", this::saveProfile);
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
        String gid = store.currentGid(user);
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
        if (!userId.equals(req.param("user_id", ""))) {
            return Json.obj("state", 0, "code", 403, "message", "only your own profile");
        }
        String name = req.param("user_name", "").trim();
        if (name.isEmpty()) {
            return Json.obj("state", 0, "code", 400, "message", "a name is needed");
        }
        user.addProperty("user_name", name);
        return Json.obj("state", 1, "code", 0, "message", "",
                "data", Json.obj("user_id", userId, "user_name", name, "gid", store.currentGid(user)));
    }
}
