package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;
import java.util.ArrayList;

/**
 * Index defaults to 0 when unset, which cannot be told apart from a real first index.
 */
public class LabelIndexEvent extends BaseEvent {
    private String label;
    private int index;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private String errorMessage;
    private String message;
    private ArrayList<MessageListItem> messages;
    private boolean success;
    private int total;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LabelIndexEvent setMessages(ArrayList<MessageListItem> messages) {
        this.messages = messages;
        return this;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
