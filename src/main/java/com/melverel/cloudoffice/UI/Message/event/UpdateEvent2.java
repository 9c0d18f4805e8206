package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class UpdateEvent2 {
    public UpdateEvent2() {
    }

    /**
     * Posts a new empty instance each time; only the type carries meaning.
     */
    public static void post() {
        MethodBeat.i(61992);
        EventBus.getDefault().post(new UpdateEvent2());
        MethodBeat.o(61992);
    }
}
