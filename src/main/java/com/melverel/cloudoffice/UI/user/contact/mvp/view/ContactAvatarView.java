package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;

/**
 * View for the avatar from contact info, with an empty state.
 */
public interface ContactAvatarView extends ContactBaseView {
    default void hideAvatarEmpty() {
        // optional: views that do not show this ignore it
    }

    default void showAvatar(ContactInfo contactInfo) {
        // optional: views that do not show this ignore it
    }

    default void showAvatarEmpty() {
        // optional: views that do not show this ignore it
    }

    default void updateAvatar(ContactInfo contactInfo) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ContactInfo contactInfo) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactInfo contactInfo) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
