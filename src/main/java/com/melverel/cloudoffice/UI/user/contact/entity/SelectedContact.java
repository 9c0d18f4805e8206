package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

/**
 * 已选择的联系人
 */
public class SelectedContact {

    public boolean selected;

    public ContactItem contact;

    /**
     * Holds a choice together with its selection state.
     */
    public SelectedContact(boolean selected, ContactItem contact) {
        this.selected = selected;
        this.contact = contact;
    }

}
