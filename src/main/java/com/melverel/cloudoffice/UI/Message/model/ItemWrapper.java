package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

/**
 * The item wrapper of the chat part.
 */
public class ItemWrapper {

    public ItemWrapper() {
    }

    private String errorCode;
    private String errorMessage;
    private MsgVoice item;
    private String message;
    private int result;
    private boolean success;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public MsgVoice getItem() {
        return item;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setItem(MsgVoice item) {
        this.item = item;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
