package com.melverel.cloudoffice.UI.CRM.event;


import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;

/**
 * BaseEvent holding a ContactLabel that has no getter.
 */
public class ContactHolder extends BaseEvent {
    private ContactLabel contact;

    public void setContact(ContactLabel contact) {
        this.contact = contact;
    }
}
