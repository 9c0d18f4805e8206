package com.melverel.cloudoffice.UI.user.contact.choicev2.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

import de.greenrobot.event.EventBus;

/**
 * Wraps a ContactGroupResult2 so it can be sent on the EventBus as one event type.
 */
public class ChoiceEvent {
    public ContactGroupResult2 item;

    /**
     * Builds a fresh event on every call; the item is passed through unchecked, so null reaches
     * subscribers as null.
     */
    public static void post(ContactGroupResult2 item) {
        MethodBeat.i(66462);
        ChoiceEvent event = new ChoiceEvent();
        event.item = item;
        EventBus.getDefault().post(event);
        MethodBeat.o(66462);
    }
}
