package com.melverel.cloudoffice.pay.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.pay.result.PayResponse;

import de.greenrobot.event.EventBus;

/**
 * Posted on the EventBus to tell subscribers whether a payment went through; paid is only set by
 * the two factory methods.
 */
public class PayStatusEvent {
    private boolean paid;

    public boolean getPaid() {
        return paid;
    }

    public static void postResult(PayResponse response) {
        MethodBeat.i(91530);
        PayStatusEvent event = new PayStatusEvent();
        // Copies only the response's state flag; code, message and data are not carried on the
        // event.
        event.paid = response.isState();
        EventBus.getDefault().post(event);
        MethodBeat.o(91530);
    }

    public static void postPaidStatus(boolean paid) {
        MethodBeat.i(91531);
        PayStatusEvent event = new PayStatusEvent();
        event.paid = paid;
        EventBus.getDefault().post(event);
        MethodBeat.o(91531);
    }
}
