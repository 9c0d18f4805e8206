package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.InviteInfo;

/**
 * View for invite info, with an import hint and a progress state.
 */
public interface ContactImportView extends ContactBaseView {
    void showImportHint();

    void showInviteInfo(InviteInfo inviteInfo);

    void showProgress();

    void updateInviteInfo(InviteInfo inviteInfo);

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
