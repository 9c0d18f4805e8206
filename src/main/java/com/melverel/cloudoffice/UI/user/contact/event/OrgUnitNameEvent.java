package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;

/**
 * The signature is used only when the result has none of its own.
 */
public class OrgUnitNameEvent extends ContactEventBase {
    public static void send(CombineGroupResponse result, String signature) {
        MethodBeat.i(66495);
        OrgUnitNameEvent event = new OrgUnitNameEvent();
        event.contact = result;
        event.signature = signature;
        event.emit();
        MethodBeat.o(66495);
    }
}
