package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactList;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Delivered through EventBusUtil rather than the default bus directly. The list is held by
 * reference and is not copied.
 */
public class ContactListEvent {

    private ContactList contactList;

    public ContactList getContactList() {
        return contactList;
    }

    public void setContactList(ContactList contactList) {
        this.contactList = contactList;
    }

    public static void post(ContactList contactList) {
        MethodBeat.i(66492);
        ContactListEvent event = new ContactListEvent();
        event.setContactList(contactList);
        EventBusUtil.post(event);
        MethodBeat.o(66492);
    }
}
