package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.Message.model.ContactInfoResult;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactItemData;

/**
 * Receives taps and long presses on single contact items.
 */
public interface ContactItemListener {
    default void onItemClick(ContactItemData itemData) {
        // optional: views that do not show this ignore it
    }

    default void onItemLongClick(ContactItemData itemData) {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ContactInfoResult contactInfoResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactInfoResult contactInfoResult) {
        // optional: views that do not show this ignore it
    }
}
