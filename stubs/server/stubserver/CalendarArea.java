/*
 * Part of the server stand-in: the calendar endpoints. Events that the app creates are kept in the table
 * "calendar_events" (cal_id, gid, user_id, content, subject, start_time, end_time, remind_type, remind_time, ctype,
 * allday, runtil, replies, star); the schedule of a range is computed from them. Nothing in the app stars an event, so
 * each company's owner starts with one starred event (today); the star list (hw with star=1) is the caller's starred
 * events, newest first. The recruit home's schedule of a day (c_q, from start_time) lists the caller's events of that
 * day. Each user's calendar settings (hp) are kept in "calendar_settings" (gid, user_id, calendar_view,
 * calendar_first_week, calendar_lunar, calendar_holiday, calendar_birthday), made with the app's defaults when first read,
 * and saved one at a time (i6). A company's calendar types are kept in "calendar_types" (type_id, gid, name, sort): listed
 * (hg), added or renamed (hb), deleted (hk), moved (hh); the page of all types lists each with its events (hy, by the
 * events' form[type_ids]). The phone's calendar that the import sends (ht) becomes the caller's events.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CalendarArea implements Area {

    private static final String EVENTS = "calendar_events";
    private static final String TYPES = "calendar_types";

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
        router.on("/i6", this::saveSettings);
        router.on("/ht", this::importEvents);
        router.on("/hg", this::types);
        router.on("/hb", this::saveType);
        router.on("/hk", this::deleteType);
        router.on("/hh", this::moveType);
        router.on("/hy", this::typeEvents);
        router.on("/calendar/view_permission", this::viewPermission);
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
        return Json.obj("state", true, "data", keptSettings(req, caller));
    }

    private JsonObject keptSettings(Req req, JsonObject caller) {
        String gid = store.gid(req, caller);
        JsonObject kept = store.find("calendar_settings", "gid", gid, "user_id", Json.str(caller, "user_id"));
        if (kept == null) {
            kept = Json.obj("gid", gid, "user_id", Json.str(caller, "user_id"), "calendar_view", 2, "calendar_first_week", 0,
                    "calendar_lunar", 0, "calendar_holiday", 0, "calendar_birthday", 0);
            store.table("calendar_settings").add(kept);
        }
        return kept;
    }

    /** Saves the one setting the panel sends (view, first_week, lunar, holiday or birthday); answers them all. */
    private Object saveSettings(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject kept = keptSettings(req, caller);
        for (String name : new String[]{"view", "first_week", "lunar", "holiday", "birthday"}) {
            if (req.param(name) != null) {
                kept.addProperty("calendar_" + name, req.intParam(name, 0));
            }
        }
        return Json.obj("state", true, "data", kept);
    }

    /** The phone's events the import sends (data[i][start_time], ...), added as the caller's events of the company. */
    private Object importEvents(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        for (int i = 0; req.param("data[" + i + "][start_time]") != null; i++) {
            String item = "data[" + i + "]";
            store.table(EVENTS).add(Json.obj("cal_id", String.valueOf(store.nextId()), "gid", gid,
                    "user_id", Json.str(caller, "user_id"), "content", req.param(item + "[content]", ""),
                    "subject", req.param(item + "[subject]", ""), "start_time", longParam(req, item + "[start_time]"),
                    "end_time", longParam(req, item + "[end_time]"), "remind_type", req.intParam(item + "[remind_type]", 0),
                    "ctype", req.intParam(item + "[ctype]", 0), "allday", req.intParam(item + "[allday]", 0),
                    "invite_uids", "", "can_edit", 1, "replies", new JsonArray(), "star", 0));
        }
        return Json.obj("state", true);
    }

    /** The company's calendar types in their order. */
    private List<JsonObject> companyTypes(String gid) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject type : store.table(TYPES)) {
            if (Json.str(type, "gid").equals(gid)) {
                types.add(type);
            }
        }
        types.sort((a, b) -> Long.compare(a.get("sort").getAsLong(), b.get("sort").getAsLong()));
        return types;
    }

    /** The company's calendar types (hg), as data.list of type_id and name. */
    private Object types(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        return Json.obj("state", true, "data", Json.obj("list", Json.array(companyTypes(store.gid(req, caller)))));
    }

    /** Adds a type by its name, or renames the type of type_id (hb). */
    private Object saveType(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        String name = req.param("name", "").trim();
        if (name.isEmpty()) {
            return Json.fail(21001, "name is empty");
        }
        JsonObject type = req.param("type_id", "").isEmpty() ? null : store.find(TYPES, "gid", gid, "type_id", req.param("type_id"));
        if (type == null && !req.param("type_id", "").isEmpty()) {
            return Json.fail(40404, "no such type");
        }
        if (type == null) {
            long id = store.nextId();
            type = Json.obj("type_id", String.valueOf(id), "gid", gid, "sort", id);
            store.table(TYPES).add(type);
        }
        type.addProperty("name", name);
        return Json.obj("state", true, "data", Json.obj("type_id", Json.str(type, "type_id")));
    }

    /** Deletes the type of type_id (hk). */
    private Object deleteType(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject type = store.find(TYPES, "gid", store.gid(req, caller), "type_id", req.param("type_id", ""));
        if (type == null) {
            return Json.fail(40404, "no such type");
        }
        store.table(TYPES).remove(type);
        return Json.obj("state", true);
    }

    /** Moves the type tid to the place of the type to_tid, or to the end without one (hh). */
    private Object moveType(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        List<JsonObject> types = companyTypes(store.gid(req, caller));
        JsonObject moved = null;
        int place = types.size() - 1;
        for (int i = 0; i < types.size(); i++) {
            if (Json.str(types.get(i), "type_id").equals(req.param("tid", ""))) {
                moved = types.get(i);
            }
            if (Json.str(types.get(i), "type_id").equals(req.param("to_tid", ""))) {
                place = i;
            }
        }
        if (moved == null) {
            return Json.fail(40404, "no such type");
        }
        types.remove(moved);
        types.add(place, moved);
        for (int i = 0; i < types.size(); i++) {
            types.get(i).addProperty("sort", i);
        }
        return Json.obj("state", true);
    }

    /** Each type of the company with its events (form[type_ids]) that touch start_time..end_time (hy). */
    private Object typeEvents(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        long from = longParam(req, "start_time");
        long to = longParam(req, "end_time");
        JsonArray days = new JsonArray();
        for (JsonObject type : companyTypes(gid)) {
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject event : store.table(EVENTS)) {
                if (Json.str(event, "gid").equals(gid) && ("," + Json.str(event, "type_ids") + ",").contains("," + Json.str(type, "type_id") + ",")
                        && event.get("start_time").getAsLong() <= to && event.get("end_time").getAsLong() >= from) {
                    events.add(event);
                }
            }
            days.add(Json.obj("type_info", type, "cal_list", Json.array(events)));
        }
        return Json.obj("state", true, "data", Json.obj("list", days));
    }

    /** Whether the caller may see the events of user_id: a member of the caller's current company. */
    private Object viewPermission(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        if (!store.members(store.gid(req, caller)).contains(store.user(req.param("user_id", "")))) {
            return Json.fail(40404, "not a member of the company");
        }
        return Json.obj("state", true);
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
                "type_ids", req.param("form[type_ids]", ""),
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
