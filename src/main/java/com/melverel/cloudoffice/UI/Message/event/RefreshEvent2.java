package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Marker event with no fields; subscribers react to its type alone, so any state they need must be
 * read elsewhere.
 */
public class RefreshEvent2 {


    public static void post()
    {
        MethodBeat.i(61900);

        RefreshEvent2 event=new RefreshEvent2();
        EventBus.getDefault().post(event);

        MethodBeat.o(61900);
    }
}
