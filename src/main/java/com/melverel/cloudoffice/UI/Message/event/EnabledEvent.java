package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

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

    /**
     * The sent message travels as the event's payload.
     */
    public Object getData() {
        return getPayload();
    }

    public ChatMessage3 getMessage() {
        return (ChatMessage3) getPayload();
    }

    public void setMessage(ChatMessage3 message) {
        setPayload(message);
    }
}
