/*
 * Carries the outcome of one recent-contact or special-contact build as an event. On success data
 * holds the built rows; on failure message holds the server's text and data stays null.
 */
package com.melverel.cloudoffice.UI.Message.Model;

import java.util.List;

import com.melverel.cloudoffice.UI.Message.event.BaseDataEvent;

/**
 * 最近联系人列表
 *
 */
public class RecentContactList extends BaseDataEvent {

    private List<RecentContact> data;
    private String message;
    private boolean success;

    public List<RecentContact> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<RecentContact> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
