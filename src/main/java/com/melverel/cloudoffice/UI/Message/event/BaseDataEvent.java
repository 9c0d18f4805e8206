package com.melverel.cloudoffice.UI.Message.event;

/**
 * Common result carrier: success flag, message and an untyped payload that receivers must cast.
 */
public class BaseDataEvent {
    private boolean success;
    private String message;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
