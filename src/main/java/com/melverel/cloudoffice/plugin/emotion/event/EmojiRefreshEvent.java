package com.melverel.cloudoffice.plugin.emotion.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Empty EventBus marker event. Receivers only react to the event type.
 */
public class EmojiRefreshEvent {

    public static void post() {
        MethodBeat.i(91482);
        EventBus.getDefault().post(new EmojiRefreshEvent());
        MethodBeat.o(91482);
    }
}
