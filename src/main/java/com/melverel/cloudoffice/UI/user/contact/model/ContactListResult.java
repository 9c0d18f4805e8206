package com.melverel.cloudoffice.UI.user.contact.model;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.List;

public class ContactListResult {

    public List<CloudContact> contacts;

    public int total;

    /**
     * The list is stored by reference. The total is kept separately and need not equal the list
     * size.
     */
    public ContactListResult(int total, List<CloudContact> contacts) {
        this.total = total;
        this.contacts = contacts;
    }

}
