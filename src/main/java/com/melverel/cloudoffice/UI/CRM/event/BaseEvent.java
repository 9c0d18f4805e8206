package com.melverel.cloudoffice.UI.CRM.event;

/**
 * Result holder of the CRM requests: the shared event fields plus the success flag and the
 * message of the server reply.
 */
public class BaseEvent extends com.melverel.cloudoffice.UI.Message.event.BaseEvent {

    private boolean success;

    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
