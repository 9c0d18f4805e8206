/*
 * Part of the server stand-in: the video player's endpoints, over the files that the file area keeps ("files", with
 * their bytes in "uploads"). b65 answers the stream data of a stored video by its pick code; the play request
 * (proapi.videohost.example/android/2.0/video/play, its fields in the JSON of "data") answers the video's address, the
 * object store's link to its bytes, as one stream; history keeps and answers where the caller left a video
 * (table "video_history": user_id, pick_code, time); movies/brc (action "get") lists the subtitles (.srt, .ass, .ssa)
 * of the video's folder, the one of the video's own name to be loaded first. A file that is not stored, or that is
 * no video, is refused.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class VideoArea implements Area {

    private static final List<String> VIDEOS = List.of("mp4", "mkv", "avi", "mov", "flv", "f4v", "webm", "3gp", "rmvb", "wmv");
    private static final List<String> SUBTITLES = List.of("srt", "ass", "ssa");
    private static final String HISTORY = "video_history";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/b65", this::stream);
        router.on("proapi.videohost.example/android/2.0/video/play", this::play);
        router.on("proapi.videohost.example/android/history", this::history);
        router.on("/movies/brc", this::subtitles);
    }

    /** The caller's play history: update keeps the second (time) a video (pick_code) was left at, get_one answers
     *  it, 0 for a video not played before. */
    private Object history(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        String pickCode = req.param("pick_code", "");
        JsonObject kept = store.find(HISTORY, "user_id", Json.str(caller, "user_id"), "pick_code", pickCode);
        if ("update".equals(req.param("action", ""))) {
            if (kept == null) {
                kept = Json.obj("user_id", Json.str(caller, "user_id"), "pick_code", pickCode);
                store.table(HISTORY).add(kept);
            }
            kept.addProperty("time", req.intParam("time", 0));
            return Json.obj("state", true);
        }
        return Json.obj("state", true, "data", Json.obj("time", kept == null ? 0 : kept.get("time").getAsInt()));
    }

    /** The stream data of the stored video of pick_code in the caller's company: its object in the store. */
    private Object stream(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.obj("state", 0, "code", 401, "message", "not signed in");
        }
        JsonObject video = stored(req, caller, req.param("pick_code", ""), VIDEOS);
        if (video == null) {
            return Json.obj("state", 0, "code", 20002, "message", "no such video");
        }
        return Json.obj("state", 1, "data", Json.str(FileArea.kept(store, Json.str(video, "gid"), Json.str(video, "pc")), "object"));
    }

    /** The play address of the stored video that the request's data names by its pickcode. */
    private Object play(Req req) {
        JsonObject caller = store.caller(req);
        JsonObject asked = JsonParser.parseString(req.param("data", "{}")).getAsJsonObject();
        JsonObject video = caller == null ? null : stored(req, caller, Json.str(asked, "pickcode"), VIDEOS);
        if (video == null) {
            return Json.obj("state", false, "errno", caller == null ? 401 : 20002, "error", "no such video");
        }
        JsonObject url = Json.obj("url", link(video), "definition_n", 1, "width", 0, "height", 0, "t", video.get("ts").getAsLong());
        JsonObject data = Json.obj("file_id", Json.str(video, "fid"), "play_long", 0, "definition_list_new", Json.obj("1", "original"),
                "video_url", Json.array(List.of(url)));
        return Json.obj("state", true, "data", data.toString());
    }

    /** The subtitles in the folder of the stored video of pickcode; the one named as the video is loaded first. */
    private Object subtitles(Req req) {
        JsonObject caller = store.caller(req);
        if (caller == null) {
            return Json.fail(401, "not signed in");
        }
        if (!"get".equals(req.param("action", ""))) {
            return Json.fail(20001, "unknown action");
        }
        JsonObject video = stored(req, caller, req.param("pickcode", ""), VIDEOS);
        if (video == null) {
            return Json.fail(20002, "no such video");
        }
        List<JsonObject> items = new ArrayList<>();
        JsonObject own = null;
        for (JsonObject file : store.table("files")) {
            JsonObject subtitle = stored(req, caller, Json.str(file, "pc"), SUBTITLES);
            if (subtitle != null && Json.str(subtitle, "pid").equals(Json.str(video, "pid"))) {
                JsonObject item = Json.obj("sid", Json.str(subtitle, "pc"), "language", "", "title", Json.str(subtitle, "n"),
                        "url", link(subtitle), "type", Json.str(subtitle, "ico"));
                items.add(item);
                if (base(subtitle).equals(base(video))) {
                    own = item;
                }
            }
        }
        return Json.obj("state", true, "data", Json.obj("srtList", Json.array(items), "autoLoadItem", own));
    }

    /** The file of pick code pc in the caller's company whose bytes are kept and whose extension is of the kinds. */
    private JsonObject stored(Req req, JsonObject caller, String pc, List<String> kinds) {
        JsonObject file = pc.isEmpty() ? null : store.find("files", "gid", store.gid(req, caller), "pc", pc);
        if (file == null || !kinds.contains(Json.str(file, "ico")) || FileArea.kept(store, Json.str(file, "gid"), pc) == null) {
            return null;
        }
        return file;
    }

    private String link(JsonObject file) {
        return FileArea.link(FileArea.kept(store, Json.str(file, "gid"), Json.str(file, "pc")));
    }

    private static String base(JsonObject file) {
        String name = Json.str(file, "n");
        return name.substring(0, name.lastIndexOf('.')).toLowerCase(Locale.ROOT);
    }
}
