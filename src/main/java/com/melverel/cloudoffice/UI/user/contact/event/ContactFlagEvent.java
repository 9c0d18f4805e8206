package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Description: 通信录标记事件
 */
public class ContactFlagEvent {

    public boolean enabled;

    public ContactFlagEvent(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Carries only the enabled flag. Receivers read the public field directly.
     */
    public static void post(boolean enabled) {
        MethodBeat.i(66519);
        ContactFlagEvent event = new ContactFlagEvent(enabled);
        EventBus.getDefault().post(event);
        MethodBeat.o(66519);
    }

}
