package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class ContentEvent {
    private String content;

    public ContentEvent(String content) {
        this.content = content;
    }

    /**
     * Content is passed through unchanged, null included, to subscribers on the default bus.
     */
    public static void post(String content) {
        MethodBeat.i(61917);
        ContentEvent event = new ContentEvent(content);
        EventBus.getDefault().post(event);
        MethodBeat.o(61917);
    }

    public String getContent() {
        return content;
    }

}
