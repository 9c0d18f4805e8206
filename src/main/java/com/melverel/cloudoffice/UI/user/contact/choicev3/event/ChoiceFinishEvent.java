package com.melverel.cloudoffice.UI.user.contact.choicev3.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import de.greenrobot.event.EventBus;

/**
 * Messaging to close contact choice
 *
 */

public class ChoiceFinishEvent {

    private String eventFlag;

    private ContactSelection entity;

    public String getEventFlag() {
        return eventFlag;
    }

    public ContactSelection getEntity() {
        return entity;
    }

    /**
     * Sends the selection on the default EventBus; listeners pick out their own event by
     * eventFlag.
     */
    public static void post(String eventFlag, ContactSelection entity) {
        MethodBeat.i(66953);
        ChoiceFinishEvent event = new ChoiceFinishEvent();
        event.eventFlag = eventFlag;
        event.entity = entity;
        EventBus.getDefault().post(event);
        MethodBeat.o(66953);
    }

    /**
     * Checks whether the event carries the given flag
     *
     * @param flag the flag to compare
     * @return false if the event is null, otherwise whether the two flags are equal
     */
    public static boolean matchesFlag(String flag, ChoiceFinishEvent event) {
        MethodBeat.i(66954);
        // Two null flags count as a match, so a screen opened with no flag closes on any event
        // posted without one.
        boolean matches = event != null && (flag != null ? flag.equals(event.eventFlag) : event.eventFlag == null);
        MethodBeat.o(66954);
        return matches;
    }
}
