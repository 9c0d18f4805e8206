package com.melverel.cloudoffice.UI.News.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class NewsMessageEvent {
    private boolean flag;
    private String message;

    /**
     * The flag is stored but has no getter.
     */
    public NewsMessageEvent(boolean flag, String message) {
        this.flag = flag;
        this.message = message;
    }

    public static void post(NewsMessageEvent event) {
        MethodBeat.i(72967);
        EventBus.getDefault().post(event);
        MethodBeat.o(72967);
    }

    public String getMessage() {
        return message;
    }
}
