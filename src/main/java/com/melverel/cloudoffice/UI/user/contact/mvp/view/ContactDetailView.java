package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactUpdateResult;

/**
 * View for the result of a contact update, shown fresh or updated in place.
 */
public interface ContactDetailView extends ContactBaseView {
    void showResult(ContactUpdateResult contactUpdateResult);

    default void updateResult(ContactUpdateResult contactUpdateResult) {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ContactUpdateResult contactUpdateResult) {
        // optional: views that do not show this ignore it
    }

    /** A saved update is the result the view shows (showResult). */
    default void onSuccess(ContactUpdateResult contactUpdateResult) {
        showResult(contactUpdateResult);
    }
}
