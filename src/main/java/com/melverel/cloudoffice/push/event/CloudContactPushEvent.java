package com.melverel.cloudoffice.push.event;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContactPush;

import org.json.JSONObject;

public class CloudContactPushEvent {

    private CloudContactPush contactPush;

    /**
     * The contact push is built once here; the getters below read through it and its contact with
     * no null checks.
     */
    public CloudContactPushEvent(JSONObject json) {
        contactPush = CloudContactPush.fromJson(json);
    }

    public CloudContactPush getContactPush() {
        return contactPush;
    }

    public long getContactId(){
        return contactPush.getContact().getId();
    }

    public String getContactName(){
        return contactPush.getContact().getUserName();
    }

    public String getContactNote(){
        return contactPush.getContact().getRemarkName();
    }

    /**
     * Active means the push carries a level.
     */
    public boolean isPushActive(){
        return contactPush.hasLevel();
    }

}
