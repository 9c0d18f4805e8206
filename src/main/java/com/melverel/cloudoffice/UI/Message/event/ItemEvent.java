package com.melverel.cloudoffice.UI.Message.event;

/**
 * Public fields are set directly by the poster; booleans default to false.
 */
public class ItemEvent extends BaseEvent {
    public String text2;
    public boolean enabled;
    public boolean checked;

    public ItemEvent() {
    }

    private int code;
    public String contactId;
    public boolean hidden;
    private String message;
    private String params;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
