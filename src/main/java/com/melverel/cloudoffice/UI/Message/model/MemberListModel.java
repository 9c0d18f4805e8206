package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.MemberContact;
import java.util.List;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

/**
 * The member list model of the chat part.
 */
public class MemberListModel {

    public MemberListModel() {
    }

    private int code;
    private java.util.List<MemberListModel.MemberContact> contacts;
    private List<ContactCard> crmItems;
    private String ids;
    private String items;
    private String message;
    private String selection;
    private int state;
    private boolean success;

    public java.util.List<MemberListModel.MemberContact> getContacts() {
        return contacts;
    }

    public List<ContactCard> getCrmItems() {
        return crmItems;
    }

    public String getIds() {
        return ids;
    }

    public String getItems() {
        return items;
    }

    public String getSelection() {
        return selection;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCrmItems(List<ContactCard> crmItems) {
        this.crmItems = crmItems;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }
}
