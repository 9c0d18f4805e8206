package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.model.ContactReadStatusResponse;

import com.melverel.cloudoffice.UI.user.contact.model.ContactHelper;

/**
 * View callback of the contact presenter.
 */
public interface ReadStatusView extends ContactBaseView {

    default void onReadStatusFailed(ContactReadStatusResponse contactReadStatusResponse) {
        // optional: views that do not show this ignore it
    }

    default void onReadStatusLoaded(ContactHelper contactHelper) {
        // optional: views that do not show this ignore it
    }
}
