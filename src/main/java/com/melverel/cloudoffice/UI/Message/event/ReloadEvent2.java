package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class ReloadEvent2 {
    public ReloadEvent2() {
    }

    public static void post() {
        MethodBeat.i(61985);
        // Posts a new instance each call; it carries no data.
        ReloadEvent2 event=new ReloadEvent2();
        EventBus.getDefault().post(event);
        MethodBeat.o(61985);
    }

}
