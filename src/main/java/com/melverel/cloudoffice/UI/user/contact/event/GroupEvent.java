package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactMoveResult;

/**
 * Wraps a move result; emit() fills a missing result signature and copies the result state.
 */
public class GroupEvent extends ContactEventBase {
    public static void send(ContactMoveResult result, String signature) {
        MethodBeat.i(66522);
        GroupEvent event = new GroupEvent();
        event.contact = result;
        event.signature = signature;
        event.emit();
        MethodBeat.o(66522);
    }
}
