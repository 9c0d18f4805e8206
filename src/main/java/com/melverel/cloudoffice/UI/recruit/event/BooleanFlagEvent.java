package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries one checked flag to subscribers through the event bus.
 */
public class BooleanFlagEvent {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Builds the event and posts it at once on the calling thread's bus call.
     */
    public static void post(boolean isChecked) {
        MethodBeat.i(41163);
        BooleanFlagEvent event = new BooleanFlagEvent();
        event.setChecked(isChecked);
        EventBusUtil.post(event);
        MethodBeat.o(41163);
    }

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
