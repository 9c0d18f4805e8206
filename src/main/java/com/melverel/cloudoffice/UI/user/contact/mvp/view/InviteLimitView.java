package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.InviteResult;

/**
 * View callback of the contact presenter.
 */
public interface InviteLimitView extends ContactBaseView {

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(InviteResult inviteResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(InviteResult inviteResult) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
