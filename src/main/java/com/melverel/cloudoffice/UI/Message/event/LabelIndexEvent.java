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

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return errorMessage;
    }

    /** The outcome is the event's flag, which the search screens read. */
    public boolean isSuccess() {
        return isFlag();
    }

    public void setMessage(String message) {
        this.errorMessage = message;
    }

    /** The rows found are the event's payload. */
    public LabelIndexEvent setMessages(ArrayList<MessageListItem> messages) {
        setPayload(messages);
        return this;
    }

    public void setSuccess(boolean success) {
        setFlag(success);
    }

    /** The count found is the event's index. */
    public void setTotal(int total) {
        setIndex(total);
    }
}
