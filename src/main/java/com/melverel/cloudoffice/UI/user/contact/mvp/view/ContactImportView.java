package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.InviteInfo;

/**
 * View for invite info, with an import hint and a progress state.
 */
public interface ContactImportView extends ContactBaseView {
    default void showImportHint() {
        // optional: views that do not show this ignore it
    }

    default void showInviteInfo(InviteInfo inviteInfo) {
        // optional: views that do not show this ignore it
    }

    void showProgress();

    default void updateInviteInfo(InviteInfo inviteInfo) {
        // optional: views that do not show this ignore it
    }

    default void hideProgress() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(InviteInfo inviteInfo) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(InviteInfo inviteInfo) {
        // optional: views that do not show this ignore it
    }
}
