/*
 * Part of the server stand-in: the attendance endpoints. Punches live in the table "attend_punches" (aid, gid,
 * user_id, adate yyyy-MM-dd, atime in seconds, atime_do HH:mm, atype 1 in / 2 out, dev, net, app_version,
 * longitude, latitude, address, atime_tip, atime_normal).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
    private List<JsonObject> punches(JsonObject user, String dayPrefix) {
        String uid = Json.str(user, "user_id");
        String gid = store.currentGid(user);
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
        List<JsonObject> punches = punches(user, today());
        return ok(Json.obj("work_btime", "", "work_etime", "", "status", punches.size() % 2 == 0 ? 1 : 0,
                "list", Json.array(punches)));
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
        List<JsonObject> punches = punches(user, day);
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
        for (JsonObject punch : punches(user, month + "-")) {
            days.putIfAbsent(Json.str(punch, "adate"), Json.obj("a_date", Json.str(punch, "adate"),
                    "a_time", punch.get("atime").getAsLong(), "btime_tip", 0, "etime_tip", 0));
        }
        return ok(Json.obj("count", days.size(), "list", Json.array(new ArrayList<>(days.values()))));
    }
}
