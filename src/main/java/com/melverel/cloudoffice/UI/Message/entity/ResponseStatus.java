package com.melverel.cloudoffice.UI.Message.entity;

/**
 * Holds a response code and message; the code can be set but not read back.
 */
public class ResponseStatus {
    private int code;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
