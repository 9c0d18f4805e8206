package com.melverel.cloudoffice.UI.Message.event;

import java.util.List;

/**
 * Mutable list event; every field stays unset until its setter is called.
 */
public class ListEvent extends BaseEvent {
    private String title;
    private int count2;
    private List<String> items;

    /**
     * Returns the list as stored, so it may be null; callers share it with the sender.
     */
    public List<String> getItems() {
        return this.items;
    }

    public ListEvent() {
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount2() {
        return this.count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    private String code;
    private String errorCode;
    private String errorMessage;
    private String groupId;
    private String message;
    private java.util.List<String> messageIds;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMessage() {
        return message;
    }

    public java.util.List<String> getMessageIds() {
        return messageIds;
    }

    public boolean isSuccess() {
        return success;
    }
}
