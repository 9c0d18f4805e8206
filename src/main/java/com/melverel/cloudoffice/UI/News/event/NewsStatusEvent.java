package com.melverel.cloudoffice.UI.News.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class NewsStatusEvent {
    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    private int code = 0;
    private String message;

    public NewsStatusEvent() {}

    public NewsStatusEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static void post(NewsStatusEvent event) {
        MethodBeat.i(72961);
        EventBus.getDefault().post(event);
        MethodBeat.o(72961);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
