package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;

/**
 * Tag list view with its own loading indicator, kept apart from the folder view's.
 */
public interface ContactTagView extends ContactBaseView {
    default void hideTagLoading() {
        // optional: views that do not show this ignore it
    }

    default void showTagLoading() {
        // optional: views that do not show this ignore it
    }

    void showTags(ContactListResult2 contactListResult2);

    void updateTags(ContactListResult2 contactListResult2);

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ContactListResult2 contactListResult2) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactListResult2 contactListResult2) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
