package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;

/**
 * No signature is passed in; the event's signature stays null.
 */
public class OrgUnitUpdateEvent extends ContactEventBase {
    public static void send(CombineGroupResponse group) {
        MethodBeat.i(66475);
        OrgUnitUpdateEvent event = new OrgUnitUpdateEvent();
        event.contact = group;
        event.emit();
        MethodBeat.o(66475);
    }
}
