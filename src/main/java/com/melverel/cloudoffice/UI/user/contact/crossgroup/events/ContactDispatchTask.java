package com.melverel.cloudoffice.UI.user.contact.crossgroup.events;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMemberList;
import com.melverel.cloudoffice.UI.user.contact.event.ContactEventBase;

public class ContactDispatchTask extends ContactEventBase {

    /**
     * Tags the list with the signature so only the listener holding that signature handles it.
     */
    public static void dispatch(CrossGroupMemberList events, String signature) {
        MethodBeat.i(64808);
        ContactDispatchTask task = new ContactDispatchTask();
        task.contact = events;
        task.signature = signature;
        task.emit();
        MethodBeat.o(64808);
    }
}
