package com.melverel.cloudoffice.UI.Message.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The unread notice item of the chat part, stored with the CloudNotice it belongs to.
 */
@Table(name = "unread_notice_item")
public class UnreadNoticeItem extends Model implements java.io.Serializable {

    public UnreadNoticeItem() {
    }

    @Column(name = "at_count")
    private int atCount;
    @Column(name = "code")
    private String code;
    @Column(name = "count")
    private String count;
    @Column(name = "name")
    private String name;
    @Column(name = "nid")
    private String nid;
    @Column(name = "cloud_notice")
    public CloudNotice notice;
    @Column(name = "unread")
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
