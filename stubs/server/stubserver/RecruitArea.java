/*
 * Part of the server stand-in: the recruiting endpoints. The options the new-position form offers: the position
 * categories (cdw) and the company's work places (cdh); publish a position (cde); the company's positions, narrowed by
 * a keyword (c6u, the position list and position search); the recruit home's figures and the caller's role (cbj), the
 * position names with their resume counts (cf5), the resume list and search (cco, each resume with its page's address
 * detail_url and the caller's power), the caller's kept resume-list filter (cb6 keeps it, cbw reads it), the resumes
 * candidates sent as the talent list reads them (cy0); a resume's star (c__, cat), its
 * detail (cau), who may see it (cbu), the resume states (cg0), the caller's recruit setting (c70), a state change (c_5
 * with its reason, cb3), an offer (cfl, a reason to hire required), and the resume, offer form and offer pages, served
 * plainly; what the caller may send in a resume's chat (get_message_path); the recruit chat: a text to a resume's candidate (posted to the chat's address, which ends with the candidate's
 * user id) and files sent there (bhl, to its contact_id), kept in MessageArea's "messages". The resumes candidates sent (through web pages this machine doesn't have)
 * come from seed.json.
 * Keeps the positions in the table "recruit_jobs" (job_id, gid, author_uid, job_name, job_position, job_department,
 * job_number, job_pay, area_id, work_time, education, work_type, content, filter, update_time), the work places in
 * "recruit_places" (gp_location_id, gid, address, address_text, city_name) and the categories in "recruit_categories"
 * (level1, level2, key, name), the resumes received in "recruit_resumes" (resume_id, gid, job_id, name, status, is_new,
 * collect_id, manager_uid, deliver_date, ...) and each user's resume-list filter in "recruit_settings" (id, user_id, gid,
 * user_setting.get_resume), each state change in "recruit_resume_changes" (id, resume_id, user_id, status, reason,
 * action_uids, time) and the offers in "recruit_offers" (offer_id, gid, resume_id, user_id, offer_content, hire_reason,
 * allow_uids, allow_cates, attachment, locations[address]).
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
        router.on("/cbw", this::resumeFilter);
        router.on("/cy0", this::deliveries);
        router.on("/c__", req -> star(req, true));
        router.on("/cat", req -> star(req, false));
        router.on("job.recruit.example/resume/detail", this::resumePage);
        router.on("/cau", this::resumeDetail);
        router.on("/get_message_path", this::chatPowers);
        router.on("/bhl", req -> chat(req, req.param("contact_id", "")));
        router.on("/cbu", this::resumeManagers);
        router.on("/cg0", this::resumeStates);
        router.on("/c70", this::recruitSetting);
        router.on("/c_5", this::changeState);
        router.on("/cb3", this::changeState);
        router.on("/cfl", this::saveOffer);
        router.on("editorapi.office.example/html/job/job.newemployment.html", req -> page("Offer", "<div contenteditable=\"true\"></div>"));
        router.on("job.example/offer/get_offer", this::offerPage);
        // the recruit chat with a resume's candidate goes to the chat's own address, which ends with the candidate's user id
        for (String candidate : new java.util.LinkedHashSet<>(store.table("recruit_resumes").stream().map(r -> Json.str(r, "uid")).toList())) {
            router.on("/cr426.0.0/" + candidate, req -> chat(req, candidate));
        }
    }

    /** A text to a candidate whose resume the caller's company received, kept as a text to a member is (MessageArea). */
    private Object chat(Req req, String candidate) {
        JsonObject user = store.caller(req);
        if (user != null && store.find("recruit_resumes", "gid", store.gid(req, user), "uid", candidate) == null) {
            return Json.fail(403, "no resume of this candidate");
        }
        return MessageArea.send(store, req, candidate);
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
        String gid = store.gid(req, user);
        for (JsonObject resume : store.table("recruit_resumes")) {
            if (!Json.str(resume, "gid").equals(gid)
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
            list.add(resumeRow(resume, user));
        }
        return Json.obj("state", 1, "data", Json.obj("total", found.size(), "count", list.size(), "list", list));
    }

    /** A resume as the list reads it: its page's address and what the caller may do with it. */
    private JsonObject resumeRow(JsonObject resume, JsonObject user) {
        JsonObject row = resume.deepCopy();
        row.remove("gid");
        row.addProperty("detail_url", "https://job.recruit.example/m/" + Json.str(resume, "gid") + "/resume/detail?resume_id="
                + Json.str(resume, "resume_id"));
        JsonObject company = store.company(Json.str(resume, "gid"));
        int manages = Json.str(resume, "manager_uid").equals(Json.str(user, "user_id"))
                || company != null && Json.str(company, "owner").equals(Json.str(user, "user_id")) ? 1 : 0;
        row.add("power", Json.obj("change_status", manages, "send_member", manages));
        return row;
    }

    /** The resume of the caller's company named by the request's resume_id (or, to unstar, its collect_id); null if none. */
    private JsonObject resumeOf(Req req, JsonObject user) {
        String gid = store.gid(req, user);
        for (JsonObject resume : store.table("recruit_resumes")) {
            if (Json.str(resume, "gid").equals(gid) && (Json.str(resume, "resume_id").equals(req.param("resume_id", ""))
                    || Json.str(resume, "resume_id").equals(req.param("collect_id", ""))
                    || !"0".equals(Json.str(resume, "collect_id")) && Json.str(resume, "collect_id").equals(req.param("collect_id", "")))) {
                return resume;
            }
        }
        return null;
    }

    /** Stars a resume (c__: answers the new collect id) or takes its star off (cat). */
    private Object star(Req req, boolean on) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject resume = resumeOf(req, user);
        if (resume == null) {
            return Json.fail(40404, "no such resume");
        }
        long collectId = on ? store.nextId() : 0;
        resume.addProperty("collect_id", collectId);
        return Json.obj("state", 1, "data", Json.obj("id", collectId));
    }

    /** A resume's detail (cau): the list's fields and what the caller may do with it, as the detail's parsers read them. */
    private Object resumeDetail(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject resume = resumeOf(req, user);
        if (resume == null) {
            return Json.fail(745, "no such resume");
        }
        JsonObject detail = resumeRow(resume, user);
        int manages = detail.getAsJsonObject("power").get("change_status").getAsInt();
        JsonObject job = store.find("recruit_jobs", "job_id", Json.str(resume, "job_id"));
        detail.addProperty("job_name", job == null ? "" : Json.str(job, "job_name"));
        detail.addProperty("edu_string", Json.str(resume, "education"));
        for (String power : new String[]{"can_manage_resume", "change_status", "allow_send_offer", "communicate_power", "forward_power"}) {
            detail.addProperty(power, manages);
        }
        return Json.obj("state", 1, "data", detail);
    }

    /**
     * What the caller may send in the chat about a resume (get_message_path, chat_type 1): files, an interview schedule
     * and a position test, each 1 where he manages the resume.
     */
    private Object chatPowers(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject resume = "1".equals(req.param("chat_type", "")) ? resumeOf(req, user) : null;
        if (resume == null) {
            return Json.fail(745, "no such resume");
        }
        int manages = resumeRow(resume, user).getAsJsonObject("power").get("change_status").getAsInt();
        return Json.obj("state", 1, "data", Json.obj("send_person_file", manages, "allow_send_schedule", manages,
                "allow_send_position_test", manages));
    }

    /** Who may see a resume (cbu): its handler and the company's owner. */
    private Object resumeManagers(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject resume = resumeOf(req, user);
        if (resume == null) {
            return Json.fail(745, "no such resume");
        }
        JsonArray users = new JsonArray();
        JsonObject company = store.company(Json.str(resume, "gid"));
        for (String uid : new java.util.LinkedHashSet<>(List.of(Json.str(resume, "manager_uid"), company == null ? "" : Json.str(company, "owner")))) {
            JsonObject member = store.user(uid);
            if (member != null) {
                users.add(Json.obj("user_id", uid, "user_name", Json.str(member, "user_name"), "face_l", ""));
            }
        }
        return Json.obj("state", 1, "data", Json.obj("allow_users", users, "allow_categories", new JsonArray()));
    }

    /** The states a resume can be in (cg0), by their codes. */
    private Object resumeStates(Req req) {
        if (store.caller(req) == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject states = new JsonObject();
        String[] names = {"0", "Unprocessed", "1", "Communicating", "2", "Invited", "3", "To join", "4", "Joined", "5", "To communicate",
                "-1", "Unsuitable", "-2", "Eliminated"};
        for (int i = 0; i < names.length; i += 2) {
            states.addProperty(names[i], names[i + 1]);
        }
        return Json.obj("state", 1, "data", Json.obj("all_status", states));
    }

    /** The caller's recruit setting (c70): whether the resume reminder is on, kept with the resume-list filter. */
    private Object recruitSetting(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject setting = store.find("recruit_settings", "gid", store.gid(req, user), "user_id", Json.str(user, "user_id"));
        return Json.obj("state", 1, "data", Json.obj("status", setting == null || !setting.has("status") ? 0 : setting.get("status").getAsInt()));
    }

    /** Changes a resume's state (c_5 with the reason given, cb3 as the detail and the recruit chat do); keeps each change in recruit_resume_changes. */
    private Object changeState(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject resume = resumeOf(req, user);
        if (resume == null) {
            return Json.fail(745, "no such resume");
        }
        if (resumeRow(resume, user).getAsJsonObject("power").get("change_status").getAsInt() != 1) {
            return Json.fail(403, "no power to change this resume");
        }
        int status = req.intParam("status", Integer.MIN_VALUE);
        if (status == Integer.MIN_VALUE) {
            return Json.fail(10001, "status is required");
        }
        resume.addProperty("status", status);
        resume.addProperty("is_new", 0);
        store.table("recruit_resume_changes").add(Json.obj("id", store.nextId(), "resume_id", Json.str(resume, "resume_id"),
                "user_id", Json.str(user, "user_id"), "status", status, "reason", req.param("change_reason", ""),
                "action_uids", req.param("action_uids", ""), "time", System.currentTimeMillis() / 1000));
        return Json.obj("state", 1, "data", Json.obj("resume_id", Json.str(resume, "resume_id"), "status", status));
    }

    /** Sends an offer for a resume (cfl): its content and the reason to hire are required; kept in recruit_offers. */
    private Object saveOffer(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject resume = resumeOf(req, user);
        if (resume == null) {
            return Json.fail(745, "no such resume");
        }
        if (req.param("hire_reason", "").trim().isEmpty()) {
            return Json.fail(10001, "hire_reason is required");
        }
        JsonObject offer = Json.obj("offer_id", String.valueOf(store.nextId()), "gid", Json.str(resume, "gid"), "resume_id",
                Json.str(resume, "resume_id"), "user_id", Json.str(user, "user_id"));
        for (String field : new String[]{"offer_content", "hire_reason", "allow_uids", "allow_cates", "attachment", "locations[address]"}) {
            offer.addProperty(field, req.param(field, ""));
        }
        store.table("recruit_offers").add(offer);
        return Json.obj("state", 1, "data", Json.obj("status", true, "offer_id", Json.str(offer, "offer_id")));
    }

    /** An offer's page (job.example/<gid>/offer/get_offer?offer_id=), served plainly. */
    private Object offerPage(Req req) {
        JsonObject offer = store.find("recruit_offers", "offer_id", req.param("offer_id", ""));
        return offer == null ? Res.json(404, Json.fail(404, "no such offer"))
                : page("Offer", "<p>" + Json.str(offer, "offer_content") + "</p><p>" + Json.str(offer, "hire_reason") + "</p>");
    }

    private static Res page(String title, String body) {
        return new Res(200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body>" + body + "</body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The resume's page, served plainly. */
    private Object resumePage(Req req) {
        for (JsonObject resume : store.table("recruit_resumes")) {
            if (Json.str(resume, "resume_id").equals(req.param("resume_id", ""))) {
                return page(Json.str(resume, "name"), "<h1>" + Json.str(resume, "name") + "</h1><p>" + Json.str(resume, "job_position")
                        + "</p><p>" + Json.str(resume, "education") + "</p>");
            }
        }
        return Res.json(404, Json.fail(404, "no such resume"));
    }

    /** Keeps the caller's resume-list filter (one per user and company) and answers it as the list reads it back. */
    private Object saveResumeFilter(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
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

    /** The caller's kept resume-list filter (cbw), as cb6 answers it; an empty one where he kept none. */
    private Object resumeFilter(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonObject setting = store.find("recruit_settings", "gid", gid, "user_id", Json.str(user, "user_id"));
        return Json.obj("state", 1, "data", setting != null ? setting : Json.obj("id", 0, "user_id", Json.str(user, "user_id"),
                "gid", gid, "user_setting", Json.obj("get_resume", new JsonObject())));
    }

    /** The resumes candidates sent to the caller's company (cy0), newest first, narrowed by keyword; a page from start, limit. */
    private Object deliveries(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String keyword = req.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        String gid = store.gid(req, user);
        for (JsonObject resume : store.table("recruit_resumes")) {
            if (Json.str(resume, "gid").equals(gid) && Json.str(resume, "name").toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(0, resume);
            }
        }
        int start = Math.max(0, req.intParam("start", 0));
        JsonArray list = new JsonArray();
        for (JsonObject resume : found.subList(Math.min(start, found.size()), Math.min(start + req.intParam("limit", 20), found.size()))) {
            list.add(Json.obj("gid", Json.str(resume, "gid"), "resume_id", Json.str(resume, "resume_id"), "user_id", Json.str(resume, "uid"),
                    "delivery_position", Json.str(resume, "job_position"), "delivery_time", resume.get("create_time").getAsLong(),
                    "resume", Json.obj("name", Json.str(resume, "name"), "work_status", resume.get("work_status").getAsInt(),
                            "profile", Json.str(resume, "profile"), "last_job", Json.str(resume, "last_job"),
                            "highest_education", Json.str(resume, "education"), "head", "", "uid", Json.str(resume, "uid"),
                            "is_read", resume.get("is_new").getAsInt() == 0)));
        }
        return Json.obj("state", 1, "data", Json.obj("count", found.size(), "list", list));
    }

    /** The names of the caller's company's positions with the number of resumes each received. */
    private Object positionNames(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonArray list = new JsonArray();
        for (JsonObject job : jobsOf(store.gid(req, user))) {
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
        String gid = store.gid(req, user);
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
        String gid = store.gid(req, user);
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
        JsonObject job = Json.obj("job_id", store.nextId(), "gid", store.gid(req, user), "author_uid", Json.str(user, "user_id"),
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
        for (JsonObject job : jobsOf(store.gid(req, user))) {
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
