package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.InviteGroup;

/**
 * View for invite groups, with an empty-record state.
 */
public interface ContactRecordView extends ContactBaseView {
    default void showInviteGroup(InviteGroup inviteGroup) {
        // optional: views that do not show this ignore it
    }

    void showProgress();

    default void showRecordEmpty() {
        // optional: views that do not show this ignore it
    }

    default void updateInviteGroup(InviteGroup inviteGroup) {
        // optional: views that do not show this ignore it
    }

    default void hideProgress() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(InviteGroup inviteGroup) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(InviteGroup inviteGroup) {
        // optional: views that do not show this ignore it
    }
}
