/*
 * Part of the server stand-in: the file and transfer endpoints. Folders and files of each company are kept in the
 * table "files" (fid, gid, pid the parent folder, "0" the root; n the name; fc 0 a folder, 1 a file; s, ts, uid, un,
 * pc the pick code; star 1 once starred) and are listed, searched, made, renamed, moved, copied (lv; also into a chat
 * group's folder, its id as mz lists it), starred (m2) and
 * deleted there (lm; lw from a file's details); m0 sends files to chats (a copy for each chat in "sent_files"). An upload is opened by
 * initupload.php (table "uploads": pc, object, gid, uid, un, pid, n, s, sha1) and carried by the object store's put
 * of that object (host oss.storage.example, the endpoint named by getuploadinfo.php), which keeps the bytes (base64, "data") and adds the file.
 * A download asks cbs for the link of a pick code and gets the stored bytes from the object store (a folder's first asks
 * b4d for the files under it); ls gives a file's details;
 * m7 checks that picked files (a chat's file choice) are stored;
 * bsw gives the music player the name, size and link of a stored file's bytes by its pick code.
 * A picture (feedback, posts) is opened by imginitupload.php: a sha1 whose bytes it keeps already is answered as there
 * (sp 1); else an upload (uploads, "img" true) whose put keeps the bytes but files nothing.
 * ln answers whether the caller may upload to the company's files (data.state; its members may).
 * qn lists the office tab's apps of the caller's company: the files app (type 1), its summary the newest file's name.
 * mz lists the group folders: the chat groups (GroupArea's table "tgroups") of the company that the caller is in,
 * whose names hold search_value; rr searches files (file_list, those the caller made: make_file_list) and group
 * folders (group_file_list) by name. m6 keeps each user's file view (table "file_views": uid, view_file, 1 the list).
 * The file choosers' disk page and the "from disk" picker ask their root (host rf) and list the company's files (hosts
 * rj, rg, rk: the root, the starred, a search); ll adds the files picked there to a folder (a copy of each); the host s3
 * keeps the music player's settings ("player_settings").
 * The batch rename (host aps.office.example) keeps its files under a req_id ("rename_requests"), answers their new
 * names by its rules and the caller's rule sets ("rename_rule_sets", which it does not make); lu keeps the new names.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class FileArea implements Area {

    private static final String FILES = "files";
    private static final String UPLOADS = "uploads";
    private static final String BUCKET = "office-files";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/rq", this::list);
        router.on("rj/", this::diskList);
        router.on("/ro", this::createFolder);
        router.on("/rs", this::search);
        router.on("/lm", this::delete);
        // a file's details delete it by this address
        router.on("/lw", this::delete);
        router.on("/lz", this::rename);
        router.on("/ly", this::move);
        // a group's file (one with a grid) is moved by this address
        router.on("/lx", this::move);
        router.on("/lv", this::copy);
        router.on("/ll", this::addFromDisk);
        router.on("/m2", this::star);
        router.on("/m0", this::sendToChats);
        router.on("uplb.storage.example/3.0/getuploadinfo.php", req -> Json.obj("endpoint", "https://oss.storage.example",
                "gettokenurl", "https://uplb.storage.example/3.0/gettoken.php"));
        router.on("uplb.storage.example/3.0/gettoken.php", this::uploadToken);
        router.on("uplb.storage.example/3.0/initupload.php", this::initUpload);
        router.on("uplb.storage.example/3.0/imginitupload.php", this::imageInitUpload);
        router.on("oss.storage.example/*", this::object);
        router.on("/cbs", this::downloadUrl);
        router.on("/b4d", this::folderFiles);
        router.on("/ls", this::info);
        router.on("/m7", this::checkShare);
        // the app glues the hidden name bsw to the music's group id, with no "/" between
        router.on("bsw", this::musicUrl);
        router.on("/qn", this::officeApps);
        router.on("/ln", this::uploadAllowed);
        router.on("/mz", this::groupFolders);
        router.on("/rr", this::searchAll);
        router.on("/m6", this::fileView);
        // the "from disk" picker: its root (rf) and its lists (rj above, rg the recent, rk a search)
        router.on("rf/", req -> Json.obj("state", true, "", "0"));
        router.on("rg/", this::diskList);
        router.on("rk/", this::diskList);
        router.on("s3/", this::playerSettings);
        // the batch rename, on a host of its own with no company in the address (the caller's current one): its files
        // (renameb6d), their new names by its rules (renameb6c), the caller's rule sets (renameb6a), its check before
        // the new names are kept (renameb6b); lu keeps them
        router.on("aps.office.example/renameb6d", this::renameFiles);
        router.on("aps.office.example/renameb6c", this::renamePreview);
        router.on("aps.office.example/renameb6b", this::renameCheck);
        router.on("aps.office.example/renameb6a", this::renameRuleSets);
        router.on("/lu", this::renameAll);
        // a chat's voice, by the voice id that its send answered (.../voice/<id>.amr)
        router.on("/voice/*", this::voice);
    }

    /** Keeps the bytes of a voice that the user sends to a chat as an upload (object voice/<id>); answers its id. */
    static String keepVoice(Store store, JsonObject user, Req.Part voice) {
        String id = "vo" + store.nextId();
        store.table(UPLOADS).add(Json.obj("pc", id, "object", "voice/" + id, "gid", store.currentGid(user),
                "uid", Json.str(user, "user_id"), "n", voice.fileName, "s", voice.content.length,
                "data", java.util.Base64.getEncoder().encodeToString(voice.content), "voice", true));
        return id;
    }

    /** The bytes of a chat's voice (voice/<id>.amr) for a caller who sent or got a message carrying it. */
    private Object voice(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Res.json(401, Json.fail(401, "not signed in"));
        }
        String id = req.path.replaceAll(".*/voice/", "").replaceAll("\\.amr$", "");
        String me = Json.str(caller, "user_id");
        JsonObject upload = store.find(UPLOADS, "object", "voice/" + id);
        boolean party = store.table("messages").stream().anyMatch(message -> Json.str(message, "body").contains("\"id\":\"" + id + "\"")
                && (me.equals(Json.str(message, "from_id")) || me.equals(Json.str(message, "contact_id"))));
        if (upload == null || !party) {
            return Res.json(404, Json.fail(40404, "no such voice: " + id));
        }
        return new Res(200, "audio/amr", java.util.Base64.getDecoder().decode(Json.str(upload, "data")));
    }

    /** The files of a batch rename (file_list[i][file_id], [file_category], [ignore]), each a stored file of the caller's
     *  company, kept under a new req_id (table "rename_requests") and answered with their stored names. */
    private Object renameFiles(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        JsonArray files = new JsonArray();
        for (int i = 0; req.param("file_list[" + i + "][file_id]") != null; i++) {
            JsonObject file = find(gid, req.param("file_list[" + i + "][file_id]"));
            if (file == null) {
                return Json.fail(20002, "file not found: " + req.param("file_list[" + i + "][file_id]"));
            }
            files.add(Json.obj("file_id", Json.str(file, "fid"), "file_category", file.get("fc").getAsInt(),
                    "file_name", Json.str(file, "n"), "ignore", req.intParam("file_list[" + i + "][ignore]", 0)));
        }
        if (files.isEmpty()) {
            return Json.fail(20002, "no file given");
        }
        String id = String.valueOf(store.nextId());
        store.table("rename_requests").add(Json.obj("req_id", id, "gid", gid, "uid", Json.str(caller, "user_id"), "files", files));
        return Json.obj("state", true, "req_id", id, "data", files);
    }

    /** The caller's batch rename of req_id, or null. */
    private JsonObject renameRequest(Req req, JsonObject caller) {
        return store.find("rename_requests", "req_id", req.param("req_id", ""), "uid", Json.str(caller, "user_id"));
    }

    /**
     * The new names of a batch rename's files (req_id) by its rules (func_list[i][name] and [config][...]), applied in
     * their order to each file not ignored, a file's extension kept: resetAllFileName names them config fileName with a
     * serial number (from startSerial, serialLen digits, before the name with serialPosition 0, else after, joined by
     * separator 1 "-", 2 ".", 3 " ", 4 "_" as the app's own delimiter codes go, else nothing), and leaves them with no
     * fileName; findAndReplace puts replaceStr for each findStr; the other rules leave the names as they were.
     */
    private Object renamePreview(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject request = renameRequest(req, caller);
        if (request == null) {
            return Json.fail(20002, "no such rename: " + req.param("req_id"));
        }
        List<Integer> rules = new ArrayList<>();
        for (String key : req.params.keySet()) {
            if (key.matches("func_list\\[\\d+\\]\\[name\\]")) {
                rules.add(Integer.parseInt(key.replaceAll("\\D", "")));
            }
        }
        java.util.Collections.sort(rules);
        JsonArray data = new JsonArray();
        int serial = 0;
        for (com.google.gson.JsonElement item : request.getAsJsonArray("files")) {
            JsonObject file = item.getAsJsonObject().deepCopy();
            String name = Json.str(file, "file_name");
            int dot = file.get("file_category").getAsInt() == 1 ? name.lastIndexOf('.') : -1;
            String base = dot > 0 ? name.substring(0, dot) : name;
            for (int i = 0; file.get("ignore").getAsInt() != 1 && i < rules.size(); i++) {
                String rule = "func_list[" + rules.get(i) + "]";
                String fileName = req.param(rule + "[config][fileName]", "");
                if ("resetAllFileName".equals(req.param(rule + "[name]")) && !fileName.isEmpty()) {
                    String number = String.format("%0" + Math.max(1, req.intParam(rule + "[config][serialLen]", 1)) + "d",
                            req.intParam(rule + "[config][startSerial]", 1) + serial);
                    int code = req.intParam(rule + "[config][separator]", 0);
                    String separator = code >= 1 && code <= 4 ? new String[]{"-", ".", " ", "_"}[code - 1] : "";
                    base = req.intParam(rule + "[config][serialPosition]", 1) == 0 ? number + separator + fileName
                            : fileName + separator + number;
                } else if ("findAndReplace".equals(req.param(rule + "[name]")) && !req.param(rule + "[config][findStr]", "").isEmpty()) {
                    base = base.replace(req.param(rule + "[config][findStr]"), req.param(rule + "[config][replaceStr]", ""));
                }
            }
            if (file.get("ignore").getAsInt() != 1) {
                serial++;
            }
            file.addProperty("file_name", base + (dot > 0 ? name.substring(dot) : ""));
            data.add(file);
        }
        return Json.obj("state", true, "req_id", Json.str(request, "req_id"), "data", data);
    }

    /** The check before a batch rename's new names are kept: the caller's rename of req_id is there. */
    private Object renameCheck(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        return renameRequest(req, caller) == null ? Json.fail(20002, "no such rename: " + req.param("req_id"))
                : Json.obj("state", true);
    }

    /** The caller's saved rule sets of the batch rename (table "rename_rule_sets": rid, user_id, rule_name, rules), which
     *  the stand-in does not make (saving one, a post of action add, edit or delete, is refused). */
    private Object renameRuleSets(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        if (!"GET".equals(req.method)) {
            return Json.fail(20003, "rule sets are not saved here");
        }
        List<JsonObject> sets = new ArrayList<>();
        for (JsonObject set : store.table("rename_rule_sets")) {
            if (Json.str(set, "user_id").equals(Json.str(caller, "user_id"))) {
                sets.add(set);
            }
        }
        return Json.obj("state", true, "data", Json.array(sets));
    }

    /** Keeps a batch rename's new names (action rename, files_new_name[<file id>]): each of a stored file of the caller's
     *  company, not empty and not taken by another item of its folder; answers them by file id. */
    private Object renameAll(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        if (!"rename".equals(req.param("action"))) {
            return Json.fail(20003, "not served: action " + req.param("action"));
        }
        String gid = store.gid(req, caller);
        List<JsonObject> files = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (java.util.Map.Entry<String, String> param : req.params.entrySet()) {
            if (param.getKey().matches("files_new_name\\[.+\\]")) {
                JsonObject file = find(gid, param.getKey().replaceAll("files_new_name\\[(.+)\\]", "$1"));
                if (file == null) {
                    return Json.fail(20002, "file not found: " + param.getKey());
                }
                if (param.getValue().trim().isEmpty()) {
                    return Json.fail(20001, "file name is empty");
                }
                files.add(file);
                names.add(param.getValue().trim());
            }
        }
        if (files.isEmpty()) {
            return Json.fail(20002, "no file given");
        }
        for (int i = 0; i < files.size(); i++) {
            JsonObject other = store.find(FILES, "gid", gid, "pid", Json.str(files.get(i), "pid"), "n", names.get(i));
            if (other != null && !files.contains(other)) {
                return Json.fail(20004, "a file of that name is there: " + names.get(i));
            }
        }
        JsonObject data = new JsonObject();
        for (int i = 0; i < files.size(); i++) {
            files.get(i).addProperty("n", names.get(i));
            data.addProperty(Json.str(files.get(i), "fid"), names.get(i));
        }
        return Json.obj("state", true, "data", data);
    }

    /** Whether the caller may upload to the files of the company (data.state): a member of it may. */
    private Object uploadAllowed(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        return Json.obj("state", true, "data", Json.obj("state", store.members(store.gid(req, caller)).contains(caller)));
    }

    /** The chat groups of the company that the caller is in, whose names hold search_value, as group folders. */
    private List<JsonObject> groups(Req req, JsonObject caller) {
        String gid = store.gid(req, caller);
        String value = req.param("search_value", "").toLowerCase(java.util.Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject group : store.table("tgroups")) {
            String name = Json.str(group, "name");
            if (Json.str(group, "gid").equals(gid) && name.toLowerCase(java.util.Locale.ROOT).contains(value)
                    && group.getAsJsonArray("members").contains(new JsonPrimitive(Json.str(caller, "user_id")))) {
                String id = Json.str(group, "tid").substring(1);
                found.add(Json.obj("fid", id, "group_id", id, "group_name", name, "gid", gid,
                        "utime", group.get("create_time").getAsLong()));
            }
        }
        return found;
    }

    private static JsonArray page(Req req, List<JsonObject> all) {
        int offset = Math.min(req.intParam("offset", 0), all.size());
        return Json.array(all.subList(offset, Math.min(all.size(), offset + Math.max(req.intParam("limit", 30), 0))));
    }

    private Object groupFolders(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        List<JsonObject> found = groups(req, caller);
        return Json.obj("state", true, "data", Json.obj("count", found.size(), "cid", "-1",
                "group_id", store.gid(req, caller), "list", page(req, found)));
    }

    /** The files whose names hold search_value, those of them the caller made, and the group folders. */
    private Object searchAll(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        String value = req.param("search_value", "").trim().toLowerCase(java.util.Locale.ROOT);
        if (value.isEmpty()) {
            return Json.fail(20003, "search value is empty");
        }
        List<JsonObject> files = new ArrayList<>();
        List<JsonObject> made = new ArrayList<>();
        for (JsonObject file : store.table(FILES)) {
            if (Json.str(file, "gid").equals(gid) && Json.str(file, "n").toLowerCase(java.util.Locale.ROOT).contains(value)) {
                files.add(file);
                if (Json.str(file, "uid").equals(Json.str(caller, "user_id"))) {
                    made.add(file);
                }
            }
        }
        List<JsonObject> groups = groups(req, caller);
        return Json.obj("state", true, "data", Json.obj(
                "file_list", Json.obj("count", files.size(), "data", page(req, files)),
                "make_file_list", Json.obj("count", made.size(), "data", page(req, made)),
                "group_file_list", Json.obj("count", groups.size(), "data", page(req, groups))));
    }

    /** The caller's file view (view_file, 1 the list when none is kept); a POST keeps form[view_file]. */
    private Object fileView(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject view = store.find("file_views", "uid", Json.str(caller, "user_id"));
        if (view == null) {
            view = Json.obj("uid", Json.str(caller, "user_id"), "view_file", 1);
            store.table("file_views").add(view);
        }
        if ("POST".equals(req.method) && req.param("form[view_file]") != null) {
            view.addProperty("view_file", req.intParam("form[view_file]", 1));
        }
        return Json.obj("state", true, "data", Json.obj("view_file", view.get("view_file").getAsInt()));
    }

    /** The office tab's apps: the files app (type 1), with the name of the company's newest file as its summary. */
    private Object officeApps(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String newest = "";
        String gid = store.gid(req, caller);
        for (JsonObject file : store.table(FILES)) {
            if (Json.str(file, "gid").equals(gid) && file.get("fc").getAsInt() == 1) {
                newest = Json.str(file, "n");
            }
        }
        JsonArray apps = new JsonArray();
        apps.add(Json.obj("type", 1, "name", "Files", "desc", "", "file_info", Json.obj("file_name", newest)));
        return Json.obj("state", true, "data", apps);
    }

    /** The files and folders of folder cid in the caller's company, folders first, with the folder's path; with star 1
     *  the company's starred ones, wherever they are. */
    private Object list(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        String cid = req.param("cid", "0");
        List<JsonObject> folders = new ArrayList<>();
        List<JsonObject> files = new ArrayList<>();
        boolean starred = req.intParam("star", 0) == 1;
        for (JsonObject file : store.table(FILES)) {
            if (Json.str(file, "gid").equals(gid) && (starred ? Json.str(file, "star").equals("1") : Json.str(file, "pid").equals(cid))) {
                (file.get("fc").getAsInt() == 0 ? folders : files).add(file);
            }
        }
        folders.addAll(files);
        int offset = Math.min(req.intParam("offset", 0), folders.size());
        int limit = req.intParam("limit", 30);
        List<JsonObject> page = folders.subList(offset, Math.min(folders.size(), offset + Math.max(limit, 0)));
        return Json.obj("state", true, "data", Json.obj("count", folders.size(), "cid", cid, "group_id", gid,
                "list", Json.array(page), "path", path(gid, cid)));
    }

    /**
     * The disk picker's list (FolderListRequest, FileListRequest): the caller's company's root folders and files, with
     * star=1 its starred ones, with search_value those at any depth whose names hold it, as FileStarredList reads them
     * (root "data", each name as "fn").
     */
    private Object diskList(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        boolean starred = req.intParam("star", 0) == 1;
        String value = req.param("search_value", "").toLowerCase(java.util.Locale.ROOT);
        List<JsonObject> folders = new ArrayList<>();
        List<JsonObject> files = new ArrayList<>();
        for (JsonObject file : store.table(FILES)) {
            boolean listed = !value.isEmpty() ? Json.str(file, "n").toLowerCase(java.util.Locale.ROOT).contains(value)
                    : starred ? Json.str(file, "star").equals("1") : Json.str(file, "pid").equals("0");
            if (Json.str(file, "gid").equals(gid) && listed) {
                (file.get("fc").getAsInt() == 0 ? folders : files).add(Json.obj("fn", Json.str(file, "n"), "fid", Json.str(file, "fid"),
                        "pid", "0", "gid", gid, "pc", Json.str(file, "pc"), "fc", file.get("fc"), "ico", Json.str(file, "ico"),
                        "sha1", Json.str(file, "sha1"), "uid", Json.str(file, "uid"), "un", Json.str(file, "un")));
            }
        }
        folders.addAll(files);
        int offset = Math.min(req.intParam("offset", 0), folders.size());
        List<JsonObject> page = folders.subList(offset, Math.min(folders.size(), offset + Math.max(req.intParam("limit", 30), 0)));
        return Json.obj("state", true, "count", folders.size(), "data", Json.array(page));
    }

    /** The files and folders under folder cid (at any depth) whose names hold search_value, ignoring case. */
    private Object search(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        String cid = req.param("cid", "0");
        String value = req.param("search_value", "").trim().toLowerCase(java.util.Locale.ROOT);
        if (value.isEmpty()) {
            return Json.fail(20003, "search value is empty");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject file : store.table(FILES)) {
            if (Json.str(file, "gid").equals(gid) && Json.str(file, "n").toLowerCase(java.util.Locale.ROOT).contains(value)
                    && within(gid, file, cid)) {
                found.add(file);
            }
        }
        int offset = Math.min(req.intParam("offset", 0), found.size());
        int limit = req.intParam("limit", 30);
        List<JsonObject> page = found.subList(offset, Math.min(found.size(), offset + Math.max(limit, 0)));
        return Json.obj("state", true, "data", Json.obj("count", found.size(), "cid", cid, "group_id", gid,
                "list", Json.array(page), "path", path(gid, cid)));
    }

    /** Deletes the files and folders of file_id (ids joined by commas), a folder with all it holds; a missing id is refused. */
    private Object delete(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        List<JsonObject> gone = new ArrayList<>();
        for (String fid : req.param("file_id", "").split(",")) {
            JsonObject file = find(gid, fid.trim());
            if (file == null) {
                return Json.fail(20002, "file not found: " + fid);
            }
            gone.add(file);
        }
        for (JsonObject file : store.table(FILES)) {
            for (JsonObject removed : gone) {
                if (Json.str(file, "gid").equals(gid) && (file == removed || within(gid, file, Json.str(removed, "fid")))) {
                    store.table(FILES).remove(file);
                    break;
                }
            }
        }
        return Json.obj("state", true, "data", Json.obj("file_id", req.param("file_id")));
    }

    /** Renames file_id to file_name; a missing file or an empty or taken name is refused. */
    private Object rename(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        JsonObject file = find(gid, req.param("file_id", ""));
        String name = req.param("file_name", "").trim();
        if (file == null) {
            return Json.fail(20002, "file not found");
        }
        if (name.isEmpty()) {
            return Json.fail(20001, "file name is empty");
        }
        if (taken(gid, Json.str(file, "pid"), name)) {
            return Json.fail(20004, "a file of that name is there");
        }
        file.addProperty("n", name);
        return Json.obj("state", true, "data", Json.obj("file_id", Json.str(file, "fid"), "file_name", name));
    }

    /** Moves the files of file_id (ids joined by commas) into folder to_pid; a missing file or folder, or a folder
     *  moved into itself, is refused. */
    private Object move(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        String target = req.param("to_pid", "0");
        JsonObject folder = find(gid, target);
        if (!"0".equals(target) && (folder == null || folder.get("fc").getAsInt() != 0)) {
            return Json.fail(20002, "folder not found");
        }
        List<JsonObject> moved = new ArrayList<>();
        for (String fid : req.param("file_id", "").split(",")) {
            JsonObject file = find(gid, fid.trim());
            if (file == null) {
                return Json.fail(20002, "file not found: " + fid);
            }
            if (folder != null && (file == folder || within(gid, folder, Json.str(file, "fid")))) {
                return Json.fail(20005, "a folder can't go into itself");
            }
            moved.add(file);
        }
        for (JsonObject file : moved) {
            file.addProperty("pid", target);
        }
        return Json.obj("state", true, "data", Json.obj("file_id", req.param("file_id"), "to_pid", target));
    }

    /** Copies the files of file_id (ids joined by commas; pick codes in pick_code) into folder to_pid, a folder with what
     *  it holds; a missing file or folder, a folder copied into itself or a name taken there is refused. */
    private Object copy(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        String target = req.param("to_pid", "0");
        JsonObject folder = find(gid, target);
        // a chat group's folder (its id, as mz lists it) holds the group's files
        boolean groupFolder = store.find("tgroups", "tid", "T" + target, "gid", gid) != null;
        if (!"0".equals(target) && !groupFolder && (folder == null || folder.get("fc").getAsInt() != 0)) {
            return Json.fail(20002, "folder not found");
        }
        boolean byPickCode = req.param("pick_code") != null;
        List<JsonObject> copied = new ArrayList<>();
        for (String id : req.param(byPickCode ? "pick_code" : "file_id", "").split(",")) {
            JsonObject file = byPickCode ? store.find(FILES, "gid", gid, "pc", id.trim()) : find(gid, id.trim());
            if (file == null) {
                return Json.fail(20002, "file not found: " + id);
            }
            if (folder != null && (file == folder || within(gid, folder, Json.str(file, "fid")))) {
                return Json.fail(20005, "a folder can't go into itself");
            }
            if (taken(gid, target, Json.str(file, "n"))) {
                return Json.fail(20004, "a file of that name is there");
            }
            copied.add(file);
        }
        for (JsonObject file : copied) {
            copyInto(caller, file, target);
        }
        return Json.obj("state", true, "data", Json.obj("file_id", req.param("file_id", ""), "to_pid", target));
    }

    /** Adds the files of file_ids (ids joined by commas), picked on the "from disk" picker, to folder pid: a copy of each,
     *  a folder with what it holds; a missing file or folder or a name taken there is refused. Answers the added files
     *  (file_id, sha1) under data.list, as Sha1DuplicateInfo reads them. */
    private Object addFromDisk(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        String target = req.param("pid", "0");
        JsonObject folder = find(gid, target);
        if (!"0".equals(target) && (folder == null || folder.get("fc").getAsInt() != 0)) {
            return Json.fail(20002, "folder not found");
        }
        List<JsonObject> picked = new ArrayList<>();
        for (String id : req.param("file_ids", "").split(",")) {
            JsonObject file = find(gid, id.trim());
            if (file == null) {
                return Json.fail(20002, "file not found: " + id);
            }
            if (folder != null && (file == folder || within(gid, folder, Json.str(file, "fid")))) {
                return Json.fail(20005, "a folder can't go into itself");
            }
            if (taken(gid, target, Json.str(file, "n"))) {
                return Json.fail(20004, "a file of that name is there");
            }
            picked.add(file);
        }
        List<JsonObject> added = new ArrayList<>();
        for (JsonObject file : picked) {
            JsonObject copy = copyInto(caller, file, target);
            added.add(Json.obj("file_id", Json.str(copy, "fid"), "sha1", Json.str(copy, "sha1")));
        }
        return Json.obj("state", true, "data", Json.obj("list", Json.array(added)));
    }

    /** A copy of the file (its bytes' pick code kept) in folder parent, and of what a folder holds. */
    private JsonObject copyInto(JsonObject caller, JsonObject file, String parent) {
        JsonObject copy = file.deepCopy();
        copy.addProperty("fid", String.valueOf(store.nextId()));
        copy.addProperty("pid", parent);
        copy.addProperty("ts", System.currentTimeMillis() / 1000);
        copy.addProperty("uid", Json.str(caller, "user_id"));
        copy.addProperty("un", Json.str(caller, "user_name"));
        copy.remove("star");
        store.table(FILES).add(copy);
        for (JsonObject child : store.table(FILES)) {
            if (Json.str(child, "gid").equals(Json.str(file, "gid")) && Json.str(child, "pid").equals(Json.str(file, "fid"))) {
                copyInto(caller, child, Json.str(copy, "fid"));
            }
        }
        return copy;
    }

    /** Sends the files of file_id (ids joined by commas) to chats: to_user_id, to_group_id, to_cross_group_id (each ids
     *  joined by commas). Each target keeps a copy of each file in "sent_files" (its own fid, the bytes' pick code kept);
     *  answers per target the new copies under the sent ids (users, groups, cross_groups), as FileSendResult reads them. */
    private Object sendToChats(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        List<JsonObject> sent = new ArrayList<>();
        for (String fid : req.param("file_id", "").split(",")) {
            JsonObject file = fid.isBlank() ? null : find(gid, fid.trim());
            if (file == null) {
                return Json.fail(20002, "file not found: " + fid);
            }
            sent.add(file);
        }
        JsonObject data = new JsonObject();
        String[][] kinds = {{"to_user_id", "users", "user_id"}, {"to_group_id", "groups", "group_id"},
                {"to_cross_group_id", "cross_groups", "cross_group_id"}};
        for (String[] kind : kinds) {
            List<JsonObject> targets = new ArrayList<>();
            for (String to : req.param(kind[0], "").split(",")) {
                if (to.isBlank()) {
                    continue;
                }
                JsonObject copies = new JsonObject();
                for (JsonObject file : sent) {
                    String fid = String.valueOf(store.nextId());
                    store.table("sent_files").add(Json.obj("fid", fid, "gid", gid, "from_fid", Json.str(file, "fid"),
                            "to", to.trim(), "to_kind", kind[2], "uid", Json.str(caller, "user_id"), "n", Json.str(file, "n"),
                            "s", file.get("s"), "pc", Json.str(file, "pc")));
                    copies.addProperty(Json.str(file, "fid"), Json.obj("file_id", fid, "pick_code", Json.str(file, "pc"),
                            "file_name", Json.str(file, "n")).toString());
                }
                targets.add(Json.obj(kind[2], to.trim(), "target_id", to.trim(), "files", copies));
            }
            data.add(kind[1], Json.array(targets));
        }
        if (data.getAsJsonArray("users").isEmpty() && data.getAsJsonArray("groups").isEmpty()
                && data.getAsJsonArray("cross_groups").isEmpty()) {
            return Json.fail(20002, "no chat given");
        }
        return Json.obj("state", true, "data", data);
    }

    /** Stars the files of file_id (ids joined by commas) or takes their star off (is_mark 1 or 0); a missing one is
     *  refused. */
    private Object star(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        List<JsonObject> marked = new ArrayList<>();
        for (String fid : req.param("file_id", "").split(",")) {
            JsonObject file = fid.isBlank() ? null : find(gid, fid.trim());
            if (file == null && !fid.isBlank()) {
                return Json.fail(20002, "file not found: " + fid);
            }
            if (file != null) {
                marked.add(file);
            }
        }
        if (marked.isEmpty()) {
            return Json.fail(20002, "no file given");
        }
        for (JsonObject file : marked) {
            file.addProperty("star", req.intParam("is_mark", 1) == 1 ? 1 : 0);
        }
        return Json.obj("state", true, "data", Json.obj("file_id", req.param("file_id")));
    }

    private boolean taken(String gid, String parent, String name) {
        return store.find(FILES, "gid", gid, "pid", parent, "n", name) != null;
    }

    /** Whether the file lies somewhere under folder cid ("0" holds everything). */
    private boolean within(String gid, JsonObject file, String cid) {
        for (JsonObject parent = file; parent != null; parent = find(gid, Json.str(parent, "pid"))) {
            if (Json.str(parent, "pid").equals(cid)) {
                return true;
            }
        }
        return false;
    }

    /** Makes folder file_name under parent_id; a missing parent or an empty or taken name is refused. */
    private Object createFolder(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        String parent = req.param("parent_id", "0");
        String name = req.param("file_name", "").trim();
        if (name.isEmpty()) {
            return Json.fail(20001, "folder name is empty");
        }
        if (!"0".equals(parent) && find(gid, parent) == null) {
            return Json.fail(20002, "folder not found");
        }
        if (taken(gid, parent, name)) {
            return Json.fail(20004, "a file of that name is there");
        }
        JsonObject folder = add(caller, gid, parent, name, 0, 0);
        return Json.obj("state", true, "data", Json.obj("file_id", Json.str(folder, "fid"), "area_id", 1));
    }

    /** The details of file or folder cid: size, times, what a folder holds, and the folders down to it; a missing
     *  one is refused. */
    private Object info(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, caller);
        JsonObject file = find(gid, req.param("cid", ""));
        if (file == null) {
            return Json.fail(20002, "file not found");
        }
        int folders = 0;
        int files = 0;
        for (JsonObject child : store.table(FILES)) {
            if (Json.str(child, "gid").equals(gid) && Json.str(child, "pid").equals(Json.str(file, "fid"))) {
                if (child.get("fc").getAsInt() == 0) {
                    folders++;
                } else {
                    files++;
                }
            }
        }
        List<JsonObject> paths = new ArrayList<>();
        for (JsonObject folder = find(gid, Json.str(file, "pid")); folder != null; folder = find(gid, Json.str(folder, "pid"))) {
            paths.add(0, Json.obj("file_id", Json.str(folder, "fid"), "file_name", Json.str(folder, "n")));
        }
        return Json.obj("state", true, "data", Json.obj("size", Json.str(file, "s"), "ptime", file.get("ts").getAsLong(),
                "utime", file.get("ts").getAsLong(), "folder_count", folders, "count", files, "paths", Json.array(paths)));
    }

    private JsonObject add(JsonObject caller, String gid, String parent, String name, int fileCode, long size) {
        String fid = String.valueOf(store.nextId());
        JsonObject file = Json.obj("fid", fid, "gid", gid, "pid", parent, "n", name, "fc", fileCode, "s", size,
                "ts", System.currentTimeMillis() / 1000, "uid", Json.str(caller, "user_id"),
                "un", Json.str(caller, "user_name"), "pc", "pc" + fid, "aid", 1);
        if (fileCode == 1 && name.lastIndexOf('.') > 0) {
            file.addProperty("ico", name.substring(name.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT));
        }
        store.table(FILES).add(file);
        return file;
    }

    /** Whether the caller's picked files may be sent on (m7: u_file_id and o_file_id, fids joined by commas): each is stored. */
    private Object checkShare(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        for (String fid : (req.param("u_file_id", "") + "," + req.param("o_file_id", "")).split(",")) {
            if (!fid.isEmpty() && find(store.gid(req, caller), fid) == null) {
                return Json.fail(20002, "file not found");
            }
        }
        return Json.obj("state", true);
    }

    private JsonObject find(String gid, String fid) {
        return store.find(FILES, "gid", gid, "fid", fid);
    }

    /** The folders from the root down to cid. */
    private JsonArray path(String gid, String cid) {
        List<JsonObject> path = new ArrayList<>();
        for (JsonObject folder = find(gid, cid); folder != null; folder = find(gid, Json.str(folder, "pid"))) {
            path.add(0, Json.obj("name", Json.str(folder, "n"), "cid", Json.str(folder, "fid")));
        }
        path.add(0, Json.obj("name", "", "cid", "0"));
        return Json.array(path);
    }

    /** A short-lived key for the object store. */
    private Object uploadToken(Req req) {
        long id = store.nextId();
        return Json.obj("StatusCode", 200, "AccessKeyId", "key" + id, "AccessKeySecret", "secret" + id,
                "SecurityToken", "token" + id, "Expiration", java.time.Instant.now().plusSeconds(3600).toString());
    }

    /** Opens the upload of file filename (filesize bytes, sha1 fileid) into folder target: the object to put and
     *  the callback that files it. A missing folder or name is refused. */
    private Object initUpload(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.obj("status", 0, "statuscode", 401, "statusmsg", "not signed in");
        }
        String gid = store.gid(req, caller);
        // the target is the app's tag: source, folder id and file id joined by "_" (circle_0_0)
        String[] tag = req.param("target", "").split("_");
        String target = tag.length > 1 ? tag[1] : "";
        String name = req.param("filename", "").trim();
        if (name.isEmpty()) {
            return Json.obj("status", 0, "statuscode", 20001, "statusmsg", "file name is empty");
        }
        if (!"0".equals(target) && find(gid, target) == null) {
            return Json.obj("status", 0, "statuscode", 20002, "statusmsg", "folder not found");
        }
        String pickCode = "pc" + store.nextId();
        String object = gid + "/" + pickCode;
        store.table(UPLOADS).add(Json.obj("pc", pickCode, "object", object, "gid", gid, "uid", Json.str(caller, "user_id"),
                "un", Json.str(caller, "user_name"), "pid", target, "n", name, "s", req.param("filesize", "0"),
                "sha1", req.param("fileid", "")));
        JsonObject callback = Json.obj("callbackUrl", "https://uplb.storage.example/3.0/callback.php",
                "callbackBody", "pickcode=${x:pickcode}&object=${object}&size=${size}");
        return Json.obj("status", 1, "statuscode", 0, "pickcode", pickCode, "bucket", BUCKET, "object", object,
                "target", req.param("target"), "callback", Json.obj("callback", callback.toString(),
                        "callback_var", Json.obj("x:pickcode", pickCode).toString()).toString());
    }

    /** The link to the stored bytes of the file of pick_code in the caller's company; a missing file is refused. */
    private Object downloadUrl(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.obj("state", 0, "message", "not signed in");
        }
        JsonObject upload = kept(store, store.gid(req, caller), req.param("pick_code", ""));
        if (upload == null || store.find(FILES, "pc", Json.str(upload, "pc")) == null) {
            return Json.obj("state", 0, "message", "file not found");
        }
        return Json.obj("state", 1, "data", link(upload));
    }

    /** The files a folder's download fetches (b4d, the folder's pick_code): every file under it, each with the path of
     *  its folder from the downloaded one's name down; a missing folder is refused. */
    private Object folderFiles(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.obj("state", 0, "msg", "not signed in");
        }
        String gid = store.gid(req, caller);
        JsonObject folder = store.find(FILES, "gid", gid, "pc", req.param("pick_code", ""));
        if (folder == null || folder.get("fc").getAsInt() != 0) {
            return Json.obj("state", 0, "msg", "folder not found");
        }
        JsonArray list = new JsonArray();
        long size = 0;
        for (JsonObject file : store.table(FILES)) {
            if (Json.str(file, "gid").equals(gid) && file.get("fc").getAsInt() == 1 && within(gid, file, Json.str(folder, "fid"))) {
                String path = "";
                for (JsonObject parent = find(gid, Json.str(file, "pid")); parent != folder; parent = find(gid, Json.str(parent, "pid"))) {
                    path = "/" + Json.str(parent, "n") + path;
                }
                list.add(Json.obj("file_name", Json.str(file, "n"), "pick_code", Json.str(file, "pc"), "file_size",
                        file.get("s").getAsLong(), "path", Json.str(folder, "n") + path, "fid", Json.str(file, "fid")));
                size += file.get("s").getAsLong();
            }
        }
        return Json.obj("state", 1, "data", Json.obj("file_name", Json.str(folder, "n"), "size", size, "count", list.size(),
                "list", list));
    }

    /** The name, size and link of the stored bytes of the file of pick_code that the music player plays; a missing
     *  file is refused. */
    private Object musicUrl(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject upload = kept(store, store.gid(req, caller), req.param("pick_code", ""));
        JsonObject file = upload == null ? null : store.find(FILES, "pc", Json.str(upload, "pc"));
        if (file == null) {
            return Json.fail(20002, "file not found");
        }
        return Json.obj("state", true, "data", Json.obj("url", link(upload),
                "file_name", Json.str(file, "n"), "file_size", file.get("s").getAsLong()));
    }

    /** The upload of pick code pc in company gid whose bytes the object store keeps, or null (the file and video areas). */
    static JsonObject kept(Store store, String gid, String pc) {
        JsonObject upload = store.find(UPLOADS, "gid", gid, "pc", pc);
        return upload != null && upload.has("data") ? upload : null;
    }

    /** The object store's link to a kept upload's bytes. */
    static String link(JsonObject upload) {
        return "https://oss.storage.example/" + Json.str(upload, "object");
    }

    /** The object store: a put of an opened upload keeps the bytes and files them (answering the callback's reply);
     *  a get (or head) of a stored object answers its bytes. */
    private Object object(Req req) {
        String object = req.path.replaceFirst("^/", "").replaceAll("\\?.*", "");
        JsonObject upload = store.find(UPLOADS, "object", object);
        if (upload != null && upload.has("data") && ("GET".equals(req.method) || "HEAD".equals(req.method))) {
            return new Res(200, "application/octet-stream", java.util.Base64.getDecoder().decode(Json.str(upload, "data")));
        }
        if (upload == null || !"PUT".equals(req.method)) {
            return Res.json(404, Json.obj("state", false, "error", "no such upload: " + object));
        }
        byte[] body = req.body == null ? new byte[0] : req.body;
        upload.addProperty("data", java.util.Base64.getEncoder().encodeToString(body));
        if (upload.has("img")) {
            return Json.obj("state", true, "data", Json.obj("pick_code", Json.str(upload, "pc"), "sha1", Json.str(upload, "sha1"),
                    "file_id", Json.str(upload, "pc"), "file_name", Json.str(upload, "n"), "file_size", body.length));
        }
        JsonObject file = add(Json.obj("user_id", Json.str(upload, "uid"), "user_name", Json.str(upload, "un")),
                Json.str(upload, "gid"), Json.str(upload, "pid"), Json.str(upload, "n"), 1, body.length);
        file.addProperty("pc", Json.str(upload, "pc"));
        file.addProperty("sha1", Json.str(upload, "sha1"));
        return Json.obj("state", true, "data", Json.obj("pick_code", Json.str(upload, "pc"), "sha1", Json.str(upload, "sha1"),
                "file_id", Json.str(file, "fid"), "file_name", Json.str(file, "n"), "file_size", body.length,
                "file_status", 1, "file_ptime", file.get("ts").getAsLong(), "aid", "1", "cid", Json.str(file, "pid")));
    }

    /** Opens the upload of a picture (sha1 fileid, size filesize) for the caller, or answers that its bytes are kept. */
    private Object imageInitUpload(Req req) {
        JsonObject caller = store.caller(req);
        String sha1 = req.param("fileid", "");
        if (caller == null || sha1.isEmpty()) {
            return Json.obj("state", false, "code", caller == null ? 401 : 20001, "message", "no picture to upload");
        }
        for (JsonObject kept : store.table(UPLOADS)) {
            if (kept.has("data") && Json.str(kept, "sha1").equalsIgnoreCase(sha1)) {
                return Json.obj("state", true, "sp", 1, "data", Json.obj("sha1", Json.str(kept, "sha1")));
            }
        }
        String pickCode = "pc" + store.nextId();
        String object = "img/" + pickCode;
        store.table(UPLOADS).add(Json.obj("pc", pickCode, "object", object, "gid", store.gid(req, caller),
                "uid", Json.str(caller, "user_id"), "n", req.param("filename", ""), "s", req.param("filesize", "0"),
                "sha1", sha1, "img", true));
        JsonObject callback = Json.obj("callbackUrl", "https://uplb.storage.example/3.0/callback.php",
                "callbackBody", "pickcode=${x:pickcode}&object=${object}&size=${size}");
        return Json.obj("state", true, "sp", 0, "bucket", BUCKET, "object", object, "callback",
                Json.obj("callback", callback.toString(), "callback_var", Json.obj("x:pickcode", pickCode).toString()).toString());
    }

    /**
     * The caller's music player settings (table "player_settings": uid, skip_silence, is_silent_hint 1 once the skip
     * guide was seen; show, the picker's header, 0): a post keeps the one it carries, a get answers them.
     */
    private Object playerSettings(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject settings = store.find("player_settings", "uid", Json.str(caller, "user_id"));
        if (settings == null) {
            settings = Json.obj("uid", Json.str(caller, "user_id"), "show", "0", "skip_silence", 0, "is_silent_hint", 0);
            store.table("player_settings").add(settings);
        }
        for (String key : new String[]{"skip_silence", "is_silent_hint"}) {
            if ("POST".equals(req.method) && req.param(key) != null) {
                settings.addProperty(key, req.intParam(key, 0));
            }
        }
        return Json.obj("state", true, "data", settings);
    }
}
