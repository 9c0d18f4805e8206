package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.Department;

/**
 * Emits through the base class, which copies the signature onto the department only when its own
 * signature is null.
 */
public class DepartmentEvent extends ContactEventBase {
    public static void send(Department department, String signature) {
        MethodBeat.i(66471);
        DepartmentEvent event = new DepartmentEvent();
        event.signature = signature;
        event.contact = department;
        event.emit();
        MethodBeat.o(66471);
    }
}
