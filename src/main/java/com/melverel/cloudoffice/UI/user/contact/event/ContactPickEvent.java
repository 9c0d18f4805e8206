package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.SelectedContact;
import com.melverel.cloudoffice.UI.user.contact.entity.SelectionResult;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

import de.greenrobot.event.EventBus;

/**
 * state is never null on posted instances: postAll sets the flag to true with no items, and single
 * picks set it to false with one item.
 */
public class ContactPickEvent {
    private SelectionResult state;

    public SelectionResult getState() {
        return state;
    }

    public static void post(boolean checked, ContactItem member) {
        MethodBeat.i(66496);
        // A null name is forwarded, so the result carries no name for plain picks.
        postNamed(null, checked, member);
        MethodBeat.o(66496);
    }

    public static void postNamed(String name, boolean checked, ContactItem member) {
        MethodBeat.i(66497);
        postChoice(name, new SelectedContact(checked, member));
        MethodBeat.o(66497);
    }

    /**
     * Skips both a null holder and a holder whose actualChoice is null, so nothing is posted in
     * either case.
     */
    public static void postSelected(String name, boolean checked, ContactChoice2 contact) {
        MethodBeat.i(66498);
        if (contact != null && contact.actualChoice != null) {
            postNamed(name, checked, contact.actualChoice);
        }
        MethodBeat.o(66498);
    }

    public static void postAll() {
        MethodBeat.i(66499);
        ContactPickEvent e = new ContactPickEvent();
        e.state = new SelectionResult();
        e.state.setFlag(true);
        EventBus.getDefault().post(e);
        MethodBeat.o(66499);
    }

    private static void postChoice(String name, SelectedContact contact) {
        MethodBeat.i(66500);
        // This check never fails, because every caller passes a newly built SelectedContact. A
        // null member is still wrapped and posted.
        if (contact != null) {
            ContactPickEvent e = new ContactPickEvent();
            e.state = new SelectionResult();
            e.state.setFlag(false);
            e.state.setName(name);
            e.state.getItems().add(contact);
            EventBus.getDefault().post(e);
        }
        MethodBeat.o(66500);
    }
}
