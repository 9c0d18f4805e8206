/*
 * Carries a batch of messages with a code, limit, message and success flag. Setters fill these
 * values, and only the list and the success flag can be read back.
 */
package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The range entity of the chat part.
 */
public class RangeEntity {

    public RangeEntity() {
    }

    private int code;
    private int limit;
    private String message;
    private java.util.List messages;
    private boolean success;

    public java.util.List getMessages() {
        return messages;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Writes the messages field despite the name differing from getMessages; the list is stored as
     * given, not copied.
     */
    public void setList(java.util.List messages) {
        this.messages = messages;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
