package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import de.greenrobot.event.EventBus;

/**
 * Pairs a contact with a label and a list position. No field is checked, so subscribers must
 * handle a null contact.
 */
public class ContactPositionEvent {
    public CloudContact contact;
    public String label;

    public int position;

    public static void post(CloudContact item, String label, int position) {
        MethodBeat.i(66469);
        ContactPositionEvent event = new ContactPositionEvent();
        event.contact = item;
        event.label = label;
        event.position = position;
        EventBus.getDefault().post(event);
        MethodBeat.o(66469);
    }
}
