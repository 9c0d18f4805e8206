package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class FlagCountEvent {
    public int count;
    public boolean flag;

    /**
     * The argument order here is flag then count, the reverse of the field declarations.
     */
    public FlagCountEvent(boolean flag, int count) {
        this.flag = flag;
        this.count = count;
    }

    public static void post(boolean flag, int count) {
        MethodBeat.i(61914);
        EventBus.getDefault().post(new FlagCountEvent(flag, count));
        MethodBeat.o(61914);
    }

}
