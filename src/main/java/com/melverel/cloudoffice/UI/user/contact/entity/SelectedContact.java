package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;

/**
 * 已选择的联系人
 */
public class SelectedContact {

    public boolean selected;

    public ContactChoice2 contact;

    /**
     * Holds a choice together with its selection state.
     */
    public SelectedContact(boolean selected, ContactChoice2 contact) {
        this.selected = selected;
        this.contact = contact;
    }

}
