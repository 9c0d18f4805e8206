package com.melverel.cloudoffice.UI.Message.entity;

import org.json.JSONObject;

/**
 * The notice info of the chat part.
 */
public class NoticeInfo {

    public NoticeInfo() {
    }

    /**
     * One notice of a paged list; the list's source key, source name and cache flag stay with it.
     */
    public NoticeInfo(JSONObject obj, String sourceKey, String sourceName, boolean fromCache) {
        this.title = obj.optString("title");
        this.senderName = obj.optString("user_name");
        this.time = obj.optInt("send_time");
        this.type = obj.optString("type");
        this.sourceKey = sourceKey;
        this.sourceName = sourceName;
        this.fromCache = fromCache;
    }

    private String sourceKey;
    private String sourceName;
    private boolean fromCache;

    private String senderName;
    private int time;
    private String title;
    private String type;

    public String getSenderName() {
        return senderName;
    }

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
