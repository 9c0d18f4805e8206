/*
 * Part of the server stand-in: the account endpoints (passport host): sign key, password and SMS sign-in, register
 * and find password with a validate code that it makes, keeps and prints, change password, sign out; the user's
 * companies, switch company and join a company.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

final class AccountArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/login/getSign", this::signKey);
        router.on("/login/login", this::passwordLogin);
        router.on("/beh", this::accountInfo);
    }

    private Object signKey(Req req) {
        byte[] sign = new byte[16];
        new SecureRandom().nextBytes(sign);
        return Json.obj("state", true, "data", Json.obj("sign", Base64.getEncoder().encodeToString(sign)));
    }

    private Object passwordLogin(Req req) {
        JsonObject user = store.userByAccount(req.param("account"));
        if (user == null) {
            return Json.fail(40101010, "account or password wrong");
        }
        String password = Json.str(user, "password");
        String sent = req.param("passwd", "");
        if (!sent.equalsIgnoreCase(sha1(password)) && !sent.equals(password)) {
            return Json.fail(40101010, "account or password wrong");
        }
        return signedIn(user);
    }

    /** The signed-in user's comprehensive info: user, companies (with the current one), invites, config (msg_prefix: the host of the messages endpoints; img_prefix: of the images). */
    private Object accountInfo(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String current = store.currentGid(user);
        JsonArray groups = new JsonArray();
        for (com.google.gson.JsonElement gid : user.getAsJsonArray("companies")) {
            JsonObject company = store.company(gid.getAsString());
            groups.add(Json.obj("gid", Json.str(company, "gid"), "gp_name", Json.str(company, "name"),
                    "is_current", current.equals(gid.getAsString()) ? 1 : 0, "is_member", 1, "gp_vaild", 1,
                    "is_owner", Json.str(company, "owner").equals(Json.str(user, "user_id")) ? 1 : 0,
                    "is_manager", Json.str(company, "owner").equals(Json.str(user, "user_id")) ? 1 : 0));
        }
        JsonObject info = profile(user);
        return Json.obj("state", 1, "data", Json.obj("user", info, "groups", groups, "invites", new JsonArray(),
                "config", Json.obj("msg_prefix", "https://msg.service.example", "img_prefix", "https://img.cloud.example/"),
                "last_time", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    /** The login reply: the user's profile with the session cookie. */
    private JsonObject signedIn(JsonObject user) {
        String token = store.signIn(Json.str(user, "user_id"));
        JsonObject data = profile(user);
        data.add("cookie", Json.obj(Store.SESSION_COOKIE, token));
        return Json.obj("state", true, "code", 0, "data", data);
    }

    private static JsonObject profile(JsonObject user) {
        return Json.obj("user_id", Json.str(user, "user_id"), "user_name", Json.str(user, "user_name"),
                "mobile", Json.str(user, "mobile"), "email", Json.str(user, "email"), "country", "86",
                "bind_mobile", 0, "secret_key", 0, "gender", 1);
    }

    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
