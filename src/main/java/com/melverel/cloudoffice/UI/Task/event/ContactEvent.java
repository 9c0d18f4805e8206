package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import de.greenrobot.event.EventBus;

/**
 * Wraps a ContactSelection; post uses a different EventBus method than the e used by other events
 * here.
 */
public class ContactEvent
{

    public ContactSelection contact;

    public ContactEvent(ContactSelection contact)
    {
        this.contact = contact;
    }

    public static void post(ContactSelection contact)
    {
        MethodBeat.i(84109);
        ContactEvent event = new ContactEvent(contact);
        EventBus.getDefault().postSticky(event);
        MethodBeat.o(84109);
    }

}
