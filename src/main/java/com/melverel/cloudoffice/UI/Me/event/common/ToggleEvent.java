package com.melverel.cloudoffice.UI.Me.event.common;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Event carrying one on/off flag.
 */
public class ToggleEvent {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ToggleEvent(boolean enabled) {
        MethodBeat.i(78195);
        this.setEnabled(enabled);
        MethodBeat.o(78195);
    }

    /**
     * Builds the event and posts it on the default EventBus in one step.
     */
    public static void postEvent(boolean enabled) {
        MethodBeat.i(78196);
        EventBus.getDefault().post(new ToggleEvent(enabled));
        MethodBeat.o(78196);
    }
}
