package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactProfile;

/**
 * View for a contact profile used as a filter, with an empty state.
 */
public interface ContactFilterView extends ContactBaseView {
    default void hideFilterEmpty() {
        // optional: views that do not show this ignore it
    }

    default void showFilter(ContactProfile contactProfile) {
        // optional: views that do not show this ignore it
    }

    default void showFilterEmpty() {
        // optional: views that do not show this ignore it
    }

    default void updateFilter(ContactProfile contactProfile) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ContactProfile contactProfile) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactProfile contactProfile) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
