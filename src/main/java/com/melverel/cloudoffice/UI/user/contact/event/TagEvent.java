package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactFetchResult;

/**
 * Wraps a fetch result; a null result still posts, with state left false.
 */
public class TagEvent extends ContactEventBase {
    public static void send(ContactFetchResult result, String signature) {
        MethodBeat.i(66477);
        TagEvent event = new TagEvent();
        event.contact = result;
        event.signature = signature;
        event.emit();
        MethodBeat.o(66477);
    }
}
