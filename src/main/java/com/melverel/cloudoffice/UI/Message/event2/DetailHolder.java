package com.melverel.cloudoffice.UI.Message.event2;

import com.melverel.cloudoffice.UI.Message.entity.MessageCard;

/**
 * Holder pairing a message card with title, subtitle and remark texts.
 */
public class DetailHolder {

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public MessageCard getEntity() {
        return entity;
    }

    public void setEntity(MessageCard entity) {
        this.entity = entity;
    }

    private String title;
    private String subtitle;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;

    private MessageCard entity;

    private String mid;

    public String getMid() {
        return mid;
    }
}
