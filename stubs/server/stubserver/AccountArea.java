/*
 * Part of the server stand-in: the account endpoints (passport host): sign key, password and SMS sign-in, register
 * and find password with a validate code that it makes, keeps (table validate_codes) and prints, change password,
 * change the bound mobile, the account safety info, sign out (table sign_outs); the user's companies; the devices
 * signed in to the account (table login_devices: a row per sign-in, kept until that session signs out or is signed
 * out from another device); the trusted devices (table trusted_devices: trust this device, list, one's detail, rename, remove). A signed-in
 * user's check of the codes left for a mobile is kept (table code_checks: user_id, mobile, tpl) for the code sent next
 * without its mobile (TransferArea's "k7"). The sign-in's check that its session still holds (check/sso); the log of the
 * account's sign-ins (table login_logs: a row per sign-in); the records of where an account came in from (table
 * agreement_records: device, page, address); whether the user set a security key (the user's field security_key); a
 * chat's messages to the caller marked read (api_user_set_read, in MessageArea's table messages). How often the caller
 * gave his old password wrong (password/check_old_error_times, table old_password_errors); the countries' dialing codes
 * (check/countries, table countries, made at start).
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
        // the countries whose mobiles the server takes (put there at the start, as a server holds them); China is in common use
        String[][] countries = {{"CN", "86", "China", "\u4e2d\u56fd", "Z"}, {"US", "1", "United States", "\u7f8e\u56fd", "M"},
                {"GB", "44", "United Kingdom", "\u82f1\u56fd", "Y"}, {"JP", "81", "Japan", "\u65e5\u672c", "R"},
                {"SG", "65", "Singapore", "\u65b0\u52a0\u5761", "X"}};
        for (String[] country : countries) {
            store.table("countries").add(Json.obj("ios2", country[0], "code", country[1], "country", country[2],
                    "name_cn", country[3], "word_cn", country[4], "common", country[0].equals("CN")));
        }
        router.on("/login/getSign", this::signKey);
        router.on("/login/login", this::passwordLogin);
        router.on("/beh", this::accountInfo);
        router.on("/check/user", this::checkUser);
        router.on("/code/remain_balance", this::codesLeft);
        router.on("/sms/send_code", this::sendCode);
        router.on("/login/sms", this::smsLogin);
        router.on("/register/index", this::register);
        router.on("/password/update_by_sms", this::resetPassword);
        router.on("/user/sercurity", this::security);
        router.on("/logout/index", this::logout);
        router.on("/password/check_old", this::checkOldPassword);
        router.on("/password/check_old_error_times", this::oldPasswordErrors);
        router.on("/check/countries", this::countries);
        router.on("/user/password/change", this::changePassword);
        router.on("/sms/verify_uid", this::sendCodeToUser);
        router.on("/check/mobile_code", this::checkUserCode);
        router.on("/user/bind", this::bindMobile);
        router.on("/login_log/login_devices", this::loginDevices);
        router.on("/logout/mange", this::signOutDevice);
        router.on("/qandroid/26.0.0cu", this::trustedDevices);
        router.on("/qandroid/26.0.0cq", this::trustDevice);
        router.on("/qandroid/26.0.0cr", this::untrustDevice);
        router.on("/qandroid/26.0.0cs", this::trustedDevice);
        router.on("/qandroid/26.0.0ct", this::renameDevice);
        router.on("/check/sso", this::ssoCheck);
        router.on("/login_log/log", this::loginLog);
        router.on("/user/agreement_record", this::agreementRecord);
        router.on("/user/security_key_status", this::securityKeyStatus);
        router.on("api_user_set_read", this::setRead);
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
        return signedIn(req, user);
    }

    /** Whether an account stands behind a mobile (or account): its user id, empty if none. */
    private Object checkUser(Req req) {
        JsonObject user = store.userByAccount(req.param("user_id"));
        return Json.obj("state", true, "data", Json.obj("user_id", user == null ? "" : Json.str(user, "user_id")));
    }

    /** How many validate codes the mobile may still be sent for a purpose (is_first: the first, sent without asking). */
    private Object codesLeft(Req req) {
        int sent = 0;
        for (JsonObject code : store.table("validate_codes")) {
            sent += Json.str(code, "mobile").equals(req.param("mobile", ""))
                    && Json.str(code, "tpl").equals(req.param("tpl", "")) ? 1 : 0;
        }
        JsonObject asker = store.caller(req);
        if (asker != null) {
            store.table("code_checks").add(Json.obj("user_id", Json.str(asker, "user_id"), "mobile", req.param("mobile", ""), "tpl", req.param("tpl", "")));
        }
        return Json.obj("state", true, "data", Json.obj("times", Math.max(0, 10 - sent), "is_first", sent == 0));
    }

    /** Makes a validate code for the mobile (uid) and purpose (code: the app's template name), keeps and prints it. */
    private Object sendCode(Req req) {
        String mobile = req.param("uid", req.param("mobile", ""));
        if (mobile.isEmpty()) {
            return Json.fail(40101002, "mobile missing");
        }
        return sendCode(store, mobile, req.param("code", ""));
    }

    /** Makes a validate code for the mobile and purpose, keeps it (table validate_codes) and prints it. */
    static Object sendCode(Store store, String mobile, String purpose) {
        String code = String.format("%04d", new SecureRandom().nextInt(10000));
        store.table("validate_codes").add(Json.obj("mobile", mobile, "tpl", purpose, "code", code));
        System.out.println("validate code for " + mobile + " (" + purpose + "): " + code);
        return Json.obj("state", true, "data", new JsonObject());
    }

    /** SMS sign-in: the mobile (account) with the last code sent to it for that purpose. */
    private Object smsLogin(Req req) {
        String mobile = req.param("account", "");
        if (!takeCode(store, mobile, req.param("code", ""))) {
            return Json.fail(40101032, "validate code wrong");
        }
        JsonObject user = store.userByAccount(mobile);
        return user == null ? Json.fail(40101011, "mobile not registered") : signedIn(req, user);
    }

    /** Register a mobile with the code sent to it: a new user (no company yet), signed in. */
    private Object register(Req req) {
        String mobile = req.param("account", "");
        if (!takeCode(store, mobile, req.param("code", ""))) {
            return Json.fail(40101032, "validate code wrong");
        }
        if (store.userByAccount(mobile) != null) {
            return Json.fail(40101015, "mobile already registered");
        }
        String userId = String.valueOf(store.nextId());
        JsonObject user = Json.obj("user_id", userId, "user_name", mobile, "account", userId, "mobile", mobile,
                "email", "", "password", req.param("passwd", ""), "companies", new JsonArray(), "department", "");
        store.users.add(user);
        return signedIn(req, user);
    }

    /** Find password: the mobile's code sets the new password (as the app sends it) and signs the user in. */
    private Object resetPassword(Req req) {
        String mobile = req.param("account", "");
        if (!takeCode(store, mobile, req.param("code", ""))) {
            return Json.fail(40101032, "validate code wrong");
        }
        JsonObject user = store.userByAccount(mobile);
        if (user == null || req.param("passwd", "").isEmpty()) {
            return Json.fail(40101011, user == null ? "mobile not registered" : "password missing");
        }
        user.addProperty("password", req.param("passwd"));
        return signedIn(req, user);
    }

    /** The signed-in user's account safety: the bound (safe) mobile and whether a password is set. */
    private Object security(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        return Json.obj("state", true, "data", Json.obj("mobile", Json.str(user, "mobile"),
                "safe_mobile", Json.str(user, "mobile"), "country", "CN", "country_code", 86,
                "set_pwd", Json.str(user, "password").isEmpty() ? 0 : 1));
    }

    /** Sign out: the session of the request ends. */
    private Object logout(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        store.signOut(req);
        store.table("login_devices").removeIf(device -> Json.str(device, "session").equals(req.cookies().get(Store.SESSION_COOKIE)));
        store.table("sign_outs").add(Json.obj("user_id", Json.str(user, "user_id"), "time", System.currentTimeMillis()));
        return Json.obj("state", true, "data", new JsonObject());
    }

    /** Change password, step one: the signed-in user's password (md5 as the app sends it) is checked. */
    private Object checkOldPassword(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        if (!req.param("old_password", "").equalsIgnoreCase(hash("MD5", Json.str(user, "password")))) {
            store.table("old_password_errors").add(Json.obj("user_id", Json.str(user, "user_id"), "time", System.currentTimeMillis()));
            return Json.fail(40108034, "old password wrong");
        }
        return Json.obj("state", true, "sign", Base64.getEncoder().encodeToString(Json.str(user, "user_id").getBytes(StandardCharsets.UTF_8)));
    }

    /** Before the change of password: how often the caller's old password was given wrong (table old_password_errors). */
    private Object oldPasswordErrors(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        int times = 0;
        for (JsonObject error : store.table("old_password_errors")) {
            times += Json.str(error, "user_id").equals(Json.str(user, "user_id")) ? 1 : 0;
        }
        return Json.obj("state", true, "data", Json.obj("times", times));
    }

    /** The countries' dialing codes, named in the language asked (lang en or cn): those in common use (cy), and all. */
    private Object countries(Req req) {
        boolean english = req.param("lang", "cn").equals("en");
        JsonArray common = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonObject row : store.table("countries")) {
            String name = Json.str(row, english ? "country" : "name_cn");
            JsonObject country = Json.obj("ios2", Json.str(row, "ios2"), "code", Json.str(row, "code"), "country", Json.str(row, "country"),
                    "name", name, "word", english ? name.substring(0, 1) : Json.str(row, "word_cn"));
            all.add(country);
            if (row.get("common").getAsBoolean()) {
                common.add(country);
            }
        }
        return Json.obj("state", true, "data", Json.obj("cy", common, "all", all));
    }

    /** Change password, step two: old and new password (sha1); the new one is kept for later sign-ins. */
    private Object changePassword(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String password = Json.str(user, "password");
        String old = req.param("old_passwd", "");
        if (!old.equalsIgnoreCase(sha1(password)) && !old.equalsIgnoreCase(password) || req.param("new_passwd", "").isEmpty()) {
            return Json.fail(40108034, "old password wrong");
        }
        user.addProperty("password", req.param("new_passwd"));
        return Json.obj("state", true, "data", new JsonObject());
    }

    /**
     * A validate code to a user's bound mobile (change mobile, step one). The app sends the user id under "country"
     * and the purpose under "mobile".
     */
    private Object sendCodeToUser(Req req) {
        JsonObject user = store.user(req.param("country", ""));
        if (user == null || Json.str(user, "mobile").isEmpty()) {
            return Json.fail(40101011, "no bound mobile");
        }
        return sendCode(store, Json.str(user, "mobile"), req.param("mobile", ""));
    }

    /** Checks the code sent to a user's bound mobile; the app sends the user id as access_token, the code as country. */
    private Object checkUserCode(Req req) {
        JsonObject user = store.user(req.param("access_token", ""));
        if (user == null || !takeCode(store, Json.str(user, "mobile"), req.param("country", ""))) {
            return Json.fail(40101032, "validate code wrong");
        }
        return Json.obj("state", true, "data", new JsonObject());
    }

    /** Binds a new mobile to the signed-in user with the code sent to that mobile. */
    private Object bindMobile(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String mobile = req.param("mobile", "");
        if (!takeCode(store, mobile, req.param("code", ""))) {
            return Json.fail(40101032, "validate code wrong");
        }
        JsonObject holder = store.userByAccount(mobile);
        if (holder != null && holder != user) {
            return Json.fail(40101015, "mobile already bound");
        }
        user.addProperty("mobile", mobile);
        return Json.obj("state", true, "data", Json.obj("mobile", mobile));
    }

    /** Whether code is the last one made for the mobile; a matching code is used up. */
    static boolean takeCode(Store store, String mobile, String code) {
        JsonObject last = null;
        for (JsonObject sent : store.table("validate_codes")) {
            if (Json.str(sent, "mobile").equals(mobile)) {
                last = sent;
            }
        }
        if (last == null || last.has("used") || code.isEmpty() || !Json.str(last, "code").equals(code)) {
            return false;
        }
        last.addProperty("used", true);
        return true;
    }

    /** The signed-in user's comprehensive info: user, companies (with the current one), the invites waiting for the user's mobile, config (msg_prefix: the host of the messages endpoints; img_prefix: of the images; face_prefix: of the avatars). */
    private Object accountInfo(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String current = store.currentGid(user);
        JsonArray groups = new JsonArray();
        for (com.google.gson.JsonElement gid : user.getAsJsonArray("companies")) {
            groups.add(groupJson(store, user, gid.getAsString(), current));
        }
        JsonObject info = profile(user);
        return Json.obj("state", 1, "data", Json.obj("user", info, "groups", groups,
                "invites", ContactsArea.invitesFor(store, Json.str(user, "mobile")),
                "config", Json.obj("msg_prefix", "https://msg.service.example", "img_prefix", "https://img.cloud.example/",
                        "face_prefix", "https://img.cloud.example/"),
                "last_time", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    /** One of the user's companies as the account info lists it. */
    static JsonObject groupJson(Store store, JsonObject user, String gid, String current) {
        JsonObject company = store.company(gid);
        boolean owner = Json.str(company, "owner").equals(Json.str(user, "user_id"));
        return Json.obj("gid", gid, "gp_name", Json.str(company, "name"), "is_current", current.equals(gid) ? 1 : 0,
                "is_member", 1, "gp_vaild", 1, "is_owner", owner ? 1 : 0, "is_manager", owner ? 1 : 0);
    }

    /** The devices signed in to the caller's account, the one of this session marked current. */
    private Object loginDevices(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonArray list = new JsonArray();
        for (JsonObject device : store.table("login_devices")) {
            if (Json.str(device, "user_id").equals(Json.str(user, "user_id"))) {
                JsonObject row = device.deepCopy();
                row.remove("session");
                row.addProperty("is_current", Json.str(device, "session").equals(req.cookies().get(Store.SESSION_COOKIE)) ? 1 : 0);
                list.add(row);
            }
        }
        return Json.obj("state", true, "data", Json.obj("list", list));
    }

    /** Signs one of the caller's devices (ssoent) out: its session ends and it leaves the list. */
    private Object signOutDevice(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        for (JsonObject device : store.table("login_devices")) {
            if (Json.str(device, "ssoent").equals(req.param("ssoent", "")) && Json.str(device, "user_id").equals(Json.str(user, "user_id"))) {
                store.table("login_devices").remove(device);
                store.signOut(new Req("POST", req.host, req.path,
                        java.util.Collections.singletonMap("cookie", Store.SESSION_COOKIE + "=" + Json.str(device, "session")), new byte[0]));
                return Json.obj("state", true, "message", "signed out");
            }
        }
        return Json.fail(40101040, "no such device");
    }

    /**
     * The caller's trusted devices, a page (offset, limit); the device asking (device_id) comes first, trusted (is_trust
     * 1) or not (2).
     */
    private Object trustedDevices(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject asking = Json.obj("id", "", "device_name", req.param("device_id", ""), "is_trust", 2);
        java.util.List<JsonObject> devices = new java.util.ArrayList<>();
        for (JsonObject device : store.table("trusted_devices")) {
            if (Json.str(device, "user_id").equals(Json.str(user, "user_id"))) {
                if (Json.str(device, "device_id").equals(req.param("device_id", ""))) {
                    asking = device;
                } else {
                    devices.add(device);
                }
            }
        }
        devices.add(0, asking);
        JsonArray list = new JsonArray();
        for (int i = req.intParam("offset", 0); i < devices.size() && list.size() < req.intParam("limit", 20); i++) {
            list.add(devices.get(i));
        }
        return Json.obj("state", true, "data", Json.obj("count", devices.size(), "list", list));
    }

    /** Trusts the device the request names (device_id, device_name, os_ver) for the caller; answers its id. */
    private Object trustDevice(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        if (req.param("device_id", "").isEmpty()) {
            return Json.fail(40101002, "device missing");
        }
        String id = String.valueOf(store.nextId());
        store.table("trusted_devices").add(Json.obj("id", id, "user_id", Json.str(user, "user_id"), "device_id", req.param("device_id"),
                "device_name", req.param("device_name", ""), "os_name", req.param("os_ver", ""),
                "last_login_time", System.currentTimeMillis() / 1000, "is_trust", 1));
        return Json.obj("state", true, "data", Json.obj("id", id, "is_trust", 1));
    }

    /** One of the caller's trusted devices (id), as the list shows it; another is refused. */
    private Object trustedDevice(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject device = store.find("trusted_devices", "id", req.param("id", ""), "user_id", Json.str(user, "user_id"));
        return device == null ? Json.fail(40101040, "no such device") : Json.obj("state", true, "data", device);
    }

    /** Renames one of the caller's trusted devices (id, device_name: not empty). */
    private Object renameDevice(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject device = store.find("trusted_devices", "id", req.param("id", ""), "user_id", Json.str(user, "user_id"));
        if (device == null || req.param("device_name", "").trim().isEmpty()) {
            return Json.fail(40101040, device == null ? "no such device" : "the name is empty");
        }
        device.addProperty("device_name", req.param("device_name").trim());
        return Json.obj("state", true, "data", Json.obj("is_trust", 1));
    }

    /** Removes one of the caller's trusted devices (id). */
    private Object untrustDevice(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        boolean removed = store.table("trusted_devices").removeIf(device -> Json.str(device, "id").equals(req.param("id", ""))
                && Json.str(device, "user_id").equals(Json.str(user, "user_id")));
        return removed ? Json.obj("state", true, "data", Json.obj("is_trust", 0)) : Json.fail(40101040, "no such device");
    }

    /**
     * Whether the session of the request (its cookie) still holds: state false while it does (expire 0: no sign-out is
     * pending), state true with a message once it ended (signed out here or from another device).
     */
    private Object ssoCheck(Req req) {
        if (store.caller(req) == null) {
            return Json.obj("state", true, "message", "This sign-in has ended: the account was signed out.");
        }
        return Json.obj("state", false, "data", Json.obj("expire", 0));
    }

    /** The caller's sign-ins, newest first, a page (start, limit) with the total. */
    private Object loginLog(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        java.util.List<JsonObject> logs = new java.util.ArrayList<>();
        for (JsonObject log : store.table("login_logs")) {
            if (Json.str(log, "user_id").equals(Json.str(user, "user_id"))) {
                logs.add(0, log);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = req.intParam("start", 0); i < logs.size() && list.size() < req.intParam("limit", 20); i++) {
            list.add(logs.get(i));
        }
        return Json.obj("state", true, "data", Json.obj("total", logs.size(), "count", list.size(), "list", list));
    }

    /** Keeps where the caller came in from: device, page (operate_page), address, device_id, client. */
    private Object agreementRecord(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        store.table("agreement_records").add(Json.obj("user_id", Json.str(user, "user_id"), "device", req.param("device", ""),
                "operate_page", req.param("operate_page", ""), "address", req.param("address", ""),
                "device_id", req.param("device_id", ""), "client", req.param("client", ""), "time", System.currentTimeMillis() / 1000));
        return Json.obj("state", true, "data", new JsonObject());
    }

    /** Whether the caller ever set a security key (is_set) or never did (is_new). */
    private Object securityKeyStatus(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        boolean set = user.has("security_key");
        return Json.obj("state", true, "data", Json.obj("is_set", set, "is_new", !set));
    }

    /**
     * Marks the messages that the member contact_id sent the caller in the company read: up to mid, or all of them with
     * is_all 1. Answers the time they were read.
     */
    private Object setRead(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        long upTo = req.intParam("is_all", 0) == 1 ? Long.MAX_VALUE : req.intParam("mid", 0);
        for (JsonObject message : store.table("messages")) {
            if (Json.str(message, "gid").equals(gid) && Json.str(message, "from_id").equals(req.param("contact_id", ""))
                    && Json.str(message, "contact_id").equals(Json.str(user, "user_id")) && message.get("mid").getAsLong() <= upTo) {
                message.addProperty("read", 1);
            }
        }
        return Json.obj("state", true, "data", Json.obj("read_time", System.currentTimeMillis() / 1000));
    }

    /** The login reply: the user's profile with the session cookie; the device the request came from is kept. */
    private JsonObject signedIn(Req req, JsonObject user) {
        String token = store.signIn(Json.str(user, "user_id"));
        store.table("login_devices").add(Json.obj("ssoent", String.valueOf(store.nextId()), "user_id", Json.str(user, "user_id"),
                "session", token, "name", req.headers.getOrDefault("user-agent", ""), "device", req.path.split("/").length > 3 ? req.path.split("/")[3] : "",
                "time", System.currentTimeMillis() / 1000));
        store.table("login_logs").add(Json.obj("user_id", Json.str(user, "user_id"), "ssoent", String.valueOf(store.nextId()),
                "from", req.headers.getOrDefault("user-agent", ""), "time", System.currentTimeMillis() / 1000));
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
        return hash("SHA-1", text);
    }

    static String hash(String algorithm, String text) {
        return hash(algorithm, text.getBytes(StandardCharsets.UTF_8));
    }

    static String hash(String algorithm, byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
