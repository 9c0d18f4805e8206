package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;

/**
 * Its own enabled field is separate from the flag inherited from BaseEvent.
 */
public class EnabledEvent extends BaseEvent {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private String data;
    private ChatMessage message;

    public String getData() {
        return data;
    }

    public ChatMessage getMessage() {
        return message;
    }

    public void setMessage(ChatMessage message) {
        this.message = message;
    }
}
