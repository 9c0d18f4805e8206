package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactResult;

/**
 * View for an address result, with a loading state.
 */
public interface ContactAddressView extends ContactBaseView {
    default void hideAddressLoading() {
        // optional: views that do not show this ignore it
    }

    default void showAddress(ContactResult contactResult) {
        // optional: views that do not show this ignore it
    }

    default void showAddressLoading() {
        // optional: views that do not show this ignore it
    }

    default void updateAddress(ContactResult contactResult) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ContactResult contactResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactResult contactResult) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
