package com.melverel.cloudoffice.UI.Message.model;

/**
 * The contact info result of the chat part.
 */
public class ContactInfoResult {

    public ContactInfoResult() {
    }

    private String code;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    private int errorCode;
    private String errorMessage;
    private boolean state;
    private String view;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setView(String view) {
        this.view = view;
    }
}
