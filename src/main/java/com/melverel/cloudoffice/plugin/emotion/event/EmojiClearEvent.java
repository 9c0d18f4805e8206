package com.melverel.cloudoffice.plugin.emotion.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Empty EventBus marker event. Receivers react only to the event type.
 */
public class EmojiClearEvent {

    public static void post() {
        MethodBeat.i(91484);
        EventBus.getDefault().post(new EmojiClearEvent());
        MethodBeat.o(91484);
    }
}
