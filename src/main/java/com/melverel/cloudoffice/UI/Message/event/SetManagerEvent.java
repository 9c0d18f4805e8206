/*
 * Carries four values fixed at construction, as the class has no setters: a finished flag, a
 * success flag, a message and a user id.
 */
package com.melverel.cloudoffice.UI.Message.event;

/**
 * The set manager event of the chat part.
 */
public class SetManagerEvent {

    /**
     * Leaves both flags false and message and userId null.
     */
    public SetManagerEvent() {
    }

    public SetManagerEvent(boolean finished, boolean success, String message, String userId) {
        this.finished = finished;
        this.success = success;
        this.message = message;
        this.userId = userId;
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
