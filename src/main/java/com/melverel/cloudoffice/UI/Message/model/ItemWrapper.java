/*
 * Bundles a MsgVoice item with a success flag, a result, an error code and messages; the
 * three-argument constructor fills the status fields, and setItem, setResult and setMessage
 * complete the object later.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

/**
 * The item wrapper of the chat part.
 */
public class ItemWrapper {

    public ItemWrapper() {
    }

    public ItemWrapper(boolean success, int errorCode, String errorMessage) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        // Message starts equal to the error text, so both read the same until setMessage replaces
        // message.
        this.message = errorMessage;
    }

    private int errorCode;
    private String errorMessage;
    private MsgVoice item;
    private String message;
    private int result;
    private boolean success;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public MsgVoice getItem() {
        return item;
    }

    /**
     * Success is either set outright or reported as result 1 (a voice file written to disk).
     */
    public boolean isSuccess() {
        // For example, new ItemWrapper(false, 0, null) reports false until setResult(1) is called;
        // any other result value leaves it false.
        return success || result == 1;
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
