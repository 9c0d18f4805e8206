package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries one checked flag to subscribers through the event bus.
 */
public class SwitchEvent {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static void post(boolean checked) {
        MethodBeat.i(41203);
        SwitchEvent event = new SwitchEvent();
        event.setChecked(checked);
        EventBusUtil.post(event);
        MethodBeat.o(41203);
    }

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
