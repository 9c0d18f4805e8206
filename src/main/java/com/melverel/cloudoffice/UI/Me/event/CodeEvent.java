package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class CodeEvent {
    private int code;

    public int getCode() {
        return code;
    }

    public CodeEvent(int code) {
        this.code = code;
    }

    public static void post(int code) {
           MethodBeat.i(78192);
        EventBus.getDefault().post(new CodeEvent(code));
        MethodBeat.o(78192);
    }
}
