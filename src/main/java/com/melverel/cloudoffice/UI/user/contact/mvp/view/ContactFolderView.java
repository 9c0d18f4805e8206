package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;

/**
 * Folder list view whose loading state is shown and hidden separately from the data.
 */
public interface ContactFolderView extends ContactBaseView {
    default void hideFolderLoading() {
        // optional: views that do not show this ignore it
    }

    default void showFolder(ContactListResult2 contactListResult2) {
        // optional: views that do not show this ignore it
    }

    default void showFolderLoading() {
        // optional: views that do not show this ignore it
    }

    default void updateFolder(ContactListResult2 contactListResult2) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void showFailure(ContactListResult2 contactListResult2) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }

    default void showSuccess(ContactListResult2 contactListResult2) {
        // optional: views that do not show this ignore it
    }
}
