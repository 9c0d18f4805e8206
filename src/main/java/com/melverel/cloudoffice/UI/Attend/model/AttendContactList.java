package com.melverel.cloudoffice.UI.Attend.model;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.List;

/**
 * 联系人列表–返回实体类
 */

public class AttendContactList extends BaseResponse {
    private List<CloudContact> contacts;

    public void setContacts(List<CloudContact> contacts) {
        this.contacts = contacts;
    }

    public List<CloudContact> getContacts() {
        // May return null if setContacts was never called.
        return  contacts;
    }
}
