package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries no data; subscribers react to the event type alone.
 */
public class InviteEventPoster {
    /**
     * Posts a fresh instance each call through EventBusUtil.
     */
    public static void post() {
        MethodBeat.i(78187);
        EventBusUtil.post(new InviteEventPoster());
        MethodBeat.o(78187);
    }
}
