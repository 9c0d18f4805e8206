/*
 * Pairs a flag with a ChatMessage3 payload.
 */
package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The enabled value of the chat part.
 */
public class EnabledValue {

    /**
     * Leaves enabled false and payload null, so a reader must handle both.
     */
    public EnabledValue() {
    }

    public EnabledValue(boolean enabled, ChatMessage3 payload) {
        this.enabled = enabled;
        this.payload = payload;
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
