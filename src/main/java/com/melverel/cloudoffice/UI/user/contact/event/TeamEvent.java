package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSection;

/**
 * Wraps a section result; emit() fills its signature if missing and copies the state.
 */
public class TeamEvent extends ContactEventBase {
    public static void send(ContactSection result, String signature) {
        MethodBeat.i(66506);
        TeamEvent event = new TeamEvent();
        event.contact = result;
        event.signature = signature;
        event.emit();
        MethodBeat.o(66506);
    }
}
