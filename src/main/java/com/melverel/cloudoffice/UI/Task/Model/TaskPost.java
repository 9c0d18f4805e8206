package com.melverel.cloudoffice.UI.Task.Model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskPost extends TaskResult {


    String pid;
    String replyPid;
    String gid;
    String targetId;
    int targetType;
    String content;
    long postTime;
    long updateTime;
    String replies;
    boolean isTopic;
    boolean hasAttachment;
    String userFace;
    String floor;
    int floorId;

    int isVip;

    String authorUid;
    String authorUsername;

    String authorGid;
    int commentCount;
    int status;
    public String json;

    List<TaskPost> comments = new ArrayList<>(5);
    List<ReplyLinkModel> links = new ArrayList<>(5);
    List<ImageInfo> images = new ArrayList<>(5);
    List<String> imageUrls = new ArrayList<>(5);
    List<String> uids = new ArrayList<>(5);
    FlaggedSpannableText richContent;

    public TaskPost() {
    }

    /**
     * Keeps the raw response text; on a failed state, fields other than state, message and code
     * stay unset.
     */
    public TaskPost(String data) throws JSONException {
        MethodBeat.i(83491);
        JSONObject jsonObject = new JSONObject(data);
        this.json = data;
        this.state = jsonObject.optInt("state") == 1;
        this.message = jsonObject.optString("message");
        this.code = jsonObject.optInt("code");
        if (!this.state) {
            MethodBeat.o(83491);
            return;
        }
        parseJson(jsonObject.getJSONObject("data"));
        MethodBeat.o(83491);
    }

    public TaskPost(JSONObject object) throws JSONException {
        MethodBeat.i(83492);
        parseJson(object);
        MethodBeat.o(83492);
    }

    private void parseJson(final JSONObject object) throws JSONException {
        MethodBeat.i(83493);
        this.pid = object.optString("pid");
        this.replyPid = object.optString("reply_pid");
        this.gid = object.optString("gid");
        // Target type comes from the first key present, checked in this order: report 2, task 1,
        // apply 3, act 5. With none of them, targetId is null and the type is 0.
        if (object.has("report_id")) {
            this.targetId = object.optString("report_id");
            this.targetType = 2;
        } else if (object.has("task_id")) {
            this.targetId = object.optString("task_id");
            this.targetType = 1;
        } else if (object.has("apply_id")) {
            this.targetId = object.optString("apply_id");
            this.targetType = 3;
        } else if (object.has("act_id")) {
            this.targetId = object.optString("act_id");
            this.targetType = 5;
        }
        this.content = object.optString("content");
        this.authorUid = object.optString("author_uid");
        this.authorUsername = object.optString("author_username");
        this.authorGid = object.optString("author_gid");
        // Seconds to milliseconds, e.g. 1600000000 becomes 1600000000000.
        this.postTime = object.optLong("post_time") * 1000;
        this.updateTime = object.optLong("update_time") * 1000;
        this.isTopic = object.optInt("is_topic") == 1;
        this.hasAttachment = object.optInt("has_attachment") == 1;
        this.replies = object.optString("replies");
        this.userFace = object.optString("user_face");
        // Falls back to face_l when user_face is empty or missing.
        if (TextUtils.isEmpty(userFace)) {
            this.userFace = object.optString("face_l");
        }
        this.floor = object.optString("floor");
        this.floorId = object.optInt("floor_id");
        this.isVip = object.optInt("is_vip");
        this.status = object.optInt("status");

        /* Parse comments */
        final JSONObject commentObject = object.optJSONObject("comments");
        if (commentObject != null) {
            // commentCount is the server total, not the number of parsed comments.
            this.commentCount = commentObject.optInt("count");
            final JSONArray commentsArray = commentObject.optJSONArray("list");
            if (commentsArray != null) {
                final int len = commentsArray.length();
                for (int pos = 0; pos < len; pos++) {
                    final JSONObject cmtObject = commentsArray.getJSONObject(pos);
                    // Comments are parsed recursively as full posts.
                    final TaskPost comment = new TaskPost(cmtObject);
                    this.comments.add(comment);
                }
            }
        }
        JSONArray imagesObject = object.optJSONArray("images");
        if (imagesObject != null) {
            int size = imagesObject.length();
            for (int pos = 0; pos < size; pos++) {
                JSONObject p = imagesObject.getJSONObject(pos);
                ImageInfo item = new ImageInfo(p);
                images.add(item);
                // imageUrls stays index-aligned with images.
                imageUrls.add(item.getUrl());
            }
        }

        JSONArray linksArray = object.optJSONArray("links");
        if (linksArray != null) {
            final int size = linksArray.length();
            for (int pos = 0; pos < size; pos++) {
                final JSONObject linkObject = linksArray.getJSONObject(pos);
                // Links take the post's gid, which is already parsed above.
                final ReplyLinkModel link = new ReplyLinkModel(linkObject, gid);
                this.links.add(link);
            }
        }

        JSONArray uidsArray = object.optJSONArray("uids");
        if (uidsArray != null) {
            final int size = uidsArray.length();
            for (int pos = 0; pos < size; pos++) {
                final String uid = uidsArray.optString(pos);
                this.uids.add(uid);
            }
        }

        // Must run last: building the rich text reads fields set above.
        richContent = TaskTextSpans.buildMessage(this);
        // The copy text is the rich text with image tags removed.
        copyContent = TaskTextSpans.stripImageTags(richContent.toString());
        MethodBeat.o(83493);
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getReplyPid() {
        return replyPid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getContent() {
        return content;
    }

    public long getPostTime() {
        return postTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserFace() {
        return userFace;
    }

    public String getFloor() {
        return floor;
    }

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public int isVip() {
        return isVip;
    }

    public String getAuthorUid() {
        return authorUid;
    }

    public void setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
    }

    public String getAuthorUsername() {
        return authorUsername;
    }

    public void setAuthorUsername(String authorUsername) {
        this.authorUsername = authorUsername;
    }

    public String getAuthorGid() {
        return authorGid;
    }

    public void setAuthorGid(String authorGid) {
        this.authorGid = authorGid;
    }

    public List<TaskPost> getComments() {
        return comments;
    }

    public List<ReplyLinkModel> getLinks() {
        return links;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public FlaggedSpannableText getRichContent() {
        return richContent;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String copyContent;

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
