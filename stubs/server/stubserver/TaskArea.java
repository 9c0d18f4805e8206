/*
 * Part of the server stand-in: the task endpoints. Tasks live in the table "tasks" (id, gid, uid of the publisher,
 * subject, content, manage_uid, action_uids, end_time, create_time, is_finished, deleted, tags, remind_type,
 * remind_cycle; once finished finish_remark, finish_uid, finish_time), their replies in "task_replies" (pid, task_id,
 * gid, content, author_uid, author_username, post_time). The plain schedule list (schedules) answers as all_list does,
 * the office tab's task bar (role 13) the company's tasks that concern the caller; the office tab's task tabs count them
 * (schedules/multi_countx), the task lists their to-do counts (schedules/countx); the "+" sheet's common forms (cyv) are
 * the company's rows of "task_forms", which nothing in the app makes; the tag strip of the tag search resolves tag names
 * (ba3) to the company's tags, kept in "task_tags" (toc_id, gid, name). The manage page's form with no action
 * (apply/approve) is kept in "task_approvals", a task's start, pause or resume (r7) in "task_actions"; the recycle bin
 * (schedules/recycle) lists the company's deleted tasks, its member filter (recycle_record/loguser) the company's rows
 * of "recycle_records", which nothing in the app makes; its news page (p6) the company's deleted news.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TaskArea implements Area {

    /** A tag as the app writes it in a task's subject: "[name]". */
    private static final Pattern SUBJECT_TAG = Pattern.compile("\\[([^\\[\\]]+)\\]");

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("pz", this::add);
        router.on("/schedules/all_list", this::list);
        router.on("/schedules", this::list);
        router.on("/schedules/multi_countx", this::counts);
        router.on("/schedules/countx", this::toDoCounts);
        router.on("/cyv", this::commonForms);
        router.on("/ba3", this::tags);
        router.on("/notice/sch_list", this::atMeList);
        router.on("/schedules/detail", this::detail);
        router.on("/task/post", this::reply);
        router.on("/schedules/advance_search", this::search);
        router.on("/cqd", this::searchAll);
        router.on("/task/finish", this::finish);
        router.on("/apply/approve", this::approve);
        router.on("/r7", this::action);
        router.on("/schedules/recycle", this::recycled);
        router.on("/recycle_record/loguser", this::recycledBy);
        router.on("/p6", this::recycledNews);
    }

    /** Publishes a task from the fields of the publish form (form[subject], form[manage_uid], ...). */
    private Object add(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String subject = req.param("form[subject]", "").trim();
        if (subject.isEmpty()) {
            return Json.fail(400, "the task has no subject");
        }
        JsonObject task = new JsonObject();
        long id = store.nextId();
        task.addProperty("id", String.valueOf(id));
        task.addProperty("sch_id", String.valueOf(id));
        task.addProperty("gid", store.gid(req, user));
        task.addProperty("uid", Json.str(user, "user_id"));
        task.addProperty("subject", subject);
        task.addProperty("content", req.param("form[content]", ""));
        task.addProperty("manage_uid", req.param("form[manage_uid]", ""));
        task.addProperty("action_uids", req.param("form[action_uids]", ""));
        task.addProperty("end_time", req.param("form[end_time]", "0"));
        task.addProperty("create_time", System.currentTimeMillis() / 1000);
        task.addProperty("is_finished", 0);
        task.addProperty("deleted", 0);
        task.addProperty("tags", req.param("form[tags]", ""));
        task.addProperty("remind_type", req.param("form[remind_type]", "0"));
        task.addProperty("remind_cycle", req.param("form[remind_cycle]", "0"));
        store.table("tasks").add(task);
        return Json.obj("state", 1, "code", 0, "message", "", "data", Json.obj("sch_id", String.valueOf(id), "gid", Json.str(task, "gid")));
    }

    /**
     * The company's tasks of a role: 2 those the caller published, 1 those the caller carries out, else (13, the task bar)
     * all that concern them.
     */
    private Object list(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String uid = req.param("uid", Json.str(user, "user_id"));
        int role = req.intParam("role", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : tasks(store.gid(req, user))) {
            boolean published = Json.str(task, "uid").equals(uid);
            boolean manages = Json.str(task, "manage_uid").equals(uid);
            if (role == 2 ? published : role == 1 ? manages : published || manages || involved(task, uid)) {
                found.add(task);
            }
        }
        return page(req, found, uid);
    }

    /**
     * The counts of the office tab's task tabs in the company: task the unfinished ones the caller carries out, done those
     * the caller finished, create those the caller published, finish the finished ones that concern the caller.
     */
    private Object counts(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String uid = Json.str(user, "user_id");
        int todo = 0;
        int done = 0;
        int created = 0;
        int finished = 0;
        for (JsonObject task : tasks(store.gid(req, user))) {
            boolean isFinished = task.get("is_finished").getAsInt() == 1;
            boolean published = Json.str(task, "uid").equals(uid);
            boolean manages = Json.str(task, "manage_uid").equals(uid);
            todo += !isFinished && manages ? 1 : 0;
            done += isFinished && Json.str(task, "finish_uid").equals(uid) ? 1 : 0;
            created += published ? 1 : 0;
            finished += isFinished && (published || manages || involved(task, uid)) ? 1 : 0;
        }
        return Json.obj("state", 1, "code", 0, "message", "", "data", Json.obj("task", todo, "done", done, "create", created,
                "finish", finished));
    }

    /**
     * The to-do counts of the company (schedules/countx, data [tasks, reports, notices]): the unfinished tasks the caller
     * carries out, the reports waiting for the caller (none: the stand-in keeps no reports), the unfinished tasks that
     * name the caller among their members (the @ list's notices).
     */
    private Object toDoCounts(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String uid = Json.str(user, "user_id");
        int todo = 0;
        int notices = 0;
        for (JsonObject task : tasks(store.gid(req, user))) {
            boolean open = task.get("is_finished").getAsInt() == 0;
            todo += open && Json.str(task, "manage_uid").equals(uid) ? 1 : 0;
            notices += open && involved(task, uid) ? 1 : 0;
        }
        JsonArray counts = new JsonArray();
        counts.add(todo);
        counts.add(0);
        counts.add(notices);
        return Json.obj("state", 1, "code", 0, "message", "", "data", counts);
    }

    /** The company's common forms that the "+" sheet offers (cyv), kept in "task_forms" (gid, type_id, type_name, ...). */
    private Object commonForms(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonArray forms = new JsonArray();
        for (JsonObject form : store.table("task_forms")) {
            if (Json.str(form, "gid").equals(gid)) {
                forms.add(form);
            }
        }
        return Json.obj("state", 1, "code", 0, "message", "", "data", forms);
    }

    /** The company's tags of the names asked (tags, a JSON array), as topics; a name the company has no tag of is added. */
    private Object tags(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonArray topics = new JsonArray();
        for (com.google.gson.JsonElement name : com.google.gson.JsonParser.parseString(req.param("tags", "[]")).getAsJsonArray()) {
            JsonObject tag = store.find("task_tags", "gid", gid, "name", name.getAsString());
            if (tag == null) {
                tag = Json.obj("toc_id", String.valueOf(store.nextId()), "gid", gid, "name", name.getAsString());
                store.table("task_tags").add(tag);
            }
            topics.add(tag);
        }
        return Json.obj("state", 1, "code", 0, "message", "", "data", topics);
    }

    /**
     * The search of the task screens: the tasks of a member (search_uid, the caller when absent) in the role asked
     * (1 carries out, 2 published, else any), with the keyword in the subject or content and each tag asked
     * (tags, comma separated; a task's tags are those it was published with and the "[name]"s of its subject), of
     * the company of the session.
     */
    private Object search(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String uid = req.param("search_uid", Json.str(user, "user_id"));
        int role = req.intParam("role", 0);
        String keyword = req.param("keyword", "");
        List<String> tags = new ArrayList<>(Arrays.asList(req.param("tags", "").split(",")));
        tags.remove("");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : tasks(store.gid(req, user))) {
            boolean published = Json.str(task, "uid").equals(uid);
            boolean manages = Json.str(task, "manage_uid").equals(uid);
            boolean inRole = role == 2 ? published : role == 1 ? manages : published || manages || involved(task, uid);
            boolean hasKeyword = (Json.str(task, "subject") + " " + Json.str(task, "content")).contains(keyword);
            List<String> taskTags = new ArrayList<>(Arrays.asList(Json.str(task, "tags").split(",")));
            Matcher tag = SUBJECT_TAG.matcher(Json.str(task, "subject"));
            while (tag.find()) {
                taskTags.add(tag.group(1));
            }
            boolean hasTags = taskTags.containsAll(tags);
            if (inRole && hasKeyword && hasTags) {
                found.add(task);
            }
        }
        return page(req, found, uid);
    }

    /**
     * The first page of the search screen (all kinds): a header with the count, then the tasks of the caller's company
     * that concern them with the keyword in their subject or content.
     */
    private Object searchAll(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String uid = Json.str(user, "user_id");
        String keyword = req.param("keyword", "");
        JsonArray data = new JsonArray();
        for (JsonObject task : tasks(store.gid(req, user))) {
            boolean concerns = Json.str(task, "uid").equals(uid) || Json.str(task, "manage_uid").equals(uid) || involved(task, uid);
            if (concerns && (Json.str(task, "subject") + " " + Json.str(task, "content")).contains(keyword)) {
                JsonObject found = item(task);
                found.addProperty("item_type", 1);
                found.addProperty("user_id", Json.str(task, "uid"));
                found.addProperty("planned_time", Json.str(task, "end_time"));
                data.add(found);
            }
        }
        JsonArray page = new JsonArray();
        page.add(Json.obj("item_type", 0, "type", 1, "name", "tasks", "count", data.size(), "item_url", "schedules/advance_search"));
        page.addAll(data);
        return Json.obj("state", 1, "code", 0, "message", "", "data", page);
    }

    /** The notices of the tasks that name the caller among their members (the @ list), newest first. */
    private Object atMeList(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : tasks("")) {
            if (involved(task, Json.str(user, "user_id"))) {
                found.add(task);
            }
        }
        int start = req.intParam("start", 0);
        JsonArray list = new JsonArray();
        for (int i = start; i < found.size() && i < start + req.intParam("limit", 25); i++) {
            JsonObject task = found.get(i);
            JsonObject publisher = store.user(Json.str(task, "uid"));
            list.add(Json.obj("nid", Json.str(task, "id"), "uid", Json.str(task, "uid"), "gid", Json.str(task, "gid"),
                    "sch_type", 1, "sch_id", Json.str(task, "id"), "is_unread", 1, "unreads", 1,
                    "update_time", task.get("create_time").getAsLong(),
                    "data", Json.obj("user_id", Json.str(task, "uid"), "user_name", Json.str(publisher, "user_name"),
                            "subject", Json.str(task, "subject"), "content", Json.str(task, "content"),
                            "task_id", Json.str(task, "id"))));
        }
        return Json.obj("state", 1, "code", 0, "message", "", "data", Json.obj("count", found.size(), "list", list));
    }

    /** One task by its task_id; a missing or deleted one is refused. */
    private Object detail(Req req) {
        JsonObject task = task(req.param("task_id", ""));
        if (store.caller(req) == null || task == null) {
            return Json.fail(404, "no such task");
        }
        JsonObject detail = item(task);
        detail.addProperty("task_id", Json.str(task, "id"));
        detail.addProperty("planned_time", Json.str(task, "end_time"));
        int replies = 0;
        for (JsonObject reply : store.table("task_replies")) {
            replies += Json.str(reply, "task_id").equals(Json.str(task, "id")) ? 1 : 0;
        }
        detail.addProperty("replies", replies);
        return Json.obj("state", 1, "code", 0, "message", "", "data", detail);
    }

    /** A reply to a task: stored with its author; an empty one or one to a missing task is refused. */
    private Object reply(Req req) {
        JsonObject user = store.caller(req);
        JsonObject task = task(req.param("task_id", ""));
        if (user == null || task == null) {
            return Json.fail(404, "no such task");
        }
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            return Json.fail(400, "the reply is empty");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pid", String.valueOf(store.nextId()));
        reply.addProperty("task_id", Json.str(task, "id"));
        reply.addProperty("gid", Json.str(task, "gid"));
        reply.addProperty("content", content);
        reply.addProperty("author_uid", Json.str(user, "user_id"));
        reply.addProperty("author_username", Json.str(user, "user_name"));
        reply.addProperty("post_time", System.currentTimeMillis() / 1000);
        store.table("task_replies").add(reply);
        return Json.obj("state", 1, "code", 0, "message", "", "data", reply);
    }

    /** Finishes a task with the remark the caller wrote; a missing one is refused. */
    private Object finish(Req req) {
        JsonObject user = store.caller(req);
        JsonObject task = task(req.param("task_id", ""));
        if (user == null || task == null) {
            return Json.fail(404, "no such task");
        }
        task.addProperty("is_finished", 1);
        task.addProperty("finish_remark", req.param("remark", ""));
        task.addProperty("finish_uid", Json.str(user, "user_id"));
        task.addProperty("finish_time", System.currentTimeMillis() / 1000);
        return Json.obj("state", 1, "code", 0, "message", "", "data", Json.obj("task_id", Json.str(task, "id")));
    }

    /**
     * The manage page's form with no action (apply/approve, the task by apply_id in the company of the path): the form's
     * fields (form[...], status) are kept in "task_approvals".
     */
    private Object approve(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject task = task(req.param("apply_id", ""));
        if (task == null || !Json.str(task, "gid").equals(store.gid(req, user))) {
            return Json.fail(404, "no such task");
        }
        JsonObject approval = Json.obj("task_id", Json.str(task, "id"), "gid", Json.str(task, "gid"),
                "uid", Json.str(user, "user_id"), "time", System.currentTimeMillis() / 1000);
        for (java.util.Map.Entry<String, String> field : req.params.entrySet()) {
            if (field.getKey().startsWith("form[") || field.getKey().equals("status")) {
                approval.addProperty(field.getKey(), field.getValue());
            }
        }
        store.table("task_approvals").add(approval);
        return Json.obj("state", 1, "code", 0, "message", "", "data", Json.obj("task_id", Json.str(task, "id")));
    }

    /**
     * A task's start, pause or resume (r7: task_id, action, time_point, remark) in the company of the path, kept in
     * "task_actions".
     */
    private Object action(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject task = task(req.param("task_id", ""));
        if (task == null || !Json.str(task, "gid").equals(store.gid(req, user))) {
            return Json.fail(404, "no such task");
        }
        String action = req.param("action", "");
        if (!Arrays.asList("start", "pause", "resume").contains(action)) {
            return Json.fail(400, "no such action");
        }
        store.table("task_actions").add(Json.obj("task_id", Json.str(task, "id"), "gid", Json.str(task, "gid"),
                "uid", Json.str(user, "user_id"), "action", action, "time_point", req.param("time_point", ""),
                "remark", req.param("remark", "")));
        // the reply is read by JsonResponse.parse, whose state is a boolean
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("task_id", Json.str(task, "id"), "action", action));
    }

    /** The recycle bin's tasks: the company's deleted ones, as the lists page them (nothing in the app deletes one yet). */
    private Object recycled(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : store.table("tasks")) {
            if (task.get("deleted").getAsInt() == 1 && Json.str(task, "gid").equals(gid)) {
                found.add(0, task);
            }
        }
        return page(req, found, Json.str(user, "user_id"));
    }

    /**
     * The recycle bin's filter of members who deleted items of a kind (list_type: 2 tasks, 1 news), from the company's
     * rows of "recycle_records" (gid, list_type, user_id), which nothing in the app makes.
     */
    private Object recycledBy(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonArray list = new JsonArray();
        for (JsonObject record : store.table("recycle_records")) {
            if (Json.str(record, "gid").equals(gid) && Json.str(record, "list_type").equals(req.param("list_type", ""))) {
                list.add(record);
            }
        }
        return Json.obj("state", 1, "code", 0, "message", "", "data", Json.obj("list", list));
    }

    /**
     * The recycle bin's news page (p6): the company's news marked deleted in the news area's "news", newest first, paged
     * by start/limit (nothing in the app deletes news, so none).
     */
    private Object recycledNews(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject news : store.table("news")) {
            if (news.has("del_time") && Json.str(news, "gid").equals(gid)) {
                found.add(0, news);
            }
        }
        int start = req.intParam("start", 0);
        JsonArray list = new JsonArray();
        for (int i = start; i < found.size() && i < start + req.intParam("limit", 20); i++) {
            list.add(found.get(i));
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("count", found.size(), "list", list));
    }

    private JsonObject task(String id) {
        for (JsonObject task : store.table("tasks")) {
            if (Json.str(task, "id").equals(id) && task.get("deleted").getAsInt() == 0) {
                return task;
            }
        }
        return null;
    }

    private List<JsonObject> tasks(String gid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : store.table("tasks")) {
            if (task.get("deleted").getAsInt() == 0 && (gid.isEmpty() || "0".equals(gid) || Json.str(task, "gid").equals(gid))) {
                found.add(0, task);
            }
        }
        return found;
    }

    private static boolean involved(JsonObject task, String uid) {
        return Arrays.asList(Json.str(task, "action_uids").split(",")).contains(uid);
    }

    private Object page(Req req, List<JsonObject> found, String uid) {
        int start = req.intParam("start", 0);
        int limit = req.intParam("limit", 25);
        JsonArray list = new JsonArray();
        for (int i = start; i < found.size() && i < start + limit; i++) {
            list.add(item(found.get(i)));
        }
        int todo = 0;
        int finished = 0;
        int created = 0;
        for (JsonObject task : found) {
            boolean done = task.get("is_finished").getAsInt() == 1;
            todo += !done && Json.str(task, "manage_uid").equals(uid) ? 1 : 0;
            finished += done ? 1 : 0;
            created += Json.str(task, "uid").equals(uid) ? 1 : 0;
        }
        return Json.obj("state", 1, "code", 0, "message", "", "data", Json.obj("count", found.size(), "todo_count", todo,
                "finished_count", finished, "created_count", created, "list", list));
    }

    /** A task as the lists show it. */
    private JsonObject item(JsonObject task) {
        JsonObject item = task.deepCopy();
        item.addProperty("scd_type", 1);
        item.addProperty("create_uid", Json.str(task, "uid"));
        JsonObject manager = store.user(Json.str(task, "manage_uid"));
        item.addProperty("manage_username", manager == null ? "" : Json.str(manager, "user_name"));
        item.addProperty("abstract", Json.str(task, "content"));
        item.addProperty("is_read", 1);
        item.add("edit_time", task.get(task.has("finish_time") ? "finish_time" : "create_time"));
        item.remove("tags");
        return item;
    }
}
