package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.InviteRemoveResult;

/**
 * View for the result of removing invites, with a loading state.
 */
public interface ContactGroupMemberView extends ContactBaseView {
    default void hideMemberLoading() {
        // optional: views that do not show this ignore it
    }

    default void showMemberLoading() {
        // optional: views that do not show this ignore it
    }

    default void showRemoveResult(InviteRemoveResult inviteRemoveResult) {
        // optional: views that do not show this ignore it
    }

    default void updateRemoveResult(InviteRemoveResult inviteRemoveResult) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(InviteRemoveResult inviteRemoveResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(InviteRemoveResult inviteRemoveResult) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
