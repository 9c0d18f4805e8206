package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Without an argument, enabled stays true.
 */
public class EnabledEvent {
    private boolean enabled = true;

    public EnabledEvent() {
    }

    public EnabledEvent(boolean enabled) {
        MethodBeat.i(88092);
        setEnabled(enabled);
        MethodBeat.o(88092);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
