/*
 * Carries a chat id, a state value and a count. The three-argument constructor copies each into
 * two or three fields, so getters with different names return the same values, and post builds an
 * event and sends it on the default EventBus.
 */
package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * The tgroup fix contact event of the chat part.
 */
public class TgroupFixContactEvent {

    public TgroupFixContactEvent() {
    }

    /**
     * tid 的置顶状态变为 fixContacts；count 为 1 时由最近会话列表处理，其他值由分组列表处理
     */
    public TgroupFixContactEvent(String tid, int fixContacts, int count) {
        this.tid = tid;
        // For events built here, getGid and getTid return the same string.
        this.gid = tid;
        this.fixContacts = fixContacts;
        this.fixType = fixContacts;
        this.status = fixContacts;
        this.count = count;
        this.category = count;
    }

    public static void post(String tid, int fixContacts, int count) {
        de.greenrobot.event.EventBus.getDefault().post(new TgroupFixContactEvent(tid, fixContacts, count));
    }

    private int category;
    /**
     * Neither constructor sets code, so getCode returns 0.
     */
    private int code;
    private int count;
    private int fixContacts;
    private int fixType;
    private String gid;
    private int status;
    private String tid;

    public int getCategory() {
        return category;
    }

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public int getFixContacts() {
        return fixContacts;
    }

    public int getFixType() {
        return fixType;
    }

    public String getGid() {
        return gid;
    }

    public int getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }
}
