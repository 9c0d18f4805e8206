package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One reply of a task, with its author, floor, time and the first of its comments (each a
 * ReplyModel itself). Built either from a whole answer (state, message, code and the reply under
 * "data") or from the reply object alone.
 */
public class ReplyModel extends BaseTaskModel {
    private String pid;
    private String gid;
    private String content;
    private String authorUid;
    private String authorUsername;
    private String userFace;
    private int vipLevel;
    private int floor;
    /** Milliseconds; the answer sends seconds. */
    private long updateTime;
    private int commentCount;
    private final List<ReplyModel> commentList = new ArrayList<>();

    public ReplyModel() {
    }

    /** Parses a whole answer; a failed answer leaves only state, message and code set. */
    public ReplyModel(String json) throws JSONException {
        JSONObject js = new JSONObject(json);
        success = js.optInt("state") == 1 || js.optBoolean("state");
        message = js.optString("message");
        code = js.optInt("code");
        JSONObject data = js.optJSONObject("data");
        if (success && data != null) {
            parse(data);
        }
    }

    public ReplyModel(JSONObject reply) {
        success = true;
        parse(reply);
    }

    private void parse(JSONObject jb) {
        pid = jb.optString("pid");
        gid = jb.optString("gid");
        content = jb.optString("content");
        authorUid = jb.optString("author_uid");
        authorUsername = jb.optString("author_username");
        userFace = jb.optString("user_face");
        vipLevel = jb.optInt("vip_level");
        floor = jb.optInt("floor");
        updateTime = jb.optLong("update_time") * 1000L;
        JSONArray comments = jb.optJSONArray("comments");
        commentList.clear();
        if (comments != null) {
            for (int i = 0; i < comments.length(); i++) {
                JSONObject comment = comments.optJSONObject(i);
                if (comment != null) {
                    commentList.add(new ReplyModel(comment));
                }
            }
        }
        commentCount = jb.has("comment_count") ? jb.optInt("comment_count") : commentList.size();
    }

    public String getPid() {
        return pid;
    }

    public String getGid() {
        return gid;
    }

    public String getContent() {
        return content;
    }

    public String getAuthorUid() {
        return authorUid;
    }

    public String getAuthorUsername() {
        return authorUsername;
    }

    public String getUserFace() {
        return userFace;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getFloor() {
        return floor;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<ReplyModel> getCommentList() {
        return commentList;
    }
}
