package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import java.util.List;

/**
 * The tgroup list of the chat part.
 */
public class TgroupList {

    public TgroupList() {
    }

    private List<Tgroup> data;
    private List<Tgroup> groups;
    private String list;
    private String message;
    private boolean state;
    private boolean success;

    /** The builder fills data; groups is only set by callers that build the list themselves. */
    public List<Tgroup> getGroups() {
        return groups != null ? groups : data;
    }

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<Tgroup> data) {
        this.data = data;
    }

    public void setGroups(List<Tgroup> groups) {
        this.groups = groups;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
