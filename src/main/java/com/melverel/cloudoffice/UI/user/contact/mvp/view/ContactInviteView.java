package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;

/**
 * View for invite names, which can be shown in full, added to or removed from, with an empty
 * state.
 */
public interface ContactInviteView extends ContactBaseView {
    default void addInviteNames(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }

    default void hideInviteEmpty() {
        // optional: views that do not show this ignore it
    }

    default void removeInviteNames(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }

    default void showInviteEmpty() {
        // optional: views that do not show this ignore it
    }

    default void showInviteNames(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }

    default void updateInviteNames(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }

    default void showFailure(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }

    default void showSuccess(NameListResult nameListResult) {
        // optional: views that do not show this ignore it
    }
}
