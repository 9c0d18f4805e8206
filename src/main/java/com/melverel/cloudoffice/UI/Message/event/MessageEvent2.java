package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class MessageEvent2 {
    private String message;

    public MessageEvent2(String message) {
        this.message = message;
    }

    /**
     * Wraps the string unchanged, null included, and posts it on the default bus.
     */
    public static void post(String message) {
        MethodBeat.i(61995);
        MessageEvent2 event=new MessageEvent2(message);
        EventBus.getDefault().post(event);
        MethodBeat.o(61995);
    }

    public String getMessage() {
        return message;
    }

}
