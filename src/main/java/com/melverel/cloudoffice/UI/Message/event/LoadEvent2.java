package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Marker event with no fields, posted afresh on every call.
 */
public class LoadEvent2 {


    public static void post()
    {
        MethodBeat.i(61931);

        LoadEvent2 event=new LoadEvent2();
        EventBus.getDefault().post(event);

        MethodBeat.o(61931);
    }
}
