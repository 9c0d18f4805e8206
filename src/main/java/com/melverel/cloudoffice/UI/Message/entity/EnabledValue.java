package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The enabled value of the chat part.
 */
public class EnabledValue {

    public EnabledValue() {
    }

    private boolean enabled;
    private ChatMessage3 payload;

    public ChatMessage3 getPayload() {
        return payload;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
