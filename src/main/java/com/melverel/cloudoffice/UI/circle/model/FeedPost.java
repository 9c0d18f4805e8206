package com.melverel.cloudoffice.UI.circle.model;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A feed post parsed from JSON, with its images and links; identity is the gid, pid and tid
 * triple.
 */
public class FeedPost extends TaskResult {
    private static final long serialVersionUID = 1L;

    private String pid;
    private String tid;
    private String at_user;
    private String author_uid;
    private String author_username;
    private int status;
    private String user_face;
    private String content;
    private int supports; // 点赞数量
    private String post_from;

    private String gid;
    public ArrayList<Image> images;
    public ArrayList<Link> links;
    private String floor;
    public String taskId;
    public String replyId;
    private long post_time;
    private int isVip;
    public boolean isTopic;
    private int commentTotal;
    public boolean hasAttachment;
    public int replyCount;
    private boolean allowDelete;
    public int floorId;
    public long updateTime;

    public String json;

    public FeedPost() {
        images = new ArrayList<>();
        links = new ArrayList<>();
        allowDelete = false;
    }

    /**
     * The raw text is kept in json even when state is false or "data" is missing, leaving post
     * fields unset.
     */
    public FeedPost(String json) throws JSONException {
        images = new ArrayList<>();
        links = new ArrayList<>();
        allowDelete = false;
        JSONObject obj = new JSONObject(json);
        this.json = json;
        state = obj.optBoolean("state");
        message = obj.optString("message");
        code = obj.optInt("code");
        if (!state) return;

        JSONObject data = obj.optJSONObject("data");
        if (data == null) return;
        parseFromJson(data);
    }

    public FeedPost(JSONObject data) {
        images = new ArrayList<>();
        links = new ArrayList<>();
        allowDelete = false;
        parseFromJson(data);
    }

    private void parseFromJson(JSONObject data) {
        pid = data.optString("pid");
        tid = data.optString("tid");
        gid = data.optString("gid");
        at_user = data.optString("at_user");
        author_uid = data.optString("author_uid");
        author_username = data.optString("author_username");
        user_face = data.optString("user_face");
        post_time = data.optLong("post_time");
        post_from = data.optString("post_from");
        // Absent "status" and "is_vip" default to 0, same as optInt without a fallback.
        status = data.optInt("status", 0);
        supports = data.optInt("supports");
        isVip = data.optInt("is_vip", 0);
        content = data.optString("content");
        // floor defaults to an empty string when absent.
        floor = data.optString("floor", "");
        replyId = data.optString("reply_pid");
        taskId = data.optString("task_id");
        updateTime = data.optLong("update_time");
        isTopic = data.optInt("is_topic") == 1;
        hasAttachment = data.optInt("has_attachment") == 1;
        replyCount = data.optInt("replies");
        floorId = data.optInt("floor_id");
        // Only the value 1 counts as allowed; any other number or a missing key leaves deletion
        // disallowed.
        allowDelete = data.optInt("allow_delete") == 1;

        JSONArray images = data.optJSONArray("images");

        if (images != null) {
            int l = images.length();
            for (int i = 0; i < l; i++) {
                Image image = new Image();
                // optJSONObject yields null for a non-object entry, and the next line would then
                // throw.
                JSONObject item = images.optJSONObject(i);
                image.setUrl(item.optString("url"));
                // Both height and width are read from the "width" key.
                image.setHeight(item.optInt("width"));
                image.setWidth(item.optInt("width"));
                this.images.add(image);
            }
        }

        JSONArray links = data.optJSONArray("links");

        if (links != null) {
            int l = links.length();
            for (int i = 0; i < l; i++) {
                // As with images, a non-object entry leaves item null.
                JSONObject item = links.optJSONObject(i);
                Link link = new Link();
                link.setText(item.optString("text"));
                link.setUrl(item.optString("url"));
                this.links.add(link);
            }
        }
    }

    public String getPid() {
        return pid;
    }

    public String getTid() {
        return tid;
    }

    public String getGid() {
        return gid;
    }

    public String getAtUser() {
        return at_user;
    }

    public static class Image implements Serializable {

        private String url;
        private int height;
        private int width;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static class Link implements Serializable {
        private String text;
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences gid, pid and tid, so any null field throws here.
        int result = 31 + gid.hashCode();
        result = 31 * result + pid.hashCode();
        result = 31 * result + tid.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        FeedPost that = (FeedPost) o;
        // TextUtils.equals treats two nulls as equal, so unparsed posts compare equal.
        if (!TextUtils.equals(gid, that.gid)) return false;
        if (!TextUtils.equals(pid, that.pid)) return false;
        if (!TextUtils.equals(tid, that.tid)) return false;

        return true;
    }
}
