package com.melverel.cloudoffice.UI.Message.event;

/**
 * Adds nothing to BaseEvent; only its type distinguishes it.
 */
public class EmptyStateEvent extends BaseEvent {

    private String message;
    private boolean success;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
