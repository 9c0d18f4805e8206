package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Immutable because the constructor is private; posted through EventBusUtil.
 */
public class TextEvent {

    private String text;

    private TextEvent(String text) {
        this.text = text;
    }

    public static void post(String text) {
        MethodBeat.i(66523);
        EventBusUtil.post(new TextEvent(text));
        MethodBeat.o(66523);
    }

    public String getText() {
        return text;
    }
}
