package com.melverel.cloudoffice.UI.Message.model;

/**
 * The emotion info result of the chat part.
 */
public class EmotionInfoResult {

    public EmotionInfoResult() {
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
}
