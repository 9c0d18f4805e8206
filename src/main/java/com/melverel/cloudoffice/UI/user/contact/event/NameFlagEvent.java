package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Holds a name with an on/off flag. The setters make the event mutable after it is posted.
 */
public class NameFlagEvent {
    private String name;

    private boolean enabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Posted through EventBusUtil; the name is not checked and may be null.
     */
    public static void post(String name, boolean enabled) {
        MethodBeat.i(66491);
        NameFlagEvent event = new NameFlagEvent();
        event.setEnabled(enabled);
        event.setName(name);
        EventBusUtil.post(event);
        MethodBeat.o(66491);
    }
}
