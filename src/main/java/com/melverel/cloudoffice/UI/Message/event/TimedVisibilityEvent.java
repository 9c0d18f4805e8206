package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.Util.EventBusUtil;

public class TimedVisibilityEvent {
    private boolean visible = false;
    private long timestamp;

    /**
     * Private constructor, so the static post method is the only way to create and send this
     * event.
     */
    private TimedVisibilityEvent(long timestamp, boolean visible) {
        this.timestamp = timestamp;
        this.visible = visible;
    }

    /**
     * Uses EventBusUtil rather than the default bus directly, unlike most events in this package.
     */
    public static void post(long timestamp, boolean visible) {
        MethodBeat.i(61977);
        EventBusUtil.post(new TimedVisibilityEvent(timestamp, visible));
        MethodBeat.o(61977);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isVisible() {
        return visible;
    }

}
