package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import de.greenrobot.event.EventBus;

public class ItemEvent2 {
    private ChatMessage3 item;

    public ItemEvent2(ChatMessage3 item) {
        this.item = item;
    }

    public ChatMessage3 getItem() {
        return this.item;
    }

    /**
     * Wraps the chat message as given, null included, and posts it on the default bus.
     */
    public static void post(ChatMessage3 item) {
        MethodBeat.i(61970);
        EventBus.getDefault().post(new ItemEvent2(item));
        MethodBeat.o(61970);
    }
}
