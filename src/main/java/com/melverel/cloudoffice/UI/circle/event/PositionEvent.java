package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Event carrying a bare int position; no bounds are checked here.
 */
public class PositionEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    /**
     * Builds and publishes the event in one call, so callers never hold the instance.
     */
    public static void post(int position) {
        MethodBeat.i(88097);
        EventBus.getDefault().post(new PositionEvent(position));
        MethodBeat.o(88097);
    }
}
