package com.melverel.cloudoffice.UI.diary.events;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Payload-free signal; subscribers react to the event class alone.
 */
public class RefreshEvent {

    public static void post(){
        MethodBeat.i(88978);
        EventBusUtil.post(new RefreshEvent());
        MethodBeat.o(88978);
    }
}
