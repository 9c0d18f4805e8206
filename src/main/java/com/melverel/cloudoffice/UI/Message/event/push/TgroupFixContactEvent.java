package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * The tgroup fix contact event of the chat part.
 */
public class TgroupFixContactEvent {

    public TgroupFixContactEvent() {
    }

    private int category;
    private int code;
    private int count;
    private String fixContacts;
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

    public String getFixContacts() {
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
