package com.melverel.cloudoffice.pay.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries no data; receiving it is the whole signal to reload payment state.
 */
public class PayRefreshEvent {

    public static void postRefresh() {
        MethodBeat.i(91529);
        PayRefreshEvent event = new PayRefreshEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(91529);
    }
}
