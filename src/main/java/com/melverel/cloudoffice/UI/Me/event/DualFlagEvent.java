package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class DualFlagEvent {
    private boolean first;

    public boolean getFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    private boolean second;

    public boolean getSecond() {
        return second;
    }

    public void setSecond(boolean second) {
        this.second = second;
    }

    public static void postBoth(boolean a, boolean b) {
           MethodBeat.i(78200);
        DualFlagEvent event = new DualFlagEvent();
        event.setFirst(a);
        event.setSecond(b);
        EventBus.getDefault().post(event);

        MethodBeat.o(78200);
    }

    public static void post(boolean a) {
           MethodBeat.i(78199);
        DualFlagEvent event = new DualFlagEvent();
        event.setFirst(a);
        EventBus.getDefault().post(event);

        MethodBeat.o(78199);
    }

}
