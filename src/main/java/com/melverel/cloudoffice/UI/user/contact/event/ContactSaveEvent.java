package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResponse;

/**
 * Wraps an authority response; emit() copies its state onto the event.
 */
public class ContactSaveEvent extends ContactEventBase {
    public static void send(ContactAuthorityResponse result, String signature) {
        MethodBeat.i(66484);
        ContactSaveEvent event = new ContactSaveEvent();
        event.signature = signature;
        event.contact = result;
        event.emit();
        MethodBeat.o(66484);
    }
}
