/*
 * Posts the new lock state of a contact's profile on the default greenrobot EventBus as an
 * immutable boolean event.
 */
package com.melverel.cloudoffice.UI.user.contact.event;

import de.greenrobot.event.EventBus;

/**
 * Description: 联系人资料锁定状态已修改事件
 */
public class ContactLockChangedEvent {

    public final boolean locked;

    public ContactLockChangedEvent(boolean locked) {
        this.locked = locked;
    }

    public static void post(boolean locked) {
        EventBus.getDefault().post(new ContactLockChangedEvent(locked));
    }
}
