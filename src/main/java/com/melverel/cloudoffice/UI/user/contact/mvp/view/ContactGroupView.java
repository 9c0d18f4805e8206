package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;

/**
 * Group search view with a progress indicator.
 */
public interface ContactGroupView extends ContactBaseView {
    default void hideProgress() {
        // optional: views that do not show this ignore it
    }

    void showProgress();

    default void showSearch(ContactSearchResult2 contactSearchResult2) {
        // optional: views that do not show this ignore it
    }

    default void updateSearch(ContactSearchResult2 contactSearchResult2) {
        // optional: views that do not show this ignore it
    }


    default void onFailure(ContactSearchResult2 contactSearchResult2) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactSearchResult2 contactSearchResult2) {
        // optional: views that do not show this ignore it
    }
}
