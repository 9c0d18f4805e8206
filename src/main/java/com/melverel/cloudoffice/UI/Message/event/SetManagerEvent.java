package com.melverel.cloudoffice.UI.Message.event;

/**
 * The set manager event of the chat part.
 */
public class SetManagerEvent {

    public SetManagerEvent() {
    }

    private boolean finished;
    private String message;
    private boolean success;
    private String userId;

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isSuccess() {
        return success;
    }
}
