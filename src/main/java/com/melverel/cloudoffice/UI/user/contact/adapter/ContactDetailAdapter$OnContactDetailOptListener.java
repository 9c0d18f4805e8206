package com.melverel.cloudoffice.UI.user.contact.adapter;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail;

/**
 * Callbacks from ContactDetailAdapter row actions, each receiving the row's detail.
 */
public interface ContactDetailAdapter$OnContactDetailOptListener {
    void onEdit(ContactDetail detail);

    void onDelete(ContactDetail detail);

    void onSetDefault(ContactDetail detail);

    /**
     * Fired both by the copy button and by tapping a type 6 value.
     */
    void onCopy(ContactDetail detail);
}
