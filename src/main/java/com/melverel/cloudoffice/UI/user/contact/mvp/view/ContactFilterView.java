package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactProfile;

/**
 * View for a contact profile used as a filter, with an empty state.
 */
public interface ContactFilterView extends ContactBaseView {
    void hideFilterEmpty();

    void showFilter(ContactProfile contactProfile);

    void showFilterEmpty();

    void updateFilter(ContactProfile contactProfile);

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
