package com.melverel.cloudoffice.UI.circle.model;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A post parsed from a JSON response; equality and hash use comid, author_uid and gid, so gid must
 * be set before either is called.
 */
public class CirclePost extends TaskResult {
    private static final long serialVersionUID = 1L;
    private int comid;
    private int author_uid;
    private String author_username;
    private String user_face;
    private String content;
    private long post_time;
    public String copyContent;
    private int isVip;
    public String taskId;
    public String replyId;
    public String gid;
    public boolean isTopic;
    public boolean hasAttachment;
    public int replyCount;
    public int status;
    private boolean allowDelete;
    public int floorId;
    public long updateTime;

    private ArrayList<FeedPost.Link> links;

    public String json;

    public CirclePost() {
        links = new ArrayList<>();
    }

    /**
     * Keeps the raw text in json even when parsing stops early; post fields are only filled when
     * state is true and a "data" object exists.
     */
    public CirclePost(String json) throws JSONException {
        links = new ArrayList<>();
        JSONObject obj = new JSONObject(json);
        state = obj.optBoolean("state");
        message = obj.optString("message");
        code = obj.optInt("code");

        this.json = json;

        JSONObject data = obj.optJSONObject("data");
        if (data == null || !state) {
            return;
        }
        parseFromJson(data);
    }

    public CirclePost(JSONObject data) {
        links = new ArrayList<>();
        parseFromJson(data);
    }

    private void parseFromJson(JSONObject data) {
        comid = data.optInt("comid");
        author_uid = data.optInt("author_uid");
        author_username = data.optString("author_username");
        user_face = data.optString("user_face");
        content = data.optString("content");
        post_time = data.optLong("post_time");
        isVip = data.optInt("is_vip",0);
        allowDelete = data.optInt("allow_delete") == 1;
        replyId = data.optString("reply_pid");
        // Some responses carry the id as "pid" instead of "comid"; 0 means "comid" was absent.
        if (comid == 0) comid = data.optInt("pid");
        taskId = data.optString("task_id");
        gid = data.optString("gid");
        updateTime = data.optLong("update_time");
        isTopic = data.optInt("is_topic") == 1;
        hasAttachment = data.optInt("has_attachment") == 1;
        replyCount = data.optInt("replies");
        status = data.optInt("status");
        JSONArray links = data.optJSONArray("links");

        if (links != null) {
            // A non-object entry stops the loop there, keeping the links already read.
            try {
                int l = links.length();
                for (int i = 0; i < l; i++) {
                    JSONObject item = links.getJSONObject(i);

                    FeedPost.Link link = new FeedPost.Link();
                    link.setUrl(item.optString("url"));
                    link.setText(item.optString("text"));
                    this.links.add(link);
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        // Runs after links are filled, because token indexes refer to positions in this list.
        copyContent = replaceLinkTokens(content, this.links);
    }

    /**
     * Replaces each "{:/link idx=N}" token with the text of links[N], e.g. "see {:/link idx=0}"
     * with link 0 text "doc" gives "see doc". Null links or empty content return content
     * unchanged.
     */
    public static String replaceLinkTokens(String content, ArrayList<FeedPost.Link> links) {
        if (links == null || TextUtils.isEmpty(content)) {
            return content;
        }

        if (links.size() > 0) {
            String postContent = content;
            for (int i = 0; i < links.size(); i++) {
                String regex = String.format("\\{:/link idx=%s\\}", i);
                // The link text is quoted as a regex replacement string, so a "$" or "\" in it is
                // kept literally.
                postContent = postContent.replaceAll(regex, Matcher.quoteReplacement(links.get(i).getText()));
            }
            content = postContent;
        }

        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CirclePost that = (CirclePost) o;

        // gid is dereferenced here, so a post built with the no-arg constructor throws when
        // compared.
        return comid == that.comid && author_uid == that.author_uid && gid.equals(that.gid);

    }

    @Override
    public int hashCode() {
        int result = comid;
        result = 31 * result + author_uid;
        result = 31 * result + gid.hashCode();
        return result;
    }
}
