package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult3;

/**
 * View for permission data, with its own loading indicator.
 */
public interface ContactPermissionView extends ContactBaseView {
    default void hidePermissionLoading() {
        // optional: views that do not show this ignore it
    }

    default void showPermission(ContactListResult3 contactListResult3) {
        // optional: views that do not show this ignore it
    }

    default void showPermissionLoading() {
        // optional: views that do not show this ignore it
    }

    default void updatePermission(ContactListResult3 contactListResult3) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ContactListResult3 contactListResult3) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactListResult3 contactListResult3) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
