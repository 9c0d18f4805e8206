package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries one tag string on the default bus.
 */
public class TagEvent {
    private String tag;

    public static void postTag(String tag) {
        MethodBeat.i(61972);
        TagEvent event = new TagEvent(tag);
        EventBus.getDefault().post(event);
        MethodBeat.o(61972);
    }

    public String getTag() {
        return this.tag;
    }

    public TagEvent(String tag) {
        this.tag = tag;
    }
}
