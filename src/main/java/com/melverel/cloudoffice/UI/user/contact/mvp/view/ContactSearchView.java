package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.model.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.model.ContactReadStatusResponse;

/**
 * View for a contact helper and for read status responses.
 */
public interface ContactSearchView extends ContactBaseView {
    default void showHelper(ContactHelper contactHelper) {
        // optional: views that do not show this ignore it
    }

    default void showReadStatus(ContactReadStatusResponse contactReadStatusResponse) {
        // optional: views that do not show this ignore it
    }
}
