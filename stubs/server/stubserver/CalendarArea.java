/*
 * Part of the server stand-in: the calendar endpoints. Events that the app creates are kept in the table
 * "calendar_events" (cal_id, gid, user_id, content, subject, start_time, end_time, remind_type, remind_time, ctype,
 * allday, runtil, replies, star); the schedule of a range is computed from them. Nothing in the app stars an event, so
 * each company's owner starts with one starred event (today); the star list (hw with star=1) is the caller's starred
 * events, newest first. The recruit home's schedule of a day (c_q, from start_time) lists the caller's events of that
 * day. Each user's calendar settings (hp) are kept in "calendar_settings" (gid, user_id, calendar_view,
 * calendar_first_week, calendar_lunar, calendar_holiday, calendar_birthday), made with the app's defaults when first read.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CalendarArea implements Area {

    private static final String EVENTS = "calendar_events";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        for (JsonObject company : store.companies) {
            long today = System.currentTimeMillis() / 1000;
            store.table(EVENTS).add(Json.obj("cal_id", String.valueOf(store.nextId()), "gid", Json.str(company, "gid"),
                    "user_id", Json.str(company, "owner"), "content", "Starred planning day", "subject", "Starred planning day",
                    "start_time", today, "end_time", today + 3600, "add_time", today, "update_time", today,
                    "invite_uids", "", "can_edit", 1, "replies", new JsonArray(), "star", 1));
        }
        router.on("/hu", this::schedule);
        router.on("/hw", this::list);
        router.on("/ha", this::create);
        router.on("/i5", this::search);
        router.on("/c_q", this::daySchedule);
        router.on("/hp", this::settings);
    }

    /** The caller's events (or those of user_id) that touch start_time..end_time, in seconds. */
    private Object schedule(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String userId = req.param("user_id", Json.str(caller, "user_id"));
        long from = longParam(req, "start_time");
        long to = longParam(req, "end_time");
        List<JsonObject> list = new ArrayList<>();
        String gid = store.gid(req, caller);
        for (JsonObject event : store.table(EVENTS)) {
            if (Json.str(event, "gid").equals(gid) && involves(event, userId)
                    && event.get("start_time").getAsLong() <= to && event.get("end_time").getAsLong() >= from) {
                list.add(event);
            }
        }
        return Json.obj("state", 1, "data", Json.obj("list", Json.array(list), "holiday", new JsonArray(),
                "birthday", new JsonArray(), "task", new JsonArray()));
    }

    /** The caller's events of the current company, newest first (only the starred ones with star=1), from start. */
    private Object list(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        boolean starred = req.intParam("star", 0) == 1;
        List<JsonObject> found = new ArrayList<>();
        String gid = store.gid(req, caller);
        for (JsonObject event : store.table(EVENTS)) {
            if (Json.str(event, "gid").equals(gid) && involves(event, Json.str(caller, "user_id"))
                    && (!starred || event.has("star") && event.get("star").getAsInt() == 1)) {
                found.add(0, event);
            }
        }
        int start = req.intParam("start", 0);
        List<JsonObject> page = found.subList(Math.min(start, found.size()), Math.min(start + req.intParam("limit", 20), found.size()));
        // the list's reader takes only a boolean state
        return Json.obj("state", true, "data", Json.obj("count", found.size(), "list", Json.array(page)));
    }

    /** The caller's events whose content or subject holds keyword (and that touch start_time..end_time when given). */
    private Object search(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String keyword = req.param("keyword", "").trim().toLowerCase();
        long from = longParam(req, "start_time");
        long to = req.param("end_time", "").isEmpty() ? Long.MAX_VALUE : longParam(req, "end_time");
        List<JsonObject> list = new ArrayList<>();
        String gid = store.gid(req, caller);
        for (JsonObject event : store.table(EVENTS)) {
            String text = (Json.str(event, "content") + " " + Json.str(event, "subject")).toLowerCase();
            if (Json.str(event, "gid").equals(gid) && involves(event, Json.str(caller, "user_id"))
                    && text.contains(keyword) && event.get("start_time").getAsLong() <= to
                    && event.get("end_time").getAsLong() >= from) {
                // a found event is listed by its subject; one added without a subject goes by its content
                JsonObject found = event.deepCopy();
                if (Json.str(found, "subject").isEmpty()) {
                    found.addProperty("subject", Json.str(event, "content"));
                }
                list.add(found);
            }
        }
        return Json.obj("state", 1, "data", Json.obj("list", Json.array(list), "count", list.size(),
                "holiday", new JsonArray(), "birthday", new JsonArray(), "task", new JsonArray()));
    }

    /** The caller's events of the company that touch the day from start_time (seconds), as the recruit home lists them. */
    private Object daySchedule(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        long from = longParam(req, "start_time");
        JsonArray result = new JsonArray();
        String gid = store.gid(req, caller);
        for (JsonObject event : store.table(EVENTS)) {
            if (Json.str(event, "gid").equals(gid) && involves(event, Json.str(caller, "user_id"))
                    && event.get("start_time").getAsLong() < from + 86400 && event.get("end_time").getAsLong() >= from) {
                String subject = Json.str(event, "subject");
                result.add(Json.obj("cal_id", Json.str(event, "cal_id"), "gid", Json.str(event, "gid"),
                        "user_id", Json.str(event, "user_id"), "title", subject.isEmpty() ? Json.str(event, "content") : subject,
                        "start_time", event.get("start_time"), "end_time", event.get("end_time"), "allday", Json.str(event, "allday")));
            }
        }
        return Json.obj("state", true, "data", Json.obj("count", result.size(), "result", result));
    }

    /** The caller's calendar settings in the company; the settings' reader takes only a boolean state. */
    private Object settings(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        JsonObject kept = store.find("calendar_settings", "gid", gid, "user_id", Json.str(caller, "user_id"));
        if (kept == null) {
            kept = Json.obj("gid", gid, "user_id", Json.str(caller, "user_id"), "calendar_view", 2, "calendar_first_week", 0,
                    "calendar_lunar", 0, "calendar_holiday", 0, "calendar_birthday", 0);
            store.table("calendar_settings").add(kept);
        }
        return Json.obj("state", true, "data", kept);
    }

    /** Stores the form the app sends (form[content], form[start_time], ...) and answers the new cal_id. */
    private Object create(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String content = req.param("form[content]", "").trim();
        if (content.isEmpty()) {
            return Json.fail(21001, "content is empty");
        }
        long start = longParam(req, "form[start_time]");
        long end = Math.max(start, longParam(req, "form[end_time]"));
        JsonObject event = Json.obj("cal_id", String.valueOf(store.nextId()), "gid", store.gid(req, caller),
                "user_id", Json.str(caller, "user_id"), "content", content,
                "subject", req.param("form[subject]", ""), "start_time", start, "end_time", end,
                "remind_type", req.intParam("form[remind_type]", 0), "remind_time", req.intParam("form[remind_time]", 0),
                "ctype", req.intParam("form[ctype]", 0), "allday", req.intParam("form[allday]", 0),
                "runtil", longParam(req, "form[runtil]"), "invite_uids", req.param("form[invite_uids]", ""),
                "can_edit", 1, "replies", new JsonArray(), "star", 0);
        store.table(EVENTS).add(event);
        return Json.obj("state", 1, "data", Json.obj("cal_id", Json.str(event, "cal_id")));
    }

    private static boolean involves(JsonObject event, String userId) {
        return Json.str(event, "user_id").equals(userId)
                || (("," + Json.str(event, "invite_uids") + ",").contains("," + userId + ","));
    }

    private static long longParam(Req req, String name) {
        try {
            return Long.parseLong(req.param(name, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
