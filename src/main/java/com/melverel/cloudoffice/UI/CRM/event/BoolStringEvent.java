package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Immutable event holding a flag and some text.
 */
public class BoolStringEvent {
    private boolean flag;
    private String text;

    public BoolStringEvent(boolean flag, String text) {

        this.flag = flag;
        this.text = text;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getText() {
        return text;
    }

    /**
     * Builds a fresh event per call and posts it with EventBus.a().e.
     */
    public static void post(boolean flag, String text) {
        MethodBeat.i(52938);
        EventBus.getDefault().post(new BoolStringEvent(flag, text));
        MethodBeat.o(52938);
    }
}
