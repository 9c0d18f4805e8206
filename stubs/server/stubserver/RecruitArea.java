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
 * Also: the recruit home's guide (cbx), the form's preset conditions (cf8, "recruit_conditions", which nothing fills), a
 * member's recruit role (cdb), work places added, changed, deleted (cdk, cdj, cdi), the company's page head (ccl), a position
 * closed or reopened (cgh), whom a resume is shown to (caw, cfw), annotations (c_j, "recruit_annotations") and their
 * pictures (cgb, "recruit_images"), replies (cf7, cg4, "recruit_replies"), interview invitations and their list (cfo, a66,
 * "recruit_interviews"), evaluation replies (c6r, "recruit_evaluation_replies"), an offer's attachments (cfm) and the
 * recruit chat's mute (cga, c_8, car, "recruit_chat_mutes"); who manages a resume and its position (cck) and a resume
 * referred to a colleague (ca6, a card kept in MessageArea's "messages").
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
        router.on("/cdk", this::addPlace);
        router.on("/cdj", this::editPlace);
        router.on("/cdi", this::deletePlace);
        router.on("/cbx", this::guide);
        router.on("/cf8", this::presetConditions);
        router.on("/cdb", this::recruitAdmin);
        router.on("/ccl", this::companyPage);
        router.on("/cgh", this::openPosition);
        router.on("/caw", this::allowResume);
        router.on("/c_j", this::annotate);
        router.on("/cgb", this::annotationImage);
        router.on("job.recruit.example/annotation/image", this::annotationImagePage);
        router.on("/cf7", req -> reply(req, ""));
        router.on("/cg4", req -> reply(req, req.param("pid", "")));
        router.on("/cfo", this::invite);
        router.on("/c6r", this::evaluationReply);
        router.on("/a66", this::interviews);
        router.on("/cfm", this::offerAttachments);
        router.on("/cga", this::chatMuted);
        router.on("/c_8", req -> muteChat(req, true));
        router.on("/car", req -> muteChat(req, false));
        router.on("/cfw", this::resumeAllowed);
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
        router.on("/cck", this::permission);
        router.on("ca6", this::refer);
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

    /**
     * Who manages a resume and its position (cck: resume_id, job_id, the resume's position if none), by the rules of the
     * resume rows' power and of cdb: the company's owner, the resume's handler, the position's author and the members
     * given a power.
     */
    private Object permission(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonObject resume = resumeOf(req, user);
        if (resume == null && !req.param("resume_id", "").isEmpty()) {
            return Json.fail(745, "no such resume");
        }
        JsonObject job = store.find("recruit_jobs", "gid", gid, "job_id", req.param("job_id", resume == null ? "" : Json.str(resume, "job_id")));
        JsonArray recruiters = new JsonArray();
        if (job != null) {
            recruiters.add(Json.str(job, "author_uid"));
        }
        JsonArray managers = new JsonArray();
        for (JsonObject granted : store.table("company_powers")) {
            if (Json.str(granted, "gid").equals(gid) && !managers.contains(granted.get("user_id"))) {
                managers.add(granted.get("user_id"));
            }
        }
        return Json.obj("state", 1, "data", Json.obj("owner_uid", Json.str(store.company(gid), "owner"), "resume_manager_uid",
                resume == null ? "" : Json.str(resume, "manager_uid"), "job_recruiter", recruiters, "job_manage", managers));
    }

    /** A resume referred to a member (ca6: resume_id, referrer_to, message the card): kept as the caller's message to him. */
    private Object refer(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String to = req.param("referrer_to", "");
        if (store.user(to) == null || !store.members(store.gid(req, user)).contains(store.user(to))) {
            return Json.fail(40404, "no such member");
        }
        if (resumeOf(req, user) == null) {
            return Json.fail(745, "no such resume");
        }
        return MessageArea.send(store, req, to);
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

    /** Adds a work place to the caller's company (cdk, its fields in page_loc[...]); answers its id in new_loc_id. */
    private Object addPlace(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        if (req.param("page_loc[address]", "").trim().isEmpty()) {
            return Json.fail(10001, "address is required");
        }
        JsonObject place = Json.obj("gp_location_id", store.nextId(), "gid", store.gid(req, user));
        for (String field : new String[]{"address", "address_text", "location_code", "longitude", "latitude"}) {
            place.addProperty(field, req.param("page_loc[" + field + "]", ""));
        }
        place.addProperty("city_name", req.param("page_loc[address_text]", ""));
        place.addProperty("add_time", System.currentTimeMillis() / 1000);
        store.table("recruit_places").add(place);
        JsonArray ids = new JsonArray();
        ids.add(Json.str(place, "gp_location_id"));
        return Json.obj("state", 1, "data", Json.obj("new_loc_id", ids, "update_loc_id", ""));
    }

    /** A work place of the caller's company named by gp_location_id; null if none. */
    private JsonObject placeOf(Req req, JsonObject user) {
        return store.find("recruit_places", "gid", store.gid(req, user), "gp_location_id", req.param("gp_location_id", ""));
    }

    /** Changes a work place of the caller's company (cdj); answers its id in update_loc_id. */
    private Object editPlace(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject place = placeOf(req, user);
        if (place == null) {
            return Json.fail(40404, "no such work place");
        }
        for (String field : new String[]{"address", "address_text", "location_code", "longitude", "latitude"}) {
            place.addProperty(field, req.param(field, Json.str(place, field)));
        }
        place.addProperty("update_time", System.currentTimeMillis() / 1000);
        return Json.obj("state", 1, "data", Json.obj("new_loc_id", new JsonArray(), "update_loc_id", Json.str(place, "gp_location_id")));
    }

    /** Deletes a work place of the caller's company (cdi). */
    private Object deletePlace(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject place = placeOf(req, user);
        if (place == null) {
            return Json.fail(40404, "no such work place");
        }
        store.table("recruit_places").remove(place);
        return Json.obj("state", 1, "data", new JsonObject());
    }

    /** The recruit home's first-use guide (cbx): needed while the caller has published no position in the company. */
    private Object guide(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        boolean published = store.find("recruit_jobs", "gid", store.gid(req, user), "author_uid", Json.str(user, "user_id")) != null;
        return Json.obj("state", 1, "data", Json.obj("need_guide", published ? 0 : 1));
    }

    /**
     * The new-position form's preset conditions (cf8): the caller's kept ones in "recruit_conditions" (which nothing in
     * the app fills: their save is sent by no screen) under data.jobPrefInfo, and the company's recruit channels (none).
     */
    private Object presetConditions(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject data = Json.obj("recruitChannel", Json.obj("count", 0, "list", new JsonArray()));
        JsonObject kept = store.find("recruit_conditions", "gid", store.gid(req, user), "user_id", Json.str(user, "user_id"));
        if (kept != null) {
            data.add("jobPrefInfo", kept);
        }
        return Json.obj("state", 1, "data", Json.obj("data", data));
    }

    /** A member's recruit role in the caller's company (cdb, user_id): the owner, and members given a power, manage. */
    private Object recruitAdmin(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String uid = req.param("user_id", Json.str(user, "user_id"));
        if (store.user(uid) == null || !store.members(gid).contains(store.user(uid))) {
            return Json.fail(40404, "no such member");
        }
        JsonObject company = store.company(gid);
        int owner = company != null && Json.str(company, "owner").equals(uid) ? 1 : 0;
        int manages = owner == 1 || store.find("company_powers", "gid", gid, "user_id", uid) != null ? 1 : 0;
        return Json.obj("state", 1, "data", Json.obj("admin_id", uid, "gid", gid,
                "status", String.valueOf(manages), "is_owner", owner, "is_manage", manages, "job_cate_ids", ""));
    }

    /** The company's recruit page head (ccl) for a position's detail: its name and head count. */
    private Object companyPage(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonObject company = store.company(gid);
        return Json.obj("state", 1, "data", Json.obj("page_qid", gid, "page_head", Json.obj("group_face", "",
                "group_name", Json.str(company, "name"), "industry", "", "number", String.valueOf(store.members(gid).size()),
                "type", "", "slogan", "")));
    }

    /** Closes (open 0) or reopens (open 1) a position of the caller's company (cgh); its author or the owner only. */
    private Object openPosition(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonObject job = store.find("recruit_jobs", "gid", gid, "job_id", req.param("job_id", ""));
        if (job == null) {
            return Json.fail(40404, "no such position");
        }
        if (!Json.str(job, "author_uid").equals(Json.str(user, "user_id")) && !Json.str(store.company(gid), "owner").equals(Json.str(user, "user_id"))) {
            return Json.fail(403, "no power over this position");
        }
        job.addProperty("open", req.intParam("open", 1));
        return Json.obj("state", 1, "data", Json.obj("open", job.get("open").getAsInt()));
    }

    /** Who else may see and handle a resume (caw: allow_uids, allow_cates, comma separated), kept on the resume. */
    private Object allowResume(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject resume = resumeOf(req, user);
        if (resume == null) {
            return Json.fail(745, "no such resume");
        }
        if (resumeRow(resume, user).getAsJsonObject("power").get("change_status").getAsInt() != 1) {
            return Json.fail(403, "no power over this resume");
        }
        resume.addProperty("allow_uids", req.param("allow_uids", ""));
        resume.addProperty("allow_cates", req.param("allow_cates", ""));
        return Json.obj("state", 1, "data", Json.obj("resume_id", Json.str(resume, "resume_id")));
    }

    /** Whom a resume is shown to (cfw, resume_id): the members and departments its handler allowed (caw). */
    private Object resumeAllowed(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject resume = resumeOf(req, user);
        if (resume == null) {
            return Json.fail(745, "no such resume");
        }
        JsonArray uids = new JsonArray();
        for (String uid : Json.str(resume, "allow_uids").split(",")) {
            JsonObject member = store.user(uid);
            if (member != null) {
                uids.add(Json.obj("uid", uid, "user_name", Json.str(member, "user_name"), "user_face", Json.str(member, "face_l")));
            }
        }
        JsonArray cates = new JsonArray();
        for (String cate : Json.str(resume, "allow_cates").split(",")) {
            for (JsonObject department : store.departments) {
                if (!cate.isEmpty() && Json.str(department, "id").equals(cate)) {
                    cates.add(Json.obj("cate_id", cate, "name", Json.str(department, "name")));
                }
            }
        }
        return Json.obj("state", 1, "data", Json.obj("allow_uids", uids, "allow_groups", cates));
    }

    /** An annotation on a part of a resume (c_j), kept in recruit_annotations; answers it. */
    private Object annotate(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject resume = resumeOf(req, user);
        if (resume == null) {
            return Json.fail(745, "no such resume");
        }
        if (req.param("content", "").trim().isEmpty()) {
            return Json.fail(10001, "content is required");
        }
        JsonObject annotation = Json.obj("annotation_id", String.valueOf(store.nextId()), "resume_id", Json.str(resume, "resume_id"),
                "user_id", Json.str(user, "user_id"), "create_time", System.currentTimeMillis() / 1000);
        for (String field : new String[]{"part_id", "section_id", "content", "allow_uids", "allow_cates"}) {
            annotation.addProperty(field, req.param(field, ""));
        }
        store.table("recruit_annotations").add(annotation);
        return Json.obj("state", 1, "data", annotation);
    }

    /** An annotation's picture (cgb: resume_id, img the bytes in hex), kept in recruit_images; answers its address. */
    private Object annotationImage(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        if (resumeOf(req, user) == null) {
            return Json.fail(745, "no such resume");
        }
        String img = req.param("img", "");
        if (img.isEmpty() || img.length() % 2 != 0 || !img.matches("[0-9a-fA-F]+")) {
            return Json.fail(10001, "img is required");
        }
        String id = String.valueOf(store.nextId());
        store.table("recruit_images").add(Json.obj("id", id, "resume_id", req.param("resume_id", ""), "user_id", Json.str(user, "user_id"),
                "img", img));
        return Json.obj("state", 1, "data", Json.obj("url", "https://job.recruit.example/annotation/image?id=" + id));
    }

    /** The bytes of an annotation's picture. */
    private Object annotationImagePage(Req req) {
        JsonObject image = store.find("recruit_images", "id", req.param("id", ""));
        if (image == null) {
            return Res.json(404, Json.fail(404, "no such picture"));
        }
        String hex = Json.str(image, "img");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new Res(200, "application/octet-stream", bytes);
    }

    /** A reply on a resume (cf7), or to one of its annotations (cg4, pid): the request's fields, kept in recruit_replies. */
    private Object reply(Req req, String pid) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject resume = resumeOf(req, user);
        if (resume == null) {
            return Json.fail(745, "no such resume");
        }
        JsonObject reply = Json.obj("reply_id", String.valueOf(store.nextId()), "pid", pid, "user_id", Json.str(user, "user_id"),
                "create_time", System.currentTimeMillis() / 1000);
        for (java.util.Map.Entry<String, String> param : req.params.entrySet()) {
            if (!param.getKey().matches("k_ec|pid|user_id")) {
                reply.addProperty(param.getKey(), param.getValue());
            }
        }
        store.table("recruit_replies").add(reply);
        return Json.obj("state", 1, "data", Json.obj("resume_id", Json.str(resume, "resume_id"), "reply_id", Json.str(reply, "reply_id")));
    }

    /** An interview invitation for a resume (cfo): the invitation page's fields, kept in recruit_interviews. */
    private Object invite(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject resume = resumeOf(req, user);
        if (resume == null) {
            return Json.fail(745, "no such resume");
        }
        JsonObject interview = Json.obj("cal_id", store.nextId(), "gid", Json.str(resume, "gid"), "user_id", Json.str(user, "user_id"),
                "subject", Json.str(resume, "name"), "job_id", Json.str(resume, "job_id"), "add_time", System.currentTimeMillis() / 1000);
        for (java.util.Map.Entry<String, String> param : req.params.entrySet()) {
            if (!param.getKey().matches("k_ec|gid|user_id|subject|cal_id")) {
                interview.addProperty(param.getKey(), param.getValue());
            }
        }
        store.table("recruit_interviews").add(interview);
        return Json.obj("state", 1, "data", Json.obj("cal_id", interview.get("cal_id").getAsLong()));
    }

    /** The interviews of the caller's company (a66), of a position (position_id) and from cal_begin_time to cal_end_time. */
    private Object interviews(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        long begin = req.intParam("cal_begin_time", 0);
        long end = req.intParam("cal_end_time", Integer.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject interview : store.table("recruit_interviews")) {
            long start = Long.parseLong(Json.str(interview, "start_time").matches("\\d+") ? Json.str(interview, "start_time")
                    : Json.str(interview, "add_time"));
            if (Json.str(interview, "gid").equals(gid) && start >= begin && start <= end && (req.intParam("position_id", 0) <= 0
                    || Json.str(interview, "job_id").equals(req.param("position_id", "")))) {
                JsonObject row = interview.deepCopy();
                row.addProperty("start_time", start);
                found.add(row);
            }
        }
        int first = Math.max(0, req.intParam("start", 0));
        List<JsonObject> page = found.subList(Math.min(first, found.size()), Math.min(first + req.intParam("limit", 20), found.size()));
        return Json.obj("state", 1, "data", Json.obj("count", found.size(), "list", Json.array(page)));
    }

    /** A reply to an interview's evaluation (c6r: gid, job_id, evaluation_id, content), kept in recruit_evaluation_replies. */
    private Object evaluationReply(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        if (store.find("recruit_jobs", "gid", gid, "job_id", req.param("job_id", "")) == null) {
            return Json.fail(40404, "no such position");
        }
        if (req.param("content", "").trim().isEmpty()) {
            return Json.fail(10001, "content is required");
        }
        JsonObject comment = Json.obj("comment_id", store.nextId(), "gid", gid, "job_id", req.intParam("job_id", 0),
                "evaluation_id", req.intParam("evaluation_id", 0), "content", req.param("content"), "author_uid",
                Long.parseLong(Json.str(user, "user_id")), "author_name", Json.str(user, "user_name"), "author_face", "",
                "create_time", System.currentTimeMillis() / 1000);
        store.table("recruit_evaluation_replies").add(comment);
        return Json.obj("state", 1, "data", comment);
    }

    /** An offer's attachments (cfm, offer_id): the files it was sent with (its attachment field, file ids comma separated). */
    private Object offerAttachments(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject offer = store.find("recruit_offers", "offer_id", req.param("offer_id", ""), "gid", store.gid(req, user));
        if (offer == null) {
            return Json.fail(40404, "no such offer");
        }
        JsonArray files = new JsonArray();
        for (String fileId : Json.str(offer, "attachment").split(",")) {
            JsonObject file = store.find("files", "fid", fileId.trim());
            if (!fileId.isBlank() && file != null) {
                files.add(Json.obj("id", fileId.trim(), "file_id", fileId.trim(), "user_id", Json.str(offer, "user_id"), "gid",
                        Json.str(offer, "gid"), "file_name", Json.str(file, "n"), "sha1", Json.str(file, "sha1"),
                        "pick_code", Json.str(file, "pc"), "file_size", Json.str(file, "s")));
            }
        }
        return Json.obj("state", 1, "data", Json.obj("offer_id", Long.parseLong(Json.str(offer, "offer_id")), "subject", "",
                "attachment", files));
    }

    /** Whether the caller muted a candidate's recruit chat (cga, user_id): his row in recruit_chat_mutes, state 0 if none. */
    private Object chatMuted(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject mute = store.find("recruit_chat_mutes", "owner_uid", Json.str(user, "user_id"), "user_id", req.param("user_id", ""));
        return Json.obj("state", 1, "data", mute != null ? mute : Json.obj("id", 0, "gid", store.gid(req, user), "user_id",
                req.param("user_id", ""), "create_time", 0, "state", 0));
    }

    /** Mutes (c_8) or unmutes (car) a candidate's recruit chat for the caller, in recruit_chat_mutes. */
    private Object muteChat(Req req, boolean on) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String candidate = req.param("user_id", "");
        if (store.find("recruit_resumes", "gid", store.gid(req, user), "uid", candidate) == null) {
            return Json.fail(403, "no resume of this candidate");
        }
        JsonObject mute = store.find("recruit_chat_mutes", "owner_uid", Json.str(user, "user_id"), "user_id", candidate);
        if (on && mute == null) {
            store.table("recruit_chat_mutes").add(Json.obj("id", store.nextId(), "owner_uid", Json.str(user, "user_id"), "gid",
                    store.gid(req, user), "user_id", candidate, "create_time", System.currentTimeMillis() / 1000, "state", 1));
        } else if (!on && mute != null) {
            store.table("recruit_chat_mutes").remove(mute);
        }
        return Json.obj("state", 1, "data", Json.obj("status", true));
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
