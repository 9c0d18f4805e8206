package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;

import de.greenrobot.event.EventBus;

/**
 * state stays false when contact is null; otherwise it mirrors contact.state.
 */
public class ContactEventBase {
    public BaseResult contact;

    public String signature;

    public boolean state = false;

    public void emit() {
        MethodBeat.i(66493);
        if (contact != null) {
            // An existing signature on the result wins over the event's own signature.
            if (contact.signature == null) {
                contact.signature = signature;
            }
            state = contact.state;
        }
        // Posts even when contact is null, so subscribers must check contact themselves.
        EventBus.getDefault().post(this);
        MethodBeat.o(66493);
    }
}
