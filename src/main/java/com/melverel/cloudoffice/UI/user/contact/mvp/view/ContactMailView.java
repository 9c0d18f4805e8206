package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactActionResult;

/**
 * View for the result of a mail action.
 */
public interface ContactMailView extends ContactBaseView {
    default void showMail(ContactActionResult contactActionResult) {
        // optional: views that do not show this ignore it
    }

    default void updateMail(ContactActionResult contactActionResult) {
        // optional: views that do not show this ignore it
    }
}
