package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;

/**
 * Wraps a contact list result; emit() copies the result state onto the event.
 */
public class RoleEvent extends ContactEventBase {
    public static void send(BaseResult result, String signature) {
        MethodBeat.i(66509);
        RoleEvent event = new RoleEvent();
        event.signature = signature;
        event.contact = result;
        event.emit();
        MethodBeat.o(66509);
    }
}
