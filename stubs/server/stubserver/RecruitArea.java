/*
 * Part of the server stand-in: the recruiting endpoints. The options the new-position form offers: the position
 * categories (cdw) and the company's work places (cdh); publish a position (cde); the company's positions, narrowed by
 * a keyword (c6u, the position list and position search).
 * Keeps the positions in the table "recruit_jobs" (job_id, gid, author_uid, job_name, job_position, job_department,
 * job_number, job_pay, area_id, work_time, education, work_type, content, filter, update_time), the work places in
 * "recruit_places" (gp_location_id, gid, address, address_text, city_name) and the categories in "recruit_categories"
 * (level1, level2, key, name).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class RecruitArea implements Area {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        // what the server offers every company: position categories (level 1, level 2, key, name)
        String[][] categories = {{"Technology", "Software", "1001", "Java developer"}, {"Technology", "Software", "1002", "Tester"},
                {"Sales", "Trade", "2001", "Sales manager"}};
        for (String[] category : categories) {
            store.table("recruit_categories").add(Json.obj("level1", category[0], "level2", category[1], "key", category[2],
                    "name", category[3]));
        }
        // the seeded companies' work places
        store.table("recruit_places").add(Json.obj("gp_location_id", 301, "gid", "1001", "address", "1 Harbour Road",
                "address_text", "Acme head office", "city_name", "Shenzhen"));
        store.table("recruit_places").add(Json.obj("gp_location_id", 302, "gid", "1002", "address", "9 Mill Lane",
                "address_text", "Beta Works", "city_name", "Guangzhou"));
        router.on("/cdw", this::categories);
        router.on("/cdh", this::places);
        router.on("/cde", this::publish);
        router.on("/c6u", this::positions);
    }

    /** The position categories as the picker reads them: level-1 names, per level 1 its level-2 names, per level 2 its positions. */
    private Object categories(Req req) {
        if (store.caller(req) == null) {
            return Json.fail(401, "not signed in");
        }
        List<String> level1 = new ArrayList<>();
        JsonArray level2 = new JsonArray();
        JsonObject level3 = new JsonObject();
        for (JsonObject category : store.table("recruit_categories")) {
            String first = Json.str(category, "level1");
            if (!level1.contains(first)) {
                level1.add(first);
                level2.add(new JsonObject());
            }
            JsonObject seconds = level2.get(level1.indexOf(first)).getAsJsonObject();
            String second = Json.str(category, "level2");
            String secondKey = seconds.keySet().stream().filter(k -> Json.str(seconds, k).equals(second)).findFirst()
                    .orElse(first + "-" + seconds.size());
            seconds.addProperty(secondKey, second);
            if (!level3.has(secondKey)) {
                level3.add(secondKey, new JsonObject());
            }
            level3.getAsJsonObject(secondKey).addProperty(Json.str(category, "key"), Json.str(category, "name"));
        }
        JsonArray firsts = new JsonArray();
        level1.forEach(firsts::add);
        return Json.obj("state", 1, "data", Json.obj("level1", firsts, "level2", level2, "level3", level3));
    }

    /** The work places of the caller's company. */
    private Object places(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.currentGid(user);
        JsonArray places = new JsonArray();
        for (JsonObject place : store.table("recruit_places")) {
            if (Json.str(place, "gid").equals(gid)) {
                places.add(place);
            }
        }
        return Json.obj("state", 1, "data", Json.obj("count", places.size(), "data", places));
    }

    /** Publishes a position of the caller's company; a name, category, department and work place are required. */
    private Object publish(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String name = req.param("job_name", "").trim();
        if (name.isEmpty() || req.param("job_position", "").isEmpty() || req.param("job_department", "0").equals("0")
                || req.param("area_id", "").isEmpty()) {
            return Json.obj("state", 0, "code", 10001, "message", "job_name, job_position, job_department and area_id are required");
        }
        JsonObject job = Json.obj("job_id", store.nextId(), "gid", store.currentGid(user), "author_uid", Json.str(user, "user_id"),
                "job_name", name);
        for (String field : new String[]{"job_position", "job_department", "job_number", "job_pay", "area_id", "work_time",
                "education", "work_type", "content", "filter"}) {
            job.addProperty(field, req.param(field, ""));
        }
        job.addProperty("update_time", System.currentTimeMillis() / 1000);
        store.table("recruit_jobs").add(job);
        return Json.obj("state", 1, "code", 0, "message", "",
                "data", Json.obj("job_id", job.get("job_id").getAsLong(), "job_name", name, "content", Json.str(job, "content"),
                        "author_uid", Json.str(user, "user_id"), "is_allow", 1));
    }

    /** The caller's company's positions, newest first, narrowed by keyword; a page from start, limit. */
    private Object positions(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String keyword = req.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : jobsOf(store.currentGid(user))) {
            if (Json.str(job, "job_name").toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(0, job);
            }
        }
        int start = Math.max(0, req.intParam("start", 0));
        int limit = req.intParam("limit", 20);
        JsonArray list = new JsonArray();
        for (JsonObject job : found.subList(Math.min(start, found.size()), Math.min(start + limit, found.size()))) {
            JsonObject row = job.deepCopy();
            row.remove("gid");
            row.addProperty("area_name", areaName(Json.str(job, "area_id")));
            row.addProperty("can_manager", Json.str(job, "author_uid").equals(Json.str(user, "user_id")) ? 1 : 0);
            list.add(row);
        }
        return Json.obj("state", 1, "data", Json.obj("count", found.size(), "list", list));
    }

    private List<JsonObject> jobsOf(String gid) {
        List<JsonObject> jobs = new ArrayList<>();
        for (JsonObject job : store.table("recruit_jobs")) {
            if (Json.str(job, "gid").equals(gid)) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    private String areaName(String areaIds) {
        List<String> names = new ArrayList<>();
        for (JsonObject place : store.table("recruit_places")) {
            if (("," + areaIds + ",").contains("," + Json.str(place, "gp_location_id") + ",")) {
                names.add(Json.str(place, "city_name"));
            }
        }
        return String.join(",", names);
    }
}
