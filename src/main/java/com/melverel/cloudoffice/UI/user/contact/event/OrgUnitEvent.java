package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;

public class OrgUnitEvent extends ContactEventBase {
    /**
     * Never sets a signature, so only the result's own signature survives.
     */
    public static void send(CombineGroupResponse group) {
        MethodBeat.i(66528);
        OrgUnitEvent e = new OrgUnitEvent();
        e.contact = group;
        e.emit();
        MethodBeat.o(66528);
    }
}
