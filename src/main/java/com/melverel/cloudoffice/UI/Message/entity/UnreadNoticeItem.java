package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The unread notice item of the chat part.
 */
public class UnreadNoticeItem implements java.io.Serializable {

    public UnreadNoticeItem() {
    }

    private int atCount;
    private String code;
    private String count;
    private String name;
    private String nid;
    public String notice;
    private int unread;

    public String getCode() {
        return code;
    }

    public String getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getNid() {
        return nid;
    }

    public int getUnread() {
        return unread;
    }

    public void setAtCount(int atCount) {
        this.atCount = atCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
