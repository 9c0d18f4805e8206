package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries a single string to subscribers of the default EventBus; the text may be null.
 */
public class TextEvent {
    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Posts on the default bus; any subscriber registered for TextEvent receives it.
     */
    public static void postText(String out) {
        MethodBeat.i(61996);
        TextEvent event = new TextEvent(out);
        EventBus.getDefault().post(event);
        MethodBeat.o(61996);
    }

    private String tid;

    public String getTid() {
        return tid;
    }
}
