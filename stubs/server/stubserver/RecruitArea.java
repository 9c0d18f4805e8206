/*
 * Part of the server stand-in: the recruiting endpoints. The options the new-position form offers: the position
 * categories (cdw) and the company's work places (cdh); publish a position (cde); the company's positions, narrowed by
 * a keyword (c6u, the position list and position search); the recruit home's figures and the caller's role (cbj), the
 * position names with their resume counts (cf5), the resume list (cco) and the caller's kept resume-list filter (cb6).
 * Keeps the positions in the table "recruit_jobs" (job_id, gid, author_uid, job_name, job_position, job_department,
 * job_number, job_pay, area_id, work_time, education, work_type, content, filter, update_time), the work places in
 * "recruit_places" (gp_location_id, gid, address, address_text, city_name) and the categories in "recruit_categories"
 * (level1, level2, key, name), the resumes received in "recruit_resumes" (resume_id, gid, job_id, name, status, is_new,
 * collect_id, manager_uid, deliver_date, ...) and each user's resume-list filter in "recruit_settings" (id, user_id, gid,
 * user_setting.get_resume).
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
        router.on("/cbj", this::statistics);
        router.on("/cf5", this::positionNames);
        router.on("/cco", this::resumes);
        router.on("/cb6", this::saveResumeFilter);
    }

    /** The resumes received by the caller's company, narrowed as the list asks; a page from start, limit. */
    private Object resumes(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String uid = Json.str(user, "user_id");
        String keyword = req.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject resume : store.table("recruit_resumes")) {
            if (!Json.str(resume, "gid").equals(store.currentGid(user))
                    || req.intParam("status", 0) > 0 && req.intParam("status", 0) != resume.get("status").getAsInt()
                    || req.intParam("job_id", -1) > 0 && !Json.str(resume, "job_id").equals(req.param("job_id", ""))
                    || req.intParam("only_show_collect", 0) == 1 && resume.get("collect_id").getAsInt() == 0
                    || req.intParam("only_show_new_resume", 0) == 1 && resume.get("is_new").getAsInt() == 0
                    || req.intParam("only_show_mange", 0) == 1 && !Json.str(resume, "manager_uid").equals(uid)
                    || !Json.str(resume, "name").toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            found.add(0, resume);
        }
        int start = Math.max(0, req.intParam("start", 0));
        int limit = req.intParam("limit", 20);
        JsonArray list = new JsonArray();
        for (JsonObject resume : found.subList(Math.min(start, found.size()), Math.min(start + limit, found.size()))) {
            JsonObject row = resume.deepCopy();
            row.remove("gid");
            list.add(row);
        }
        return Json.obj("state", 1, "data", Json.obj("total", found.size(), "count", list.size(), "list", list));
    }

    /** Keeps the caller's resume-list filter (one per user and company) and answers it as the list reads it back. */
    private Object saveResumeFilter(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.currentGid(user);
        JsonObject setting = store.find("recruit_settings", "gid", gid, "user_id", Json.str(user, "user_id"));
        if (setting == null) {
            setting = Json.obj("id", store.nextId(), "user_id", Json.str(user, "user_id"), "gid", gid, "user_setting",
                    Json.obj("get_resume", new JsonObject()));
            store.table("recruit_settings").add(setting);
        }
        JsonObject filter = setting.getAsJsonObject("user_setting").getAsJsonObject("get_resume");
        for (String field : new String[]{"recruit_channel_id", "job_id", "only_show_new_resume", "condition_cates", "work_pay_min",
                "work_pay_max", "status", "only_show_collect", "only_show_mange", "only_show_recommend", "age_range", "keyword"}) {
            if (!req.param(field, "").isEmpty()) {
                filter.addProperty(field, req.param(field, ""));
            }
        }
        return Json.obj("state", 1, "data", setting);
    }

    /** The names of the caller's company's positions with the number of resumes each received. */
    private Object positionNames(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonArray list = new JsonArray();
        for (JsonObject job : jobsOf(store.currentGid(user))) {
            int resumes = 0;
            for (JsonObject resume : store.table("recruit_resumes")) {
                resumes += Json.str(resume, "job_id").equals(Json.str(job, "job_id")) ? 1 : 0;
            }
            list.add(Json.obj("job_id", job.get("job_id").getAsLong(), "job_name", Json.str(job, "job_name"), "count", resumes,
                    "can_manager", Json.str(job, "author_uid").equals(Json.str(user, "user_id")) ? 1 : 0));
        }
        return Json.obj("state", 1, "data", Json.obj("count", list.size(), "list", list));
    }

    /** The recruit home's figures for the caller: who they are, their role in the company, the resumes received. */
    private Object statistics(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.currentGid(user);
        JsonObject company = store.company(gid);
        boolean owner = company != null && Json.str(company, "owner").equals(Json.str(user, "user_id"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date());
        int all = 0;
        int fromToday = 0;
        for (JsonObject resume : store.table("recruit_resumes")) {
            if (Json.str(resume, "gid").equals(gid)) {
                all++;
                fromToday += Json.str(resume, "deliver_date").equals(today) ? 1 : 0;
            }
        }
        return Json.obj("state", 1, "data", Json.obj("user", Json.obj("head", "", "user_name", Json.str(user, "user_name"),
                "cate_name", "", "identify", Json.obj("owner", owner ? 1 : 0, "manager", 0, "admin", 0, "resume_manager", 0,
                        "resume_cate", 0)), "today_deliver_count", String.valueOf(fromToday),
                "latest_deliver_count", String.valueOf(all), "unread_count", 0, "match_count", "0", "recruit_progress", 0));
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
