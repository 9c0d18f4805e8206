package com.melverel.cloudoffice.UI.Task.Model;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.CommonUI.Model.AttachmentItem;
import com.melverel.cloudoffice.Util.DisplayUtil;

import org.json.JSONObject;

/**
 * One attachment record. String fields default to empty strings from optString, not null, when
 * their keys are absent.
 */
public class AttachFile extends TaskResult implements AttachmentItem {
    public String uid;
    public String id;
    public String fileId;
    public String fileName;
    public long fileSize;
    public String fileSizeStr;
    public String pickCode;
    public String sha1;
    public int fileOrder;
    public int fileState;
    public String schId;
    public int schType;
    public String pid;
    public int downNum;
    public long atime;
    public boolean isTopic;
    private String thumb;
    private String thumb_s;
    public boolean keep;
    public String fileIcon;
    /**
     * 是否允许使用网络，取值 0 或 1
     */
    private int allowNetwork = 0;
    public String gid;

    /**
     * 日程相关字段
     */
    public String cal_id;
    public String create_user_id;
    public String cal_reply_id;
    private int play_s; // 文件时长，秒

    private int definition = 0;

    private boolean isVideo = false;

    public long thisTime;
    public long addTime;
    public int from;
    public int resume_id;
    public String hashCode;
    public String timeStr;
    public int offer_id;

    public AttachFile() {
    }

    /**
     * Reads a single file object. Missing numeric keys become 0, missing boolean flags become
     * false.
     */
    public AttachFile(JSONObject jsonObject) {
        uid = jsonObject.optString("uid");
        id = jsonObject.optString("id");
        fileId = jsonObject.optString("fileid");
        fileName = jsonObject.optString("filename");
        fileSize = jsonObject.optLong("filesize");
        fileSizeStr = DisplayUtil.formatFileSize(fileSize, 0);
        pickCode = jsonObject.optString("pickcode");
        sha1 = jsonObject.optString("sha1");
        fileOrder = jsonObject.optInt("fileorder");
        fileState = jsonObject.optInt("filestate");

        schId = jsonObject.optString("sch_id");
        schType = jsonObject.optInt("sch_type");
        pid = jsonObject.optString("pid");
        downNum = jsonObject.optInt("down_num");
        // The server sends seconds, so 1600000000 becomes 1600000000000 milliseconds. An absent
        // key stays 0.
        atime = jsonObject.optLong("atime") * 1000;// 时间转成毫秒时间戳
        isTopic = jsonObject.optInt("is_topic") == 1;
        thumb = jsonObject.optString("thumb");
        thumb_s = jsonObject.optString("thumb_s");

        gid = jsonObject.optString("gid");

        definition = jsonObject.optInt("vdi");
        // Only the exact value 1 marks the file as a video. Any other value, including a missing
        // key, means not a video.
        setVideo(1 == jsonObject.optInt("iv"));

        //日程创建字段
        cal_id = jsonObject.optString("cal_id");
        create_user_id = jsonObject.optString("create_user_id");
        cal_reply_id = jsonObject.optString("cal_reply_id");
        play_s = jsonObject.optInt("play_long");

        // An svg thumb gets "&ico=svg" appended, but only when a thumb exists. The appended form
        // assumes the URL already has a query string.
        if (fileName != null && fileName.toLowerCase().endsWith(".svg") && !TextUtils.isEmpty(thumb)) {
            thumb += "&ico=svg";
        }

    }

    public String getCreateUserId() {
        return create_user_id;
    }

    public String getCalReplyId() {
        return cal_reply_id;
    }

    public String getGid() {
        return gid;
    }

    public String getSchId() {
        return schId;
    }

    public int getSchType() {
        return schType;
    }

    public String getCalId() {
        return cal_id;
    }

    public String getThumbS() {
        return thumb_s;
    }

    public void setThumbS(String thumb_s) {
        this.thumb_s = thumb_s;
    }


    public String getThumb() {
        return thumb;
    }

    public String getThumbUrl() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public String getPickCode() {
        return pickCode;
    }

    @Override
    public String getSha1() {
        return sha1;
    }

    @Override
    public String getThumb480Url() {
        return thumb;
    }

    @Override
    public String getThumb800Url() {
        return thumb;
    }

    @Override
    public String getSourceUrl() {
        return thumb;
    }

    public String getExtraInfo() {
        return null;
    }

    public int getAllowNetwork() {
        return allowNetwork;
    }

    public void setAllowNetwork(int allowNetwork) {
        // Throws IllegalStateException, not IllegalArgumentException, for values outside 0..1.
        if (allowNetwork < 0 || allowNetwork > 1) {
            throw new IllegalStateException("allowNetwork:[0,1]");
        }
        this.allowNetwork = allowNetwork;
    }

    public String getFileName() {
        return fileName;
    }

    public int getPlaySeconds() {
        return play_s;
    }

    public void setPlaySeconds(int playSeconds) {
        play_s = playSeconds;
    }

    /**
     * Prints only the pick code, which is an empty string when the key was absent.
     */
    @Override public String toString() {
        return pickCode;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
