/*
 * Immutable event reporting whether a login check succeeded, along with a message. The
 * constructor's state argument becomes success.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

public class CheckLoginEvent {
    private boolean success;
    private String message;

    public CheckLoginEvent(boolean state, String message) {
        this.success = state;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }


}
