package com.melverel.cloudoffice.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail4;

import org.json.JSONObject;

/**
 * Getters other than getContact require the JSON constructor; after the no-arg constructor,
 * contact is null.
 */
public class ContactInfoEvent {
    
    private ContactDetail4 contact;
    
    public ContactInfoEvent() {
    }

    public ContactInfoEvent(JSONObject json) {
        contact = ContactDetail4.fromJson(json);
    }
    
    public ContactDetail4 getContact() {
        return contact;
    }

    public int getFlag() {
        // This chain dereferences contact, so it throws if the event was built without JSON.
        return contact.getContact().getStar();
    }

    public String getGid() {
        return contact.getContact().getGid();
    }

    public String getUserId() {
        return contact.getContact().getUserId();
    }

    public String getName() {
        return contact.getContact().getUserName();
    }

    public String getAvatar() {
        return contact.getContact().getAvatar();
    }

    public boolean isActive() {
        // "Active" here means the contact detail has a level.
        return contact.hasLevel();
    }
}
