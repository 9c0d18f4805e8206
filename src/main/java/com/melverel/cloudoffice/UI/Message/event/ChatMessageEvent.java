package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import de.greenrobot.event.EventBus;

/**
 * The chat message event of the chat part: a chat message was sent or changed its send state.
 */
public class ChatMessageEvent {

    public ChatMessageEvent() {
    }

    public ChatMessageEvent(ChatMessage3 message) {
        this.message = message;
    }

    private ChatMessage3 message;

    public ChatMessage3 getMessage() {
        return message;
    }
}
