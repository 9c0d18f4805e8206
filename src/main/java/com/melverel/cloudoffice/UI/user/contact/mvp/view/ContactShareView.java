package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

/**
 * View for shared groups, with an empty state.
 */
public interface ContactShareView extends ContactBaseView {
    default void hideShareEmpty() {
        // optional: views that do not show this ignore it
    }

    default void showShareEmpty() {
        // optional: views that do not show this ignore it
    }

    default void showShareGroups(ContactGroupResult2 contactGroupResult2) {
        // optional: views that do not show this ignore it
    }

    default void updateShareGroups(ContactGroupResult2 contactGroupResult2) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ContactGroupResult2 contactGroupResult2) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactGroupResult2 contactGroupResult2) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
