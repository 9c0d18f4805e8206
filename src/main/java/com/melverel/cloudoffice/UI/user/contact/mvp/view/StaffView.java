package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;

/**
 * View callback of the contact presenter.
 */
public interface StaffView extends ContactBaseView {

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(ContactResponse contactResponse) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactResponse contactResponse) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
