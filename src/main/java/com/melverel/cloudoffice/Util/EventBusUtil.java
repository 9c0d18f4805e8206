package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class EventBusUtil {

    /**
     * Registering twice would make EventBus throw, so registration happens only when the
     * subscriber is not already registered.
     */
    public static void register(Object subscriber) {
        MethodBeat.i(90491);
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
        MethodBeat.o(90491);
    }

    /**
     * Unregistering a subscriber that was never registered is a no-op here.
     */
    public static void unregister(Object subscriber) {
        MethodBeat.i(90492);
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
        MethodBeat.o(90492);
    }

    public static void post(Object event) {
        MethodBeat.i(90493);
        EventBus.getDefault().post(event);
        MethodBeat.o(90493);
    }
}
