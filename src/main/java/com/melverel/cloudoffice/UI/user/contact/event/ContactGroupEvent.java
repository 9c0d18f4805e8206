package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGidEvent;

/**
 * Description: 群组信息更新事件
 */
public class ContactGroupEvent extends ContactEventBase {

    /**
     * Same pattern as the other ContactEventBase events: set signature and payload, then emit.
     */
    public static void post(ContactGidEvent contact, String signature) {
        MethodBeat.i(66488);
        ContactGroupEvent event = new ContactGroupEvent();
        event.signature = signature;
        event.contact = contact;
        event.emit();
        MethodBeat.o(66488);
    }

}
