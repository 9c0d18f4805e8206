/*
 * Holds a parsed message setting reply: whether message content is hidden, the start and stop
 * hours, and the reply's success flag and message text. The flags start false and the strings null
 * until a setter runs.
 */
package com.melverel.cloudoffice.UI.Message.Model;

/**
 * The message setting of the chat part.
 */
public class MessageSetting {

    public MessageSetting() {
    }

    private boolean hideMessage;
    private String message;
    /**
     * Kept as text; nothing here parses the value or checks the hour format.
     */
    private String startHour;
    private String stopHour;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public String getStartHour() {
        return startHour;
    }

    public String getStopHour() {
        return stopHour;
    }

    public boolean isHideMessage() {
        return hideMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setHideMessage(boolean hideMessage) {
        this.hideMessage = hideMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public void setStopHour(String stopHour) {
        this.stopHour = stopHour;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
