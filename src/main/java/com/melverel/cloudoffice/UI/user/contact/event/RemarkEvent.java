package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult;

public class RemarkEvent extends ContactEventBase {
    public static void send(ContactListResult result, String signature) {
        MethodBeat.i(66494);
        RemarkEvent event = new RemarkEvent();
        event.contact = result;
        // Sets the signature on the result unconditionally, so emit()'s null check never keeps an
        // older value. A null result throws here.
        event.contact.setSignature(signature);
        event.signature = signature;
        event.emit();
        MethodBeat.o(66494);
    }
}
