package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;

import de.greenrobot.event.EventBus;

/**
 * Carries the entry list by reference; a null value is posted as is.
 */
public class OrganizationEvent {
    public ContactEntryList organization;

    public static void post(ContactEntryList organization) {
        MethodBeat.i(66525);
        OrganizationEvent e = new OrganizationEvent();
        e.organization = organization;
        EventBus.getDefault().post(e);
        MethodBeat.o(66525);
    }
}
