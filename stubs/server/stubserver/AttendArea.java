/*
 * Part of the server stand-in: the attendance endpoints. Punches live in the table "attend_punches" (aid, gid,
 * user_id, adate yyyy-MM-dd, atime in seconds, atime_do HH:mm, atype 1 in / 2 out, dev, net, app_version,
 * longitude, latitude, address, atime_tip, atime_normal), made by the punch (a POST at the root of the company's
 * address) and read one by one by the day detail (gx). Outside punches (gq) live in "attend_outside". The clock-in
 * reminders live in "attend_reminders" (gid, user_id, punch_in_remind_advance, punch_out_remind_delay): one row a
 * user and company. The clock-in group's day lists (iw) and the day's counts (ix) are computed from the company's
 * members and their punches.
 * The company's attendance rules live in "attend_rules" (set_id, gid, address, longitude, latitude, work days and
 * hours, action_users, action_cates), saved by g8 with an office picked from the map pickers' nearby places (the
 * location host's 1o5) or found by name (1o8), which are the places of the company's punches and rules; one is read
 * by gi and changed or deleted by gz.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class AttendArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/gk", this::today);
        router.on("/gw", this::day);
        router.on("/gy", this::month);
        router.on("/gh", this::reminders);
        router.on("/gu", this::saveReminders);
        router.on("/iw", this::dayMembers);
        router.on("/ix", this::daySummary);
        router.on("/h5", this::rules);
        router.on("/gx", this::punchDetail);
        router.on("/gq", this::outsidePunch);
        router.on("/g8", this::saveRule);
        router.on("/gi", this::rule);
        router.on("/gz", this::changeRule);
        router.on("location.cloud.example/api/1/android/1o5", this::nearbyPlaces);
        router.on("location.cloud.example/api/1/android/1o8", this::searchPlaces);
        for (JsonObject company : store.companies) {
            router.on("/cr526.0.0/" + Json.str(company, "gid"), this::punch);
        }
    }

    /** The attendance parsers read "state" as a number: 0 is a refusal. */
    private static JsonObject refuse(int code, String message) {
        return Json.obj("state", 0, "code", code, "message", message);
    }

    private static JsonObject ok(JsonElement data) {
        return Json.obj("state", 1, "code", 0, "message", "", "data", data);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The caller's punches in the current company on the days starting with the given prefix, in time order. */
    private List<JsonObject> punches(Req req, JsonObject user, String dayPrefix) {
        return punches(user, store.gid(req, user), dayPrefix);
    }

    /** The user's punches in the given company on the days starting with the given prefix, in time order. */
    private List<JsonObject> punches(JsonObject user, String gid, String dayPrefix) {
        String uid = Json.str(user, "user_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject punch : store.table("attend_punches")) {
            if (Json.str(punch, "user_id").equals(uid) && Json.str(punch, "gid").equals(gid)
                    && Json.str(punch, "adate").startsWith(dayPrefix)) {
                found.add(punch);
            }
        }
        return found;
    }

    /** Today's punch status: the punches so far; status 1 when the next punch is a clock-in. */
    private Object today(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        List<JsonObject> punches = punches(req, user, today());
        return ok(Json.obj("work_btime", "", "work_etime", "", "status", punches.size() % 2 == 0 ? 1 : 0,
                "list", Json.array(punches)));
    }

    /**
     * A punch: a POST carrying "longitude" to the root address of the caller's requests (it ends in his id). Stored with the place it carries (longitude,
     * latitude, address) and the device, network and version it names, as the caller's next clock-in (atype 1) or
     * clock-out (2) of today; the stand-in keeps no work hours, so its planned time is its own. Answers its aid.
     */
    private Object punch(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        if (!"POST".equals(req.method) || req.param("longitude") == null) {
            return Res.json(404, Json.fail(404, "not found: " + req.path));
        }
        String longitude = req.param("longitude", "");
        String latitude = req.param("latitude", "");
        if (!longitude.matches("-?[\\d.]+") || !latitude.matches("-?[\\d.]+")) {
            return refuse(400, "no location");
        }
        Date now = new Date();
        String time = new SimpleDateFormat("HH:mm").format(now);
        long aid = store.nextId();
        store.table("attend_punches").add(Json.obj("aid", aid, "gid", store.gid(req, user),
                "user_id", Json.str(user, "user_id"), "adate", today(), "atime", now.getTime() / 1000, "atime_do", time,
                "atype", punches(req, user, today()).size() % 2 == 0 ? 1 : 2, "dev", req.param("dev", ""),
                "net", req.param("net", ""), "app_version", req.param("app_version", ""), "longitude", longitude,
                "latitude", latitude, "address", req.param("address", ""), "atime_tip", 0, "atime_normal", time));
        return ok(Json.obj("aid", aid));
    }

    /**
     * An outside punch: the place of a visit outside the office (address: the place's name, address_info, longitude,
     * latitude) with the caller's note (content) and the visit it belongs to (aoid) or ends (endaoid), stored in
     * "attend_outside" under a new oa_id. Answers it as the post_action, with pa 1 once it ends a visit, else 2.
     */
    private Object outsidePunch(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        String address = req.param("address", "");
        String longitude = req.param("longitude", "");
        String latitude = req.param("latitude", "");
        if (address.isEmpty() || !longitude.matches("-?[\\d.]+") || !latitude.matches("-?[\\d.]+")) {
            return refuse(400, "no location");
        }
        long oaId = store.nextId();
        String end = req.param("endaoid", "");
        store.table("attend_outside").add(Json.obj("oa_id", oaId, "gid", store.gid(req, user),
                "user_id", Json.str(user, "user_id"), "time", System.currentTimeMillis() / 1000,
                "aoid", req.param("aoid", ""), "endaoid", end, "content", req.param("content", ""), "address", address,
                "address_info", req.param("address_info", ""), "longitude", longitude, "latitude", latitude));
        return ok(Json.obj("post_action", Json.obj("oa_id", oaId, "pa", end.isEmpty() ? 2 : 1)));
    }

    /** One punch of the caller's company by its "aid". */
    private Object punchDetail(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        JsonObject punch = store.find("attend_punches", "aid", req.param("aid", ""), "gid", store.gid(req, user));
        return punch == null ? refuse(404, "no such punch") : ok(punch);
    }

    /** The caller's punches of one day ("day", yyyy-MM-dd). */
    private Object day(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        String day = req.param("day", "");
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return refuse(400, "no day");
        }
        List<JsonObject> punches = punches(req, user, day);
        return ok(Json.obj("count", punches.size(), "list", Json.array(punches)));
    }

    /** The days of one month ("month", yyyy-MM) on which the caller punched, with the first punch of each. */
    private Object month(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        String month = req.param("month", "");
        if (!month.matches("\\d{4}-\\d{2}")) {
            return refuse(400, "no month");
        }
        Map<String, JsonObject> days = new TreeMap<>();
        for (JsonObject punch : punches(req, user, month + "-")) {
            days.putIfAbsent(Json.str(punch, "adate"), Json.obj("a_date", Json.str(punch, "adate"),
                    "a_time", punch.get("atime").getAsLong(), "btime_tip", 0, "etime_tip", 0));
        }
        return ok(Json.obj("count", days.size(), "list", Json.array(new ArrayList<>(days.values()))));
    }

    /** The caller's reminder row in the current company, or null when none was saved. */
    private JsonObject reminderRow(Req req, JsonObject user) {
        return store.find("attend_reminders", "user_id", Json.str(user, "user_id"), "gid", store.gid(req, user));
    }

    /** The caller's clock-in reminders: minutes before the start of work and after its end; none saved gives no values. */
    private Object reminders(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        JsonObject row = reminderRow(req, user);
        JsonObject data = new JsonObject();
        if (row != null) {
            data.add("punch_in_remind_advance", row.get("punch_in_remind_advance"));
            data.add("punch_out_remind_delay", row.get("punch_out_remind_delay"));
        }
        return ok(data);
    }

    /** Saves the caller's reminders ("punch_in_remind_advance", "punch_out_remind_delay", whole minutes). */
    private Object saveReminders(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        int advance = req.intParam("punch_in_remind_advance", -1);
        int delay = req.intParam("punch_out_remind_delay", -1);
        if (advance < 0 || delay < 0) {
            return refuse(400, "no reminder minutes");
        }
        JsonObject row = reminderRow(req, user);
        if (row == null) {
            row = Json.obj("gid", store.gid(req, user), "user_id", Json.str(user, "user_id"));
            store.table("attend_reminders").add(row);
        }
        row.addProperty("punch_in_remind_advance", advance);
        row.addProperty("punch_out_remind_delay", delay);
        return ok(new JsonPrimitive(""));
    }

    /**
     * The members of the caller's company in one list of a day ("day", seconds at its start): t 3 those with no
     * punch that day, t 4 those with a clock-in and no clock-out; t 1 (late) and 2 (early) are empty, as the stand-in
     * keeps no work hours (nor shifts: shift_id and shift_name are empty).
     */
    private Object dayMembers(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        long seconds;
        try {
            seconds = Long.parseLong(req.param("day", ""));
        } catch (NumberFormatException e) {
            return refuse(400, "no day");
        }
        int type = req.intParam("t", 0);
        if (type < 1 || type > 4) {
            return refuse(400, "no list type");
        }
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
        List<JsonObject> found = new ArrayList<>();
        String gid = store.gid(req, user);
        for (JsonObject member : store.members(gid)) {
            int punched = punches(member, gid, day).size();
            if (type == 3 && punched == 0 || type == 4 && punched % 2 == 1) {
                found.add(Json.obj("uid", Json.str(member, "user_id"), "shift_id", "", "shift_name", "",
                        "result", type == 3 ? "absent" : "no clock-out"));
            }
        }
        return ok(Json.array(found));
    }

    /**
     * The counts of a clock-in group's day ("day", seconds at its start): its members, those who punched, those absent
     * and those with no clock-out, as the day lists (iw) give them; late and early are 0 (no work hours kept).
     */
    private Object daySummary(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        long seconds;
        try {
            seconds = Long.parseLong(req.param("day", ""));
        } catch (NumberFormatException e) {
            return refuse(400, "no day");
        }
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
        String gid = store.gid(req, user);
        int members = 0;
        int absent = 0;
        int open = 0;
        for (JsonObject member : store.members(gid)) {
            int punched = punches(member, gid, day).size();
            members++;
            absent += punched == 0 ? 1 : 0;
            open += punched % 2;
        }
        return ok(Json.obj("user_count", String.valueOf(members), "card_count", String.valueOf(members - absent),
                "late", 0, "early", 0, "absenteeism", absent, "uncard", open));
    }

    /**
     * Saves an attendance rule of the caller's company: its office (longitude, latitude, address), work days and hours
     * (work_day, work_btime, work_etime, rest_btime, rest_etime) and whom it applies to (action_users, action_cates).
     * A rule without an office is refused; one with "set_id" replaces that rule. Answers its set_id.
     */
    private Object saveRule(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        String address = req.param("address", "");
        double longitude = number(req.param("longitude", ""));
        double latitude = number(req.param("latitude", ""));
        if (address.isEmpty() || longitude == 0 || latitude == 0) {
            return refuse(400, "no office address");
        }
        String gid = store.gid(req, user);
        JsonObject rule = req.param("set_id") == null ? null
                : store.find("attend_rules", "set_id", req.param("set_id"), "gid", gid);
        if (rule == null) {
            rule = Json.obj("set_id", store.nextId(), "gid", gid);
            store.table("attend_rules").add(rule);
        }
        for (String key : new String[]{"address", "work_day", "work_btime", "work_etime", "rest_btime", "rest_etime",
                "action_users", "action_cates"}) {
            rule.addProperty(key, req.param(key, ""));
        }
        rule.addProperty("longitude", longitude);
        rule.addProperty("latitude", latitude);
        return ok(Json.obj("set_id", rule.get("set_id")));
    }

    /** One attendance rule of the caller's company by its "set_id". */
    private Object rule(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        JsonObject rule = store.find("attend_rules", "set_id", req.param("set_id", ""), "gid", store.gid(req, user));
        return rule == null ? refuse(404, "no such rule") : ok(rule);
    }

    /** Changes a rule of the caller's company ("set_id" with its fields, as g8 saves them), or deletes it with is_del 1. */
    private Object changeRule(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        JsonObject rule = store.find("attend_rules", "set_id", req.param("set_id", ""), "gid", store.gid(req, user));
        if (rule == null) {
            return refuse(404, "no such rule");
        }
        if ("1".equals(req.param("is_del"))) {
            store.table("attend_rules").remove(rule);
            return ok(Json.obj("set_id", rule.get("set_id")));
        }
        return saveRule(req);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The map pickers' places near a point (ln latitude, rn longitude; within mn metres, 1000 if not given), nearest
     * first, a page of "offset" from "page" 1. Answered in the location host's form (state, data).
     */
    private Object nearbyPlaces(Req req) {
        JsonObject user = store.caller(req);
        double latitude = number(req.param("ln", ""));
        double longitude = number(req.param("rn", ""));
        if (user == null || latitude == 0 || longitude == 0) {
            return Json.obj("state", false, "errno", 400, "error", "no point");
        }
        int radius = req.intParam("mn", 1000);
        Map<String, JsonObject> places = new TreeMap<>();
        for (JsonObject place : knownPlaces(store.gid(req, user))) {
            double metres = metres(latitude, longitude, number(Json.str(place, "latitude")),
                    number(Json.str(place, "longitude")));
            if (metres <= radius) {
                places.putIfAbsent(String.format("%012.2f %s", metres, Json.str(place, "address")), place);
            }
        }
        return placePage(req, new ArrayList<>(places.values()));
    }

    /** The map pickers' search by name: the known places whose name or address holds "keywords", paged as 1o5. */
    private Object searchPlaces(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", false, "errno", 401, "error", "not signed in");
        }
        String keywords = req.param("keywords", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : knownPlaces(store.gid(req, user))) {
            if (Json.str(place, "name").contains(keywords) || Json.str(place, "address").contains(keywords)) {
                found.add(place);
            }
        }
        return placePage(req, found);
    }

    /** The places the stand-in knows in a company, once each: where its members punched and its rules' offices. */
    private List<JsonObject> knownPlaces(String gid) {
        List<JsonObject> places = new ArrayList<>();
        List<JsonObject> known = new ArrayList<>(store.table("attend_punches"));
        known.addAll(store.table("attend_rules"));
        for (JsonObject row : known) {
            String address = Json.str(row, "address");
            if (Json.str(row, "gid").equals(gid) && !address.isEmpty()) {
                JsonObject place = Json.obj("name", address, "address", address, "new_address", address,
                        "latitude", String.valueOf(number(Json.str(row, "latitude"))),
                        "longitude", String.valueOf(number(Json.str(row, "longitude"))));
                if (!places.contains(place)) {
                    places.add(place);
                }
            }
        }
        return places;
    }

    /** A page of places ("offset" a page, from "page" 1) in the location host's form (state, data). */
    private static Object placePage(Req req, List<JsonObject> all) {
        int size = Math.max(1, req.intParam("offset", 20));
        int from = Math.min(all.size(), (Math.max(1, req.intParam("page", 1)) - 1) * size);
        return Json.obj("state", true, "errno", 0, "error", "", "data", Json.obj("count", all.size(),
                "list", Json.array(all.subList(from, Math.min(all.size(), from + size)))));
    }

    /** The distance in metres between two points on the earth (haversine). */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The attendance rules of the caller's company. */
    private Object rules(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return refuse(401, "not signed in");
        }
        String gid = store.gid(req, user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rule : store.table("attend_rules")) {
            if (Json.str(rule, "gid").equals(gid)) {
                found.add(rule);
            }
        }
        return ok(Json.obj("list", Json.array(found)));
    }
}
