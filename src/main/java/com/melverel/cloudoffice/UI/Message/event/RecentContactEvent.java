package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import de.greenrobot.event.EventBus;

public class RecentContactEvent {
    private RecentContact contact;

    public void setContact(RecentContact contact) {
        this.contact = contact;
    }

    /**
     * Builds the event through the setter and then posts it; a null contact is posted unchanged.
     */
    public static void post(RecentContact contact) {
        MethodBeat.i(61989);
        RecentContactEvent event=new RecentContactEvent();
        event.setContact(contact);
        EventBus.getDefault().post(event);
        MethodBeat.o(61989);
    }

    public RecentContact getContact() {
        return contact;
    }

}
