package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.UI.Message.entity.ContactInfo;

import de.greenrobot.event.EventBus;

public class ItemEvent2 {
    private ContactInfo item;

    public ItemEvent2(ContactInfo item) {
        this.item = item;
    }

    public ContactInfo getItem() {
        return this.item;
    }

    /**
     * Wraps the contact as given, null included, and posts it on the default bus.
     */
    public static void post(ContactInfo item) {
        MethodBeat.i(61970);
        EventBus.getDefault().post(new ItemEvent2(item));
        MethodBeat.o(61970);
    }
}
