package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactActionResult;

/**
 * View callback of the contact presenter.
 */
public interface ContactActionView extends ContactBaseView {

    default void onFailure(ContactActionResult contactActionResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(ContactActionResult contactActionResult) {
        // optional: views that do not show this ignore it
    }
}
