package com.melverel.cloudoffice.UI.Message.event;

import java.util.ArrayList;

/**
 * Not a BaseDataEvent subclass: success and message are fixed in the constructor and have no
 * setters. Count can be set but has no getter.
 */
public class SystemNoticeEvent {
    private ArrayList notices;
    private int count;
    private boolean success;
    private String message;

    public SystemNoticeEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public ArrayList getNotices() {
        return notices;
    }

    public void setNotices(ArrayList notices) {
        this.notices = notices;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
