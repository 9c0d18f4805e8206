package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.fragment.MobilePhoneDialogFragment.MobilePhoneEntry;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PhoneListEvent {
    private String phone;

    private ArrayList<MobilePhoneEntry> choices;

    /**
     * Sets the phone; post() assigns it again, which repeats the constructor's work without
     * changing anything.
     */
    public PhoneListEvent(String phone) {
        this.phone = phone;
    }

    public static void post(String phone, ArrayList<MobilePhoneEntry> items) {
        MethodBeat.i(66507);
        PhoneListEvent e = new PhoneListEvent(phone);
        e.phone = phone;
        // The list is shared by reference. Both fields are private with no getters, so subscribers
        // cannot read them.
        e.choices = items;
        EventBus.getDefault().post(e);
        MethodBeat.o(66507);
    }
}
