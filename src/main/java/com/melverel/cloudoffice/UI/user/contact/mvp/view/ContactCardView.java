package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupIndex;

/**
 * View for the group index, with a retry control for failed loads.
 */
public interface ContactCardView extends ContactBaseView {
    void hideRetry();

    default void showGroupIndex(ContactGroupIndex contactGroupIndex) {
        // optional: views that do not show this ignore it
    }

    void showRetry();

    default void updateGroupIndex(ContactGroupIndex contactGroupIndex) {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ContactGroupIndex contactGroupIndex) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactGroupIndex contactGroupIndex) {
        // optional: views that do not show this ignore it
    }
}
