package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class ModeEvent {

    int value;
    int mode;

    public ModeEvent(int v, int m) {
        this.value = v;
        this.mode = m;
    }

    public static void postMode1(int v) {
           MethodBeat.i(78202);
        EventBusUtil.post(new ModeEvent(v, 1));
        MethodBeat.o(78202);

    }

    public static void postMode2(int v) {
           MethodBeat.i(78203);
        EventBusUtil.post(new ModeEvent(v, 2));
        MethodBeat.o(78203);
    }

    public int getValue() {
        return value;
    }

    public int getMode() {
        return mode;
    }
}
