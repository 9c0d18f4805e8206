package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import java.util.ArrayList;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * Pairs a contact with its checked state in a selection list. The state has a setter but no
 * getter.
 */
public class ContactSelection {
    private CloudContact contact;
    private boolean selected;


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public CloudContact getContact() {
        return contact;
    }

    public void setContact(CloudContact contact) {
        this.contact = contact;
    }

    private String calendarUsers;
    private java.util.List choiceItems;
    private java.util.List choiceList;
    private String extraContacts;
    private String extraGroups;
    private ArrayList<GroupMemberModel> ids;
    private String selectedContacts;
    private java.util.List selections;
    public String signature;
    public String tag;
    private String uids;
    private java.util.List userIds;
}
