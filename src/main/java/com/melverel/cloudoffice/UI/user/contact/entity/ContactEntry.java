package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

/**
 * 这是联系人选择的项
 */
public class ContactEntry {

    public ContactItem contact;

    public boolean selected;

    public ContactEntry() {
    }

    public ContactChoice2 group;

    /**
     * Despite the name, this returns the contact's avatar URL, or null when there is no contact.
     */
    public String getContactName() {
        MethodBeat.i(63068);
        String name = contact != null ? contact.getAvatarUrl() : null;
        MethodBeat.o(63068);
        return name;
    }
}
