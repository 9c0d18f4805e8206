/*
 * Wraps a changed ContactInfo in an event and posts it on the default greenrobot EventBus through
 * the static post helper.
 */
package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;

import de.greenrobot.event.EventBus;

/**
 * Description: 联系人资料已修改事件
 */
public class ContactInfoChangedEvent {

    private final ContactInfo contact;

    public ContactInfoChangedEvent(ContactInfo contact) {
        this.contact = contact;
    }

    public static void post(ContactInfo contact) {
        EventBus.getDefault().post(new ContactInfoChangedEvent(contact));
    }
}
