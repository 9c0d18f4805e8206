package com.melverel.cloudoffice.UI.Message.event;

/**
 * The flag accessors carry a 2 suffix; the index defaults to 0.
 */
public class ToggleEvent extends BaseEvent {
    private boolean flag;
    private int index;

    public ToggleEvent() {
    }

    public void setFlag2(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag2() {
        return this.flag;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private int code;
    private int errorCode;
    private String errorMessage;
    private String message;
    private boolean success;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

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
