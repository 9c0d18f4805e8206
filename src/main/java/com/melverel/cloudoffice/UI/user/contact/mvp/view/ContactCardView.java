package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupIndex;

/**
 * View for the group index, with a retry control for failed loads.
 */
public interface ContactCardView extends ContactBaseView {
    void hideRetry();

    void showGroupIndex(ContactGroupIndex contactGroupIndex);

    void showRetry();

    void updateGroupIndex(ContactGroupIndex contactGroupIndex);

    default void onFailure(ContactGroupIndex contactGroupIndex) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactGroupIndex contactGroupIndex) {
        // optional: views that do not show this ignore it
    }
}
