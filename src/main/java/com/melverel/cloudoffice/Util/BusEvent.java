/*
 * Passes one keyed value between callers through the EventBus sticky store. postEvent stores a
 * BusEvent as a sticky event. awaitEvent creates a receiver with the wanted key and type,
 * registers it so that a stored sticky event reaches onEventMainThread, and unregisters it at
 * once. It returns the receiver only if it caught a matching value. A matched event is removed
 * from the sticky store, so it is read once.
 */
package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

@Deprecated
public class BusEvent<T> {

    public String key;

    public T value;

    private String eventKey;

    private Class eventClass;

    private boolean received;

    private BusEvent() {
        this(null, null);
    }

    private BusEvent(String key, Class clazz) {
        eventKey = key;
        eventClass = clazz;
        received = false;
    }

    /**
     * Runs during registration when a sticky BusEvent is stored; events that do not match stay
     * stored for another reader.
     */
    public void onEventMainThread(BusEvent<T> event) {
        MethodBeat.i(89744);
        if (isMatch(eventKey, eventClass, event)) {
            key = event.key;
            value = event.value;
            received = true;
            EventBus.getDefault().removeStickyEvent(event);
        }
        MethodBeat.o(89744);
    }

    @Deprecated
    public static <T> void postEvent(String key, T value) {
        MethodBeat.i(89745);
        BusEvent<T> result = new BusEvent<>();
        result.key = key;
        result.value = value;
        EventBus.getDefault().postSticky(result);
        MethodBeat.o(89745);
    }

    @Deprecated
    public static <T> BusEvent<T> awaitEvent(String key, Class<T> clazz) {
        MethodBeat.i(89746);
        BusEvent<T> result = new BusEvent<>(key, clazz);
        // Registration and unregistration happen back to back, so only an event delivered during
        // registration is seen; in every other case the method returns null.
        subscribe(result);
        unsubscribe(result);
        if (!result.received || !isMatch(key, clazz, result)) {
            result = null;
        }
        MethodBeat.o(89746);
        return result;
    }

    private static void subscribe(BusEvent event) {
        MethodBeat.i(89747);
        EventBus.getDefault().registerSticky(event);
        MethodBeat.o(89747);
    }

    private static void unsubscribe(BusEvent event) {
        MethodBeat.i(89748);
        EventBus.getDefault().unregister(event);
        MethodBeat.o(89748);
    }

    /**
     * A null expected key matches only events whose key is also null, and the value type is not
     * checked.
     */
    private static boolean isMatch(String key, Class clazz, BusEvent event) {
        MethodBeat.i(89749);
        if (event == null) {
            MethodBeat.o(89749);
            return false;
        }
        if (key == null) {
            boolean result = event.key == null;
            MethodBeat.o(89749);
            return result;
        }
        boolean result = key.equals(event.key) && clazz.isInstance(event.value);
        MethodBeat.o(89749);
        return result;
    }

}
