package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;

/**
 * View that receives a contact entry list.
 */
public interface GroupEntityView {
    default void showEntryList(ContactEntryList contactEntryList) {
        // optional: views that do not show this ignore it
    }

    default void showOrganization(ContactEntryList contactEntryList) {
        // optional: views that do not show this ignore it
    }

    default void onSelectionUpdate(ContactEntryList contactEntryList) {
        // optional: views without a selection ignore it
    }
}
