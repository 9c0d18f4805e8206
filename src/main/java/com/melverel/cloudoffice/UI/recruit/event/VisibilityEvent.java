package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries one visibility flag to subscribers through the event bus.
 */
public class VisibilityEvent {

    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public static void post(boolean visible) {
        MethodBeat.i(41199);
        VisibilityEvent event = new VisibilityEvent();
        event.setVisible(visible);
        EventBusUtil.post(event);
        MethodBeat.o(41199);
    }

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
