package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Immutable event holding two ints.
 */
public class PairEvent {
    private int first;
    private int second;

    public PairEvent(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    /**
     * Posts a fresh PairEvent with EventBus.a().e.
     */
    public static void post(int first, int second) {
        MethodBeat.i(52937);
        EventBus.getDefault().post(new PairEvent(first, second));
        MethodBeat.o(52937);
    }
}
