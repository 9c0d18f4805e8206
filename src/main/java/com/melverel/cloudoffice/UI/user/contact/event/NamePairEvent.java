package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Posts a name and value pair on the default bus. Both strings are passed through unchecked.
 */
public class NamePairEvent {
    public String name;

    public String value;

    public static void post(String name, String value) {
        MethodBeat.i(66508);
        NamePairEvent event = new NamePairEvent();
        event.name = name;
        event.value = value;
        EventBus.getDefault().post(event);
        MethodBeat.o(66508);
    }
}
