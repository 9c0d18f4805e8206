package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

import de.greenrobot.event.EventBus;

/**
 * The member field is package-private, so it is readable in this package without the getter. It is
 * not checked for null.
 */
public class MemberEvent {

    ContactItem member;

    public ContactItem getMember() {
        return member;
    }

    public static void post(ContactItem member) {
        MethodBeat.i(66476);
        MemberEvent event = new MemberEvent();
        event.member = member;
        EventBus.getDefault().post(event);
        MethodBeat.o(66476);
    }
}
