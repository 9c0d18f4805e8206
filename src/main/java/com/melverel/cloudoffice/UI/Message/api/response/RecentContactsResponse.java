package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

import org.json.JSONObject;

/**
 * 最近聊天人列表
 */
public class RecentContactsResponse extends ResponseBase implements Validatable {
    private List<RecentContact> contacts;

    public void setContacts(List<RecentContact> contacts) {
        this.contacts = contacts;
    }

    public List<RecentContact> getContacts() {
        return contacts;
    }

    /**
     * Nothing is parsed, so contacts is only what setContacts supplied and null otherwise.
     */
    @Override
    protected void parseData(JSONObject data) {

    }

    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
