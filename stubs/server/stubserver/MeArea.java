/*
 * Part of the server stand-in: the Me, settings, scan login and search endpoints. Scan login: a code scanned from a
 * web page's QR image ("/cpr", uid = the code) opens a pending web sign-in, which the signed-in user confirms at the
 * do_url it answers ("/scan/confirm") or refuses at its cancel_url ("/scan/cancel"); the table "scan_logins" keeps
 * each code, its state and who confirmed it.
 * Push devices ("/k2", method register_device or remove_device): the table "push_devices" keeps each device's push
 * token and its user.
 * Upgrade check ("a99" after the account tag cr4 or cr5 and the app's version, e.g. /cr426.0.0a99): the table
 * "app_releases" keeps the releases of the app (one is put there at the start, as a server holds the releases
 * published); the newest one is answered when it is newer than the version that asks, else a state 0. The version
 * check of the About screen ("/api/getVer" on the host https://ip/, ac=get) answers the newest of them, which the app
 * compares with its own version; its description ("/0/index/intro_url" on the host cloud.example) answers the newest
 * one's text and the address of its page.
 * Message notice settings ("qr" on the messages host, after the company id: .../1001qr): the table
 * "notice_settings" keeps one row per user with the fields each save sent (msg_notify, msg_voice, donotdisturb,
 * dnd_start, ...), which "mo" answers (.../1001mo on the messages host, read as state 1; /1001/mo on the main host,
 * read as state true).
 * My companies ("/n5"): the caller's companies, the current one marked (also the CRM list's, with customer=1).
 * Managers and powers: the table "power_modules" keeps the modules a company's managers can be given (put there at the
 * start, as a server holds them); "/b_x" lists them for the caller's current company with the managers of each, from
 * the table "company_powers" (gid, power, user_id), which "/j4" (power: modules, comma separated; user_ids) adds to
 * and "/j5" (the same params) takes from, by the company's owner only; "qp" (gid) answers the caller's powers in a
 * company (its owner holds all); "/j8" (power) the members holding one, with theirs.
 * First use guide ("m8" after the account tag and version, e.g. /cr526.0.0m8): the table "first_used" keeps one row per
 * user with the step reached in each guide (keys "201" to "210"); a POST (type, step) sets one, a GET answers the row.
 * Access hosts ("/app/idc_list" on the passport host): the table "idc_hosts" keeps the hosts the server is reached at
 * (put there at the start, as a server holds them); the list answers each stored host once.
 * Emoji sets ("/kq" the time of the newest change, "/kp" (face_id) the emojis of a set): the table "emoji_items" keeps
 * the emojis the server offers (put there at the start: sets 9, 10, 12 and 21), each with its set (face_id) and change
 * time (utime); an unknown set is refused with code 40004 (a code 404 in a reply is read by the app as a failed request
 * with no result).
 * Company summary ("/bah" after the company's id, the company management page): its owner and the count of its
 * managers (the owner and the members given a power in "company_powers"); a company the caller is no member of is
 * refused.
 * Company settings ("/n2" reads, "/n3" with set=1 saves; the company management's photo screen and its festival_sign
 * switch): the table "company_settings" keeps one row per company (Store.gid) with the fields its saves sent
 * (festival_sign, task_sms, ...); a field no save sent is left out of the answer.
 * The account safety screen's count of the devices signed in ("o_" on the passport host, after the company id as the
 * app joins it): the caller's rows of AccountArea's "login_devices", with the name of the device asking.
 * The company management photo screen's covers ("/mw"): the company's kept cover (table "disk_covers": gid, type,
 * code, name, url), checked, or the empty list, since nothing in the app makes other covers; its save ("/n7",
 * pic_type and img_code, the sha1, before a "|", of a picture uploaded to FileArea's "uploads") keeps the cover for
 * the company the request names and answers the object store's link to its bytes as pic_src; a code no kept picture
 * has is refused.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class MeArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/cpr", this::scanCode);
        router.on("/scan/confirm", this::confirmScan);
        router.on("/scan/cancel", this::cancelScan);
        router.on("/k2", this::pushDevice);
        router.on("a99", this::newerRelease);
        router.on("qr", this::saveNoticeSettings);
        router.on("mo", this::noticeSettings);
        router.on("/api/getVer", this::latestRelease);
        router.on("cloud.example/0/index/intro_url", this::releaseIntro);
        router.on("/n5", this::myCompanies);
        router.on("/a93", this::feedbackOpen);
        router.on("/b_x", this::powerModules);
        router.on("/j4", this::grantPowers);
        router.on("/j5", this::revokePowers);
        router.on("/j8", this::powerHolders);
        router.on("qp", this::myPowers);
        router.on("m8", this::firstUsed);
        router.on("/app/idc_list", this::idcList);
        router.on("/kq", this::emojiVersion);
        router.on("/kp", this::emojiItems);
        router.on("/bah", this::companySummary);
        router.on("/n2", this::companySettings);
        router.on("/n3", this::saveCompanySettings);
        router.on("passportapi.cloud.example/o_", this::loginDeviceCount);
        router.on("/mw", this::diskCovers);
        router.on("/n7", this::saveDiskCover);
        for (String[] module : new String[][]{{"attendance", "Attendance"}, {"calendar", "Calendar"},
                {"customer", "Customers"}, {"files", "Files"}, {"member", "Members"}}) {
            store.table("power_modules").add(Json.obj("power", module[0], "name", module[1],
                    "desc", "Manages " + module[1].toLowerCase(java.util.Locale.ROOT)));
        }
        for (String host : new String[]{"yun.service.example", "proapi.service.example", "passportapi.cloud.example"}) {
            store.table("idc_hosts").add(Json.obj("host", host));
        }
        // set 9 is the emoji service's; 10, 12 and 21 are the sets the main screen loads at its start
        String[][] emojis = {{"9", "[xw_hello]", "hello"}, {"9", "[xw_thanks]", "thanks"}, {"10", "[smile]", "smile"},
                {"12", "[ok]", "ok"}, {"21", "[clap]", "clap"}};
        for (int i = 0; i < emojis.length; i++) {
            store.table("emoji_items").add(Json.obj("id", String.valueOf(store.nextId()), "face_id", emojis[i][0],
                    "code", emojis[i][1], "use_code", emojis[i][2], "format", "png", "utime", String.valueOf(1700000000 + i),
                    "w", 120, "h", 120));
        }
        store.table("app_releases").add(Json.obj("version", "26.1.0", "info", "26.1.0: faster sign-in and search",
                "down_url", "https://yun.service.example/download/android/26.1.0.apk"));
    }

    private Object myCompanies(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonArray groups = new JsonArray();
        for (JsonElement gid : user.getAsJsonArray("companies")) {
            JsonObject company = store.company(gid.getAsString());
            int owner = Json.str(company, "owner").equals(Json.str(user, "user_id")) ? 1 : 0;
            groups.add(Json.obj("gid", Json.str(company, "gid"), "gp_name", Json.str(company, "name"),
                    "is_current", store.currentGid(user).equals(gid.getAsString()) ? 1 : 0, "is_member", 1,
                    "gp_vaild", 1, "is_owner", owner, "is_manager", owner));
        }
        // the CRM list asks for the companies whose customers the caller keeps (a POST with customer=1, at the same
        // address), and its parser reads "state" as a boolean
        return Json.obj("state", "1".equals(req.param("customer")) ? (Object) true : (Object) 1, "code", 0, "message", "",
                "data", Json.obj("list", groups));
    }

    private boolean holdsPower(JsonObject user, String gid, String power) {
        if (Json.str(store.company(gid), "owner").equals(Json.str(user, "user_id"))) {
            return true;
        }
        return store.find("company_powers", "gid", gid, "power", power, "user_id", Json.str(user, "user_id")) != null;
    }

    private Object powerModules(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", false, "code", 401, "message", "not signed in");
        }
        String gid = store.gid(req, user);
        JsonArray modules = new JsonArray();
        for (JsonObject module : store.table("power_modules")) {
            JsonArray managers = new JsonArray();
            for (JsonObject granted : store.table("company_powers")) {
                if (Json.str(granted, "gid").equals(gid) && Json.str(granted, "power").equals(Json.str(module, "power"))) {
                    managers.add(Json.str(granted, "user_id"));
                }
            }
            JsonObject row = module.deepCopy();
            row.add("list", managers);
            modules.add(row);
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("list", modules));
    }

    private Object grantPowers(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", false, "code", 401, "message", "not signed in");
        }
        String gid = store.gid(req, user);
        if (!Json.str(store.company(gid), "owner").equals(Json.str(user, "user_id"))) {
            return Json.obj("state", false, "code", 403, "message", "only the owner gives powers");
        }
        int count = 0;
        for (String uid : req.param("user_ids", "").split(",")) {
            if (store.user(uid) == null || !store.members(gid).contains(store.user(uid))) {
                return Json.obj("state", false, "code", 404, "message", "no such member: " + uid);
            }
            for (String power : req.param("power", "").split(",")) {
                if (!power.isEmpty() && !holdsPower(store.user(uid), gid, power)) {
                    store.table("company_powers").add(Json.obj("gid", gid, "power", power, "user_id", uid));
                    count++;
                }
            }
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("count", count, "num", count));
    }

    /** Takes the given powers (power: modules, comma separated) from the members named (user_ids); the owner only. */
    private Object revokePowers(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", false, "code", 401, "message", "not signed in");
        }
        String gid = store.gid(req, user);
        if (!Json.str(store.company(gid), "owner").equals(Json.str(user, "user_id"))) {
            return Json.obj("state", false, "code", 403, "message", "only the owner takes powers");
        }
        List<String> users = java.util.Arrays.asList(req.param("user_ids", "").split(","));
        List<String> powers = java.util.Arrays.asList(req.param("power", "").split(","));
        int count = 0;
        for (JsonObject granted : store.table("company_powers")) {
            if (Json.str(granted, "gid").equals(gid) && users.contains(Json.str(granted, "user_id"))
                    && powers.contains(Json.str(granted, "power"))) {
                store.table("company_powers").remove(granted);
                count++;
            }
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("count", count, "num", count));
    }

    /** The members of the company who hold a power (power; the owner holds all), each with the powers he holds. */
    private Object powerHolders(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", false, "code", 401, "message", "not signed in");
        }
        String gid = store.gid(req, user);
        JsonArray list = new JsonArray();
        JsonObject powers = new JsonObject();
        for (JsonObject member : store.members(gid)) {
            if (holdsPower(member, gid, req.param("power", ""))) {
                JsonArray held = new JsonArray();
                for (JsonObject module : store.table("power_modules")) {
                    if (holdsPower(member, gid, Json.str(module, "power"))) {
                        held.add(Json.str(module, "power"));
                    }
                }
                list.add(Json.str(member, "user_id"));
                powers.add(Json.str(member, "user_id"), held);
            }
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("list", list, "powers", powers));
    }

    private Object myPowers(Req req) {
        JsonObject user = store.caller(req);
        String gid = req.param("gid", "");
        if (user == null || store.company(gid) == null) {
            return Json.obj("state", 0, "code", 404, "message", "no such company: " + gid);
        }
        JsonObject powers = Json.obj("gid", gid);
        for (JsonObject module : store.table("power_modules")) {
            powers.addProperty(Json.str(module, "power"), holdsPower(user, gid, Json.str(module, "power")) ? 1 : 0);
        }
        return Json.obj("state", 1, "code", 0, "message", "", "data", powers);
    }

    private Object firstUsed(Req req) {
        JsonObject user = store.caller(req);
        if (user == null || !req.path.matches(".*/cr[45]\\d+(\\.\\d+)+m8$")) {
            return Json.obj("success", false, "code", 401, "message", user == null ? "not signed in" : "no such path");
        }
        JsonObject row = store.find("first_used", "user_id", Json.str(user, "user_id"));
        if (row == null) {
            row = Json.obj("user_id", Json.str(user, "user_id"));
            for (int guide = 201; guide <= 210; guide++) {
                row.addProperty(String.valueOf(guide), 0);
            }
            store.table("first_used").add(row);
        }
        if ("POST".equals(req.method)) {
            String type = req.param("type", "");
            if (!row.has(type) || !req.param("step", "").matches("\\d+")) {
                return Json.obj("success", false, "code", 400, "message", "no such guide or step");
            }
            row.addProperty(type, Integer.parseInt(req.param("step")));
        }
        JsonObject answer = row.deepCopy();
        answer.remove("user_id");
        return answer;
    }

    private Object saveNoticeSettings(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject row = store.find("notice_settings", "user_id", Json.str(user, "user_id"));
        if (row == null) {
            row = Json.obj("user_id", Json.str(user, "user_id"));
            store.table("notice_settings").add(row);
        }
        for (String field : new String[]{"msg_notify", "msg_voice", "sch_voice", "msg_shake", "daily_shake",
                "hide_message", "donotdisturb", "dnd_start", "dnd_stop", "notify_group"}) {
            if (req.param(field) != null) {
                row.addProperty(field, req.param(field));
            }
        }
        return Json.obj("state", 1, "code", 0, "message", "");
    }

    private Object noticeSettings(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject row = store.find("notice_settings", "user_id", Json.str(user, "user_id"));
        JsonObject setting = row == null ? new JsonObject() : row.deepCopy();
        setting.remove("user_id");
        return Json.obj("state", req.path.endsWith("/mo") ? (Object) true : (Object) 1, "code", 0, "message", "",
                "data", Json.obj("setting", setting));
    }

    private Object latestRelease(Req req) {
        if (!"get".equals(req.param("ac")) || req.param("app_os", "").isEmpty()) {
            return Json.obj("state", false, "error", "bad request", "err_code", 400);
        }
        JsonObject newest = null;
        for (JsonObject release : store.table("app_releases")) {
            if (newest == null || compareVersions(Json.str(release, "version"), Json.str(newest, "version")) > 0) {
                newest = release;
            }
        }
        if (newest == null) {
            return Json.obj("state", false, "error", "no release", "err_code", 404);
        }
        return Json.obj("state", true, "data", Json.obj("version_code", Json.str(newest, "version"),
                "version_url", Json.str(newest, "down_url"), "version_desc", Json.str(newest, "info"),
                "version_type", 0));
    }

    /**
     * The About screen's description of the newest release (client, client_version): its text as the message, and the
     * address of its page as go_url.
     */
    private Object releaseIntro(Req req) {
        JsonObject newest = null;
        for (JsonObject release : store.table("app_releases")) {
            if (newest == null || compareVersions(Json.str(release, "version"), Json.str(newest, "version")) > 0) {
                newest = release;
            }
        }
        if (newest == null || req.param("client_version", "").isEmpty()) {
            return Json.obj("state", false, "error", newest == null ? "no release" : "no client version", "errno", 404);
        }
        return Json.obj("state", true, "message", Json.str(newest, "info"), "data", Json.obj("go_url",
                "https://" + req.host + "/0/index/intro?client=" + req.param("client", "") + "&version=" + Json.str(newest, "version")));
    }

    /** Whether the help screen offers its feedback item (a93: data 1, as feedback is taken, CircleArea's post_topic). */
    private Object feedbackOpen(Req req) {
        if (store.caller(req) == null) {
            return Json.fail(401, "not signed in");
        }
        return Json.obj("state", 1, "code", 0, "message", "", "data", 1);
    }

    private Object newerRelease(Req req) {
        String asking = req.path.replaceAll(".*/cr[45](\\d+(\\.\\d+)+)a99$", "$1");
        if (!asking.matches("\\d+(\\.\\d+)+")) {
            return Json.fail(400, "no version");
        }
        JsonObject newest = null;
        for (JsonObject release : store.table("app_releases")) {
            if (compareVersions(Json.str(release, "version"), newest == null ? asking : Json.str(newest, "version")) > 0) {
                newest = release;
            }
        }
        if (newest == null) {
            return Json.obj("state", 0, "code", 0, "message", "already the newest version");
        }
        return Json.obj("state", 1, "code", 0, "message", "", "data", newest);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private Object pushDevice(Req req) {
        JsonObject user = store.caller(req);
        String token = req.param("device_token", "");
        if (user == null || token.isEmpty()) {
            return Json.fail(401, user == null ? "not signed in" : "no device token");
        }
        String method = req.param("method", "");
        List<JsonObject> devices = store.table("push_devices");
        devices.removeIf(device -> Json.str(device, "device_token").equals(token)
                || Json.str(device, "device_id").equals(req.param("device_id", "")));
        if ("register_device".equals(method)) {
            devices.add(Json.obj("device_token", token, "user_id", Json.str(user, "user_id"),
                    "device_id", req.param("device_id", ""), "device", req.param("device", ""),
                    "sys_ver", req.param("sys_ver", ""), "app_version", req.param("app_version", "")));
        } else if (!"remove_device".equals(method)) {
            return Json.fail(400, "unknown method");
        }
        return Json.obj("state", true, "code", 0, "message", "");
    }

    private Object scanCode(Req req) {
        JsonObject user = store.caller(req);
        String uid = req.param("uid", "");
        if (user == null || uid.isEmpty()) {
            return Json.fail(401, user == null ? "not signed in" : "no code");
        }
        JsonObject scan = scan(uid);
        if (scan == null) {
            scan = Json.obj("uid", uid, "state", "scanned", "user_id", Json.str(user, "user_id"));
            store.table("scan_logins").add(scan);
        } else if (!"scanned".equals(Json.str(scan, "state"))) {
            return Json.fail(410, "code already used");
        }
        JsonObject model = Json.obj("status", true, "tip_txt", "Sign in on the web?", "confirm_txt", "Sign in",
                "cancel_txt", "Cancel", "do_url", "https://" + req.host + "/scan/confirm",
                "do_params", Json.obj("uid", uid).toString(), "cancel_url", "https://" + req.host + "/scan/cancel",
                "cancel_params", Json.obj("uid", uid).toString(), "device_name", "Web browser", "is_tv", false);
        return Json.obj("state", 1, "code", 0, "message", "", "data", model.toString());
    }

    private Object confirmScan(Req req) {
        JsonObject user = store.caller(req);
        JsonObject scan = scan(req.param("uid", ""));
        if (user == null || scan == null || !"scanned".equals(Json.str(scan, "state"))) {
            return Json.fail(404, "no such code waiting");
        }
        scan.addProperty("state", "confirmed");
        scan.addProperty("user_id", Json.str(user, "user_id"));
        scan.addProperty("trusted", "1".equals(req.param("is_trust")));
        return Json.obj("state", 1, "code", 0, "message", "", "data",
                Json.obj("status", true, "tip_txt", "Signed in on the web").toString());
    }

    /** The user refused the web sign-in of a scanned code (uid): it is cancelled and can no longer be confirmed. */
    private Object cancelScan(Req req) {
        JsonObject user = store.caller(req);
        JsonObject scan = scan(req.param("uid", ""));
        if (user == null || scan == null || !"scanned".equals(Json.str(scan, "state"))) {
            return Json.fail(404, "no such code waiting");
        }
        scan.addProperty("state", "cancelled");
        return Json.obj("state", 1, "code", 0, "message", "", "data",
                Json.obj("status", true, "tip_txt", "Web sign-in refused").toString());
    }

    private JsonObject scan(String uid) {
        return store.find("scan_logins", "uid", uid);
    }

    private Object idcList(Req req) {
        JsonArray hosts = new JsonArray();
        for (JsonObject row : store.table("idc_hosts")) {
            hosts.add(Json.str(row, "host"));
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("list", hosts));
    }

    private Object emojiVersion(Req req) {
        long time = 0;
        for (JsonObject item : store.table("emoji_items")) {
            time = Math.max(time, Long.parseLong(Json.str(item, "utime")));
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("time", time));
    }

    private Object emojiItems(Req req) {
        String face = req.param("face_id", "");
        JsonArray items = new JsonArray();
        for (JsonObject item : store.table("emoji_items")) {
            if (Json.str(item, "face_id").equals(face)) {
                items.add(item);
            }
        }
        if (items.size() == 0) {
            return Json.obj("state", false, "code", 40004, "message", "no such emoji set: " + face);
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", items);
    }

    private Object companySummary(Req req) {
        JsonObject user = store.caller(req);
        String gid = req.path.replaceAll(".*/([^/]+)/bah$", "$1");
        JsonObject company = store.company(gid);
        if (user == null || company == null || !store.members(gid).contains(user)) {
            return Json.obj("state", 0, "code", 404, "message", "no such company: " + gid);
        }
        JsonObject owner = store.user(Json.str(company, "owner"));
        java.util.Set<String> managers = new java.util.HashSet<>();
        managers.add(Json.str(owner, "user_id"));
        for (JsonObject granted : store.table("company_powers")) {
            if (Json.str(granted, "gid").equals(gid)) {
                managers.add(Json.str(granted, "user_id"));
            }
        }
        return Json.obj("state", 1, "code", 0, "message", "", "data", Json.obj("manager_count", managers.size(),
                "owner_id", Json.str(owner, "user_id"), "owner_name", Json.str(owner, "user_name"),
                "owner_mobile", Json.str(owner, "mobile")));
    }

    private static final String[] COMPANY_SETTINGS = {"task_sms", "calendar_sms", "task_sign", "cal_sign", "news_sign",
            "member_sign", "festival_sign", "job_open", "job_first_open", "is_interview_gid", "attend_open",
            "attend_first_open", "msg_read_ack"};

    /** The settings of the company the request names, as its saves left them. */
    private Object companySettings(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject row = store.find("company_settings", "gid", store.gid(req, user));
        JsonObject settings = row == null ? new JsonObject() : row.deepCopy();
        settings.remove("gid");
        return Json.obj("state", true, "code", 0, "message", "", "data", settings);
    }

    /** Keeps the settings that a save (set=1) carries for the company the request names. */
    private Object saveCompanySettings(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        if (!"1".equals(req.param("set"))) {
            return Json.fail(400, "nothing to set");
        }
        String gid = store.gid(req, user);
        JsonObject row = store.find("company_settings", "gid", gid);
        if (row == null) {
            row = Json.obj("gid", gid);
            store.table("company_settings").add(row);
        }
        for (String field : COMPANY_SETTINGS) {
            if (req.param(field) != null) {
                row.addProperty(field, req.param(field));
            }
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", true);
    }

    /** How many devices the caller is signed in on, with the name of the one asking. */
    private Object loginDeviceCount(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        int count = 0;
        String name = "";
        for (JsonObject device : store.table("login_devices")) {
            if (Json.str(device, "user_id").equals(Json.str(user, "user_id"))) {
                count++;
                if (Json.str(device, "session").equals(req.cookies().get(Store.SESSION_COOKIE))) {
                    name = Json.str(device, "name");
                }
            }
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("count", count, "name", name));
    }

    /** The covers of the company the request names: its kept one, checked, or none. */
    private Object diskCovers(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonArray covers = new JsonArray();
        JsonObject cover = store.find("disk_covers", "gid", store.gid(req, user));
        if (cover != null) {
            JsonObject item = cover.deepCopy();
            item.remove("gid");
            item.addProperty("is_checked", 1);
            covers.add(item);
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", covers);
    }

    /** Keeps the picked picture (img_code, its sha1) as the cover of the company the request names. */
    private Object saveDiskCover(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String code = req.param("img_code", "").split("\\|")[0];   // the uploader's "sha1|3|WxH," as the screen hands it on
        JsonObject picture = null;
        for (JsonObject upload : store.table("uploads")) {
            if (upload.has("data") && !code.isEmpty() && Json.str(upload, "sha1").equalsIgnoreCase(code)) {
                picture = upload;
            }
        }
        if (picture == null) {
            return Json.fail(40404, "no such picture");
        }
        String gid = store.gid(req, user);
        store.table("disk_covers").removeIf(cover -> Json.str(cover, "gid").equals(gid));
        String url = FileArea.link(picture);
        store.table("disk_covers").add(Json.obj("gid", gid, "type", req.param("pic_type", "1"), "code", code,
                "name", Json.str(picture, "n"), "url", url));
        return Json.obj("state", true, "code", 0, "message", "", "data",
                Json.obj("pic_src", url, "now_time", System.currentTimeMillis() / 1000));
    }
}
